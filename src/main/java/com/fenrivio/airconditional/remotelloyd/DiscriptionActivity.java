/*
 * Full-screen description screen that shows a banner ad under the key "discrib". Both back(View),
 * a click handler, and the system back route through onBackPressed, which tries the shared
 * app-open ad from SplashActivity when it exists and then finishes.
 */
package com.fenrivio.airconditional.remotelloyd;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;

public class DiscriptionActivity extends AppCompatActivity {

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (SplashActivity.appOpenManager != null) {
            // Skipped when the static manager is null; finish runs either way.
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("discopen", this, "discopen"));
        }
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same order as the other screens: the no-title request and fullscreen flags come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_discription);
        BannerShow.ShowGoogleBanner(this, "discrib");
    }
}
