/*
 * Retrofit GET endpoint for the admin company list, sending every map entry as a query parameter
 * and parsing RspCompany.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspCompany;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqCompany {
    @GET("/v1.0/admin/company")
    Call<RspCompany> get(@QueryMap Map<String, Object> params);
}
