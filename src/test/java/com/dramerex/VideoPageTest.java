package com.dramerex;

import static com.dramerex.TestSupport.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerex.video.controller.activity.VideoListPlayerActivity;
import com.example.cifnews.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The video page: opening, play auth, paging, playback controls and the title. */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {

    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    @Test
    public void opensVideoThenItsRecommendations() {
        VideoListPlayerActivity activity = play("1001", "v1001");
        waitUntil(() -> text(activity, R.id.tvUserName).equals("Observer One"));
        assertTrue(text(activity, R.id.tvTitle).startsWith("Video 1001 title"));
        RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
        assertEquals(3, list.getAdapter().getItemCount());

        VideoListPlayerActivity second = play("1002", "v1002");
        waitUntil(() -> text(second, R.id.tvUserName).equals("Orchard One"));
        assertEquals("Video 1002 title", text(second, R.id.tvTitle));
    }

    @Test
    public void refusedPlayAuthShowsServerMessageAndAddsNothing() {
        VideoListPlayerActivity activity = open("1004", null).get();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该视频暂不可播放", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(com.vhall.uilibs.R.id.swipe_target);
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(playerLog().stream().noneMatch(entry -> entry.startsWith("moveTo")));
    }
}
