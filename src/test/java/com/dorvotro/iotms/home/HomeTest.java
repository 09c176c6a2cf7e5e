/*
 * Checks the home screen and shared navigation against the local server: the four site counts,
 * pull to refresh, opening a site list from a count, going back by button and edge swipe, and the
 * relative time text. Expected numbers such as 8/4/2/2 come from that server's data.
 */
package com.dorvotro.iotms.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorvotro.iotms.AppTest;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.site.SiteListFragment;
import com.dorvotro.iotms.utils.TimeUtils;
import com.dorvotro.iotms.widget.swipetoload.SwipeToLoadLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class HomeTest extends AppTest {

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Uses the current uptime as both down time and event time, with no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void startShowsTheHomeCountsFromTheServer() throws Exception {
        start(0);
        assertTrue(top() instanceof HomeFragment);
        // Waits for the first reply before reading all four counts.
        await(() -> text(R.id.all).equals("8"));
        String counts = text(R.id.all) + "/" + text(R.id.online) + "/" + text(R.id.offline) + "/" + text(R.id.alarmed);
        System.out.println("Home (" + text(R.id.mid_title) + ") all/online/offline/alarmed: " + counts);
        assertEquals("8/4/2/2", counts);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pullToRefreshAsksAgainAndEnds() throws Exception {
        start(0);
        SwipeToLoadLayout layout = find(R.id.swipe_to_load_layout);
        // Moving from y 10 to 400 travels 390 px, past the layout's 64dp threshold, so a refresh
        // starts at once.
        touch(layout, MotionEvent.ACTION_DOWN, 100, 10);
        touch(layout, MotionEvent.ACTION_MOVE, 100, 400);
        assertTrue(layout.isRefreshing());
        // The flag must clear once the reply has been handled.
        await(() -> !layout.isRefreshing());
    }

    @Test
    public void tappingACountOpensThatSiteList() throws Exception {
        start(0);
        click(R.id.offline);
        assertTrue(top() instanceof SiteListFragment);
        assertEquals("离线站点", text(R.id.mid_title));
    }

    @Test
    public void leftButtonAndEdgeSwipeGoBack() throws Exception {
        start(0);
        open(SiteListFragment.newInstance(3));
        click(R.id.left_button);
        assertTrue(top() instanceof HomeFragment);
        open(SiteListFragment.newInstance(3));
        // A down at x 5 near the left edge and an up at x 300 make a swipe back.
        touch(top().getView(), MotionEvent.ACTION_DOWN, 5, 200);
        touch(top().getView(), MotionEvent.ACTION_UP, 300, 200);
        idle();
        assertTrue(top() instanceof HomeFragment);
    }

    @Test
    public void timeAgoText() {
        long now = System.currentTimeMillis();
        // Each offset sits inside one band: 30 seconds, 5 minutes, 3 hours and 2 days.
        assertEquals("刚刚", TimeUtils.getCreateTimeStr(now - 30_000));
        assertEquals("5分钟前", TimeUtils.getCreateTimeStr(now - 5 * 60_000));
        assertEquals("3小时前", TimeUtils.getCreateTimeStr(now - 3 * 3600_000));
        assertEquals("2天前", TimeUtils.getCreateTimeStr(now - 2 * 86400_000L));
        // Over 30 days back, so the date itself is shown; month 0 is January, and calendar and
        // formatter both use the default time zone.
        assertEquals("2020-01-02", TimeUtils.getCreateTimeStr(new java.util.GregorianCalendar(2020, 0, 2, 12, 0).getTimeInMillis()));
    }
}
