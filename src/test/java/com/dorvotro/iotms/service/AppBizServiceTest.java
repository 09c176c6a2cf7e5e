/*
 * Calls AppBizService.requestSiteList directly and checks the BizResult its callback receives: the
 * message id, the is_refresh extra, which site ids a company filter or an area-code filter
 * returns, whether each site carries a statistic, and that an unreachable server gives a result
 * that has not succeeded.
 */
package com.dorvotro.iotms.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dorvotro.iotms.AppTest;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.model.Area;
import com.template.apptemplate.service.BizResult;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AppBizServiceTest extends AppTest {
    private BizResult mResult;

    private BizResult siteList(boolean refresh, Area area, int statistic) throws Exception {
        // Cleared first so the wait ends on this request's callback, not on the previous call's
        // result.
        mResult = null;
        AppBizService.get().requestSiteList(refresh, 0, area, 0, statistic, "", result -> mResult = result);
        await(() -> mResult != null);
        return mResult;
    }

    private static List<Integer> ids(BizResult result) {
        List<Integer> ids = new ArrayList<>();
        for (RspSiteList.DataBean site : ((RspSiteList) result.getData()).getData()) {
            ids.add(site.getId());
        }
        return ids;
    }

    @Test
    public void siteListFiltersByCompanyOrAreaCode() throws Exception {
        setting("server", server());
        Area group = new Area();
        group.setId("1");
        group.setCode("320000");
        group.setIsCompany(true);
        // Flagged as a company, the Area gives sites 1, 2, 3 and 7, with a statistic attached
        // because statistic is 1.
        BizResult result = siteList(false, group, 1);
        assertEquals(BusinessId.User.MSG_REQ_SITE_LIST, result.getId());
        // The default of true makes a missing extra fail this check as well.
        assertFalse(result.getExtras().getBoolean("is_refresh", true));
        assertEquals(List.of(1, 2, 3, 7), ids(result));
        assertNotNull(((RspSiteList) result.getData()).getData().get(0).getStatistic());
        // Unflagged, the same Area filters by its code 320000 instead, giving sites 4 to 8, and
        // statistic 0 leaves the statistic null.
        group.setIsCompany(false);
        result = siteList(true, group, 0);
        assertEquals(List.of(4, 5, 6, 7, 8), ids(result));
        assertNull(((RspSiteList) result.getData()).getData().get(0).getStatistic());
    }

    @Test
    public void failedRequestIsNotSucceeded() throws Exception {
        setting("server", "http://127.0.0.1:1/");
        BizResult result = siteList(true, null, 0);
        assertEquals(BusinessId.User.MSG_REQ_SITE_LIST, result.getId());
        assertFalse(result.getSucceed());
    }
}
