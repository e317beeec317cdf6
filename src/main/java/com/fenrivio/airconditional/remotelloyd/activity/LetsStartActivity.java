/*
 * Shows the start menu with a banner ad and a native ad, and sends each button either to
 * FeedbackUtils or, after an interstitial step, to the next screen. The start and more buttons
 * open FirstActivity and MoreAdActivity only from InterShow's close callback, so navigation waits
 * on that step. Each of those buttons passes a boolean from Adnumber.GetAdsNumber under its own
 * key. The more button's visibility comes from the AppIconCustom array text that SplashActivity
 * stores from the server answer. The native ad is requested again on each resume, not only at
 * creation.
 */
package com.fenrivio.airconditional.remotelloyd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.Admob.ExitActivity;
import com.fenrivio.airconditional.remotelloyd.Admob.MoreAd.MoreAdActivity;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.model.FeedbackUtils;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

import org.json.JSONArray;
import org.json.JSONException;

public class LetsStartActivity extends AppCompatActivity {
    public AppCompatImageView moreButton;

    /**
     * Back opens the exit screen without finishing, so this activity stays on the back stack under
     * it.
     */
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView or Android throws, which is why
        // the window setup comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lets_start);
        BannerShow.ShowGoogleBanner(this,"letstartb");
        moreButton = findViewById(R.id.more);
        // The stored value is the custom icon array written by SplashActivity as text; when it is
        // null the button keeps the visibility set in the layout.
        String appIconCustom = (String) SharPrefrence.getPrefsHelper().getPref("AppIconCustom");
        if (appIconCustom != null) {
            try {
                JSONArray jsonArray = new JSONArray(appIconCustom);
                // An empty array such as [] hides the button, and an array with one or more
                // elements shows it. Text that is not valid JSON is only logged and leaves the
                // layout visibility unchanged.
                if (jsonArray.length() > 0) {
                    moreButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A single instance serves the rate, share and privacy buttons, and each listener captures
        // it.
        FeedbackUtils feedbackUtils = new FeedbackUtils(this);
        findViewById(R.id.letstart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FirstActivity starts inside the close callback, and this screen is not finished,
                // so back from FirstActivity returns here.
                InterShow.showGoogleInterAd(LetsStartActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(LetsStartActivity.this,FirstActivity.class));

                    }
                }, Adnumber.GetAdsNumber("letsstarti", LetsStartActivity.this,"letsstarti"));
            }
        });

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackUtils.rateUs();
            }
        });

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackUtils.shareApplication();
            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackUtils.openWebPage("https://privacy.example/policy");
            }
        });

        // This listener is set even when the button is hidden; it only fires once the array above
        // made it visible.
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterShow.showGoogleInterAd(LetsStartActivity.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        startActivity(new Intent(LetsStartActivity.this, MoreAdActivity.class));
                    }
                }, Adnumber.GetAdsNumber("MoreAdActivityi", LetsStartActivity.this, "MoreAdActivityi"));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
      // Requested on every resume, so coming back from FirstActivity or the more screen requests a
      // native ad again.
      NativeShow.ShowGoogleNative(this,null,"letstartn");
    }



}
