/*
 * Checks the two site pickers against a database of eight sites: the search page narrows its list
 * as text is typed and posts the chosen Site with id 201, and the select-all page puts a 全部 row
 * first, tied to the configured area when one is set, and posts a SiteListItem with id 202.
 */
package com.dorvotro.iotms.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.dorvotro.iotms.AppTest;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.eventbus.EventMessage;
import com.dorvotro.iotms.select.model.Site;
import com.dorvotro.iotms.site.SiteListItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SiteSelectTest extends AppTest {
    private EventMessage mPicked;

    @Subscribe
    public void onEvent(EventMessage eventMessage) {
        mPicked = eventMessage;
    }

    private void pickAt(SearchFragment page, int position) {
        // Subscribing only around the click works because @Subscribe defaults to delivery on the
        // posting thread, so a message posted by the click handler reaches onEvent before
        // unregister runs.
        EventBus.getDefault().register(this);
        page.mListView.performItemClick(null, position, position);
        EventBus.getDefault().unregister(this);
        idle();
    }

    @Test
    public void searchFiltersSavesAndHandsBackTheSite() throws Exception {
        start(0);
        SiteSearchFragment page = open(SiteSearchFragment.newInstance());
        await(() -> page.mListAdapter.getCount() == 8);
        // Opens the app's database read-only to confirm that the eight rows shown are every row of
        // the site table.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("iotms.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(8, DatabaseUtils.queryNumEntries(db, "site"));
        ((EditText) find(R.id.search_edit)).setText("虎丘");
        // No wait is needed here: typing 虎丘 cuts the eight rows to three as the text changes.
        assertEquals(3, page.mListAdapter.getCount());
        pickAt(page, 1);
        assertEquals(201, mPicked.getId());
        assertEquals("虎丘二号站", ((Site) mPicked.getData()).getName());
        assertFalse(top() instanceof SiteSearchFragment);
    }

    @Test
    public void selectAllPutsTheAreaOrAllRowFirst() throws Exception {
        start(0);
        SiteSelectAllFragment page = open(SiteSelectAllFragment.newInstance());
        // Nine rows: the eight sites plus the 全部 row at position 0.
        await(() -> page.mListAdapter.getCount() == 9);
        pickAt(page, 0);
        assertEquals(202, mPicked.getId());
        assertEquals("全部", ((SiteListItem) mPicked.getData()).getData().getName());
        // With an area set, the first row takes the area's name plus 全部 and carries its code, and
        // the list shrinks to six rows.
        setting("area_code", "320000");
        setting("area_name", "江苏省");
        SiteSelectAllFragment area = open(SiteSelectAllFragment.newInstance());
        await(() -> area.mListAdapter.getCount() == 6);
        assertEquals("江苏省全部", ((SiteListItem) area.mListAdapter.getItem(0)).getData().getName());
        assertEquals("320000", ((SiteListItem) area.mListAdapter.getItem(0)).getData().getArea_code());
    }

    @Test
    public void emptyAreaGetsNoAllRowAndAFailureKeepsTheList() throws Exception {
        start(0);
        setting("area_code", "320506");
        SiteSelectAllFragment empty = open(SiteSelectAllFragment.newInstance());
        // The count is zero both before and after loading, so the wait is on the loading dialog
        // closing instead.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, empty.mListAdapter.getCount());
        setting("area_code", "320505");
        SiteSelectAllFragment page = open(SiteSelectAllFragment.newInstance());
        await(() -> page.mListAdapter.getCount() == 4);
        // Pointing the server at port 1 on loopback makes the refresh fail with the network-error
        // toast, while the four rows already shown stay.
        setting("server", "http://127.0.0.1:1/");
        page.refreshData();
        await(() -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, page.mListAdapter.getCount());
    }
}
