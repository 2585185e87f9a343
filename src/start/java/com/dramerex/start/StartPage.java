/*
 * Runnable entry point that drives the real video page without a device. Class setup starts the
 * backend stub and exposes its address through system properties. The single test then builds
 * VideoListPlayerActivity with a videoId extra and pumps the main looper so its loads finish.
 * Last, it prints the visible texts, the list size and the player's moveTo log lines.
 */
package com.dramerex.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerex.stub.backend.BackendServer;
import com.dramerex.video.controller.activity.VideoListPlayerActivity;
import com.example.cifnews.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start, not a test: starts the backend stand-in on this machine, opens the video page under
 * Robolectric with the videoId given on the command line (-DvideoId=1001), lets it load and prints
 * what the page shows. README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPage {

    /**
     * Runs once before open(), so the addresses are in place before the activity is built.
     */
    @BeforeClass
    public static void backend() throws Exception {
        BackendServer backend = BackendServer.start(0);
        System.setProperty("backend_base_url", backend.baseUrl());
        // Analytics reports go to baseUrl() + "sa" on the same stub.
        System.setProperty("sensors_server_url", backend.baseUrl() + "sa");
    }

    @Test
    public void open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListPlayerActivity.class)
                .putExtra("videoId", System.getProperty("videoId", "1001"));
        VideoListPlayerActivity page = Robolectric.buildActivity(VideoListPlayerActivity.class, intent).setup().get();
        // Runs the main looper 100 times with a 20 ms sleep each, about 2 s in all, so replies
        // posted back to the main thread get processed.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The list's id comes from the vhall library's R class, not the app's.
        RecyclerView list = page.findViewById(com.vhall.uilibs.R.id.swipe_target);
        System.out.println("title:      " + text(page, R.id.tvTitle));
        System.out.println("author:     " + text(page, R.id.tvUserName));
        System.out.println("likes:      " + text(page, R.id.tvGood));
        System.out.println("collection: " + text(page, R.id.tvCollection));
        System.out.println("videos:     " + list.getAdapter().getItemCount());
        // Log lines under the AliListPlayer tag that start with "moveTo" show which video the
        // player was placed on.
        ShadowLog.getLogsForTag("AliListPlayer").stream().filter(log -> log.msg.startsWith("moveTo"))
                .forEach(log -> System.out.println("player:     " + log.msg));
    }

    private static String text(VideoListPlayerActivity page, int id) {
        TextView view = page.findViewById(id);
        // A missing view prints "(not shown)" instead of failing.
        return view == null ? "(not shown)" : view.getText().toString();
    }
}
