/*
 * Vertical video feed that pages through a RecyclerView and plays every page with one shared
 * AliListPlayer. A single overlay (playerRootView, holding the TextureView, seek bar, titles and
 * action buttons) is moved into the container of whichever holder the PagerLayoutManager callbacks
 * select. The player is then switched to that page's video through the key correlationTable holds
 * for the position. Callers supply the list, correlation table and StsInfo through the public
 * setters and feed videos with addVid. Like, collection, follow and column state is fetched over
 * HTTP on each bind and cached in fields that the click handlers read and update.
 */
package com.dramerex.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.aliyunlistplayer.adapter.PagerLayoutManager;
import com.aliyun.player.aliyunlistplayer.listener.OnViewPagerListener;
import com.aliyun.player.aliyunlistplayer.view.AliyunListPlayerView;
import com.aliyun.player.aliyunlistplayer.view.RecyclerViewEmptySupport;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.dramerex.arouter.RouterPaths;
import com.dramerex.video.adapter.VideoListAdapter;
import com.dramerex.data.platform.response.FocusInfoResponse;
import com.dramerex.data.video.response.VideoDetaislResponse;
import com.dramerex.data.video.response.VideoIntroduceResponse;
import com.dramerex.follow.request.FollowRequest;
import com.dramerex.like.request.LikeRequest;
import com.dramerex.lib_common.glide.GlideLoader;
import com.dramerex.lib_common.rxbus.RxBus;
import com.dramerex.lib_common.utils.AppContextHolder;
import com.dramerex.lib_common.utils.ToastUtils;
import com.dramerex.lib_common.utils.prefs.UserPrefs;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;
import com.dramerex.lib_common.widgets.ScreenUtils;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.bean.OriginData;
import com.dramerex.lib_coremodel.bean.ShareEventsBean;
import com.dramerex.lib_coremodel.bean.data.request.BelongToInformationRequest;
import com.dramerex.lib_coremodel.bean.data.response.BelongToResponse;
import com.dramerex.lib_coremodel.bean.data.response.CollectionResultResponse;
import com.dramerex.lib_coremodel.bean.data.response.GiveLikeResponse;
import com.dramerex.lib_coremodel.events.VideoShowLoginListener;
import com.dramerex.lib_coremodel.dialog.UnfollowDialog;
import com.dramerex.lib_coremodel.api.CoreApi;
import com.dramerex.lib_coremodel.share.ShareDialog;
import com.dramerex.lib_coremodel.share.ShareType;
import com.dramerex.lib_coremodel.utils.TimeUtils;
import com.example.cifnews.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Extends FrameLayout as a host: initRecyclerView inflates the feed layout into this view, while
 * playerRootView is inflated detached and later parented by list items.
 */
public class VideoListPlayerView extends FrameLayout {

    /**
     * Single overlay inflated without a parent; attachPlayerToPosition moves it between item
     * containers, so at most one holder shows it at a time.
     */
    private View playerRootView;
    private TextureView playerTextureView;
    /**
     * Replaced each time the TextureView gets a new SurfaceTexture, and the previous one is
     * released only after the player has the new one.
     */
    private Surface playerSurface; // 当前交给播放器的 Surface

    private ImageView playIconView;

    private TextView columnTitleView;

    private TextView timeView;
    private TextView curPositionView;
    private TextView desView;
    private AppCompatSeekBar seekBar;

    private TextView userNameView;

    private TextView titleView;

    private RelativeLayout columnLayout;

    private ImageView followView;

    private TextView collectionView;

    private TextView goodView;

    private ImageView observerVipView;

    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerViewEmptySupport recyclerView;
    private ImageView headView;
    private AliListPlayer player;
    private PagerLayoutManager layoutManager;
    /**
     * True after pause(); togglePlayPause reads it to choose between pause and resume, and
     * attachPlayerToPosition clears it because autoplay starts each newly selected page.
     */
    private boolean paused;
    /**
     * Maps an adapter position to the key passed to player.moveTo; a position missing from it
     * yields null from SparseArray.get.
     */
    private SparseArray<String> correlationTable;
    /**
     * Credentials passed with every moveTo; set through setStsInfo.
     */
    private StsInfo stsInfo;
    /**
     * Page the overlay and player belong to; also the index into videoList used by share,
     * rebindCurrent and the delayed login prompt.
     */
    private int currentPosition;
    private VideoListAdapter adapter;

    /**
     * Position whose page was released while still current, or -1 for none. It lets onPageSelected
     * reattach when the user drags away and snaps back to the same page; it is reset only in
     * onInitComplete.
     */
    private int releasedPosition = -1;

    private AliyunListPlayerView.OnRefreshDataListener refreshDataListener;
    /**
     * Set when onInitComplete asks for more data and cleared only by setVideoList, so at most one
     * load-more request goes out per list.
     */
    private boolean loadingMore;

    /**
     * When true, reaching the last item shows the last-video toast and onInitComplete requests no
     * more data.
     */
    private boolean noMoreData;

    /**
     * 是否在后台标志
     */
    private boolean inBackground;

    /**
     * Turns touches on the overlay into single-tap play/pause toggles.
     */
    private GestureDetector gestureDetector;

    /**
     * 是否第一次显示加载登录提示信息
     */
    private boolean loginPromptPending = true;

    /**
     * 用户是否在拖动seek
     */
    private boolean seeking = false;

