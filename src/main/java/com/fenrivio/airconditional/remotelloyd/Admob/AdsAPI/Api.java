/*
 * Declares one form-encoded POST to the base URL itself. It sends a single string as field data
 * and returns the raw response body.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.AdsAPI;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Api {


    @FormUrlEncoded
    @POST(".")
    Call<ResponseBody> getDataList(@Field("data") String value);


}
