/*
 * Guide menu that lists eight air-conditioner kinds. Every card calls InterShow.showGoogleInterAd
 * and opens DiscriptionActivity only from the OnClosedAdListener callback. The Intents carry no
 * extras, so the eight cards differ only in the key string handed to Adnumber.GetAdsNumber. Both
 * back paths go through onBackPressed, which asks the shared SplashActivity.appOpenManager for an
 * ad when it is set and then finishes. Unlike FirstActivity and HowToUseActivity, onCreate here
 * requests no banner; onResume requests a native ad under the key "Guiden".
 */
package com.fenrivio.airconditional.remotelloyd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.DiscriptionActivity;
import com.fenrivio.airconditional.remotelloyd.R;

public class GuideacActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // appOpenManager is static state owned by SplashActivity and may be null. finish() runs
        // after the guard either way, so back always closes the screen.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("guideacopen",this,"guideacopen"));
        }
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must precede setContentView; Android refuses window features requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guideac);

        // The key "centrali" is passed as both the first and the third argument of GetAdsNumber,
        // the same doubled-key pattern every card below repeats.
        findViewById(R.id.central).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is not started here; startActivity is deferred to onClosedAd, so
                // navigation depends on InterShow invoking that callback.
                InterShow.showGoogleInterAd(GuideacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(GuideacActivity.this, DiscriptionActivity.class));}
                },Adnumber.GetAdsNumber("centrali",GuideacActivity.this,"centrali"));
            }
        });
        // This card has the same target and an identical Intent as the central card; only the key
        // "ductlessi" differs. Changing the destination therefore means editing all eight
        // handlers.
        findViewById(R.id.ductless).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(GuideacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(GuideacActivity.this, DiscriptionActivity.class));}
                },Adnumber.GetAdsNumber("ductlessi",GuideacActivity.this,"ductlessi"));
            }
        });
        // Same flow as above, with the window card identified only by the key "windowi".
        findViewById(R.id.window).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(GuideacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(GuideacActivity.this, DiscriptionActivity.class));}
                },Adnumber.GetAdsNumber("windowi",GuideacActivity.this,"windowi"));
            }
        });
        // Same flow, key "portablei"; there is still no extra, so DiscriptionActivity gets the
        // same Intent as from every other card.
        findViewById(R.id.portable).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(GuideacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(GuideacActivity.this, DiscriptionActivity.class));}
                },Adnumber.GetAdsNumber("portablei",GuideacActivity.this,"portablei"));
            }
        });
        findViewById(R.id.floormount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(GuideacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(GuideacActivity.this, DiscriptionActivity.class));}
                },Adnumber.GetAdsNumber("floormounti",GuideacActivity.this,"floormounti"));
            }
        });
        // Same flow with the key "hybridi"; the remaining cards (smartair, geothermal) repeat it
        // with their own keys.
        findViewById(R.id.hybrid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(GuideacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(GuideacActivity.this, DiscriptionActivity.class));}
                },Adnumber.GetAdsNumber("hybridi",GuideacActivity.this,"hybridi"));
            }
        });
        findViewById(R.id.smartair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(GuideacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(GuideacActivity.this, DiscriptionActivity.class));}
                },Adnumber.GetAdsNumber("smartairi",GuideacActivity.this,"smartairi"));
            }
        });
        findViewById(R.id.geothermal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterShow.showGoogleInterAd(GuideacActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(GuideacActivity.this, DiscriptionActivity.class));}
                },Adnumber.GetAdsNumber("geothermali",GuideacActivity.this,"geothermali"));
            }
        });
        // The back view is wired last but behaves exactly like the system back key, because it
        // calls onBackPressed.
        findViewById(R.id.mback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, such as after returning from DiscriptionActivity, so the
        // native ad is requested again each time; null is passed as the second argument.
        NativeShow.ShowGoogleNative(GuideacActivity.this, null,"Guiden"); //Native
    }
}