    /**
     * Bound in initRecyclerView; the player callbacks show and hide it.
     */
    private LinearLayout loadingView;

    /**
     * 是否是第一次打开 显示上下滚动指引
     */
    private boolean scrollGuidePending = true;
    private LinearLayout scrollGuideLayout;

    /**
     * Same list object handed to the adapter in setVideoList, so positions here line up with
     * adapter positions.
     */
    private List<VideoIntroduceResponse> videoList;

    private FocusInfoResponse focusInfo; // 关注信息
    private GiveLikeResponse likeInfo; // 点赞信息
    private CollectionResultResponse collectionInfo; // 收藏信息

    /**
     * Passed along to navigation and to the follow, like and collection requests.
     */
    private JumpUrlBean jumpBean; // 埋点 对象

    private ShareDialog shareDialog; // 下方分享弹窗 控件
    
    public VideoListPlayerView(Context context) {
        super(context);
        init();
    }

    public VideoListPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoListPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Order matters: the player must exist before initViews installs the surface listener that
     * hands it surfaces, and initPager must create layoutManager before initRecyclerView installs
     * it on the RecyclerView. loadingView stays null until initRecyclerView runs.
     */
    private void init() {
        initPlayer();
        initViews();
        initPager();
        initRecyclerView();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        // Inflated with a null parent, so the overlay is not attached here; it gets a parent only
        // in attachPlayerToPosition.
        playerRootView = View.inflate(getContext(), R.layout.videolist_player_view, null);
        playIconView = playerRootView.findViewById(R.id.iv_play_icon);
        playerTextureView = playerRootView.findViewById(R.id.list_player_textureview);
        columnLayout = playerRootView.findViewById(R.id.rlColumn);
        columnTitleView = playerRootView.findViewById(R.id.tvColumnTitle);

        timeView = playerRootView.findViewById(R.id.tvTime);
        curPositionView = playerRootView.findViewById(R.id.tvCurPosition);
        desView = playerRootView.findViewById(R.id.tvDes);
        seekBar = playerRootView.findViewById(R.id.seekbar);
        userNameView = playerRootView.findViewById(R.id.tvUserName);
        titleView = playerRootView.findViewById(R.id.tvTitle);
        followView = playerRootView.findViewById(R.id.imgUserFocus);
        headView = playerRootView.findViewById(com.vhall.uilibs.R.id.img_head);
        observerVipView = playerRootView.findViewById(com.dramerex.module_personal.R.id.img_observer_vip);
        collectionView = playerRootView.findViewById(R.id.tvCollection);
        goodView = playerRootView.findViewById(R.id.tvGood);
        scrollGuideLayout = playerRootView.findViewById(R.id.lyScrollGuide);
        ImageView scrollGuideView = playerRootView.findViewById(R.id.imgScrollGuide);
        GlideLoader.with(getContext()).load(R.drawable.videolist_player_guide_bg).into(scrollGuideView);

        // 分享点击
        playerRootView.findViewById(R.id.imgShare).setOnClickListener(view -> {
            onShareClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        followView.setOnClickListener(this::onFollowViewClick);
        collectionView.setOnClickListener(this::onCollectionViewClick);
        goodView.setOnClickListener(this::onLikeViewClick);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; playback updates set the label themselves
                // in the info listener.
                if (fromUser) {
                    curPositionView.setText(TimeUtils.formatSeconds(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Suppresses position updates from onInfo so the thumb does not jump back while
                // the user drags.
                seeking = true;
            }

            @Override
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in seconds (the seek bar maximum is the duration set in bindVideo),
                // so progress 75 becomes 75000 ms for an accurate seek.
                int progress = seekBar.getProgress();
                player.seekTo(progress * 1000L, IPlayer.SeekMode.Accurate);
                seeking = false;
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        playerTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The player is switched to the new Surface before the old one is released, and
                // redraw repaints the current frame onto it.
                Surface newSurface = new Surface(surface);
                if (player != null) {
                    player.setSurface(newSurface);
                    player.redraw();
                }
                if (playerSurface != null) {
                    playerSurface.release();
                }
                playerSurface = newSurface;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // Redraw so the current frame is painted again at the new size.
                if (player != null) {
                    player.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself;
                // playerSurface keeps its reference until the next available callback replaces it.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming ACTION_DOWN is required, or the detector never receives the rest of the
                // gesture and no tap is confirmed.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Uses confirmed single taps, so a double tap does not toggle playback twice.
                togglePlayPause();
                return true;
            }
        });

        playerRootView.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

    }

    /**
     * Logged-out users are sent to the login route with jumpBean. Otherwise the cached focusInfo
     * decides: a followed target needs a non-empty record id and a confirmed UnfollowDialog before
     * cancelFollow, and an unfollowed one needs a non-empty key. With focusInfo null (not loaded
     * yet, empty reply or error) the tap does nothing.
     */
    private void onFollowClick() {
        if (!UserPrefs.getInstance().isLogin()) {
            ARouter.getInstance().build("/user/login").withSerializable("fliterBean", jumpBean).navigation(getContext());
        } else if (focusInfo != null) {
            if (focusInfo.isIsFollow()) {
                String id = focusInfo.getId();
                if (!TextUtils.isEmpty(id)) {
                    UnfollowDialog dialog = new UnfollowDialog(getContext());
                    dialog.show();
                    dialog.setOnConfirmListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            FollowRequest.getInstance().cancelFollow(id, jumpBean, new HttpCallBack<Boolean>() {
                                @Override
                                public void onResponse(Boolean response, int id) {
                                    // The record id is cleared after a cancel, so a later tap
                                    // takes the follow branch.
                                    ToastUtils.show("取消关注");
                                    focusInfo.setIsFollow(false);
                                    focusInfo.setId("");
                                    refreshFollow();
                                }
                            });
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                }
            } else {
                String key = focusInfo.getKey();
                if (!TextUtils.isEmpty(key)) {
                    FollowRequest.getInstance().follow(key, focusInfo.getType(), jumpBean, new HttpCallBack<String>() {
                        @Override
                        public void onResponse(String response, int id) {
                            // The follow reply is kept as the record id that a later cancelFollow
                            // needs.
                            focusInfo.setId(response);
                            focusInfo.setIsFollow(true);
                            ToastUtils.show("关注成功");
                            refreshFollow();
                        }
                    });
                }
            }
        }
    }

    /**
     * Works on the item at currentPosition; when it has no share data nothing opens. The dialog is
     * created once and reused for later shares.
     */
    private void onShareClick() {
        // 分享点击
        if (videoList.size() > currentPosition) {
            VideoIntroduceResponse videoIntroduceResponse = videoList.get(currentPosition);
            VideoDetaislResponse.ShareBean shareBean = videoIntroduceResponse.getShare();
            if (shareBean != null) {
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(getContext());
                }
                shareDialog.show();
                shareDialog.setShareContent(ShareType.PIC_TEXT, shareBean.getTitle(), shareBean.getDesc(), shareBean.getImg(), shareBean.getUrl(), shareBean.getMiniAppUrl(), "");
                ShareEventsBean eventsBean = new ShareEventsBean();
                eventsBean.setItem_id(videoIntroduceResponse.getId());
                eventsBean.setItem_title(videoIntroduceResponse.getTitle());
                eventsBean.setItem_type("video");
                eventsBean.setBusiness_module("视频");
                // Origin is copied into the share event only when jumpBean carries a non-empty
                // one.
                if (jumpBean != null) {
                    String origin = jumpBean.getOrigin();
                    if (!TextUtils.isEmpty(origin)) {
                        eventsBean.setOrigin(origin);
                    }
                }
                shareDialog.setShareEvent(eventsBean);
            }
        }
    }

    /**
     * Toggles the collection of the current video from the cached collectionInfo and adjusts the
     * count locally by one on success, e.g. 12 becomes 13 after adding. For logged-in users
     * nothing happens while collectionInfo is null, which holds before loadCollectionState answers
     * or after it fails.
     */
    private void onCollectionClick() {
        if (!UserPrefs.getInstance().isLogin()) {
            ARouter.getInstance().build("/user/login").withSerializable("fliterBean", jumpBean).navigation(getContext());
        } else if (collectionInfo != null) {
            if (collectionInfo.isResult()) {
                CoreApi.getInstance().cancelCollection(collectionInfo.getContentId(), "VIDEO", jumpBean, new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String response, int id) {
                        collectionInfo.setResult(false);
                        collectionInfo.setCount(collectionInfo.getCount() - 1);
                        refreshCollection();
                    }
                });
            } else {
                // Adding sends only the two origin fields as OriginData rather than the whole
                // jumpBean.
                OriginData originData = new OriginData();
                originData.setOrigin(jumpBean.getOrigin());
                originData.setOrigin_spm(jumpBean.getOrigin_spm());
                CoreApi.getInstance().addCollection(collectionInfo.getContentId(), "video", originData, new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtils.show("收藏成功");
                        collectionInfo.setResult(true);
                        collectionInfo.setCount(collectionInfo.getCount() + 1);
                        refreshCollection();
                    }
                });
            }
        }
    }

    /**
     * Toggles the like from the cached likeInfo, with no login check here. The server reply string
     * becomes the new like count instead of the count being adjusted locally.
     */
    private void onLikeClick() {
        if (likeInfo != null) {
            if (likeInfo.isLike()) {
                LikeRequest.getInstance().cancelLike("video", likeInfo.getRelationKey(), jumpBean, new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String response, int id) {
                        likeInfo.setLike(false);
                        likeInfo.setLikeCount(response);
                        ToastUtils.show("取消点赞");
                        refreshLike();
                    }
                });
            } else {
                LikeRequest.getInstance().like("video", likeInfo.getRelationKey(), "", "", jumpBean, new HttpCallBack<String>() {
                    @Override
                    public void onResponse(String response, int id) {
                        likeInfo.setLike(true);
                        likeInfo.setLikeCount(response);
                        ToastUtils.show("点赞成功");
                        refreshLike();
                    }
                });
            }
        }
    }


    /**
     * Appends the expand label to the title in a highlight color. Two off-screen layouts decide
     * placement: if adding the suffix makes the text wrap onto one more line, e.g. 2 lines become
     * 3, a newline is inserted so the label starts its own line. The span starts at the title
     * length, so for a 10-character title it covers characters 10 to 13, the two spaces and the
     * label.
     */
    private void setTitleView(String title) {

        Layout plainLayout = buildStaticLayout(title, titleView);
        Layout suffixedLayout = buildStaticLayout(title + "  " + "展开", titleView);
        int plainLineCount = plainLayout.getLineCount();
        int suffixedLineCount = suffixedLayout.getLineCount();
        if (suffixedLineCount > plainLineCount) {
            title += "\n";
        }
        String fullText = title + "  " + "展开";
        SpannableString spannableText = new SpannableString(fullText);
        spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#FE6D00")), title.length(), fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableText);
        titleView.setMovementMethod(LinkMovementMethod.getInstance());

    }


    /**
     * Same measuring as setTitleView but for the description with the collapse label, and it also
     * makes desView visible. Only the local copy gains the newline; the caller's string is left as
     * is.
     */
    private void setDesView(final String description) {
        Layout plainLayout = buildStaticLayout(description, desView);
        Layout suffixedLayout = buildStaticLayout(description + "  " + "收起", desView);
        int plainLineCount = plainLayout.getLineCount();
        int suffixedLineCount = suffixedLayout.getLineCount();
        String fullText;
        String tempDes = description;
        if (suffixedLineCount > plainLineCount) {
            tempDes += "\n";
        }
        desView.setVisibility(View.VISIBLE);
        fullText = tempDes + "  " + "收起";
        SpannableString spannableText = new SpannableString(fullText);
        spannableText.setSpan(new ForegroundColorSpan(Color.parseColor("#FE6D00")), tempDes.length(), fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        desView.setText(spannableText);
        desView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 构建用于计算行数的布局
     */
    @SuppressLint("ObsoleteSdkInt")
    private Layout buildStaticLayout(String content, TextView textView) {
        // Width available to the text: screen width minus a dimension and a fixed 123 px, then
        // minus this view's horizontal padding. For a 1080 px screen at density 3, dp57 is 171 px,
        // giving 1080 − 171 − 123 = 786 px before padding.
        float reservedWidth = getContext().getResources().getDimension(com.vhall.uilibs.R.dimen.dp57);
        float textWidth = ScreenUtils.getScreenWidth() - reservedWidth - 123;
        Layout staticLayout;
        // The line-spacing getters exist only from API 16, so older devices measure with the
        // defaults 1 and 0; includepad is false in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            staticLayout = new StaticLayout(content, textView.getPaint(), (int) textWidth
                    - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                    textView.getLineSpacingExtra(), false);
        } else {
            staticLayout = new StaticLayout(content, textView.getPaint(), (int) textWidth
                    - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        }

        return staticLayout;
    }

    /**
     * Created once, and the listener is installed only when none is set, so calling this again
     * does not stack listeners.
     */
    private void initPager() {
        // recyclerView 主要是通过 layoutManager 来控制的
        if (layoutManager == null) {
            layoutManager = new PagerLayoutManager(getContext());
            layoutManager.setItemPrefetchEnabled(true);
        }
        if (layoutManager.viewPagerListenerIsNull()) {
            // recyclerView 的 滚动状态变更监听
            layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    // Keeps the previous currentPosition when no item is visible (-1).
                    int position = layoutManager.findFirstVisibleItemPosition();
                    if (position != -1) {
                        currentPosition = position;
                    }
                    int totalCount = adapter.getItemCount();
                    // Requests more data when fewer than five items remain from the visible one,
                    // e.g. 10 items at position 6 leaves 4.
                    if (totalCount - position < 5 && !loadingMore && !noMoreData) {
                        loadingMore = true;
                        notifyLoadMore();
                    }
                    // Starts playback on the first visible page and clears any release marker.
                    attachPlayerToPosition(currentPosition);
                    releasedPosition = -1;

                }

                @Override
                public void onPageRelease(boolean isNext, int position, View itemView) {
                    // Only releasing the page that owns the player detaches it; neighbour pages
                    // passing through are ignored.
                    if (currentPosition == position) {
                        releasedPosition = position;
                        detachPlayer();
                        RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(position);
                        // The cover is shown again so the released page does not show an empty
                        // frame until rendering starts on it later.
                        if (vh != null) {
                            ((VideoListAdapter.VideoHolder) vh).getCoverView().setVisibility(View.VISIBLE);
                        }
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onPageSelected(int position, boolean isBottom, View v) {
                    // Runs for a new page, or for the same page after onPageRelease marked it,
                    // e.g. dragging from page 3 towards 4 and snapping back re-selects 3 with
                    // releasedPosition 3.
                    if (currentPosition != position || releasedPosition == position) {
                        // The toast appears only when the last adapter item is reached and no more
                        // data is expected.
                        if (adapter.getItemCount() == position + 1 && noMoreData) {
                            Toast.makeText(getContext(), R.string.alivc_player_tip_last_video, Toast.LENGTH_SHORT).show();
                        }
                        attachPlayerToPosition(position);
                        currentPosition = position;
                        // bindVideo indexes videoList directly, so it is skipped for positions
                        // past the end of the list.
                        if (videoList.size() > position) {
                            bindVideo(position);
                        }
                        // The scroll guide is dismissed as soon as the user leaves the first page.
                        if (position > 0) {
                            scrollGuideLayout.setVisibility(GONE);
                        }
                        // Stays visible until the player reports prepared, loading end or an
                        // error.
                        showLoading();
                    }
                }
            });
        }
    }

    /**
     * Opens the observer home with the observer key and jumpBean; onObserverAvatarClick does the
     * same for the avatar.
     */
    @SensorsDataInstrumented
    private void onObserverClick(VideoDetaislResponse.ObserverBean observerBean, View view) {
        // 观察者点击
        ARouter.getInstance().build("/observers/home").withString("observersKeyorGid", observerBean.getKey()).withSerializable("filterBean", jumpBean).navigation(getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onOrchardClick(VideoDetaislResponse.OrchardInfo guoyuan, View view) {
        // 果园点击
        ARouter.getInstance().build("/orchar/detail").withString("orchardtagname", guoyuan.getCode()).withSerializable("filterBean", jumpBean).navigation(getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Rebinds the owner and re-requests like, collection and column state for the current item,
     * without touching titles, seek bar, VIP badge or playback.
     */
    public void rebindCurrent() {
        if (videoList.size() > currentPosition) {
            VideoIntroduceResponse videoIntroduceResponse = videoList.get(currentPosition);
            VideoDetaislResponse.OrchardInfo guoyuan = videoIntroduceResponse.getGuoyuan();
            VideoDetaislResponse.ObserverBean observer = videoIntroduceResponse.getObserver();
            if (guoyuan != null) {
                bindOrchard(guoyuan);
            } else if (observer != null) {
                bindObserver(observer);
            }
            loadLikeState(videoIntroduceResponse.getId());
            loadCollectionState(videoIntroduceResponse.getId());
            loadBelongInfo(videoIntroduceResponse.getId());
        }

    }

    /**
     * Driven by confirmed single taps on the overlay.
     */
    public void togglePlayPause() {
        if (paused) {
            resume();
        } else {
            pause();
        }
    }

    /**
     * pause and resume keep the paused flag and play icon in step with the player; setOnBackground
     * also calls them.
     */
    private void pause() {
        paused = true;
        playIconView.setVisibility(VISIBLE);
        player.pause();
    }

    private void resume() {
        paused = false;
        playIconView.setVisibility(GONE);
        player.start();
    }

    /**
     * Moves the overlay into the selected holder's container at index 0, beneath the holder's
     * other children, and switches the player to the position's key. When the position is not laid
     * out the holder is null and the overlay stays detached, but the player still switches. While
     * in background the view work still happens but moveTo is skipped.
     */
    private void attachPlayerToPosition(int position) {
        if (position >= 0 && position <= videoList.size()) {
            paused = false;
            playIconView.setVisibility(GONE);
            RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(position);
            ViewParent parent = playerRootView.getParent();
            // A view can have only one parent, so it must leave its old container before addView;
            // only FrameLayout parents are checked here.
            if (parent instanceof FrameLayout) {
                ((ViewGroup) parent).removeView(playerRootView);
            }
            if (vh != null) {
                ((VideoListAdapter.VideoHolder) vh).getContainerView().addView(playerRootView, 0);
            }
            if (!inBackground) {
                // With autoplay on, moveTo also starts playing the new video.
                player.moveTo(correlationTable.get(position), stsInfo);
            }
        }
    }

    /**
     * Stopping clears the last frame (mClearFrameWhenStop), and the surface is dropped so the
     * player holds none until onSurfaceTextureAvailable provides a new one.
     */
    private void detachPlayer() {
        ViewParent parent = playerRootView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(playerRootView);
        }
        player.stop();
        player.setSurface(null);
    }

    /**
     * The player is created with the context from AppContextHolder rather than this view's
     * context. Looping and autoplay mean each moveTo starts a video that repeats, and up to 3 list
     * items are preloaded.
     */
    private void initPlayer() {
        player = AliPlayerFactory.createAliListPlayer(AppContextHolder.getContext());
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setDefinition("SD");
        player.setPreloadCount(3);
        PlayerConfig config = player.getConfig();
        // Clears the picture on stop so a reused surface does not briefly show the previous video.
        config.mClearFrameWhenStop = true;
        player.setConfig(config);
        player.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

                // Once per view and only for logged-out users, a login event is posted 30 s (1000
                // × 30 ms) after the first prepare. The video is read when the timer fires, so the
                // event names the one on screen then, not the one that prepared.
                if (loginPromptPending && !UserPrefs.getInstance().isLogin()) {
                    loginPromptPending = false;
                    scrollGuideLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (videoList != null && currentPosition > -1 && videoList.size() > currentPosition) {
                                VideoIntroduceResponse videoIntroduceResponse = videoList.get(currentPosition);
                                RxBus.getInstance().post(new VideoShowLoginListener.ShowLoginEvent(videoIntroduceResponse.getVid()));
                            }
                        }
                    }, 1000 * 30);
                }

                // The scroll guide is considered only on the first prepare. If the preference flag
                // is still true the guide appears after 2 s and hides 3 s later, and the flag is
                // written false so later views skip it; every other prepare just hides the layout.
                if (scrollGuidePending) {
                    scrollGuidePending = false;

                    if (UserPrefs.getInstance().getBoolean("videoScrollGuide", true)) {
                        // 显示信息
                        scrollGuideLayout.postDelayed(new Runnable() {
                            private void hide() {
                                scrollGuideLayout.setVisibility(GONE);
                            }

                            @Override
                            public void run() {
                                scrollGuideLayout.setVisibility(VISIBLE);
                                // 3秒后关闭
                                scrollGuideLayout.postDelayed(() -> hide(), 3000);
                                UserPrefs.getInstance().putBoolean("videoScrollGuide", false);
                            }
                        }, 2000); // 2秒后显示
                    } else {
                        scrollGuideLayout.setVisibility(GONE);
                    }
                } else {
                    scrollGuideLayout.setVisibility(GONE);
                }

                // 加载完成
                hideLoading();
            }
        });

        player.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Hides the cover of the current page only when frames begin, so the cover stays
                // until there is a picture.
                if (recyclerView != null) {
                    RecyclerView.ViewHolder vh = recyclerView.findViewHolderForLayoutPosition(currentPosition);
                    if (vh != null) {
                        ((VideoListAdapter.VideoHolder) vh).getCoverView().setVisibility(GONE);
                    }
                }
            }
        });
        player.setOnInfoListener(new IPlayer.OnInfoListener() {

            @Override
            public void onInfo(InfoBean infoBean) {
                // Position updates arrive in ms and are truncated to whole seconds, e.g. 75999 ms
                // gives progress 75.
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    long ms = infoBean.getExtraValue();
                    int position = (int) (ms / 1000);
                    if (!seeking) {
                        curPositionView.setText(TimeUtils.formatSeconds(position));
                        seekBar.setProgress(position);
                    }
                }
            }
        });
        player.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Shows the player's error code and message to the user and drops the loading
                // indicator.
                ToastUtils.show(errorInfo.getCode() + " --- " + errorInfo.getMsg());
                hideLoading();
            }
        });
        player.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                showLoading();
            }

            @Override
            public void onLoadingProgress(int i, float v) {

            }

            @Override
            public void onLoadingEnd() {
                hideLoading();
            }
        });
    }

    private void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(GONE);
    }


    private void initRecyclerView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.videolist_player_recyclerview, this, true);
        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        recyclerView = rootView.findViewById(com.vhall.uilibs.R.id.swipe_target);
        loadingView = rootView.findViewById(R.id.lyLoadingView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // This listener only ends the pull-to-load animation after 300 ms; actual paging is
        // requested by onInitComplete through notifyLoadMore.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                swipeToLoadLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeToLoadLayout.setLoadingMore(false);
                    }
                }, 300);
            }
        });
    }

    /**
     * Asks the owner for the next page; with no listener set the request is dropped while
     * loadingMore stays true.
     */
    private void notifyLoadMore() {

        if (refreshDataListener != null) {
            refreshDataListener.onLoadMore();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setVideoList(List<VideoIntroduceResponse> videoList, JumpUrlBean jumpUrlBean) {
        noMoreData = false;
        loadingMore = false;
        jumpBean = jumpUrlBean;
        if (adapter != null) {
            adapter.setData(videoList);
            adapter.notifyDataSetChanged();
            this.videoList = videoList;
            if (videoList.size() > 0) {
                bindVideo(0);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindVideo(int position) {

        VideoIntroduceResponse videoIntroduceResponse = videoList.get(position);

        VideoDetaislResponse.OrchardInfo guoyuan = videoIntroduceResponse.getGuoyuan();
        VideoDetaislResponse.ObserverBean observer = videoIntroduceResponse.getObserver();

        if (guoyuan != null) {
            bindOrchard(guoyuan);
            observerVipView.setVisibility(GONE);
        } else if (observer != null) {
            observerVipView.setVisibility(VISIBLE);
            bindObserver(observer);
        }

        // 点赞信息
        loadLikeState(videoIntroduceResponse.getId());

        // 收藏信息
        loadCollectionState(videoIntroduceResponse.getId());

        // 是否属于栏目
        loadBelongInfo(videoIntroduceResponse.getId());

        String title = videoIntroduceResponse.getTitle();
        String description = videoIntroduceResponse.getDescription();
        if (!TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(description)) {
                titleView.setText(title);
            } else {
                // isInit on the item records whether the description is expanded: expanded shows
                // the description with its collapse label and a plain title, collapsed hides the
                // description and adds the expand label to the title. Storing it on the item keeps
                // the choice when the page is shown again.
                if (videoIntroduceResponse.isInit()) {
                    setDesView(description);
                    titleView.setText(title);
                } else {
                    desView.setVisibility(GONE);
                    setTitleView(title);
                }
            }
            // Title taps expand and description taps collapse; both flip isInit and redraw the two
            // views.
            titleView.setOnClickListener(view -> onTitleClick(description, videoIntroduceResponse, title, view));
            desView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (videoIntroduceResponse.isInit()) {
                        videoIntroduceResponse.setInit(false);
                        desView.setVisibility(GONE);
                        setTitleView(title);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            titleView.setText("");
        }
        // Duration is in seconds; it is both the label and the seek bar maximum, matching the
        // seconds used by the seek and position code.
        timeView.setText(TimeUtils.formatSeconds(videoIntroduceResponse.getDuration()));
        seekBar.setMax(videoIntroduceResponse.getDuration());
        curPositionView.setText("00:00");
        seekBar.setProgress(0);
    }

    /**
     * Shows the column bar when the video belongs to a theme column and hides it on a null reply,
     * a missing belong or an error. The context is captured before the request for use in the
     * click handler.
     */
    private void loadBelongInfo(String itemId) {
        BelongToInformationRequest informationRequest = new BelongToInformationRequest();
        informationRequest.setRelationType("themeColumn");
        informationRequest.setItemId(itemId);
        informationRequest.setItemType("video");
        Context context = getContext();
        CoreApi.getInstance().getBelongTo(informationRequest, new HttpCallBack<BelongToResponse>() {
            @Override
            public void onResponse(BelongToResponse response, int id) {
                if (response != null) {
                    BelongToResponse.BelongBean belong = response.getBelong();
                    if (belong != null) {
                        columnLayout.setVisibility(VISIBLE);
                        columnTitleView.setText(belong.getTitle());
                        columnLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View view) {
                                ARouter.getInstance().build("/app/arouter/filter").withSerializable(RouterPaths.FILTER_BEAN, jumpBean).withString("linkUrl", belong.getLinkUrl()).navigation(context);
                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }
                        });
                    } else {
                        columnLayout.setVisibility(GONE);
                    }
                } else {
                    columnLayout.setVisibility(GONE);
                }
            }

            @Override
            public void onError(okhttp3.Call request, Exception e, int id) {
                super.onError(request, e, id);
                columnLayout.setVisibility(GONE);
            }
        });
    }

    /**
     * Binds an observer owner. The avatar loads only when the context is an Activity that is not
     * destroyed. focusInfo is cleared first so a follow tap cannot act on the previous owner while
     * the new state loads; logged-out users get the unfollowed look without a request.
     */
    private void bindObserver(VideoDetaislResponse.ObserverBean observer) {
        userNameView.setText(observer.getName());
        if (getContext() != null) {
            if (getContext() instanceof Activity && !((Activity) getContext()).isDestroyed()) {
                GlideLoader.with(getContext()).load(observer.getAvatar()).circleCrop().placeholder(com.vhall.uilibs.R.mipmap.icon_mine_head).error(com.vhall.uilibs.R.mipmap.icon_mine_head).into(headView);
            }
        }
        // 观察者点击
        userNameView.setOnClickListener(view -> onObserverClick(observer, view));

        headView.setOnClickListener(view -> onObserverAvatarClick(observer, view));

        // 获取关注信息
        focusInfo = null;
        if (UserPrefs.getInstance().isLogin()) {
            FollowRequest.getInstance().getFocusInfo(observer.getKey(), "observer", new HttpCallBack<List<FocusInfoResponse>>() {
                @Override
                public void onResponse(List<FocusInfoResponse> response, int id) {
                    // On an empty reply focusInfo stays null and the button is not redrawn.
                    if (response != null) {
                        if (!response.isEmpty()) {
                            focusInfo = response.get(0);
                            refreshFollow();
                        }
                    }
                }

                @Override
                public void onError(okhttp3.Call request, Exception e, int id) {
                    super.onError(request, e, id);
                    focusInfo = null;
                }

            });
        } else {
            followView.setImageResource(R.mipmap.icon_video_plus);
            followView.setBackgroundResource(com.vhall.uilibs.R.drawable.c1_conner20_bg);
        }
    }

    @SensorsDataInstrumented
    private void onObserverAvatarClick(VideoDetaislResponse.ObserverBean observer, View view) {
        ARouter.getInstance().build("/observers/home").withString("observersKeyorGid", observer.getKey()).withSerializable("filterBean", jumpBean).navigation(getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Same as bindObserver for an orchard owner, queried by its code with type platform, and with
     * orchard routes for the name and avatar.
     */
    private void bindOrchard(VideoDetaislResponse.OrchardInfo guoyuan) {
        userNameView.setText(guoyuan.getName());
        if (getContext() != null) {
            if (getContext() instanceof Activity && !((Activity) getContext()).isDestroyed()) {
                GlideLoader.with(getContext()).load(guoyuan.getImgUrl()).circleCrop().placeholder(com.vhall.uilibs.R.mipmap.icon_mine_head).error(com.vhall.uilibs.R.mipmap.icon_mine_head).into(headView);
            }
        }
        headView.setOnClickListener(view -> onOrchardAvatarClick(guoyuan, view));

        // 果园点击
        userNameView.setOnClickListener(view -> onOrchardClick(guoyuan, view));

        // 获取关注信息
        focusInfo = null;
        if (UserPrefs.getInstance().isLogin()) {
            FollowRequest.getInstance().getFocusInfo(guoyuan.getCode(), "platform", new HttpCallBack<List<FocusInfoResponse>>() {
                @Override
                public void onResponse(List<FocusInfoResponse> response, int id) {
                    if (response != null) {
                        if (!response.isEmpty()) {
                            focusInfo = response.get(0);
                            refreshFollow();
                        }
                    }
                }

                @Override
                public void onError(okhttp3.Call request, Exception e, int id) {
                    super.onError(request, e, id);
                    focusInfo = null;
                }

            });
        } else {
            followView.setImageResource(R.mipmap.icon_video_plus);
            followView.setBackgroundResource(com.vhall.uilibs.R.drawable.c1_conner20_bg);
        }
    }

    @SensorsDataInstrumented
    private void onOrchardAvatarClick(VideoDetaislResponse.OrchardInfo guoyuan, View view) {
        // 果园点击
        ARouter.getInstance().build("/orchar/detail").withString("orchardtagname", guoyuan.getCode()).withSerializable("filterBean", jumpBean).navigation(getContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Reads focusInfo without a null check; every caller here invokes it right after assigning or
     * updating focusInfo. Followed and unfollowed states use different icon and background.
     */
    private void refreshFollow() {
        if (focusInfo.isIsFollow()) {
            followView.setImageResource(R.mipmap.icon_video_yes);
            followView.setBackgroundResource(com.vhall.uilibs.R.drawable.shape_c9_cor20);
        } else {
            followView.setImageResource(R.mipmap.icon_video_plus);
            followView.setBackgroundResource(com.vhall.uilibs.R.drawable.c1_conner20_bg);
        }
    }

    /**
     * 获取点赞信息
     *
     * @param id
     */
    private void loadLikeState(String id) {
        // Cleared before the request so a like tap during loading does nothing rather than acting
        // on the previous video.
        likeInfo = null;
        CoreApi.getInstance().getLikeInfo("video", id, new HttpCallBack<GiveLikeResponse>() {
            @Override
            public void onResponse(GiveLikeResponse response, int id) {
                // A null reply leaves no like info, which is then redrawn as empty.
                if (response != null) {
                    likeInfo = response;
                }
                refreshLike();
            }

            @Override
            public void onError(okhttp3.Call request, Exception e, int id) {
                super.onError(request, e, id);
                refreshLike();
            }
        });
    }

    /**
     * 获取收藏信息
     *
     * @param id
     */
    private void loadCollectionState(String id) {
        // Requested only when logged in and the id is non-empty; the id must be a decimal integer
        // or parseInt throws. The parsed id is stored on the reply because add and cancel read it
        // from there.
        collectionInfo = null;
        if (UserPrefs.getInstance().isLogin() && !TextUtils.isEmpty(id)) {
            int contentId = Integer.parseInt(id);
            CoreApi.getInstance().getCollectionResult(contentId, "VIDEO", new HttpCallBack<CollectionResultResponse>() {
                @Override
                public void onResponse(CollectionResultResponse response, int id) {
                    if (response != null) {
                        collectionInfo = response;
                        collectionInfo.setContentId(contentId);
                        refreshCollection();
                    }
                }

                @Override
                public void onError(okhttp3.Call request, Exception e, int id) {
                    super.onError(request, e, id);
                }
            });
        }
    }

    private void refreshLike() {
        if (likeInfo != null) {
            // A count of exactly "0" shows as blank text; any other string is shown as given.
            if (likeInfo.getLikeCount().equals("0")) {
                goodView.setText("");
            } else {
                goodView.setText(likeInfo.getLikeCount());
            }
            Drawable drawable;
            if (likeInfo.isLike()) {
                drawable = ContextCompat.getDrawable(getContext(), R.mipmap.videolist_player_good_select);
            } else {
                drawable = ContextCompat.getDrawable(getContext(), R.mipmap.videolist_player_good_nor);
            }
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first; without bounds the icon would not show.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                goodView.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            goodView.setText("");
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.videolist_player_good_nor);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                goodView.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void refreshCollection() {
        // Unlike likes, a zero count shows blank while missing info shows "0".
        if (collectionInfo != null) {
            if (collectionInfo.getCount() > 0) {
                collectionView.setText(collectionInfo.getCount() + "");
            } else {
                collectionView.setText("");
            }
            Drawable drawable;
            if (collectionInfo.isResult()) {
                drawable = ContextCompat.getDrawable(getContext(), R.mipmap.videolist_player_collection_select);
            } else {
                drawable = ContextCompat.getDrawable(getContext(), R.mipmap.videolist_player_collection);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                collectionView.setCompoundDrawables(null, drawable, null, null);
            }
        } else {
            collectionView.setText("0");
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.videolist_player_collection);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                collectionView.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }


    /**
     * The second argument is the key the player files this vid under; attachPlayerToPosition plays
     * a vid by passing the key correlationTable holds for its position.
     */
    public void addVid(String vid, String vidList) {
        if (player != null) {
            player.addVid(vid, vidList);
        }
    }


    /**
     * 释放播放器资源
     */
    public void release() {
        // initPlayer runs only from the constructors, so this view cannot play again after
        // release.
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    public SparseArray<String> getCorrelationTable() {
        return correlationTable;
    }


    public int getCurPosition() {
        return currentPosition;
    }

    public void setCorrelationTable(SparseArray<String> vidListForPosition) {
        this.correlationTable = vidListForPosition;
    }

    /**
     * Going to background pauses and makes attachPlayerToPosition skip moveTo; coming back always
     * resumes, even if the user had paused before.
     */
    public void setOnBackground(boolean back) {
        inBackground = back;
        if (inBackground) {
            pause();
        } else {
            resume();
        }
    }

    public void setOnRefreshDataListener(AliyunListPlayerView.OnRefreshDataListener listener) {
        this.refreshDataListener = listener;
    }


    public void setStsInfo(StsInfo info) {
        this.stsInfo = info;
    }

    @SensorsDataInstrumented
    private void onFollowViewClick(View view) {
        onFollowClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCollectionViewClick(View view) {
        onCollectionClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onLikeViewClick(View view) {
        onLikeClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Expands the description only when there is one and it is collapsed; other taps only record
     * the click.
     */
    @SensorsDataInstrumented
    private void onTitleClick(String description, VideoIntroduceResponse videoIntroduceResponse, String title, View view) {
        if (!TextUtils.isEmpty(description)) {
            if (!videoIntroduceResponse.isInit()) {
                videoIntroduceResponse.setInit(true);
                setDesView(description);
                titleView.setText(title);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
