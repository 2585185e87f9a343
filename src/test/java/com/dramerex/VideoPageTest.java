package com.dramerex;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerex.video.controller.activity.VideoListPlayerActivity;
import com.example.cifnews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The video page: opening, play auth, paging, playback controls and the title. */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest extends TestSupport {

    @Test
    public void opensVideoThenItsRecommendations() {
        // play returns only once the player log shows "moveTo v1001" and tvTitle exists, so the
        // author name can still be arriving and is awaited separately.
        VideoListPlayerActivity activity = play("1001", "v1001");
        waitUntil(() -> text(activity, R.id.tvUserName).equals("Observer One"));
        assertTrue(text(activity, R.id.tvTitle).startsWith("Video 1001 title"));
        RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
        // The list is expected to hold three entries once the reply for video 1001 is in.
        assertEquals(3, list.getAdapter().getItemCount());

        // A second page opens in the same test; the first stays alive until closePages destroys
        // both after the test.
        VideoListPlayerActivity second = play("1002", "v1002");
        waitUntil(() -> text(second, R.id.tvUserName).equals("Orchard One"));
        assertEquals("Video 1002 title", text(second, R.id.tvTitle));
    }

    @Test
    public void refusedPlayAuthShowsServerMessageAndAddsNothing() {
        // open is used instead of play because play would wait for a moveTo that this case never
        // produces.
        VideoListPlayerActivity activity = open("1004", null).get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该视频暂不可播放", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
        assertEquals(0, list.getAdapter().getItemCount());
        // No entry may start with "moveTo", so the player was never switched to any vid.
        assertTrue(playerLog().stream().noneMatch(entry -> entry.startsWith("moveTo")));
    }

    @Test
    public void unknownVideoLeavesThePageEmpty() throws Exception {
        // No condition can be awaited here, so settle gives the backend a fixed 300 ms and then
        // runs whatever was posted.
        VideoListPlayerActivity activity = open("9999", null).get();
        settle();
        RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
        assertEquals(0, list.getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipeMovesToNextVideo() {
        VideoListPlayerActivity activity = play("1001", "v1001");
        RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
        // The page is expected to react to the scroll by moving the player to the second entry's
        // vid, v1002.
        list.smoothScrollToPosition(1);
        waitUntil(() -> playerLog().contains("moveTo v1002"));
        waitUntil(() -> text(activity, R.id.tvUserName).equals("Orchard One"));
        assertEquals("Video 1002 title", text(activity, R.id.tvTitle));
    }

    @Test
    public void tapPausesAndResumes() {
        VideoListPlayerActivity activity = play("1002", "v1002");
        // The tap goes to the parent of the play icon, the page view that takes the touches, not
        // to the icon itself.
        View page = (View) activity.findViewById(R.id.iv_play_icon).getParent();
        tap(page);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play_icon).getVisibility());
        assertEquals("pause", last(playerLog()));
        tap(page);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_play_icon).getVisibility());
        assertEquals("start", last(playerLog()));
    }

    @Test
    public void seekBarSeeksAndPositionReportsMoveIt() {
        VideoListPlayerActivity activity = play("1001", "v1001");
        SeekBar seekBar = activity.findViewById(R.id.seekbar);
        // The seek bar counts whole seconds, so a maximum of 125 matches the "02:05" duration
        // text, 2 × 60 + 5 = 125.
        assertEquals(125, seekBar.getMax());
        assertEquals("02:05", text(activity, R.id.tvTime));
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seekBar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seekBar);
        seekBar.setProgress(65);
        listener.onStopTrackingTouch(seekBar);
        waitUntil(() -> text(activity, R.id.tvCurPosition).equals("01:05"));
        assertEquals("seekTo 65000", last(playerLog()));
        assertEquals(65, seekBar.getProgress());
    }

    @Test
    public void scrollGuideShowsOnceOnFirstOpen() {
        VideoListPlayerActivity activity = play("1002", "v1002");
        View guide = activity.findViewById(R.id.lyScrollGuide);
        assertEquals(View.GONE, guide.getVisibility());
        // idleFor advances the main looper's clock. The guide is expected to appear after 2 s and
        // to be gone by 5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, guide.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, guide.getVisibility());

        // Opening the same video again within the test must not bring the guide back, even after 3
        // s.
        VideoListPlayerActivity again = play("1002", "v1002");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, again.findViewById(R.id.lyScrollGuide).getVisibility());
    }

    @Test
    public void lifecyclePausesPlaybackAndNetworkWatching() {
        ActivityController<VideoListPlayerActivity> controller = open("1002", null);
        waitUntil(() -> playerLog().contains("moveTo v1002"));
        assertTrue(watchingNetwork());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network together with the connectivity broadcast makes the page's receiver
        // see no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitUntil(() -> "无网络".equals(ShadowToast.getTextOfLatestToast()));

        // Going to stopped must pause the player and unregister the connectivity receiver; start()
        // must undo both.
        controller.pause().stop();
        assertEquals("pause", last(playerLog()));
        assertFalse(watchingNetwork());
        controller.start();
        assertEquals("start", last(playerLog()));
        assertTrue(watchingNetwork());

        controller.get().findViewById(R.id.iv_back).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void descriptionUnfoldsFromTitleAndFoldsBack() {
        VideoListPlayerActivity activity = play("1001", "v1001");
        TextView title = activity.findViewById(R.id.tvTitle);
        TextView description = activity.findViewById(R.id.tvDes);
        // The title is expected to end with the unfold marker once the description is available;
        // tapping it moves the text into tvDes.
        waitUntil(() -> title.getText().toString().endsWith("展开"));
        assertEquals(View.GONE, description.getVisibility());
        title.performClick();
        assertEquals(View.VISIBLE, description.getVisibility());
        assertTrue(description.getText().toString().startsWith("A long description of video 1001"));
        assertTrue(description.getText().toString().endsWith("收起"));
        assertEquals("Video 1001 title", title.getText().toString());
        description.performClick();
        assertEquals(View.GONE, description.getVisibility());
        assertTrue(title.getText().toString().endsWith("展开"));
    }

    /**
     * True when any receiver registered on the application listens for CONNECTIVITY_ACTION.
     */
    private static boolean watchingNetwork() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Sends a down at (10, 10) and an up 50 ms later, then idles 400 ms of looper time so handlers
     * the touch posted with a delay run before the test reads the page.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * Throws on an empty list, so it is called only after play has logged at least one entry.
     */
    private static String last(List<String> entries) {
        return entries.get(entries.size() - 1);
    }
}
