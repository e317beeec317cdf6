/*
 * Application subclass that loads the native library, sets up the Google Mobile Ads and Audience
 * Network SDKs at process start, and exposes itself through a static instance. It also creates the
 * SharPrefrence helper and writes four ad-related preference keys before any activity runs.
 */
package com.fenrivio.airconditional.remotelloyd;

import android.app.Application;
import android.content.Context;

import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Arrays;
import java.util.List;

public class Appname extends Application {

    public static Appname mApplication;

    static {
        // The static initializer runs when the class loads, before onCreate; if the library cannot
        // be found, loading fails with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    /**
     * Returns null until onCreate reaches the assignment to mApplication below.
     */
    public static synchronized Appname getInstance() {
        return mApplication;
    }


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        List<String> testDeviceIds = Arrays.asList("5CE63BB2277648881BFDA931BA6DEF2C");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // The configuration is set globally before MobileAds.initialize, so it is already in place
        // for the first ad requests.
        MobileAds.setRequestConfiguration(configuration);
        AudienceNetworkAds.initialize(getApplicationContext());
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        mApplication = this;
        // The helper is created before getPrefsHelper is used on the following lines; the new
        // object itself is not kept here.
        new SharPrefrence(this);
        // Each process start overwrites the four Admob keys with empty strings, so values written
        // in an earlier run do not carry over.
        SharPrefrence.getPrefsHelper().setData("AdmobInter", "");
        SharPrefrence.getPrefsHelper().setData("AdmobBanner", "");
        SharPrefrence.getPrefsHelper().setData("AdmobNative", "");
        SharPrefrence.getPrefsHelper().setData("AdmobOpenAd", "");


    }

}
