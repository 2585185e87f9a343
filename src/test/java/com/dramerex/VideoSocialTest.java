package com.dramerex;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerex.lib_common.rxbus.RxBus;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.lib_coremodel.dialog.UnfollowDialog;
import com.dramerex.lib_coremodel.events.LoginStateChangeListener;
import com.dramerex.video.controller.activity.VideoListPlayerActivity;
import com.example.cifnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Follow, like, collection, column and author links of the video page. */
@RunWith(RobolectricTestRunner.class)
public class VideoSocialTest extends TestSupport {

    @Test
    public void followAndUnfollowAuthorWhenSignedIn() {
        // The login flag is set before the page opens, so the page asks for follow state as a
        // signed-in user.
        signIn(true);
        VideoListPlayerActivity activity = play("1001", "v1001");
        ImageView follow = activity.findViewById(R.id.imgUserFocus);
        // The plus icon marks an author not yet followed; the test waits because the follow state
        // arrives from the backend.
        waitUntil(() -> followIcon(follow) == R.mipmap.icon_video_plus);
        follow.performClick();
        waitUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_video_yes, followIcon(follow));

        // Tapping an author who is already followed opens UnfollowDialog instead of unfollowing at
        // once; only its confirm button sends the request.
        follow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UnfollowDialog);
        dialog.findViewById(R.id.tv_unfollow_confirm).performClick();
        waitUntil(() -> "取消关注".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.icon_video_plus, followIcon(follow));
        assertFalse(dialog.isShowing());

        // The author of video 1002 is expected to show as already followed as soon as the page
        // loads.
        VideoListPlayerActivity orchardPage = play("1002", "v1002");
        waitUntil(() -> followIcon(orchardPage.findViewById(R.id.imgUserFocus)) == R.mipmap.icon_video_yes);
    }

    @Test
    public void signedOutFollowAndCollectGoToLogin() throws Exception {
        signIn(false);
        // Registers /user/login so that the login navigation starts RouteTarget and nextStarted
        // can return its intent.
        route("/user/login");
        VideoListPlayerActivity activity = play("1001", "v1001");
        for (int id : new int[] {R.id.imgUserFocus, R.id.tvCollection}) {
            click(activity, id);
            // Each tap is expected to start login with a JumpUrlBean under "fliterBean" whose
            // origin id is the current video, 1001.
            JumpUrlBean jumpBean = (JumpUrlBean) nextStarted().getSerializableExtra("fliterBean");
            assertEquals("1001", jumpBean.getOrigin_id());
        }
        // Signed out, neither tap may produce a toast or change the follow icon.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_video_plus, followIcon(activity.findViewById(R.id.imgUserFocus)));
    }

    @Test
    public void likeShowsServerCountAndState() {
        VideoListPlayerActivity activity = play("1001", "v1001");
        TextView like = activity.findViewById(R.id.tvGood);
        waitUntil(() -> like.getText().toString().equals("5"));
        // Index 1 of getCompoundDrawables is the top drawable (left, top, right, bottom). Here it
        // holds the like icon, which the test expects to switch with the count 5 → 6 → 5.
        assertEquals(R.mipmap.videolist_player_good_nor, resourceOf(like.getCompoundDrawables()[1]));
        like.performClick();
        waitUntil(() -> like.getText().toString().equals("6"));
        assertEquals(R.mipmap.videolist_player_good_select, resourceOf(like.getCompoundDrawables()[1]));
        like.performClick();
        waitUntil(() -> like.getText().toString().equals("5"));
        assertEquals(R.mipmap.videolist_player_good_nor, resourceOf(like.getCompoundDrawables()[1]));
    }

    @Test
    public void collectAndUncollect() {
        signIn(true);
        VideoListPlayerActivity activity = play("1001", "v1001");
        TextView collection = activity.findViewById(R.id.tvCollection);
        // Collecting is expected to raise the count from 3 to 4 and toast success; collecting
        // again takes it back to 3.
        waitUntil(() -> collection.getText().toString().equals("3"));
        collection.performClick();
        waitUntil(() -> collection.getText().toString().equals("4"));
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.videolist_player_collection_select, resourceOf(collection.getCompoundDrawables()[1]));
        collection.performClick();
        waitUntil(() -> collection.getText().toString().equals("3"));
        assertEquals(R.mipmap.videolist_player_collection, resourceOf(collection.getCompoundDrawables()[1]));
    }

    @Test
    public void columnEntryShowsAndLinksOnlyForVideosInAColumn() throws Exception {
        // The column link is expected to navigate to this path, carrying linkUrl and a
        // "filterBean" extra.
        route("/app/arouter/filter");
        VideoListPlayerActivity activity = play("1001", "v1001");
        View column = activity.findViewById(R.id.rlColumn);
        waitUntil(() -> column.getVisibility() == View.VISIBLE);
        assertEquals("Column A", text(activity, R.id.tvColumnTitle));
        column.performClick();
        Intent intent = nextStarted();
        assertEquals("https://example.com/column/a", intent.getStringExtra("linkUrl"));
        assertNotNull(intent.getSerializableExtra("filterBean"));

        VideoListPlayerActivity other = play("1002", "v1002");
        // Video 1002 has no column, so the entry must end up hidden.
        waitUntil(() -> other.findViewById(R.id.rlColumn).getVisibility() == View.GONE);
    }

    @Test
    public void authorNameAndAvatarOpenAuthorPages() throws Exception {
        // Each call registers its path in a group named by the path's first segment, so both
        // author routes resolve.
        route("/observers/home");
        route("/orchar/detail");
        VideoListPlayerActivity observerPage = play("1001", "v1001");
        waitUntil(() -> text(observerPage, R.id.tvUserName).equals("Observer One"));
        click(observerPage, R.id.tvUserName);
        assertEquals("obs-1", nextStarted().getStringExtra("observersKeyorGid"));

        VideoListPlayerActivity orchardPage = play("1002", "v1002");
        waitUntil(() -> text(orchardPage, R.id.tvUserName).equals("Orchard One"));
        click(orchardPage, R.id.img_head);
        Intent intent = nextStarted();
        assertEquals("orch-1", intent.getStringExtra("orchardtagname"));
        assertNotNull(intent.getSerializableExtra("filterBean"));
    }

    @Test
    public void signingInRefetchesFollowAndCollectionState() {
        signIn(false);
        VideoListPlayerActivity activity = play("1002", "v1002");
        ImageView follow = activity.findViewById(R.id.imgUserFocus);
        TextView collection = activity.findViewById(R.id.tvCollection);
        assertEquals(R.mipmap.icon_video_plus, followIcon(follow));
        // A null top drawable shows that the collection state was never fetched while signed out.
        assertNull(collection.getCompoundDrawables()[1]);

        signIn(true);
        // Posting LoginStateEvent on RxBus stands in for a login; the page is expected to fetch
        // follow and collection state again.
        RxBus.getInstance().post(new LoginStateChangeListener.LoginStateEvent());
        waitUntil(() -> followIcon(follow) == R.mipmap.icon_video_yes);
        waitUntil(() -> collection.getCompoundDrawables()[1] != null);
    }

    @Test
    public void failedStateRequestsLeaveNothingOfThePreviousVideo() throws Exception {
        signIn(true);
        VideoListPlayerActivity activity = play("1001", "v1001");
        TextView like = activity.findViewById(R.id.tvGood);
        waitUntil(() -> like.getText().toString().equals("5"));
        waitUntil(() -> text(activity, R.id.tvCollection).equals("3"));
        // The backend stops while the page moves to v1002. The finally block restarts it on the
        // same port, so later steps and tests still have a server.
        backendUp(false);
        try {
            RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
            list.smoothScrollToPosition(1);
            waitUntil(() -> playerLog().contains("moveTo v1002"));
            // An empty like count shows that the failed request left nothing of video 1001's count
            // of 5.
            waitUntil(() -> like.getText().toString().isEmpty());
        } finally {
            backendUp(true);
        }
        // With the backend back up, taps on state that was never loaded must not produce a toast.
        click(activity, R.id.tvCollection);
        click(activity, R.id.tvGood);
        assertNoReply();
    }

    @Test
    public void emptyFollowInfoLeavesThePreviousAuthorAlone() throws Exception {
        signIn(true);
        VideoListPlayerActivity activity = play("1001", "v1001");
        ImageView follow = activity.findViewById(R.id.imgUserFocus);
        waitUntil(() -> followIcon(follow) == R.mipmap.icon_video_plus);
        RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
        // Position 2 belongs to Observer Two, whose follow info is expected to come back empty.
        // Tapping follow must then send nothing that is answered.
        list.smoothScrollToPosition(2);
        waitUntil(() -> text(activity, R.id.tvUserName).equals("Observer Two"));
        settle();
        click(activity, R.id.imgUserFocus);
        assertNoReply();
    }

    /** Gives a request that a tap may have sent time to be answered, and checks that none was. */
    private static void assertNoReply() throws InterruptedException {
        // settle waits 300 ms, so any request sent by the tap has time to come back as a toast
        // before the null check.
        settle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static int followIcon(ImageView follow) {
        // Returns 0 when no drawable is set, so the comparisons in waitUntil stay false instead of
        // throwing.
        return follow.getDrawable() == null ? 0 : resourceOf(follow.getDrawable());
    }
}
