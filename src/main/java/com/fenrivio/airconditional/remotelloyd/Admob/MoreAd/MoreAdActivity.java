/*
 * Shows a three-column grid of other apps, parsed from a JSON array stored under the AppIconCustom
 * preference. Each object gives appIcon, appName and appUrl for MoreAdAdapter. Leaving, whether by
 * the back key or the mback view, first passes an Adnumber value to the app-open manager when one
 * exists. Each resume asks NativeShow for a native ad under the key moren.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.MoreAd;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAdActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList<MoreadModel> appList;

    @Override
    public void onBackPressed() {
        // appOpenManager is a static in SplashActivity and can be null; finish runs in either
        // case.
        if (SplashActivity.appOpenManager != null)
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("moreopen",MoreAdActivity.this,"moreopen"));

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature must be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_more_ad);

        TextView tvQuestion = findViewById(R.id.tvtitle);
        tvQuestion.setText("More Apps");

        findViewById(R.id.mback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        recyclerView = findViewById(R.id.recycler_view);

        appList = new ArrayList<>();

        String appIconJSONString = (String) SharPrefrence.getPrefsHelper().getPref("AppIconCustom");
        // A missing preference leaves appList empty, so the grid shows no items.
        if (appIconJSONString != null) {
            // A JSONException stops parsing but keeps the entries already added. For example, if
            // the third object lacks appUrl, the first two apps still show.
            try {
                JSONArray jsonArray = new JSONArray(appIconJSONString);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MoreadModel appCustom = new MoreadModel();
                    appCustom.setAppicon(jsonObject.getString("appIcon"));
                    appCustom.setAppname(jsonObject.getString("appName"));
                    appCustom.setUrl(jsonObject.getString("appUrl"));

                    appList.add(appCustom);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The span count of 3 fixes the columns; rows grow with the list size.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        MoreAdAdapter moreAdAdapter = new MoreAdAdapter(this, appList);
        recyclerView.setAdapter(moreAdAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume rather than once in onCreate, so the native ad is requested again
        // when the user comes back to this screen.
        NativeShow.ShowGoogleNative(this, null,"moren");
    }

}
