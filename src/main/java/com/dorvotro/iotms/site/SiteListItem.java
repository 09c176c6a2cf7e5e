/*
 * Wraps one site-list response entry so adapters and search treat it as a row searched by site
 * name; convert turns a whole response list into rows.
 */
package com.dorvotro.iotms.site;

import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SearchData;
import com.dorvotro.iotms.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A site as a list row.
 */
public class SiteListItem implements SearchData {
    private final RspSiteList.DataBean mData;

    public SiteListItem(RspSiteList.DataBean data) {
        mData = data;
    }

    public RspSiteList.DataBean getData() {
        return mData;
    }

    @Override
    public String getSearchContent() {
        // A null site name passes through as null search content.
        return mData.getName();
    }

    /**
     * Never returns null: one item per site, in order.
     */
    public static ArrayList<SiteListItem> convert(List<RspSiteList.DataBean> siteList) {
        ArrayList<SiteListItem> items = new ArrayList<>();
        // Null or empty input yields an empty, mutable list.
        if (!AppUtils.isCollectionEmpty(siteList)) {
            for (RspSiteList.DataBean site : siteList) {
                items.add(new SiteListItem(site));
            }
        }
        return items;
    }
}
