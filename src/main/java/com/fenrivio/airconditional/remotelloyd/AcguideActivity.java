/*
 * Full-screen guide menu that shows banner and native ads and lets the user open an English or
 * Hindi how-to screen, each after an interstitial ad step. Back, from the system or from the mback
 * view, goes through onBackPressed, which first asks the shared app-open ad manager held by
 * SplashActivity to show an ad and then finishes the activity.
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
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.activity.HowtoEnglishActivity;
import com.fenrivio.airconditional.remotelloyd.activity.HowtoHindiActivity;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;

public class AcguideActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // appOpenManager is a static field that may still be null when this screen is reached
        // without the splash having set it; then the ad is skipped, but finish still runs.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("acguideopen", this, "acguideopen"));
        }
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passed as both value and mask, so only that bit changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_acguide);

        BannerShow.ShowGoogleBanner(this, "acguideb");
        findViewById(R.id.mback).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.english).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The how-to screen is started only from the closed-ad callback, so navigation
                // depends on InterShow calling onClosedAd; "englishi" is passed to
                // Adnumber.GetAdsNumber as both its first and third argument.
                InterShow.showGoogleInterAd(AcguideActivity.this, true, new InterShow.OnClosedAdListener() {
                    public void onClosedAd() {
                        Intent intent = new Intent(AcguideActivity.this, HowtoEnglishActivity.class);
                        AcguideActivity.this.startActivity(intent);
                    }
                }, Adnumber.GetAdsNumber("englishi", AcguideActivity.this, "englishi"));
            }
        });
        findViewById(R.id.hindi).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Same pattern as the English button, with the Hindi target screen and the
                // "hindiin" key.
                InterShow.showGoogleInterAd(AcguideActivity.this, true, new InterShow.OnClosedAdListener() {
                    public void onClosedAd() {
                        Intent intent = new Intent(AcguideActivity.this, HowtoHindiActivity.class);
                        AcguideActivity.this.startActivity(intent);
                    }
                }, Adnumber.GetAdsNumber("hindiin", AcguideActivity.this, "hindiin"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The native ad is requested on every resume rather than once in onCreate, so returning
        // from a how-to screen requests it again.
        NativeShow.ShowGoogleNative(this, null, "AcguideActivityn");
    }
}
