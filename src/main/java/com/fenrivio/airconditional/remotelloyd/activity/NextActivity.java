/*
 * Shows the screen after the splash: a banner at creation, a native ad on each resume, and a next
 * button that runs the interstitial step before opening LetsStartActivity. Back opens the exit
 * screen instead of closing this one. Passing the screen, the flag true and the Adnumber result to
 * InterShow matches the way LetsStartActivity runs its own buttons.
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
import com.fenrivio.airconditional.remotelloyd.Admob.ExitActivity;
import com.fenrivio.airconditional.remotelloyd.R;

public class NextActivity extends AppCompatActivity {
    private static final String TAG = "NativeAds";

    /**
     * Starts ExitActivity without finishing, so this screen remains below the exit screen.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_next);
        BannerShow.ShowGoogleBanner(this, "nextb");
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish runs inside the close callback right after LetsStartActivity starts, so
                // this screen leaves the stack only once the ad step is over.
                InterShow.showGoogleInterAd(NextActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(NextActivity.this, LetsStartActivity.class));
                        finish();
                    }
                }, Adnumber.GetAdsNumber("nexti", NextActivity.this, "nexti"));

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // The null argument and the key are passed as they stand; the request repeats each time
        // the screen returns to the front.
        NativeShow.ShowGoogleNative(this, null, "nextn");

    }

}
