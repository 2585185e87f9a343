/*
 * Robolectric tests of the video page's tracking, built on TestSupport helpers. A guest gets the
 * sign-in dialog exactly 30 s after the first video starts, together with a SystemAd event and a
 * login route that carries the page's spm. A signed-in user gets neither. The $AppViewScreen event
 * is sent once, with the video's fields and the incoming origin.
 */
package com.dramerex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.dialog.LoginDialog;
import com.example.cifnews.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The guest sign-in prompt and the page's screen view, with what they report. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest extends TestSupport {

    /**
     * Origin of the page that opens the video; the screen-view test expects these three values to
     * pass through unchanged.
     */
    private static JumpUrlBean origin() {
        JumpUrlBean origin = new JumpUrlBean();
        origin.setOrigin("app_home");
        origin.setOrigin_module("b1");
        origin.setOrigin_spm("b1.p1.t1.9");
        return origin;
    }

    @Test
    public void guestGetsSignInPromptThirtySecondsAfterFirstVideo() throws Exception {
        signIn(false);
        // The list fills as events of that name are reported, so it is taken before the page
        // opens.
        List<JSONObject> ads = tracked("SystemAd");
        open("1001", origin());
        // The 30 s count starts once the player reaches v1001, so the clock advances only after
        // that.
        waitUntil(() -> playerLog().contains("moveTo v1001"));
        // Advancing 29 s and then 1 s pins the boundary: no dialog at 29 s, a LoginDialog at 30 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        assertTrue(dialog.isShowing());
        waitUntil(() -> !ads.isEmpty());
        JSONObject event = ads.get(0);
        assertEquals("v1001", event.getString("item_id"));
        assertEquals("登录弹窗", event.getString("$title"));
        // Module, page and item types b7, p2 and t6 are the video page's own values, not the
        // incoming b1, while origin is passed through.
        assertEquals("b7", event.getString("business_module"));
        assertEquals("p2", event.getString("page_type"));
        assertEquals("t6", event.getString("item_type"));
        assertEquals("app_home", event.getString("origin"));

        // Registers the login path so the dialog's navigation produces an intent that nextStarted
        // can read.
        route("/user/login");
        dialog.findViewById(R.id.tv_login_confirm).performClick();
        JumpUrlBean jumpBean = (JumpUrlBean) nextStarted().getSerializableExtra("fliterBean");
        // Built as module.page.item.id: b7.p2.t6 plus 1001, without the v prefix that item_id
        // carries.
        assertEquals("b7.p2.t6.1001", jumpBean.getOrigin_spm());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signedInUserGetsNoPrompt() throws Exception {
        signIn(true);
        List<JSONObject> ads = tracked("SystemAd");
        // play opens the video and waits for the player; then 31 s pass, beyond the 30 s guest
        // threshold.
        play("1001", "v1001");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Lets pending work finish, so a late dialog or event would show up before the asserts.
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(ads.isEmpty());
    }

    @Test
    public void screenViewIsReportedOnceWithTheVideo() throws Exception {
        List<JSONObject> views = tracked("$AppViewScreen");
        open("1001", origin());
        waitUntil(() -> !views.isEmpty());
        JSONObject view = views.get(0);
        assertEquals("视频详情", view.getString("$title"));
        assertEquals("详情页", view.getString("page_type"));
        assertEquals("竖屏", view.getString("page_terms"));
        assertEquals("视频", view.getString("business_module"));
        // Here item_id is the plain video id, unlike the "v1001" in the ad event.
        assertEquals("1001", view.getString("item_id"));
        assertEquals("Video 1001 title", view.getString("item_title"));
        assertEquals("video", view.getString("item_type"));
        assertEquals("Observer One", view.getJSONArray("item_observer").getString(0));
        assertEquals("obs-1", view.getJSONArray("item_observer_key").getString(0));
        assertEquals(new JSONArray("[\"AI\",\"Chips\"]").toString(), view.getJSONArray("item_tag").toString());
        assertEquals(new JSONArray("[\"t-ai\",\"t-chip\"]").toString(), view.getJSONArray("item_tag_key").toString());
        // The creation time is reported as epoch milliseconds.
        assertEquals(1700000000000L, view.getLong("item_create_time"));
        assertEquals("app_home", view.getString("origin"));
        assertEquals("b1", view.getString("origin_module"));
        assertEquals("b1.p1.t1.9", view.getString("origin_spm"));

        // Waiting for playback and settling shows that starting the player sends no second screen
        // view.
        waitUntil(() -> playerLog().contains("moveTo v1001"));
        settle();
        assertEquals(1, views.size());
    }
}
