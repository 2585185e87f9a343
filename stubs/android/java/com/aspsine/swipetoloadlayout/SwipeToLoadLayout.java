// Stand-in for SwipeToLoadLayout (com.aspsine), which no registry serves: no pull gesture, only the
// load-more state.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    /** Entering the loading state calls onLoadMore once; it is not called again until reset. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore && !this.loadingMore) {
            onLoadMoreListener.onLoadMore();
        }
        this.loadingMore = loadingMore;
    }
}
