// Stand-in for the Aliyun player SDK, which no registry serves.
package com.aliyun.player;

import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;

public interface IPlayer {

    /**
     * This stub declares only Accurate; the Aliyun player SDK's SeekMode also has an inaccurate
     * mode.
     */
    enum SeekMode { Accurate }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    void setLoop(boolean loop);

    void setAutoPlay(boolean autoPlay);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setSurface(Surface surface);

    void redraw();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long position, SeekMode mode);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnLoadingStatusListener(OnLoadingStatusListener listener);
}
