/*
 * Drives SiteListFragment and its pickers against the local server, reading the fragment's list
 * adapter, list view and mNoMore flag directly. page builds site-list results so paging can be
 * checked without the network. The tests cover search and a network error, loading more by page
 * size, the company picker for role 0, the area picker for role 4, and the detail page a tapped
 * site opens.
 */
package com.dorvotro.iotms.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorvotro.iotms.AppTest;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.site.SiteDetailFragment;
import com.dorvotro.iotms.site.SiteListFragment;
import com.google.gson.Gson;
import com.template.apptemplate.service.BizResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The site list (in this package for SearchFragment's state) with its pickers and the detail.
 */
public class SiteListTest extends AppTest {

    /**
     * A successful result of size sites with ids from 100, e.g. size 2 gives ids 100 and 101,
     * carrying is_refresh as a real request would.
     */
    private static BizResult page(int size, boolean refresh) {
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < size; i++) {
            json.append(i == 0 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"name\":\"站").append(i).append("\"}");
        }
        Bundle extras = new Bundle();
        extras.putBoolean("is_refresh", refresh);
        // Parsed with Gson into the same response type the service delivers.
        return new BizResult(205, true, new Gson().fromJson(json + "]}", RspSiteList.class), extras);
    }

    @Test
    public void listShowsTheStatusSitesAndTheTypedKey() throws Exception {
        start(0);
        SiteListFragment list = open(SiteListFragment.newInstance(1));
        assertEquals("在线站点", text(R.id.mid_title));
        // Status 1 gives four sites; typing 玄武 narrows them to one.
        await(() -> list.mListAdapter.getCount() == 4);
        ((EditText) find(R.id.search_edit)).setText("玄武");
        await(() -> list.mListAdapter.getCount() == 1);
        // Port 1 makes the next search fail, which raises the network-error toast.
        setting("server", "http://127.0.0.1:1/");
        ((EditText) find(R.id.search_edit)).setText("");
        await(() -> "网络错误，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFullPageLoadsMoreAtTheEndAShortOneDoesNot() throws Exception {
        start(0);
        SiteListFragment list = open(SiteListFragment.newInstance(0));
        await(() -> list.mListAdapter.getCount() == 8);
        // Eight sites fall short of the page size of 30, so no further page is expected.
        assertTrue(list.mNoMore);
        // A full refresh page of 30 replaces the list and may have more behind it.
        list.onBizResult(page(30, true));
        assertEquals(30, list.mListAdapter.getCount());
        assertFalse(list.mNoMore);
        list.mListView.setSelection(29);
        idle();
        assertTrue(list.mNoMore);
        // A further page of 5 is appended, 30 + 5 = 35, and being short it ends paging.
        list.onBizResult(page(5, false));
        assertEquals(35, list.mListAdapter.getCount());
        assertTrue(list.mNoMore);
    }

    @Test
    public void companyPickerNarrowsByGroupThenCompany() throws Exception {
        start(0);
        SiteListFragment list = open(SiteListFragment.newInstance(1));
        // A company cannot be picked before a group, so the tap only prompts.
        click(R.id.city);
        assertEquals("请选择集团", ShadowToast.getTextOfLatestToast());
        // Bracketed numbers are site counts; index 1 picks the first group.
        assertEquals(List.of("全部(4)", "华北燃气集团(3)", "华东燃气集团(1)"), menu(find(R.id.province)));
        pick(1);
        await(() -> list.mListAdapter.getCount() == 3);
        assertEquals(List.of("全部(3)", "北京燃气一公司(2)", "北京燃气二公司(1)"), menu(find(R.id.city)));
        pick(2);
        await(() -> list.mListAdapter.getCount() == 1);
        assertEquals("北京燃气二公司(1)", text(R.id.city));
    }

    @Test
    public void areaPickerForRoleFourClearsLowerLevelsAndSkipsEmptyParents() throws Exception {
        // Role type 4 gets province, city and district pickers instead of companies.
        start(4);
        SiteListFragment list = open(SiteListFragment.newInstance(0));
        click(R.id.city);
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("全部(8)", "北京市(3)", "江苏省(5)"), menu(find(R.id.province)));
        pick(2);
        await(() -> list.mListAdapter.getCount() == 5);
        // A city with zero sites is still listed; index 1 then picks 南京市.
        assertEquals(List.of("全部(5)", "南京市(2)", "苏州市(3)", "无锡市(0)"), menu(find(R.id.city)));
        pick(1);
        assertEquals(List.of("全部(2)", "玄武区(2)"), menu(find(R.id.area)));
        pick(1);
        assertEquals("玄武区(2)", text(R.id.area));
        menu(find(R.id.city));
        // Picking 无锡市 resets the district back to its prompt and leaves no sites.
        pick(3);
        assertEquals("请选择区县", text(R.id.area));
        await(() -> list.mListAdapter.getCount() == 0);
        click(R.id.area);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingASiteOpensItsDetail() throws Exception {
        start(0);
        SiteListFragment list = open(SiteListFragment.newInstance(0));
        await(() -> list.mListAdapter.getCount() == 8);
        // getView builds a fresh row whose click goes through onSiteSelected, as a tap would.
        list.mListAdapter.getView(0, null, list.mListView).performClick();
        idle();
        assertTrue(top() instanceof SiteDetailFragment);
        assertEquals("东城计量站", text(R.id.name));
        assertEquals("流量：14.3m³/h\n甲烷浓度：0.8%\n温度：19.0℃", text(R.id.param));
        // The time text depends on the data's age, so any relative form or a date is accepted.
        assertTrue(text(R.id.time).matches("(刚刚|\\d+(分钟|小时|天)前|\\d{4}-\\d\\d-\\d\\d)更新"));
        assertEquals("地址:东城区东直门南大街1号", text(R.id.address));
        WebView web = find(R.id.web_view);
        // The detail's WebView must have both JavaScript and file access off.
        assertFalse(web.getSettings().getJavaScriptEnabled() || web.getSettings().getAllowFileAccess());
        // The loaded data is base64-encoded, so it is decoded before the HTML snippet is looked
        // for.
        assertTrue(new String(Base64.decode(shadowOf(web).getLastLoadData().data, 0), "UTF-8")
                .contains("<p style=\"color:#c00\">主<b>计量</b>站</p>"));
    }
}
