/*
 * Retrofit GET of the site list; map entries become query parameters, and the reply is read as
 * RspSiteList.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspSiteList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqSiteList {
    @GET("/v1.0/admin/site")
    Call<RspSiteList> get(@QueryMap Map<String, Object> params);
}
