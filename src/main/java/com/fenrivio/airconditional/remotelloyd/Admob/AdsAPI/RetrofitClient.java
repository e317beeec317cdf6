package com.fenrivio.airconditional.remotelloyd.Admob.AdsAPI;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;

    /**
     * Retrofit requires this base URL to end with "/".
     */
    public static native String getBaseUrl();

    /**
     * Builds a new Retrofit on every call and overwrites the static field.
     */
    public static Api retrofitClient() {

        retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();


        return retrofit.create(Api.class);
    }

}
