/*
 * Robolectric tests of the share flow. On the video page the share button opens a ShareDialog
 * filled with the current video's share data. Copying fills the clipboard and reports a Share
 * event, and after scrolling the same dialog is refilled for the next video. A video without share
 * data opens nothing. A discovery card's bar shares the card and reports item_title only when the
 * card has a title.
 */
package com.dramerex;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerex.customview.DiscoverCardBoomMenu;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.bean.discovery.DiscoveryCardBean;
import com.dramerex.video.controller.activity.VideoListPlayerActivity;
import com.example.cifnews.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Sharing from the video page and from a discovery card: the dialog, the copied link and the event. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends TestSupport {

    @Test
    public void sharesTheCurrentVideo() throws Exception {
        JumpUrlBean origin = new JumpUrlBean();
        origin.setOrigin("app_home");
        VideoListPlayerActivity activity = open("1001", origin).get();
        waitUntil(() -> playerLog().contains("moveTo v1001"));
        // Taken before the click so the share it triggers is collected.
        List<JSONObject> shares = tracked("Share");
        click(activity, R.id.imgShare);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View sheet = dialog.getWindow().getDecorView();
        // Dialog views are looked up on the dialog window's decor view, not on the activity.
        assertEquals("Share 1001", text(sheet, R.id.tv_share_title));
        assertEquals("Share desc 1001", text(sheet, R.id.tv_share_desc));
        sheet.findViewById(R.id.tv_share_copy).performClick();
        // The clipboard holds the share linkUrl exactly as given.
        assertEquals("https://example.com/v/1001", clipboard(activity));
        waitUntil(() -> !shares.isEmpty());
        JSONObject event = shares.get(0);
        assertEquals("1001", event.getString("item_id"));
        assertEquals("Video 1001 title", event.getString("item_title"));
        assertEquals("video", event.getString("item_type"));
        assertEquals("视频", event.getString("business_module"));
        assertEquals("app_home", event.getString("origin"));

        RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
        // Scrolling to position 1 moves the player to v1002, so the share button must now use that
        // video's data.
        list.smoothScrollToPosition(1);
        waitUntil(() -> playerLog().contains("moveTo v1002"));
        click(activity, R.id.imgShare);
        // The same dialog instance comes back with its title replaced, since setShareContent
        // overwrites the texts on each call.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals("Share 1002", text(sheet, R.id.tv_share_title));
    }

    @Test
    public void videoWithoutShareDataOpensNoDialog() {
        // Video 1003 has no share data, so the share click leaves no dialog behind.
        VideoListPlayerActivity activity = play("1003", "v1003");
        click(activity, R.id.imgShare);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sharesADiscoveryCard() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DiscoverCardBoomMenu menu = new DiscoverCardBoomMenu(host);
        host.setContentView(menu);
        List<JSONObject> shares = tracked("Share");
        DiscoveryCardBean card = BoomMenuTest.card(0, false);
        // This bean has no origin, yet the event below reports app_faxian.
        menu.bindData(0, card, new JumpUrlBean());
        click(host, R.id.ll_sim_message);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Card share", text(sheet, R.id.tv_share_title));
        assertEquals("Card share desc", text(sheet, R.id.tv_share_desc));
        sheet.findViewById(R.id.tv_share_copy).performClick();
        assertEquals("https://example.com/card/42", clipboard(host));
        waitUntil(() -> !shares.isEmpty());
        JSONObject event = shares.get(0);
        // Card shares report module b52, item type dynamic and device android, with the card id as
        // item_id.
        assertEquals("b52", event.getString("business_module"));
        assertEquals("dynamic", event.getString("item_type"));
        assertEquals("app_faxian", event.getString("origin"));
        assertEquals("android", event.getString("device_type"));
        assertEquals("42", event.getString("item_id"));
        // With no title the key is absent rather than empty, because fastjson leaves null fields
        // out of its JSON.
        assertFalse(event.has("item_title"));

        // Rebinding after setting a title makes the next share report it.
        card.setTitle("Card title");
        menu.bindData(0, card, new JumpUrlBean());
        click(host, R.id.ll_sim_message);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_copy).performClick();
        waitUntil(() -> shares.size() == 2);
        assertEquals("Card title", shares.get(1).getString("item_title"));
    }

    private static String clipboard(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip as text.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
