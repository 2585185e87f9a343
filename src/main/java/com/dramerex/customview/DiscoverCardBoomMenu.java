/*
 * Renders the share, comment and like bar under a discovery card and wires up its three buttons.
 * The constructors inflate the layout and look up the child views once. bindData then fills in the
 * counts and like state from a DiscoveryCardBean and installs click handlers that capture that
 * bean, the adapter position and a JumpUrlBean. A like or unlike goes through DynamicApi. Only the
 * onResponse callback changes the bean, redraws the icon, color and count, and posts a LikeEvent
 * on RxBus carrying the position, so other views can follow.
 */
package com.dramerex.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dramerex.arouter.RouterKeys;
import com.dramerex.lib_common.utils.NumberUtils;
import com.dramerex.lib_common.utils.ToastUtils;
import com.dramerex.lib_common.utils.user.UserManager;
import com.dramerex.lib_common.http.ok3.entity.HttpCallBack;
import com.dramerex.lib_common.rxbus.RxBus;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.bean.ShareEventsBean;
import com.dramerex.lib_coremodel.bean.discovery.DiscoveryCardBean;
import com.dramerex.lib_coremodel.events.DiscoverCardClickGoodListener;
import com.dramerex.lib_coremodel.api.DynamicApi;
import com.dramerex.lib_coremodel.share.ShareDialog;
import com.dramerex.lib_coremodel.share.ShareType;
import com.example.cifnews.R;

public class DiscoverCardBoomMenu extends LinearLayout {

    /**
     * Kept from the constructor for color lookups, for the share dialog and for router navigation
     * inside the click handlers.
     */
    private Context context;

    private TextView likeCountView, commentCountView;
    private ImageView likeIcon;

    private LinearLayout shareLayout, commentLayout, likeLayout;

    /**
     * Each constructor passes its arguments to the matching LinearLayout constructor and then
     * calls initView, so the child views exist whichever constructor the inflater or code uses.
     */
    public DiscoverCardBoomMenu(Context context) {
        super(context);
        initView(context);
    }

    public DiscoverCardBoomMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public DiscoverCardBoomMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflates with this view as parent and attachToRoot true, so the layout's children become
        // children of this LinearLayout and the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.item_discover_boommenu, this, true);

        shareLayout = findViewById(R.id.ll_sim_message);
        commentLayout = findViewById(R.id.ll_desc_header);
        // The like button, count and icon ids come from a different module's R class than the
        // share and comment ids. The inflated layout must contain views with these ids, or
        // findViewById returns null for these fields.
        likeLayout = findViewById(com.vhall.uilibs.R.id.ly_good);

