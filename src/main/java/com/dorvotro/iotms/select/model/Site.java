/*
 * Holds a site's id and name copied from one site-list response entry; it is serializable and
 * searchable by its name.
 */
package com.dorvotro.iotms.select.model;

import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.SearchData;

import java.io.Serializable;

public class Site implements SearchData, Serializable {
    private final int mId;
    private final String mName;

    private Site(RspSiteList.DataBean data) {
        mId = data.getId();
        mName = data.getName();
    }

    /**
     * No null check here: a null entry throws NullPointerException inside the constructor.
     */
    public static Site create(RspSiteList.DataBean data) {
        return new Site(data);
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public String getSearchContent() {
        return mName;
    }
}
