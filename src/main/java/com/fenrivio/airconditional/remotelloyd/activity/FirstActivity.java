/*
 * Home menu screen. onCreate makes the window fullscreen, inflates activity_first, requests a
 * banner and wires five menu buttons plus a back view. Each menu button calls
 * InterShow.showGoogleInterAd and starts its target activity only inside the OnClosedAdListener
 * callback, so navigation waits on that callback. Both back paths go through onBackPressed, which
 * asks the shared SplashActivity.appOpenManager for an ad when it is set and then finishes.
 * onResume requests a native ad each time the screen returns to the foreground.
 */
package com.fenrivio.airconditional.remotelloyd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.TypeofacActivity;
import com.fenrivio.airconditional.remotelloyd.moreremote.Other_SelectDevice;
import com.fenrivio.airconditional.remotelloyd.mysaveremote.FavoriteActivity;

public class FirstActivity extends AppCompatActivity {

    /**
     * super is not called here; finish() ends the screen directly. It runs even when
     * appOpenManager is null, so back always closes this activity.
     */
    @Override
    public void onBackPressed() {
        // appOpenManager is a static field owned by SplashActivity, so it stays null in any
        // process where that field was never assigned; the guard avoids a NullPointerException.
        // The key string is passed as both the first and the third argument of GetAdsNumber.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("firstopen",this,"firstopen"));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_first);
        // This runs after setContentView, so the inflated layout already exists when BannerShow
        // receives the activity.
        BannerShow.ShowGoogleBanner(FirstActivity.this, "firstb"); // banner
        // The on-screen back view reuses onBackPressed, so both back paths share the same
        // ad-then-finish order.
        findViewById(R.id.mback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onBackPressed(); }
        });
        findViewById(R.id.typeofac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivity sits inside onClosedAd, so a tap navigates only when InterShow
                // invokes that callback. The four buttons below follow the same pattern, each with
                // its own key and target class.
                InterShow.showGoogleInterAd(FirstActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(FirstActivity.this,  TypeofacActivity.class));}
                },Adnumber.GetAdsNumber("typeofaci",FirstActivity.this,"typeofaci"));
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(FirstActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(FirstActivity.this,  Other_SelectDevice.class));}
                },Adnumber.GetAdsNumber("morei",FirstActivity.this,"morei"));
            }
        });
        findViewById(R.id.lgremotes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(FirstActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(FirstActivity.this,   LoaderoneActivity.class));}
                },Adnumber.GetAdsNumber("logremotei",FirstActivity.this,"logremotei"));
            }
        });
        findViewById(R.id.savedremote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(FirstActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(FirstActivity.this,   FavoriteActivity.class));}
                },Adnumber.GetAdsNumber("savedremotei",FirstActivity.this,"savedremotei"));
            }
        });
        findViewById(R.id.howtouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(FirstActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(FirstActivity.this,   HowToUseActivity.class));}
                },Adnumber.GetAdsNumber("howtousei",FirstActivity.this,"howtousei"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including a return from any of the five child screens, so the
        // native ad is requested again each time; null is passed as the second argument.
        NativeShow.ShowGoogleNative(FirstActivity.this, null,"firstn"); //Native
    }
}
