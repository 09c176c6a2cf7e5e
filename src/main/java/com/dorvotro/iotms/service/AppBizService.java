/*
 * Each public request method builds a query map with params, gets the Retrofit service interface
 * through create, and hands the call to enqueue with its BusinessId and optional extras. enqueue
 * turns the response or failure into a BizResult, and post delivers it through a main-looper
 * Handler. The one shared instance and its cached Retrofit client are the only state.
 */
package com.dorvotro.iotms.service;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dorvotro.iotms.data.DataManager;
import com.dorvotro.iotms.protocol.request.ReqArea;
import com.dorvotro.iotms.protocol.request.ReqArtwork;
import com.dorvotro.iotms.protocol.request.ReqCompany;
import com.dorvotro.iotms.protocol.request.ReqCompare;
import com.dorvotro.iotms.protocol.request.ReqRecord;
import com.dorvotro.iotms.protocol.request.ReqSiteList;
import com.dorvotro.iotms.protocol.request.ReqStatement;
import com.dorvotro.iotms.protocol.request.ReqStatistic;
import com.dorvotro.iotms.select.model.Area;
import com.template.apptemplate.service.BizCallback;
import com.template.apptemplate.service.BizResult;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the app's requests to the server set in DataManager and answers each callback on the main
 * thread with a BizResult carrying the request's BusinessId.
 */
public class AppBizService {
    /**
     * Sent as limit on every site-list request, so one page asks for 30 sites.
     */
    private static final int PAGE_SIZE = 30;
    private static AppBizService sInstance;
    private Retrofit mRetrofit;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized AppBizService get() {
        if (sInstance == null) {
            sInstance = new AppBizService();
        }
        return sInstance;
    }

    /**
     * Synchronized because mRetrofit is read and replaced here; a changed server setting makes the
     * next request build a new client for that base URL.
     */
    private synchronized <T> T create(Class<T> request) {
        String server = DataManager.get().getServer();
        if (mRetrofit == null || !mRetrofit.baseUrl().toString().equals(server)) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(server)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return mRetrofit.create(request);
    }

    // Pairs of name and value; a null value is left out.
    private static Map<String, Object> params(Object... pairs) {
        Map<String, Object> params = new HashMap<>();
        // Reads the arguments two at a time, e.g. params("a", 1, "b", null) gives {a=1}; an odd
        // count throws ArrayIndexOutOfBoundsException, and a repeated name keeps its last value.
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                params.put((String) pairs[i], pairs[i + 1]);
            }
        }
        return params;
    }

    private <T> void enqueue(Call<T> call, int id, Bundle extras, BizCallback callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Success needs both a 2xx status and a non-null body, so an error status arrives
                // as a failed result and callers must check getSucceed before getData.
                post(callback, new BizResult(id, response.isSuccessful() && response.body() != null, response.body(), extras));
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network and conversion errors end here; the extras are still passed on so the
                // caller can tell which request failed.
                post(callback, new BizResult(id, false, null, extras));
            }
        });
    }

    private static void post(BizCallback callback, BizResult result) {
        // Posting to the main looper makes onBizResult run there, after messages already queued,
        // whatever thread Retrofit reports on.
        new Handler(Looper.getMainLooper()).post(() -> callback.onBizResult(result));
    }

    public void requestStatistic(BizCallback callback) {
        enqueue(create(ReqStatistic.class).get(params()), BusinessId.User.MSG_REQ_STATISTIC, null, callback);
    }

    public void requestSiteList(boolean refresh, int offset, Area area, int status, String key, BizCallback callback) {
        // Delegates with statistic 0.
        requestSiteList(refresh, offset, area, status, 0, key, callback);
    }

    // The area gives company_id when it is a company, else area_code; statistic 1 adds parameters.
    public void requestSiteList(boolean refresh, int offset, Area area, int status, int statistic, String key, BizCallback callback) {
        Bundle extras = new Bundle();
        // is_refresh comes back in the result's extras, letting the caller tell a reload from a
        // further page.
        extras.putBoolean("is_refresh", refresh);
        // A null area sends neither company_id nor area_code; a company area with id 7 sends
        // company_id=7 and no area_code.
        boolean company = area != null && area.isCompany();
        enqueue(create(ReqSiteList.class).get(params("offset", offset, "limit", PAGE_SIZE,
                "status", status, "statistic", statistic, "key", key,
                "company_id", company ? area.getId() : null,
                "area_code", area != null && !company ? area.getCode() : null)),
                BusinessId.User.MSG_REQ_SITE_LIST, extras, callback);
    }

    public void requestProvince(BizCallback callback) {
        // A province has no parent, so parent_code is left out of the query.
        requestArea(null, BusinessId.Area.MSG_REQ_PROVINCE, callback);
    }

    public void requestCity(String provinceCode, BizCallback callback) {
        requestArea(provinceCode, BusinessId.Area.MSG_REQ_CITY, callback);
    }

    public void requestDistrict(String cityCode, BizCallback callback) {
        requestArea(cityCode, BusinessId.Area.MSG_REQ_DISTRICT, callback);
    }

    private void requestArea(String parentCode, int id, BizCallback callback) {
        enqueue(create(ReqArea.class).get(params("parent_code", parentCode)), id, null, callback);
    }

    public void requestCompany(String parentId, BizCallback callback) {
        enqueue(create(ReqCompany.class).get(params("parent_id", parentId)),
                BusinessId.Company.MSG_REQ_COMPANY, null, callback);
    }

    // Site id 0: the statement of every site under the area code.
    public void requestStatement(int siteId, String areaCode, BizCallback callback) {
        // A null area code is dropped as well, so the query holds only the filters actually given.
        enqueue(create(ReqStatement.class).get(params("site_id", siteId == 0 ? null : siteId, "area_code", areaCode)),
                BusinessId.Statement.MSG_REQ_STATEMENT_LIST, null, callback);
    }

    public void requestRecordList(int siteId, BizCallback callback) {
        enqueue(create(ReqRecord.class).get(params("site_id", siteId)),
                BusinessId.Record.MSG_REQ_RECORD_LIST, null, callback);
    }

    public void requestArtworkStatistic(int siteId, BizCallback callback) {
        enqueue(create(ReqArtwork.class).get(params("site_id", siteId)),
                BusinessId.Site.MSG_REQ_ARTWORK_STATISTIC, null, callback);
    }

    // Times as yyyy-MM-dd HH:mm.
    public void requestCompareSite(int site1, int site2, String key, String start, String end, BizCallback callback) {
        enqueue(create(ReqCompare.class).get(params("site1", site1, "site2", site2, "key", key, "start", start, "end", end)),
                BusinessId.Record.MSG_REQ_COMPARE_SITE, null, callback);
    }
}
