/*
 * Steps through the candidate IR remotes stored in one JSON asset so the user can find one that
 * works. onCreate reads the asset path from the intent, binds views and listeners, parses the
 * asset into remoteArray and loads the first entry. Next and previous move a shared currentIndex
 * around the array with wrap-around and reload currentRemoteobject. The power button sends that
 * entry's "Power On" code and then asks for confirmation: no moves on to the next candidate, yes
 * shows an interstitial and then saves the index as a favorite and opens the saved-remote page.
 */
package com.fenrivio.airconditional.remotelloyd.moreremote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.activity.LetsStartActivity;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.myremote.SILENTNOICE_MyUtils;
import com.fenrivio.airconditional.remotelloyd.mysaveremote.DatabaseHelper;
import com.fenrivio.airconditional.remotelloyd.mysaveremote.MYREMOTE_FenriVioPage;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Other_PowerButtonPage extends AppCompatActivity {
    public AppCompatTextView yesButton, noButton;
    public LinearLayout confirmLayout;
    public DatabaseHelper dbHelper;
    public Context context = this;
    public LinearLayout powerButton;
    public ImageView nextButton, prevButton;
    public TextView currentText, totalText;
    /**
     * Zero-based position in remoteArray; the on-screen counter shows it plus one.
     */
    public int currentIndex = 0;
    public JSONArray remoteArray;
    /**
     * Inner object of the entry at currentIndex, holding the IR codes the power button sends.
     */
    private JSONObject currentRemoteobject;
    public String path;
    private FrameLayout adContainerView;



    private void click()
    {

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex++;
                // Wraps past the end back to the first entry, e.g. with 5 entries index 4 goes to
                // 5 and then to 0.
                if (currentIndex >= remoteArray.length())
                    currentIndex = 0;
                getcurrentPower();
                currentText.setText("" + (currentIndex + 1));
            }
        });


        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentIndex--;
                // Wraps below zero to the last entry, e.g. with 5 entries index 0 becomes 4.
                if (currentIndex<0)
                    currentIndex =  remoteArray.length() - 1;
                getcurrentPower();
                currentText.setText("" + (currentIndex + 1));
            }
        });


        powerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The IR helper is set up before checking for a blaster, on every tap.
                SILENTNOICE_MyUtils.initalizeInfared(context);

                try {
                    if (SILENTNOICE_MyUtils.hasIRblaster(context)) {
                        SILENTNOICE_MyUtils.vibrateSingle(context);
                        String getpower = currentRemoteobject.getString("Power On");
                        SILENTNOICE_MyUtils.sendIRCode(getpower, currentRemoteobject);
                        // Shows the yes/no question so the user can report whether the device
                        // responded.
                        confirmLayout.setVisibility(View.VISIBLE);

                    }
                    else {
                        // Without an IR blaster nothing is sent; a dialog instead offers a button
                        // that opens LetsStartActivity.
                        final Dialog dialog = new Dialog(context);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Hide title bar
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.notify);
                        LinearLayout laymain=dialog.findViewById(R.id.laymain);
                        SILENTNOICE_MyUtils.setsize(context,laymain,700,400);
                        ImageView yes=dialog.findViewById(R.id.btnyes);
                        SILENTNOICE_MyUtils.setsize(context,yes,300,94);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent=new Intent(Other_PowerButtonPage.this, LetsStartActivity.class);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        });


                        dialog.show();

                    }

                } catch (JSONException e) {
                    Log.e("AAA", "onClick: error getting power on", e);
                }
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLayout.setVisibility(View.GONE);
                // Reuses the next button's handler so a rejected remote advances with the same
                // wrap-around and counter update.
                nextButton.performClick();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving happens only in the ad-closed callback, so the page is left after the
                // interstitial is done.
                InterShow.showGoogleInterAd(Other_PowerButtonPage.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {


                        SILENTNOICE_MyUtils.Toast(context,"Working");
                        saveandDislpayRemote();
                        confirmLayout.setVisibility(View.GONE);

                    }
                }, Adnumber.GetAdsNumber("otherpowerdialogyes_inter",Other_PowerButtonPage.this,"otherpowerdialogyes_inter"));

            }
        });
    }



    private void getcurrentPower() {

        try {
            // Each array element is an object keyed by its own index as a string, so entry 2 is
            // read from element 2's key "2"; a mismatch throws and leaves the previous remote in
            // place.
            currentRemoteobject = remoteArray.getJSONObject(currentIndex).getJSONObject(String.valueOf(currentIndex));
            TextView textView = findViewById(R.id.txt_dialog);
            String str = getString(R.string.remote_confirm);
            // The confirmation text is the remote_confirm format filled with the one-based number.
            textView.setText(String.format(str, currentIndex + 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void init()
    {

        powerButton=findViewById(R.id.id_test_power);
        prevButton=findViewById(R.id.btnprev);
        nextButton=findViewById(R.id.btnnext);
        currentText=findViewById(R.id.setcurrent);
        totalText=findViewById(R.id.settotal);



        confirmLayout=findViewById(R.id.layout_dailog);
        noButton=findViewById(R.id.layout_dailog_no);
        yesButton=findViewById(R.id.layout_dailog_yes);

        TextView title=findViewById(R.id.title);

        // The title is the third slash-separated segment of the path, e.g. "remote/ac/Brand" gives
        // "Brand".
        title.setText(path.split("/")[2]);

        ImageView back=findViewById(R.id.btnback);
        SILENTNOICE_MyUtils.setsize(context,back,100,true);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });
    }


    private void saveandDislpayRemote() {

        // Brand name stored under "selectac" when the user picked it in Other_SelectDevice.
        String brandname= (String) SharPrefrence.getPrefsHelper().getPref("selectac");


        // The favorite records the brand together with the index of the remote that worked.
        dbHelper.addFavoriteData(brandname, String.valueOf(currentIndex));

        // The remote page takes the brand name and prefixes remote/ac/ itself.
        startActivity(new Intent(context, MYREMOTE_FenriVioPage.class).putExtra("path", brandname).putExtra("number",currentIndex));
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // An app-open ad is shown only when the splash screen's manager exists, then the page
        // closes either way.
        if (SplashActivity.appOpenManager != null)
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("otherpoweropen",Other_PowerButtonPage.this,"otherpoweropen"));

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.other_power_button_page);
        BannerShow.ShowGoogleBanner(this,"otherpowerb");

        path= getIntent().getStringExtra("path");
        Log.e("MYFpath", ".."+path);
        dbHelper = new DatabaseHelper(this);
        // init must run before click because the listeners are attached to the views it looks up;
        // the listeners read remoteArray only when tapped, so loading it afterwards is enough.
        init();
        click();


        String jsonString = SILENTNOICE_MyUtils.loadJSONFromAsset(context,path);

        try {
            remoteArray = new JSONArray(jsonString);
            // The counter's total shows as "/ N"; the current number keeps its layout value until
            // next or previous is tapped.
            totalText.setText("/ "+remoteArray.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Loads entry 0 so the power button has a remote to send before any navigation.
        getcurrentPower();

    }
}
