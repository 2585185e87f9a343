/*
 * Robolectric tests of DiscoverCardBoomMenu, the action bar under a discovery card, hosted alone
 * in a plain Activity. They cover which cards show the bar and how comment counts, like counts and
 * the like look are rendered. They also cover the like and cancel round trip with its toasts and
 * RxBus LikeEvent, the login redirect for guests, and the comment link to the card detail page.
 */
package com.dramerex;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dramerex.customview.DiscoverCardBoomMenu;
import com.dramerex.lib_common.rxbus.RxBus;
import com.dramerex.lib_common.rxbus.Subscribe;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.bean.discovery.DiscoveryCardBean;
import com.dramerex.lib_coremodel.events.DiscoverCardClickGoodListener;
import com.example.cifnews.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The discovery card action bar: binding, like and unlike, and the comment link. */
@RunWith(RobolectricTestRunner.class)
public class BoomMenuTest extends TestSupport {

    private Activity host;
    private DiscoverCardBoomMenu menu;
    /**
     * One bean per test is reused across binds, so assertSame can check that the menu passes this
     * very object on.
     */
    private final JumpUrlBean jumpBean = new JumpUrlBean();

    @Before
    public void host() {
        // A fresh host and menu per test keeps views and bound state from carrying over between
        // tests.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        menu = new DiscoverCardBoomMenu(host);
        host.setContentView(menu);
        jumpBean.setOrigin("app_faxian");
    }

    /**
     * Shared with ShareTest: a NOSPREAD card with id 42, relation key card-42 and share data,
     * where only the like count and like state vary.
     */
    static DiscoveryCardBean card(int likeCount, boolean like) {
        DiscoveryCardBean card = new DiscoveryCardBean();
        card.setNature("NOSPREAD");
        card.setId("42");
        card.setRelationKey("card-42");
        card.setLikeCount(likeCount);
        card.setLike(like);
        DiscoveryCardBean.ShareBean share = new DiscoveryCardBean.ShareBean();
        share.setTitle("Card share");
        share.setDescription("Card share desc");
        share.setLinkUrl("https://example.com/card/42");
        card.setShare(share);
        return card;
    }

    @Test
    public void bindShowsTheBarOnlyForPlainCards() {
        // A null card, an empty nature and "SPREAD" each hide the bar, and the same card object is
        // rebound after each change.
        menu.bindData(0, null, jumpBean);
        assertEquals(View.GONE, menu.getVisibility());
        DiscoveryCardBean card = card(0, false);
        card.setNature("");
        menu.bindData(0, card, jumpBean);
        assertEquals(View.GONE, menu.getVisibility());
        card.setNature("SPREAD");
        menu.bindData(0, card, jumpBean);
        assertEquals(View.GONE, menu.getVisibility());

        menu.bindData(0, card(0, false), jumpBean);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // Zero counts show labels instead of numbers: "评论" for comments and "点赞" for likes.
        assertEquals("评论", text(host, R.id.likenum_header));
        assertEquals("点赞", text(host, R.id.tv_good));
        assertLikeLook(false);

        DiscoveryCardBean liked = card(12345, true);
        liked.setCommentCount(7);
        menu.bindData(0, liked, jumpBean);
        assertEquals("7", text(host, R.id.likenum_header));
        // From ten thousand, counts show in 万 with one decimal: 12345 gives "1.2万".
        assertEquals("1.2万", text(host, R.id.tv_good));
        assertLikeLook(true);
    }

    @Test
    public void likeAndUnlikeWhenSignedIn() {
        signIn(true);
        // Registered before the click and unregistered at the end, so later tests on the shared
        // bus don't add to this list.
        LikeEvents subscriber = new LikeEvents();
        List<DiscoverCardClickGoodListener.LikeEvent> events = subscriber.events;
        RxBus.getInstance().register(subscriber);
        menu.bindData(3, card(9, false), jumpBean);
        click(host, R.id.ly_good);
        // The request completes asynchronously; the success toast marks when the count and look
        // have been updated.
        waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // A like raises the shown count by one, from 9 to 10, and the cancel below brings it back
        // to 9.
        assertEquals("10", text(host, R.id.tv_good));
        assertLikeLook(true);
        // The event carries the position given to bindData, 3, together with the new like state.
        assertEquals(3, events.get(0).getPosition());
        assertTrue(events.get(0).isLike());

        click(host, R.id.ly_good);
        waitUntil(() -> "取消点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9", text(host, R.id.tv_good));
        assertLikeLook(false);
        // The second event, from the cancel, reports the card as no longer liked.
        assertFalse(events.get(1).isLike());
        RxBus.getInstance().unregister(subscriber);
    }

    @Test
    public void likeWhenSignedOutGoesToLogin() throws Exception {
        signIn(false);
        route("/user/login");
        menu.bindData(0, card(9, false), jumpBean);
        click(host, R.id.ly_good);
        // A guest's click opens login with the same JumpUrlBean instance; no toast appears and the
        // count stays at 9.
        assertSame(jumpBean, nextStarted().getSerializableExtra("fliterBean"));
        assertEquals("9", text(host, R.id.tv_good));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void commentOpensCardDetail() throws Exception {
        // Registers the card detail route so the comment click produces an intent that nextStarted
        // can read.
        route("/discovery/card/deetail");
        menu.bindData(0, card(0, false), jumpBean);
        click(host, R.id.ll_desc_header);
        Intent intent = nextStarted();
        // The string id "42" arrives as the int extra 42, with showComment true so the detail
        // opens at its comments.
        assertEquals(42, intent.getIntExtra("cardId", 0));
        assertTrue(intent.getBooleanExtra("showComment", false));
        assertSame(jumpBean, intent.getSerializableExtra("jumpUrlBean"));
    }

    /**
     * Collects each LikeEvent the bus delivers, in arrival order.
     */
    public static class LikeEvents {
        final List<DiscoverCardClickGoodListener.LikeEvent> events = new ArrayList<>();

        @Subscribe
        public void onLike(DiscoverCardClickGoodListener.LikeEvent event) {
            events.add(event);
        }
    }

    /**
     * Liked means card_btn_dz_selected with c1color; not liked means icon_wind_good_nor with
     * c34color.
     */
    private void assertLikeLook(boolean liked) {
        ImageView icon = host.findViewById(R.id.img_good);
        TextView count = host.findViewById(R.id.tv_good);
        assertEquals(liked ? R.mipmap.card_btn_dz_selected : R.mipmap.icon_wind_good_nor, resourceOf(icon.getDrawable()));
        assertEquals(host.getColor(liked ? R.color.c1color : R.color.c34color), count.getCurrentTextColor());
    }
}
