/*
 * Plays one video and its recommendations in a vertical list player, opened with a "videoId" extra
 * and an optional "OriginBean" extra. The flow is fixed: initIntentData reads the extras and
 * builds the origin bean, initView creates the player and the network watchdog, then initData
 * fetches the video detail. From the detail it requests play credentials, and with them it builds
 * the play list and hands it to the player. Lifecycle methods move the player in and out of
 * background mode and start or stop the watchdog. RxBus delivers login events while the activity
 * is alive, from the register call in initIntentData until the unregister call in onDestroy.
 */
package com.dramerex.video.controller.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.aliyun.player.aliyunlistplayer.view.AliyunListPlayerView
import com.aliyun.player.aliyunplayerbase.util.NetWatchdog
import com.aliyun.player.source.StsInfo
import com.dramerex.authapi.request.PlayAuthRequest
import com.dramerex.customview.VideoListPlayerView
import com.dramerex.data.video.response.VideoDetaislResponse
import com.dramerex.data.video.response.VideoIntroduceResponse
import com.dramerex.data.yuke.response.PlayAuthResponse
import com.dramerex.lib_common.base.activity.BaseActivity
import com.dramerex.lib_common.utils.StatusBarUtils
import com.dramerex.lib_common.utils.ToastUtils
import com.dramerex.lib_common.utils.user.UserManager
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack
import com.dramerex.lib_common.rxbus.RxBus
import com.dramerex.lib_common.rxbus.Subscribe
import com.dramerex.lib_coremodel.bean.AppViewScreenBean
import com.dramerex.lib_coremodel.bean.JumpUrlBean
import com.dramerex.lib_coremodel.bean.SystemAdBean
import com.dramerex.lib_coremodel.dialog.LoginDialog
import com.dramerex.lib_coremodel.events.LoginStateChangeListener
import com.dramerex.lib_coremodel.events.VideoShowLoginListener
import com.dramerex.lib_coremodel.track.TrackManager
import com.dramerex.lib_coremodel.utils.JumpUrlUtils
import com.dramerex.videoapi.request.VideoRequest
import com.example.cifnews.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import java.lang.ref.WeakReference
import java.util.UUID
import org.json.JSONObject

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/app/videolist/play")
class VideoListPlayerActivity : BaseActivity(), VideoShowLoginListener, LoginStateChangeListener {
    /**
     * Created in initView, started in onStart and stopped in onStop, so network callbacks arrive
     * only while the activity is visible.
     */
    private var netWatchdog: NetWatchdog? = null
    /**
     * Set to true by onLoadMore and to false by onRefresh, so it records which of the player's
     * list callbacks fired last.
     */
    private var isLoadingMore = false

    /**
     * Stays null until getVideoDetail returns a non-null body, so tracking, list building and
     * recommendations all check it first.
     */
    private var videoDetail: VideoDetaislResponse? = null

    /**
     * Holds the play list in order: the authorized video first, then whatever refreshPlayList
     * appends from the detail's recommendations.
     */
    private val videoList: ArrayList<VideoIntroduceResponse> = ArrayList()

    private var videoId: String? = ""

    /**
     * May be null when the caller passed no "OriginBean" extra; in that case getTrackProperties
     * adds no origin fields.
     */
    private var originBean: JumpUrlBean? = null
    /**
     * Carries the caller's origin plus this page's own module, page, item, id and spm, and is
     * passed to the login dialog and the player list.
     */
    private var jumpBean: JumpUrlBean = JumpUrlBean()

    override fun getScreenUrl(): String {
        return localClassName
    }

