/*
 * Opens a site from the site list and walks its four detail pages, checking values worked out from
 * the served readings: the sheet's total, average and interval, the analysis chart's lines, the
 * artwork's statistic text and the contrast chart for two sites. openDetailEntry is the common
 * path into a page, and pickRow chooses a row on a select page that a detail page opened.
 */
package com.dorvotro.iotms.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.dorvotro.iotms.AppTest;
import com.dorvotro.iotms.R;
import com.dorvotro.iotms.analyse.AnalyseFragment;
import com.dorvotro.iotms.contrast.ContrastFragment;
import com.dorvotro.iotms.select.SiteSearchFragment;
import com.dorvotro.iotms.select.SiteSelectAllFragment;
import com.dorvotro.iotms.sheet.SheetFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The four pages of a site's detail, for 东城计量站 (site 1) from the site list.
 */
public class SitePagesTest extends AppTest {

    private void openDetailEntry(int entry) throws Exception {
        start(0);
        open(SiteListFragment.newInstance(0));
        ListView list = find(R.id.swipe_target);
        await(() -> list.getCount() == 8);
        // Clicks the view the adapter builds for the first row, 东城计量站, rather than going through
        // the list's item click.
        list.getAdapter().getView(0, null, list).performClick();
        idle();
        click(entry);
    }

    private void pickRow(int count, int position) throws Exception {
        ListView list = find(R.id.swipe_target);
        await(() -> list.getCount() == count);
        list.performItemClick(null, position, position);
        idle();
    }

    private LineData chart(int id) {
        return ((LineChart) find(id)).getData();
    }

    @Test
    public void sheetSumsTheRowsAndReloadsForAllSites() throws Exception {
        openDetailEntry(R.id.statistic_entry);
        assertTrue(top() instanceof SheetFragment);
        // Four readings sum to 52.80, so the average is 52.80 / 4 = 13.20.
        await(() -> text(R.id.total_value).equals("52.80"));
        assertEquals("13.20", text(R.id.average_value));
        assertEquals("2026-12-14 08:00 ~ 2026-12-17 08:00", text(R.id.interval_value));
        click(R.id.site_name);
        assertTrue(top() instanceof SiteSelectAllFragment);
        // Picking 全部 reloads for every site: 475.70 over nine readings gives 52.855, shown as
        // 52.86.
        pickRow(9, 0);
        assertEquals("全部", text(R.id.site_name));
        await(() -> text(R.id.total_value).equals("475.70"));
        assertEquals("52.86", text(R.id.average_value));
    }

    @Test
    public void analyseDrawsALinePerParameter() throws Exception {
        openDetailEntry(R.id.analyse_entry);
        assertTrue(top() instanceof AnalyseFragment);
        // The chart is set once the data arrives; the second of its three lines, 甲烷浓度, has four
        // points.
        await(() -> chart(R.id.line_chart) != null);
        LineData data = chart(R.id.line_chart);
        assertEquals(3, data.getDataSetCount());
        assertEquals("甲烷浓度", data.getDataSetByIndex(1).getLabel());
        assertEquals(4, data.getDataSetByIndex(1).getEntryCount());
        assertEquals(0.9f, data.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.001);
    }

    @Test
    public void artworkShowsTheStatisticAsText() throws Exception {
        openDetailEntry(R.id.artwork_entry);
        // startsWith is used because more text follows; 13.2 is the same average the sheet shows.
        await(() -> text(R.id.statistic).startsWith("流量 平均：13.2（截至 2026-12-17 08:00）"));
    }

    @Test
    public void contrastAsksForBothSitesOverThePeriod() throws Exception {
        openDetailEntry(R.id.contrast_entry);
        assertTrue(top() instanceof ContrastFragment);
        assertEquals("流量", text(R.id.param));
        click(R.id.contrast);
        // Asking for a contrast before a second site is chosen only shows a toast.
        assertEquals("请选择对比站点", ShadowToast.getTextOfLatestToast());
        click(R.id.site2);
        assertTrue(top() instanceof SiteSearchFragment);
        // Row 3 of the eight search results is 玄武计量站.
        pickRow(8, 3);
        assertEquals("玄武计量站", text(R.id.site2));
        ((TextView) find(R.id.date)).setText("2026-12-15");
        click(R.id.contrast);
        await(() -> chart(R.id.data_analyze_linechart) != null);
        // For the single day 2026-12-15, the second site has one point, 31.0.
        assertEquals(1, chart(R.id.data_analyze_linechart).getDataSetByIndex(1).getEntryCount());
        assertEquals(31.0f, chart(R.id.data_analyze_linechart).getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001);
        // Month mode gives the first site four points.
        click(R.id.date_button_month);
        click(R.id.contrast);
        await(() -> chart(R.id.data_analyze_linechart).getDataSetByIndex(0).getEntryCount() == 4);
        ((TextView) find(R.id.date1)).setText("2026-12-15");
        ((TextView) find(R.id.date2)).setText("2026-12-16");
        ((TextView) find(R.id.time2)).setText("07:59");
        // Querying the custom range set above, 2026-12-15 to 2026-12-16 07:59, leaves the second
        // site one point.
        click(R.id.query);
        await(() -> chart(R.id.data_analyze_linechart).getDataSetByIndex(1).getEntryCount() == 1);
    }
}
