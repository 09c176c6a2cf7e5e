/*
 * Retrofit GET of artwork rows; map entries become query parameters, and the reply is read as
 * RspRecordList.
 */
package com.dorvotro.iotms.protocol.request;

import com.dorvotro.iotms.protocol.response.RspRecordList;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ReqArtwork {
    @GET("/v1.0/admin/artwork")
    Call<RspRecordList> get(@QueryMap Map<String, Object> params);
}
