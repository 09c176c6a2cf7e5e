/*
 * Hands out one shared instance that reads the app's preferences on each call. Each getter falls
 * back to a default or null when its key is absent. The instance also holds the last site list in
 * memory.
 */
package com.dorvotro.iotms.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvotro.iotms.App;
import com.dorvotro.iotms.protocol.response.RspCompany;
import com.dorvotro.iotms.protocol.response.RspSiteList;
import com.dorvotro.iotms.select.model.Area;

import java.util.List;

/**
 * What sign-in and the user's choices leave in the app's preferences "iotms": server, role_type,
 * area_code/area_name, company_id/company_name; and the last site list.
 */
public class DataManager {
    public static final String PREFERENCES = "iotms";
    /**
     * getServer uses this when no server has been saved.
     */
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8080/";
    private static DataManager sInstance;
    /**
     * The site list is kept in memory only and is not written to the preferences.
     */
    private List<RspSiteList.DataBean> mSiteList;

    public static synchronized DataManager get() {
        if (sInstance == null) {
            sInstance = new DataManager();
        }
        return sInstance;
    }

    /**
     * The preferences are fetched through App on each call, so App.onCreate must have run first.
     */
    private SharedPreferences preferences() {
        return App.get().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getServer() {
        return preferences().getString("server", DEFAULT_SERVER);
    }

    public int getUserRoleType() {
        return preferences().getInt("role_type", 0);
    }

    /**
     * The lowest level area picked, or null for all sites.
     */
    public Area getSelectedAreaMin() {
        // A null area_code means no area was picked; a stored code with no name gets an empty
        // name.
        String code = preferences().getString("area_code", null);
        if (code == null) {
            return null;
        }
        Area area = new Area();
        area.setCode(code);
        area.setName(preferences().getString("area_name", ""));
        return area;
    }

    public RspCompany.DataBean getSelectedCompany() {
        // contains is checked first because getInt cannot tell a missing id from a stored 0.
        if (!preferences().contains("company_id")) {
            return null;
        }
        RspCompany.DataBean company = new RspCompany.DataBean();
        company.setId(preferences().getInt("company_id", 0));
        company.setName(preferences().getString("company_name", ""));
        return company;
    }

    public void setSiteList(List<RspSiteList.DataBean> siteList) {
        mSiteList = siteList;
    }
}
