/*
 * Shows a screen of six tappable options, a banner ad and a back button, and every option leads to
 * the same Other_SelectDevice screen. Each option first hands an interstitial request to InterShow
 * and opens the next screen only from the ad-closed callback, so the options differ only in the ad
 * key string they pass. Leaving the screen, by system back or by the on-screen back view, goes
 * through onBackPressed. That method may first show an app-open ad through the static
 * SplashActivity.appOpenManager and then finishes the activity.
 */
package com.fenrivio.airconditional.remotelloyd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.moreremote.Other_SelectDevice;

public class TypeofacActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // The manager is a static field that may still be null, so the app-open ad is skipped in
        // that case. finish() runs either way, and super.onBackPressed() is never called.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("typeofactopen", this, "typeofactopen"));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Given as both value and mask so only that flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_typeofac);
        // The on-screen back view calls onBackPressed instead of finish(). This keeps the app-open
        // ad step the same for both ways of leaving.
        findViewById(R.id.mback1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypeofacActivity.this.onBackPressed();
            }
        });
        // The banner is requested after setContentView, with its own key "typeofb", separate from
        // the keys the option handlers use.
        BannerShow.ShowGoogleBanner(this, "typeofb");
        // All six option handlers share one pattern. startActivity sits inside onClosedAd, so
        // navigation happens only when InterShow calls that callback back, and the activity is not
        // finished, so back returns here. The true flag and the key result go to InterShow
        // unchanged, and each key ("onei" here) is passed twice, identically, to
        // Adnumber.GetAdsNumber.
        findViewById(R.id.one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterShow.showGoogleInterAd(TypeofacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        TypeofacActivity.this.startActivity(new Intent(TypeofacActivity.this, Other_SelectDevice.class));
                    }
                }, Adnumber.GetAdsNumber("onei", TypeofacActivity.this, "onei"));
            }
        });
        findViewById(R.id.onef).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterShow.showGoogleInterAd(TypeofacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        TypeofacActivity.this.startActivity(new Intent(TypeofacActivity.this, Other_SelectDevice.class));
                    }
                }, Adnumber.GetAdsNumber("onefi", TypeofacActivity.this, "onefi"));
            }
        });
        findViewById(R.id.two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterShow.showGoogleInterAd(TypeofacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        TypeofacActivity.this.startActivity(new Intent(TypeofacActivity.this, Other_SelectDevice.class));
                    }
                }, Adnumber.GetAdsNumber("twoi", TypeofacActivity.this, "twoi"));
            }
        });
        findViewById(R.id.twof).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterShow.showGoogleInterAd(TypeofacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        TypeofacActivity.this.startActivity(new Intent(TypeofacActivity.this, Other_SelectDevice.class));
                    }
                }, Adnumber.GetAdsNumber("twofi", TypeofacActivity.this, "twofi"));
            }
        });
        findViewById(R.id.three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterShow.showGoogleInterAd(TypeofacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        TypeofacActivity.this.startActivity(new Intent(TypeofacActivity.this, Other_SelectDevice.class));
                    }
                }, Adnumber.GetAdsNumber("threei", TypeofacActivity.this, "threei"));
            }
        });
        findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterShow.showGoogleInterAd(TypeofacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        TypeofacActivity.this.startActivity(new Intent(TypeofacActivity.this, Other_SelectDevice.class));
                    }
                }, Adnumber.GetAdsNumber("otheri", TypeofacActivity.this, "otheri"));
            }
        });
    }
}
