/*
 * Help menu with two choices: acguide opens AcguideActivity and guidetypeofac opens
 * GuideacActivity. Each is started only from the OnClosedAdListener callback of
 * InterShow.showGoogleInterAd. onCreate makes the window fullscreen and requests a banner, and
 * onResume requests a native ad each time the screen returns. Both back paths run onBackPressed,
 * which asks SplashActivity.appOpenManager for an ad when it is set and then finishes.
 */
package com.fenrivio.airconditional.remotelloyd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.AcguideActivity;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.R;

public class HowToUseActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // This guards against the static appOpenManager being null; finish() still runs, so back
        // never leaves the screen open.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("selecthowtouseopen",this,"selecthowtouseopen"));
        }
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_how_to_use);
        BannerShow.ShowGoogleBanner(HowToUseActivity.this, "selecthowtouseb"); // banner
        findViewById(R.id.mback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.acguide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation to AcguideActivity waits for onClosedAd; the same key is given twice
                // to GetAdsNumber.
                InterShow.showGoogleInterAd(HowToUseActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(HowToUseActivity.this, AcguideActivity.class));}
                },Adnumber.GetAdsNumber("AcguideActivityi",HowToUseActivity.this,"AcguideActivityi"));
            }
        });
        findViewById(R.id.guidetypeofac).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This path opens GuideacActivity, which has its own eight-card menu, again only
                // once onClosedAd fires.
                InterShow.showGoogleInterAd(HowToUseActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(HowToUseActivity.this, GuideacActivity.class));}
                },Adnumber.GetAdsNumber("guidetypeofaci",HowToUseActivity.this,"guidetypeofaci"));
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // The native ad is re-requested on every resume, including a return from either child
        // screen.
        NativeShow.ShowGoogleNative(HowToUseActivity.this, null,"selecthowtousen"); //Native
    }
}
