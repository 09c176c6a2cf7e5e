/*
 * Base for Robolectric UI tests that drive the real MainActivity against a local HTTP server.
 * server finds or launches that server once per JVM and keeps its URL in a system property; start
 * writes it and a role type into the app's preferences before building the activity. The other
 * helpers act on the fragment on top of android.R.id.content, advancing the paused main looper in
 * 20 ms steps so posted results and transactions run.
 */
package com.dorvotro.iotms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.utils.FragmentUtils;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the server stand-in (stubs/server), started once.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Set by start, which each test must call before using the view helpers.
     */
    protected MainActivity activity;

    protected static String server() throws Exception {
        String url = System.getProperty("iotms.test.server");
        if (url == null) {
            int port;
            // Port 0 lets the system pick a free port; the socket is closed so the script can bind
            // it.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // The script path is relative, so tests must run from the module directory.
            Process process = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(port)).start();
            // Kills the server when the JVM exits, since no test stops it.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Blocks until the script prints its first line, taken as the sign it is ready.
            new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
            url = "http://127.0.0.1:" + port + "/";
            // Stored so later test classes in the same JVM reuse the running server.
            System.setProperty("iotms.test.server", url);
        }
        return url;
    }

    // Starts the app as sign-in would leave it for a user of the role type.
    protected void start(int roleType) throws Exception {
        // Written before the activity is built so its first requests already reach the local
        // server.
        setting("server", server());
        RuntimeEnvironment.getApplication().getSharedPreferences(DataManager.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putInt("role_type", roleType).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    protected static void setting(String key, String value) {
        RuntimeEnvironment.getApplication().getSharedPreferences(DataManager.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putString(key, value).commit();
    }

    protected static void idle() {
        // Runs main-looper tasks due within the next 20 ms, including results posted by
        // AppBizService.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    // Runs the main looper until the condition holds, as the server's replies arrive.
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about five seconds, since replies arrive on
        // other threads.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the condition never held.
        assertTrue(condition.getAsBoolean());
    }

    protected <T extends Fragment> T open(T fragment) {
        FragmentUtils.start(fragment);
        idle();
        return fragment;
    }

    protected Fragment top() {
        return activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T find(int id) {
        // The cast is unchecked, so a wrong view type fails at the caller's assignment.
        return (T) top().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    protected void click(int id) {
        find(id).performClick();
        idle();
    }

    // Taps the anchor until its menu opens (its entries may still be loading); returns the titles.
    protected static List<String> menu(View anchor) throws InterruptedException {
        // Kept so only a newer popup counts as opened.
        PopupMenu before = ShadowPopupMenu.getLatestPopupMenu();
        await(() -> {
            // Clicking again on each poll retries while the menu entries are still loading.
            anchor.performClick();
            return ShadowPopupMenu.getLatestPopupMenu() != before;
        });
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ShadowPopupMenu.getLatestPopupMenu().getMenu().size(); i++) {
            titles.add(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(i).getTitle().toString());
        }
        return titles;
    }

    protected static void pick(int index) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the menu's listener directly, as a user's choice would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(index));
        idle();
    }
}
