/*
 * Lets the user test the power code of each asset entry in turn. The arrows move index with
 * wrap-around and reload currentRemoteobject, and the test button sends that entry's "Power On"
 * code and shows a yes/no panel. No moves to the next entry, while yes shows an interstitial and,
 * once it closes, saves the index and opens the remote screen. The static helpers only forward to
 * instance methods of the given page.
 */
package com.fenrivio.airconditional.remotelloyd.myremote;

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
import com.fenrivio.airconditional.remotelloyd.mysaveremote.DatabaseHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Steps through the entries in the asset file so the user can find one that powers the unit on.
 * Confirming saves the index as a favourite and opens MY_FenriVioPage with that entry.
 */
public class MY_PowerButtonPage extends AppCompatActivity {
    public String path;
    private FrameLayout adContainerView;
    public Context context = this;
    public ImageView prevButton, nextButton;
    /**
     * Zero-based cursor into remotes; the counter text shows index + 1.
     */
    public int index = 0;
    public TextView currentText;
    public TextView totalText;
    /**
     * The whole array from the asset. It stays null if parsing fails in onCreate.
     */
    public JSONArray remotes;
    public DatabaseHelper databaseHelper;
    public LinearLayout dialogLayout, testPowerLayout;
    public AppCompatTextView noButton, yesButton;
    /**
     * The entry unwrapped from remotes at index, reloaded by getcurrentPower on every move.
     */
    private JSONObject currentRemoteobject;

    /**
     * The listeners read remotes only when clicked, so wiring them before onCreate loads the JSON
     * works.
     */
    private void click() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index++;
                // Wraps past the last entry: with 5 entries, index 4 becomes 5 and then 0.
                if (index >= remotes.length()) {
                    index = 0;
                }

                refreshPower(MY_PowerButtonPage.this);
                // The counter view is updated here, apart from refreshPower, which only sets the
                // dialog text.
                currentText.setText("" + (index + 1));
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                index--;

                // Wraps below zero to the last entry: with 5 entries, 0 becomes -1 and then 4.
                if (index < 0) {
                    index = remotes.length() - 1;
                }
                refreshPower(MY_PowerButtonPage.this);
                currentText.setText("" + (index + 1));
            }
        });

        testPowerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prepares infrared on every tap, before checking for a blaster.
                SILENTNOICE_MyUtils.initalizeInfared(context);
                try {
                    if (SILENTNOICE_MyUtils.hasIRblaster(context)) {
                        SILENTNOICE_MyUtils.vibrateSingle(context);

                        // Reads the current entry twice, once for the code and once for the entry
                        // passed with it. The yes/no panel appears only after the send.
                        SILENTNOICE_MyUtils.sendIRCode(getCurrentRemote(MY_PowerButtonPage.this).getString("Power On"), getCurrentRemote(MY_PowerButtonPage.this));
                        dialogLayout.setVisibility(View.VISIBLE);

                    } else {


                        // Without a blaster, a dialog appears instead; its button opens
                        // LetsStartActivity and dismisses the dialog.
                        Dialog notify = new Dialog(context);
                        notify.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        notify.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        notify.setContentView(R.layout.notify);
                        LinearLayout mianlayout = notify.findViewById(R.id.laymain);
                        SILENTNOICE_MyUtils.setsize(context, mianlayout, 700, 400);

                        ImageView btnyes = notify.findViewById(R.id.btnyes);
                        SILENTNOICE_MyUtils.setsize(context, btnyes, 300, 94);

                        btnyes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MY_PowerButtonPage.this, LetsStartActivity.class);
                                startActivity(intent);
                                notify.dismiss();
                            }
                        });
                        notify.show();
                    }
                } catch (JSONException e) {
                    Log.e("AAA", "onClick: error getting power on", e);
                }

            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLayout.setVisibility(View.GONE);
                // Reuses the next arrow's listener, so the index wraps and the entry reloads the
                // same way.
                nextButton.performClick();
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving waits for the interstitial's close callback; saveCurrentRemote then
                // finishes this page.
                InterShow.showGoogleInterAd(MY_PowerButtonPage.this, true, new InterShow.OnClosedAdListener() {
                    @Override
                    public void onClosedAd() {
                        SILENTNOICE_MyUtils.Toast(context, "Working");
                        saveCurrentRemote(MY_PowerButtonPage.this);
                        dialogLayout.setVisibility(View.GONE);
                    }
                }, Adnumber.GetAdsNumber("mypowerdialogyes_inter", MY_PowerButtonPage.this, "mypowerdialogyes_inter"));

            }
        });

    }

    /**
     * Static forwarders: refreshPower reloads the entry, getCurrentRemote returns it, and
     * saveCurrentRemote saves and opens it.
     */
    public static void refreshPower(MY_PowerButtonPage myPowerButtonPage) {
        myPowerButtonPage.getcurrentPower();
    }

    public static JSONObject getCurrentRemote(MY_PowerButtonPage myPowerButtonPage) {
        return myPowerButtonPage.currentRemoteobject;
    }

    public static void saveCurrentRemote(MY_PowerButtonPage myPowerButtonPage) {
        myPowerButtonPage.saveandDislpayRemote();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_powerbutton_page);
        // A fixed asset path. It must be set before init, which builds the title from its third
        // segment, "lloyd".
        path = "remote/ac/lloyd";
        BannerShow.ShowGoogleBanner(this, "mypowerb");
        databaseHelper = new DatabaseHelper(this);

        init();
        click();
        //************   Json File manage  *************//
        String json = SILENTNOICE_MyUtils.loadJSONFromAsset(context, path);
        try {
            remotes = new JSONArray(json);
            totalText.setText("/ " + remotes.length());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Loads entry 0 so the test button works before any arrow is pressed.
        getcurrentPower();
    }

    private void getcurrentPower() {
        try {
            // Same layout as MY_FenriVioPage reads: element n wraps the entry under the key "n".
            // The dialog text shows index + 1.
            currentRemoteobject = remotes.getJSONObject(index).getJSONObject(String.valueOf(index));
            TextView textView = findViewById(R.id.txt_dialog);
            textView.setText(String.format(getString(R.string.remote_confirm), index + 1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        testPowerLayout = findViewById(R.id.id_test_power);
        prevButton = findViewById(R.id.btnprev);
        nextButton = findViewById(R.id.btnnext);
        currentText = findViewById(R.id.setcurrent);
        totalText = findViewById(R.id.settotal);

        dialogLayout = findViewById(R.id.layout_dailog);
        noButton = findViewById(R.id.layout_dailog_no);
        yesButton = findViewById(R.id.layout_dailog_yes);
        TextView id_title = findViewById(R.id.title);
        id_title.setText(path.split("/")[2]);

        ImageView id_back = findViewById(R.id.btnback);
        SILENTNOICE_MyUtils.setsize(context, id_back, 100, true);
        id_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    private void saveandDislpayRemote() {
        // The favourite is stored as the string index. The same index goes in the "number" extra,
        // so MY_FenriVioPage loads the same entry. finish() removes this page from the back stack.
        databaseHelper.addFavoriteData("lloyd", String.valueOf(index));
        startActivity(new Intent(context, MY_FenriVioPage.class).
                putExtra("path", path).
                putExtra("number", index));
        finish();
    }


    @Override
    public void onBackPressed() {
        // The app-open ad is offered only if SplashActivity created its manager; the page finishes
        // either way.
        if (SplashActivity.appOpenManager != null) {
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("mypoweropen", this, "mypoweropen"));
        }
        finish();
    }
}
