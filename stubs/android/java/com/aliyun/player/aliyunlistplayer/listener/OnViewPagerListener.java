// Stand-in for the Aliyun list-player module, which no registry serves.
package com.aliyun.player.aliyunlistplayer.listener;

import android.view.View;

public interface OnViewPagerListener {

    /** The first layout with children has completed. */
    void onInitComplete();

    /** The page at position was detached; isNext is true when the user was scrolling forward. */
    void onPageRelease(boolean isNext, int position, View view);

    /** Scrolling settled on the page at position; isBottom is true for the last item. */
    void onPageSelected(int position, boolean isBottom, View view);
}
