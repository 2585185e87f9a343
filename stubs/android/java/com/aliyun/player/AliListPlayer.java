// Stand-in for the Aliyun player SDK, which no registry serves: no decoding or rendering, it only
// keeps the vid of each uid and reports the player events, logging under tag "AliListPlayer".
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;

import java.util.HashMap;
import java.util.Map;

public class AliListPlayer implements IPlayer {

    private static final String TAG = "AliListPlayer";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** uid -> vid, as given to addVid. */
    private final Map<String, String> vids = new HashMap<>();
    private PlayerConfig config = new PlayerConfig();
    private boolean autoPlay;

    private OnPreparedListener preparedListener;
    private OnRenderingStartListener renderingStartListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private OnLoadingStatusListener loadingStatusListener;

    public void addVid(String vid, String uid) {
        vids.put(uid, vid);
    }

    /**
     * Switches to the vid added under uid. Posts loading begin/end, prepared and (with auto play)
     * rendering start; an unknown uid or missing STS credentials posts an error instead.
     */
    public void moveTo(String uid, StsInfo stsInfo) {
        String vid = vids.get(uid);
        if (vid == null) {
            postError(new ErrorInfo(1, "unknown uid " + uid));
        } else if (stsInfo == null || TextUtils.isEmpty(stsInfo.getAccessKeyId())
                || TextUtils.isEmpty(stsInfo.getAccessKeySecret())
                || TextUtils.isEmpty(stsInfo.getSecurityToken())) {
            postError(new ErrorInfo(2, "missing STS credentials"));
        } else {
            Log.i(TAG, "moveTo " + vid);
            mainHandler.post(() -> {
                loadingStatusListener.onLoadingBegin();
                loadingStatusListener.onLoadingEnd();
                preparedListener.onPrepared();
                if (autoPlay) {
                    renderingStartListener.onRenderingStart();
                }
            });
        }
    }

    private void postError(ErrorInfo errorInfo) {
        mainHandler.post(() -> errorListener.onError(errorInfo));
    }

    /** Nothing is decoded here, so the preload count is not used. */
    public void setPreloadCount(int count) {
    }

    /** Nothing is decoded here, so the definition is not used. */
    public void setDefinition(String definition) {
    }

    /** Nothing plays to its end here, so looping has no effect. */
    @Override
    public void setLoop(boolean loop) {
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    /** Nothing is rendered here, so the surface is not used. */
    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void redraw() {
    }

    @Override
    public void start() {
        Log.i(TAG, "start");
    }

    @Override
    public void pause() {
        Log.i(TAG, "pause");
    }

    @Override
    public void stop() {
        Log.i(TAG, "stop");
    }

    @Override
    public void release() {
        Log.i(TAG, "release");
    }

    /** Reports the new position (ms) as a CurrentPosition info, posted on the main thread. */
    @Override
    public void seekTo(long position, SeekMode mode) {
        Log.i(TAG, "seekTo " + position);
        mainHandler.post(() -> infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, position)));
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingStatusListener = listener;
    }
}
