/*
 * Static help-text screen. onCreate makes the window fullscreen, inflates activity_howto_english,
 * requests a banner and places the fixed strEnglish message into the englishtxt TextView. Back
 * runs the same ad-then-finish sequence as the menu screens.
 */
package com.fenrivio.airconditional.remotelloyd.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.R;

public class HowtoEnglishActivity extends AppCompatActivity {

    /**
     * The message has three paragraphs joined by \n\n blank lines, each starting with the same
     * escaped marker character. It is a Java literal rather than a string resource, so Android's
     * resource localization does not apply to it.
     */
    private final String strEnglish = "Please read the below messages:\n\n"
            + "\u2022 This application only works if your phone do have IR sensor"
            + "\n\n\u2022 If your phone have a IR sensor and it still not working then you can try another remote swipe to left(<<) or right(>>)"
            + "\n\n\u2022 There are many remote you can try any in case of selected remote not worked!";

    @Override
    public void onBackPressed() {
        // appOpenManager is static and may be unset, so it is checked first; finish() runs either
        // way.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("howtouseengopen",this,"howtouseengopen"));
        }
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fullscreen flags are set before setContentView, after the title feature is removed,
        // which keeps the order Android requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_howto_english);
        BannerShow.ShowGoogleBanner(HowtoEnglishActivity.this, "howtouseengb"); // banner
        ((TextView) findViewById(R.id.englishtxt)).setText(strEnglish);  //Set the Text
        // The on-screen back view shares onBackPressed, so it triggers the same ad request and
        // finish.
        findViewById(R.id.mback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
}