        commentCountView = findViewById(R.id.likenum_header);
        likeCountView = findViewById(com.vhall.uilibs.R.id.tv_good);
        likeIcon = findViewById(com.vhall.uilibs.R.id.img_good);

    }


    /**
     * Must be called on every bind, because it both sets visibility and replaces all three click
     * listeners. setOnClickListener keeps only the latest listener, so a recycled view never acts
     * on a previous card's bean. A null bean or an empty nature hides the bar. The lint
     * suppression covers setting text built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    public void bindData(final int position, final DiscoveryCardBean data, final JumpUrlBean jumpBean) {
        if (data == null || TextUtils.isEmpty(data.getNature())) {
            setVisibility(GONE);
            return;
        }

        //只有普通发现卡片（”NOSPREAD”）显示评论、点赞、转发
        if (data.getNature().equals("NOSPREAD")) {

            setVisibility(VISIBLE);

            // The comment count is shown as the raw integer, and zero or a negative count shows
            // the fixed label instead; for example 0 shows "评论" and 12 shows "12".
            if (data.getCommentCount() > 0) {
                commentCountView.setText(data.getCommentCount() + "");
            } else {
                commentCountView.setText("评论");
            }

            // Likes are formatted through NumberUtils.formatCount, unlike the comment count, and a
            // count of zero or less falls back to the label.
            if (data.getLikeCount() > 0) {
                likeCountView.setText(NumberUtils.formatCount(data.getLikeCount()));
            } else {
                likeCountView.setText("点赞");
            }


            // Icon and text color follow isLike: liked shows the selected icon with c1color, and
            // not liked shows the normal icon with c34color. Both callbacks below repeat these
            // exact pairs, so a change here must be made there too.
            if (data.isLike()) {
                likeIcon.setImageResource(com.vhall.uilibs.R.mipmap.card_btn_dz_selected);
                likeCountView.setTextColor(ContextCompat.getColor(context, com.vhall.uilibs.R.color.c1color));
            } else {
                likeIcon.setImageResource(R.mipmap.icon_wind_good_nor);
                likeCountView.setTextColor(ContextCompat.getColor(context, com.vhall.uilibs.R.color.c34color));
            }

            /**
             * 转发
             */
            shareLayout.setOnClickListener(v -> {
                DiscoveryCardBean.ShareBean shareBean = data.getShare();
                // Without share data a tap does nothing.
                if (shareBean != null) {
                    ShareDialog shareDialog = new ShareDialog(context);

                    shareDialog.show();
                    // Shares as PIC_TEXT with the card's share title, description, image and link,
                    // and passes the two trailing arguments as empty strings.
                    shareDialog.setShareContent(ShareType.PIC_TEXT, shareBean.getTitle(),
                            shareBean.getDescription(), shareBean.getImgUrl(),
                            shareBean.getLinkUrl(), "", "");

                    // Builds the share event from fixed module, type, origin and device values
                    // plus the card id. The title is added only when it is non-empty, so an empty
                    // title leaves that field unset.
                    ShareEventsBean shareEventsBean = new ShareEventsBean();
                    shareEventsBean.setBusiness_module("b52");
                    shareEventsBean.setItem_type("dynamic");
                    shareEventsBean.setOrigin("app_faxian");
                    shareEventsBean.setDevice_type("android");
                    shareEventsBean.setItem_id(data.getId());
                    if (!TextUtils.isEmpty(data.getTitle())) {
                        shareEventsBean.setItem_title(data.getTitle());
                    }
                    shareDialog.setShareEvent(shareEventsBean);
                }
            });

            /**
             * 评论
             */
            commentLayout.setOnClickListener(v -> {
                // Opens the card detail route with showComment set. The card id is parsed from the
                // bean's string id with Integer.parseInt, so it must be a decimal integer string.
                ARouter.getInstance().build("/discovery/card/deetail")
                        .withInt("cardId", Integer.parseInt(data.getId()))
                        .withBoolean("showComment", true)
                        .withSerializable(RouterKeys.JUMP_URL_BEAN, jumpBean)
                        .navigation(context);

            });

            /**
             * 点赞
             */
            likeLayout.setOnClickListener(v -> {
                // A user who is not logged in is sent to the login route with jumpBean, and no
                // like request is made.
                if (UserManager.getInstance().isLogin()) {

                    // The action is chosen by the bean's current isLike, which the callbacks
                    // update. Once each response arrives, consecutive taps therefore alternate
                    // between like and unlike.
                    if (!data.isLike()) {
                        // Liking sends the relation key along with the id; cancelAction below
                        // takes no relation key.
                        DynamicApi.getInstance().addAction("dynamic", data.getId(), data.getRelationKey(), "LIKE", jumpBean, new HttpCallBack<String>() {
                            @Override
                            public void onResponse(String result, int id) {
                                ToastUtils.show("点赞成功");
                                // The bean is updated before redrawing, so the count shown and the
                                // next tap's branch both read the new state; for example,
                                // likeCount 4 becomes 5 and isLike becomes true.
                                data.setLike(true);
                                data.setLikeCount(1 + data.getLikeCount());
                                likeIcon.setImageResource(com.vhall.uilibs.R.mipmap.card_btn_dz_selected);
                                likeCountView.setTextColor(ContextCompat.getColor(context, com.vhall.uilibs.R.color.c1color));
                                if (data.getLikeCount() > 0) {
                                    likeCountView.setText(NumberUtils.formatCount(data.getLikeCount()));
                                } else {
                                    likeCountView.setText("点赞");
                                }


                                // Posted with the bound position and the new state, so subscribers
                                // can update their copy of the item at that position.
                                RxBus.getInstance().post(new DiscoverCardClickGoodListener.LikeEvent(position, true));
                            }
                        });
                    } else {
                        DynamicApi.getInstance().cancelAction("dynamic", data.getId(), "LIKE", jumpBean, new HttpCallBack<String>() {
                            @Override
                            public void onResponse(String result, int id) {
                                ToastUtils.show("取消点赞成功");
                                data.setLike(false);
                                // After unliking, a count of 1 drops to 0, and the check below
                                // shows the label instead of a number.
                                data.setLikeCount(data.getLikeCount() - 1);
                                likeIcon.setImageResource(R.mipmap.icon_wind_good_nor);
                                likeCountView.setTextColor(ContextCompat.getColor(context, com.vhall.uilibs.R.color.c34color));
                                if (data.getLikeCount() > 0) {
                                    likeCountView.setText(NumberUtils.formatCount(data.getLikeCount()));
                                } else {
                                    likeCountView.setText("点赞");
                                }


                                RxBus.getInstance().post(new DiscoverCardClickGoodListener.LikeEvent(position, false));
                            }
                        });
                    }
                } else {
                    ARouter.getInstance().build("/user/login")
                            .withSerializable("fliterBean", jumpBean)
                            .navigation(context);
                }
            });
        } else {
            setVisibility(GONE);
        }
    }
}
