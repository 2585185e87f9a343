package com.dramerex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.dramerex.lib_common.utils.prefs.UserPrefs;
import com.dramerex.lib_coremodel.bean.JumpUrlBean;
import com.dramerex.stub.backend.BackendServer;
import com.dramerex.video.controller.activity.VideoListPlayerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * What the app tests share: a fresh backend stand-in for each class, the pages closed after each
 * test, and the steps for sign-in, waiting for replies, routes and analytics.
 */
public abstract class TestSupport {

    private static BackendServer backend;
    private static int backendPort;
    private static final List<ActivityController<?>> pages = new ArrayList<>();

    /** A destination for routes the tests register; the screens behind them are other modules. */
    public static class RouteTarget extends Activity {
    }

    /** Starts a fresh backend stand-in and points the app's settings at it, before the app starts. */
    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend != null) {
            backend.stop();
        }
        backend = BackendServer.start(0);
        backendPort = backend.port();
        System.setProperty("backend_base_url", backend.baseUrl());
        System.setProperty("sensors_server_url", backend.baseUrl() + "sa");
    }

    /** Takes the backend off the network, or brings a fresh one back on the same port. */
    public static void backendUp(boolean up) throws IOException {
        if (up) {
            backend = BackendServer.start(backendPort);
        } else {
            backend.stop();
        }
    }

    public static void signIn(boolean signedIn) {
        UserPrefs.getInstance().putBoolean("isLogin", signedIn);
    }

    public static ActivityController<VideoListPlayerActivity> open(String videoId, JumpUrlBean origin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListPlayerActivity.class)
                .putExtra("videoId", videoId).putExtra("OriginBean", origin);
        ActivityController<VideoListPlayerActivity> page = Robolectric.buildActivity(VideoListPlayerActivity.class, intent).setup();
        pages.add(page);
        return page;
    }

    /** Destroys the pages a test opened, so they leave the app-wide event bus before the next test. */
    @After
    public void closePages() {
        pages.forEach(ActivityController::destroy);
        pages.clear();
    }

    /** Opens the page and waits until the player is on its first video. */
    public static VideoListPlayerActivity play(String videoId, String vid) {
        VideoListPlayerActivity activity = open(videoId, null).get();
        waitUntil(() -> playerLog().contains("moveTo " + vid));
        waitUntil(() -> activity.findViewById(com.example.cifnews.R.id.tvTitle) != null);
        return activity;
    }

    /** Runs the main looper until the condition holds, while replies come in from the backend. */
    public static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Gives replies from the backend time to come in, then runs what they posted. */
    public static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the player stand-in did, in order. */
    public static List<String> playerLog() {
        return ShadowLog.getLogsForTag("AliListPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The resource a view's image or drawable was made from. */
    public static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets a navigation to path start RouteTarget, so the test can read the started intent. ARouter
     * finds its own route tables by scanning dex files, which Robolectric has none of, so its own
     * group is registered here and its start finished.
     */
    public static void route(String path) throws ReflectiveOperationException {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, RouteTarget.class, path, path.split("/")[1], -1, Integer.MIN_VALUE)));
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Collects the properties of each analytics event of that name that the SDK tracks from now on. */
    public static List<JSONObject> tracked(String eventName) {
        List<JSONObject> found = new CopyOnWriteArrayList<>();
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, properties) -> {
            if (name.equals(eventName)) {
                found.add(properties);
            }
            return true;
        });
        return found;
    }
}
