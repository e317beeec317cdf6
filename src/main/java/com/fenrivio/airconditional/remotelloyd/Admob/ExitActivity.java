/*
 * Exit confirmation screen. On create it sets up the banner slot "exitb" and a three-column grid
 * of promoted apps, read from the JSON array stored under the preference key "AppIconCustom". On
 * every resume it asks NativeShow for the "exitn" native slot. "Yes" closes the whole task, while
 * "No" and Back open LetsStartActivity.
 */
package com.fenrivio.airconditional.remotelloyd.Admob;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.Admob.MoreAd.MoreAdAdapter;
import com.fenrivio.airconditional.remotelloyd.Admob.MoreAd.MoreadModel;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.activity.LetsStartActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity {

    public ArrayList<MoreadModel> adList;
    public RecyclerView recyclerView;
    public CardView adCard;

    @Override
    public void onBackPressed() {
        // Back neither calls super nor finishes, so this screen stays in the back stack under the
        // new LetsStartActivity.
        startActivity(new Intent(ExitActivity.this,LetsStartActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, so the native slot is requested again every time the screen
        // returns.
        NativeShow.ShowGoogleNative(ExitActivity.this,null,"exitn");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);

        recyclerView = findViewById(R.id.recycler_view);
        adCard = findViewById(R.id.cd_ad);
        adList = new ArrayList<>();

        BannerShow.ShowGoogleBanner(ExitActivity.this,"exitb");

        String response = (String) SharPrefrence.getPrefsHelper().getPref("AppIconCustom");
        // With no stored value the list stays empty and the card keeps the visibility set in the
        // layout.
        if (response != null) {
            try {
                JSONArray jsonArray = new JSONArray(response);
                // The card is shown for a non-empty array before any entry is parsed.
                if (jsonArray.length() > 0) {
                    adCard.setVisibility(View.VISIBLE);
                } else {
                    adCard.setVisibility(View.GONE);
                }

                // Every entry needs appIcon, appName and appUrl strings. A missing key throws
                // JSONException and stops the loop, keeping the entries added before it, and the
                // card stays visible.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    MoreadModel adsModel = new MoreadModel();
                    adsModel.setAppicon(jsonObject.getString("appIcon"));
                    adsModel.setAppname(jsonObject.getString("appName"));
                    adsModel.setUrl(jsonObject.getString("appUrl"));

                    adList.add(adsModel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The grid shows three apps per row, with the adapter reading adList as built above.
        recyclerView.setLayoutManager(new GridLayoutManager(ExitActivity.this, 3));
        final MoreAdAdapter moreAdAdapter = new MoreAdAdapter(ExitActivity.this, adList);
        recyclerView.setAdapter(moreAdAdapter);

        findViewById(R.id.btnyes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes this activity and every activity below it in the same task.
                finishAffinity();
            }
        });

        findViewById(R.id.btnno).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "No" reuses the Back behaviour, so both paths open LetsStartActivity.
                onBackPressed();
            }
        });
    }

}
