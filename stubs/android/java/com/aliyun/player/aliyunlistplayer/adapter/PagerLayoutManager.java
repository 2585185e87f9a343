// Stand-in for the Aliyun list-player module, which no registry serves.
package com.aliyun.player.aliyunlistplayer.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.aliyunlistplayer.listener.OnViewPagerListener;

/**
 * Vertical layout that snaps one page at a time and reports pages to an {@link OnViewPagerListener}.
 */
public class PagerLayoutManager extends LinearLayoutManager
        implements RecyclerView.OnChildAttachStateChangeListener {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    private boolean initCompleted;
    /** Direction of the last scroll, true when towards later items. */
    private boolean scrollingForward;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public boolean viewPagerListenerIsNull() {
        return listener == null;
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
    }

    /**
     * onInitComplete is posted rather than called here, because views added to the pages while
     * RecyclerView is still in its layout pass would not be laid out.
     */
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (!initCompleted && getChildCount() > 0) {
            initCompleted = true;
            recyclerView.post(() -> listener.onInitComplete());
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollingForward = dy >= 0;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            View view = snapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                listener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        listener.onPageRelease(scrollingForward, getPosition(view), view);
    }
}
