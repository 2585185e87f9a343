// Stand-in for the Aliyun list-player module, which no registry serves: only the refresh callback.
package com.aliyun.player.aliyunlistplayer.view;

public class AliyunListPlayerView {

    public interface OnRefreshDataListener {
        void onRefresh();

        void onLoadMore();
    }
}
