/*
 * Mirrors HowtoEnglishActivity for the Hindi layout. onCreate makes the window fullscreen,
 * inflates activity_howto_hindi, requests a banner with the key "howtousehinb" and writes strHindi
 * into the hinditxt TextView. Both back paths run onBackPressed, which asks the shared
 * SplashActivity.appOpenManager for an ad under "howtousehidopen" when it is set and then
 * finishes. Only onCreate and onBackPressed are overridden, so unlike FirstActivity no native ad
 * is requested on resume.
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

public class HowtoHindiActivity extends AppCompatActivity {

    /**
     * The text is stored as Unicode escapes split across four concatenated literals, with \n\n
     * between them giving the same paragraph layout as strEnglish. javac resolves the escapes
     * before parsing, so the source stays ASCII-only and compiles whatever the file encoding is.
     */
    private final String strHindi = "\u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0915\u094b \u092f\u0942\u095b \u0915\u0930\u0928\u0947\u0938\u0947 \u092a\u0939\u0932\u0947 \u0907\u0938\u0947 \u0927\u094d\u092f\u093e\u0928 \u0938\u0947 \u092a\u095d\u0947:\n\n"
            + "\u2022 \u0905\u0917\u0930 \u0906\u092a\u0915\u093e \u092b\u094b\u0928\u092e\u0947\u0902 \u0906\u0908-\u0906\u0930 \u0938\u0947\u0902\u0938\u0930 \u0939\u094b\u0917\u093e \u0924\u094b \u0939\u093f \u0910 \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0915\u093e\u092e \u0915\u0930\u0947\u0917\u0940 "
            + "\n\n\u2022 \u0905\u0917\u0930 \u0906\u092a\u0915\u0947 \u092b\u094b\u0928\u092e\u0947\u0902 \u0906\u0908-\u0906\u0930 \u0938\u0947\u0902\u0938\u0930 \u0939\u0947 \u092b\u093f\u0930\u092d\u0940 \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u0915\u093e\u092e \u0928\u0939\u0940\u0902 \u0915\u0930 \u0930\u0939\u0940 \u0924\u094b \u0906\u092a \u0930\u093f\u092e\u094b\u091f \u0915\u094b \u0926\u093e\u090f(<<) \u092f\u093e \u092c\u093e\u090f(>>) \u0938\u094d\u0935\u093e\u0907\u092a \u0915\u0930\u0915\u0947 \u0926\u0942\u0938\u0930\u093e \u0930\u093f\u092e\u094b\u091f \u091f\u094d\u0930\u093e\u092f \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u094b"
            + "\n\n\u2022 \u092a\u0938\u0902\u0926 \u0915\u093f\u092f\u093e \u0939\u0941\u0935\u093e \u0930\u093f\u092e\u094b\u091f \u0905\u0917\u0930 \u0915\u093e\u092e \u0928\u0939\u0940\u0902 \u0915\u0930 \u0930\u0939\u093e \u0939\u0947 \u0924\u094b \u090f\u092a\u094d\u0932\u0940\u0915\u0947\u0936\u0928 \u092e\u0947\u0902 \u092c\u0939\u0941\u0924 \u0938\u093e\u0930\u0947 \u0930\u093f\u092e\u094b\u091f \u0939\u0947 \u0906\u092a \u0915\u094b\u0908 \u092d\u0940 \u0930\u093f\u092e\u094b\u091f \u091f\u094d\u0930\u093e\u092f \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u094b ";

    @Override
    public void onBackPressed() {
        // This guards the static appOpenManager against null; finish() still runs afterwards, so
        // back always closes the screen.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("howtousehidopen",this,"howtousehidopen"));
        }
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_howto_hindi);
        // The banner is requested after the layout is inflated, just before the text is set into
        // hinditxt.
        BannerShow.ShowGoogleBanner(HowtoHindiActivity.this, "howtousehinb"); // banner
        ((TextView) findViewById(R.id.hinditxt)).setText(strHindi);  //Set the Text
        // The back view calls onBackPressed, so it follows the same ad-then-finish path as the
        // system back key.
        findViewById(R.id.mback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

}
