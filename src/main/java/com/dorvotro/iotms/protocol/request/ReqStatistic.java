/*
 * Retrofit GET of the per-status site counts; map entries become query parameters, and the reply
 * is read as RspStatistic.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspStatistic;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqStatistic {
    @GET("/v1.0/admin/statistic")
    Call<RspStatistic> get(@QueryMap Map<String, Object> params);
}
