/*
 * Full-screen loading screen that plays a Lottie animation for 4.5 seconds, then hides it and
 * reveals a next button. Tapping next opens Other_PowerButtonPage, forwarding the "path" string
 * extra this screen received, which is null if the caller set none. Back simply finishes, with no
 * app-open ad.
 */
package com.fenrivio.airconditional.remotelloyd;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.moreremote.Other_PowerButtonPage;
import com.airbnb.lottie.LottieAnimationView;

public class LoaderActivity extends AppCompatActivity {
    public  LottieAnimationView lottieMainView;
    public ImageView next;

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loader);
        lottieMainView = findViewById(R.id.lottie_main);
        next = findViewById(R.id.next);
        BannerShow.ShowGoogleBanner(this, "loaderb");

        // Read once in onCreate and captured by the click listener below, so it must stay
        // effectively final.
        String path = getIntent().getStringExtra("path");
        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // the view changes run on the UI thread 4500 ms later.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                lottieMainView.setVisibility(View.GONE);
                next.setVisibility(View.VISIBLE);
            }
        },4500);

        // The listener is attached at once, but the button becomes reachable only after the
        // delayed runnable makes it visible.
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(LoaderActivity.this, Other_PowerButtonPage.class);
                intent.putExtra("path", path);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The native ad under the key "Loadern" is requested again on every resume.
        NativeShow.ShowGoogleNative(this, null, "Loadern");
    }
}
