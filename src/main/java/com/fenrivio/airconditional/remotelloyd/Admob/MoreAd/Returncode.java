/*
 * Shows a full-screen page whose title and description come from the AdmobTitle and
 * AdmobDescription preferences. Its button opens the AdmobUrl preference with an ACTION_VIEW
 * intent.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.MoreAd;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

public class Returncode extends AppCompatActivity {

    public TextView titleView;
    public TextView descriptionView;
    public Button downloadButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls run before setContentView, because a feature request made after the
        // content is set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_returncode);

        titleView = findViewById(R.id.text_title);
        descriptionView = findViewById(R.id.text_description);
        downloadButton = findViewById(R.id.btn_download);

        // The values are read once in onCreate, so changes to the preferences show only when the
        // activity is created again.
        String title = (String) SharPrefrence.getPrefsHelper().getPref("AdmobTitle");
        String description = (String) SharPrefrence.getPrefsHelper().getPref("AdmobDescription");
        titleView.setText(title);
        descriptionView.setText(description);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the texts, the URL is read at click time, so the latest stored value is
                // the one opened.
                Uri uri = Uri.parse((String) SharPrefrence.getPrefsHelper().getPref("AdmobUrl"));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }
}