    /**
     * Each item field is filled only when its source exists, so properties built before the detail
     * arrives carry only the fixed page fields and the video id.
     */
    override fun getTrackProperties(): JSONObject {
        val appViewScreenBean = AppViewScreenBean()
        appViewScreenBean.`set$title`(
            "视频详情"
        )
        appViewScreenBean.setPage_type(
            "详情页"
        )
        appViewScreenBean.setPage_terms(
            "竖屏"
        )
        appViewScreenBean.setBusiness_module(
            "视频"
        )

        if (videoId != null) {
            appViewScreenBean.setItem_id(
                videoId
            )
        }
        if (videoDetail != null) {
            appViewScreenBean.setItem_title(
                videoDetail!!.title
            )
            appViewScreenBean.setItem_type(
                "video"
            )
            if (videoDetail!!.observer != null) {
                appViewScreenBean.setItem_observer(
                    arrayOf(
                        videoDetail!!.observer.name
                    )
                )
                appViewScreenBean.setItem_observer_key(
                    arrayOf(
                        videoDetail!!.observer.key
                    )
                )
            }
            // The tag keys and tag titles share one index, so with two tags both arrays have
            // length 2 and slot 1 of each comes from the same tag.
            if (videoDetail!!.tags != null && !videoDetail!!.tags.isEmpty()) {
                val itemTagKeys: Array<String?> = arrayOfNulls(videoDetail!!.tags.size)
                val itemTags: Array<String?> = arrayOfNulls(videoDetail!!.tags.size)
                for (i in itemTagKeys.indices) {
                    val bean: VideoDetaislResponse.TagsBean =
                        videoDetail!!.tags.get(i)
                    itemTagKeys[i] = bean.globalTagKey
                    itemTags[i] = bean.globalTagTitle
                }
                appViewScreenBean.setItem_tag(itemTags)
                appViewScreenBean.setItem_tag_key(itemTagKeys)
            }
            appViewScreenBean.setItem_create_time(
                videoDetail!!.publishTime
            )
        }
        if (originBean != null) {
            JumpUrlUtils.fillTrackOrigin(
                appViewScreenBean,
                originBean
            )
        }

        // fastjson serializes the bean to a string, and the string is parsed again into the
        // org.json type that this method must return.
        return JSONObject(JSON.toJSONString(appViewScreenBean, true))
    }

