/*
 * Plays a Lottie loading animation, then after 4500 ms hides it and shows a next button that opens
 * MY_PowerButtonPage. A native ad is requested on each resume. Back, from the key or through
 * back(), only finishes this screen.
 */
package com.fenrivio.airconditional.remotelloyd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.myremote.MY_PowerButtonPage;
import com.airbnb.lottie.LottieAnimationView;

public class LoaderoneActivity extends AppCompatActivity {
    public LottieAnimationView    lottieView;

    public ImageView nextButton;
    /**
     * Public with a single View parameter, which is the signature a layout onClick attribute
     * needs.
     */
    public void back(View v){
        onBackPressed();
    }
    public void onBackPressed() {

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_loaderone);

         lottieView = findViewById(R.id.lottie_main);
        nextButton = findViewById(R.id.next);
        // The Handler is made on the main thread, so the Runnable runs there after 4500 ms and can
        // change both views; until then the button keeps its layout visibility.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lottieView.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
            }
        }, 4500);
        
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so back from the power page comes back to it.
                Intent intent=new Intent(LoaderoneActivity.this, MY_PowerButtonPage.class);
                LoaderoneActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeShow.ShowGoogleNative(this,null,"loaderonenenati");
    }

}
