/*
 * Retrofit GET of the area list; map entries become query parameters.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspAreaList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqArea {
    @GET("/v1.0/admin/area")
    Call<RspAreaList> get(@QueryMap Map<String, Object> params);
}