    /**
     * The order matters: the player view must exist before initData's callbacks add videos to it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_list_player)
        initIntentData()
        initView()
        initData()
    }

    /**
     * True means not yet sent; the first call flips it, so this instance reports the screen at
     * most once.
     */
    private var screenTracked = true
    private fun trackScreenOnce() {
        if (screenTracked) {
            screenTracked = false
            // The class is annotated to skip automatic screen tracking, and this manual call comes
            // after videoDetail is set, so the reported properties include the title, tags and
            // publish time.
            SensorsDataAPI.sharedInstance().trackViewScreen(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the register call made in initIntentData, so login events stop reaching this
        // instance once it is destroyed.
        RxBus.getInstance().unregister(this)
        if (null != videoView) {
            videoView!!.release()
        }
    }

    @Subscribe
    override fun onLoginStateChange(event: LoginStateChangeListener.LoginStateEvent?) {
        if (null != videoView) {
            videoView!!.rebindCurrent()
        }
    }

    override fun onPause() {
        super.onPause()
        if (null != videoView) {
            // Both onPause and onStop mark the player as in the background; only onStart clears
            // the flag.
            videoView!!.setOnBackground(true)
        }
    }

    override fun onStart() {
        super.onStart()
        if (null != videoView) {
            videoView!!.setOnBackground(false)
        }
        if (null != netWatchdog) {
            netWatchdog!!.startWatch()
        }
    }

    override fun onStop() {
        super.onStop()
        if (null != videoView) {
            videoView!!.setOnBackground(true)
        }
        if (null != netWatchdog) {
            netWatchdog!!.stopWatch()
        }
    }

    /**
     * 竖屏 初始化intent数据
     */
    private fun initIntentData() {
        // Registered before any request starts, so login events that fire while data is loading
        // still reach the handlers.
        RxBus.getInstance().register(this)
        StatusBarUtils.setStatusBar(this, 0, 0.2f, false)
        videoId = intent.getStringExtra("videoId")
        // A missing extra yields null, which the nullable cast allows.
        originBean = intent.getSerializableExtra("OriginBean") as JumpUrlBean?
        JumpUrlUtils.copyOrigin(originBean, jumpBean)
        jumpBean.setOrigin_module("b7")
        jumpBean.setOrigin_page("p2")
        jumpBean.setOrigin_item("t6")
        jumpBean.setOrigin_id(videoId)
        // The spm is built last because buildSpm reads the module, page, item and id set just
        // above.
        jumpBean.setOrigin_spm(JumpUrlUtils.buildSpm(jumpBean))
    }

    private fun initData() {
        // If the response body is null, only the loading dialog closes and nothing is queued for
        // playback.
        VideoRequest.getInstance().getVideoDetail(videoId, object : HttpCallBack<VideoDetaislResponse>() {
            override fun onResponse(t: VideoDetaislResponse?, code: Int) {
                closeDialog()
                if (t != null) {
                    videoDetail = t
                    requestPlayAuth(t.vid)
                    trackScreenOnce()
                }
            }
        })
    }

    /**
     * Assigned in initView; lifecycle callbacks check it for null because it starts out unset.
     */
    private var videoView: VideoListPlayerView? = null
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        netWatchdog = NetWatchdog(this)
        if (null != netWatchdog) {
            netWatchdog!!.setNetChangeListener(
                NetChangeHandler(this)
            )
        }
        // The connected listener is set without a null check, which relies on the assignment a few
        // lines above.
        netWatchdog!!.setNetConnectedListener(
            NetConnectedHandler(this)
        )
        videoView = findViewById<VideoListPlayerView>(R.id.list_player_view)
        videoView!!.setOnRefreshDataListener(
            ListRefreshListener(this)
        )
        // Keeps the screen awake for as long as the player view is attached.
        videoView!!.setKeepScreenOn(true)
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        isLoadingMore = true
    }

    /**
     * 刷新
     */
    private fun onRefresh() {
        isLoadingMore = false
    }

    /**
     * 网络连接失败回调
     */
    private fun onNetUnConnected() {
        // Runs when the watchdog finds no network and shows a warning toast.
        ToastUtils.showWarning("无网络")
    }

    /**
     * 网络连接不上时调用
     */
    private fun onNetDisconnected() {
    }

    /**
     * 重新连接网络时调用
     */
    private fun onReNetConnected(isReconnect: Boolean) {
    }

    /**
     * *******************************************************
     * NetWatch 观察的目标可能已经销毁，需要及时释放对象的引用
     */
    private class NetConnectedHandler constructor(activity: VideoListPlayerActivity) :
        NetWatchdog.NetConnectedListener {
        /**
         * A weak reference keeps the watchdog from holding the activity alive; once the activity
         * is collected, callbacks are dropped.
         */
        private val activityRef: WeakReference<VideoListPlayerActivity> =
            WeakReference(activity)

        override fun onReNetConnected(isReconnect: Boolean) {
            val activity = activityRef.get()
            activity?.onReNetConnected(isReconnect)
        }

        override fun onNetUnConnected() {
            val activity = activityRef.get()
            activity?.onNetUnConnected()
        }
    }

    /**
     * *******************************************************
     * NetWatch 观察的目标可能已经销毁，需要及时释放对象的引用
     */
    private class NetChangeHandler constructor(activity: VideoListPlayerActivity) :
        NetWatchdog.NetChangeListener {
        /**
         * Forwards network-type changes to the activity only while it is still reachable.
         */
        private val activityRef: WeakReference<VideoListPlayerActivity> =
            WeakReference(activity)

        override fun onWifiTo4G() {
            val activity = activityRef.get()
            activity?.onWifiTo4G()
        }

        override fun on4GToWifi() {
            val activity = activityRef.get()
            activity?.on4GToWifi()
        }

        override fun onNetDisconnected() {
            val activity = activityRef.get()
            activity?.onNetDisconnected()
        }
    }

    /**
     * Relays the player's pull-to-refresh and load-more events through a weak reference, the same
     * way the network handlers do.
     */
    private class ListRefreshListener constructor(activity: VideoListPlayerActivity) :
        AliyunListPlayerView.OnRefreshDataListener {
        private val activityRef: WeakReference<VideoListPlayerActivity> =
            WeakReference(activity)

        override fun onLoadMore() {
            val activity = activityRef.get()
            activity?.onLoadMore()
        }

        override fun onRefresh() {
            val activity = activityRef.get()
            activity?.onRefresh()
        }
    }

    @Subscribe
    override fun showLoginDialog(event: VideoShowLoginListener.ShowLoginEvent?) {
        // Nothing happens when the activity is destroyed, the user is already logged in, or the
        // event is null.
        if (isDestroyed || UserManager.getInstance().isLogin()) {
            return
        } else if (event == null) {
            return
        } else {
            LoginDialog(this, jumpBean).show()

            // Each dialog shown is reported as a system ad event; the origin is copied only when
            // jumpBean has a non-empty one.
            val bean = SystemAdBean()
            bean.setBusiness_module("b7")
            bean.setPage_type("p2")
            bean.`$title` = "登录弹窗"
            bean.setItem_type("t6")
            bean.setItem_id(
                event.getItemId()
            )
            if (!TextUtils.isEmpty(
                    jumpBean.getOrigin()
                )
            ) {
                bean.setOrigin(
                    jumpBean.getOrigin()
                )
            }
            TrackManager.getInstance().trackSystemAd(
                bean
            )
        }
    }

    /**
     * The STS credentials are given to the player before any vid is added, so the new sources can
     * be authorized.
     */
    private fun addVideoWithAuth(vid: String, response: PlayAuthResponse) {
        val stsInfo = StsInfo()
        stsInfo.setAccessKeyId(response.data.accessKeyId)
        stsInfo.setSecurityToken(response.data.securityToken)
        stsInfo.setAccessKeySecret(response.data.accessKeySecret)
        videoView!!.setStsInfo(stsInfo)

        val videoIntroduceResponse = VideoIntroduceResponse()
        videoIntroduceResponse.vid = vid
        // Without a detail the entry carries only its vid; with one, the entry copies the page's
        // id and display fields from the detail.
        if (videoDetail != null) {
            videoIntroduceResponse.id = videoId
            videoIntroduceResponse.title = videoDetail!!.title
            videoIntroduceResponse.coverUrl = videoDetail!!.coverUrl
            videoIntroduceResponse.duration = videoDetail!!.duration
            videoIntroduceResponse.durationFormat = videoDetail!!.durationFormat
            videoIntroduceResponse.observer = videoDetail!!.observer
            videoIntroduceResponse.guoyuan = videoDetail!!.guoyuan
            videoIntroduceResponse.share = videoDetail!!.share
            videoIntroduceResponse.description = videoDetail!!.description
        }
        videoList.add(videoIntroduceResponse)

        refreshPlayList()
    }

    /**
     * A null response is ignored, and a response whose isResult is false only shows its message,
     * so playback never starts in either case.
     */
    private fun requestPlayAuth(vid: String) {
        PlayAuthRequest.getInstance().getPlayAuth(vid, object : HttpCallBack<PlayAuthResponse?>() {
            override fun onResponse(t: PlayAuthResponse?, code: Int) {
                if (t != null) {
                    if (t.isResult) {
                        addVideoWithAuth(vid, t)
                    } else {
                        ToastUtils.showError(t.message)
                    }
                }
            }
        })
    }

    /**
     * Appends the detail's recommendations after the authorized video, then registers every vid
     * with a fresh UUID.
     */
    private fun refreshPlayList() {
        if (videoDetail != null) {
            val recommendList: List<VideoIntroduceResponse>? = videoDetail!!.recommendList
            if (recommendList != null && !recommendList.isEmpty()) {
                videoList.addAll(recommendList)
            }
        }
        val correlationTable: SparseArray<String> = SparseArray()
        // The table is new on each call, so this value is always 0 and each key equals the list
        // index.
        val currentIndex: Int = correlationTable.size()

        for (i in videoList.indices) {
            val correlationCode: String = UUID.randomUUID().toString()
            // The same code goes to addVid and into the table, tying each list position to its
            // player source; for one video plus three recommendations, keys 0 to 3 each map to a
            // distinct UUID.
            videoView!!.addVid(videoList.get(i).vid, correlationCode)
            correlationTable.put(i + currentIndex, correlationCode)
        }
        // The list and jumpBean are set before the correlation table is handed to the player.
        videoView!!.setVideoList(videoList, jumpBean)
        videoView!!.setCorrelationTable(correlationTable)
    }

    /**
     * These network-type callbacks are forwarded by NetChangeHandler but take no action here.
     */
    private fun onWifiTo4G() {
    }

    private fun on4GToWifi() {
    }
}
