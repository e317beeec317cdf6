/*
 * Lists the file names found under the remote/ac asset folder and lets the user search and pick
 * one. onCreate sets up views, reads the names into deviceNames, wraps them in Other_Ad_Devices
 * and hooks the search box to the adapter's filter. Tapping a row stores the name under "selectac"
 * and opens LoaderActivity with the full asset path.
 */
package com.fenrivio.airconditional.remotelloyd.moreremote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.LoaderActivity;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class Other_SelectDevice extends AppCompatActivity {

    public Context context= this;
    public RecyclerView recyclerView;
    public EditText searchEdit;
    public Other_Ad_Devices adapter;
    /**
     * Starts empty so the adapter still gets a list, shown as no rows, when the asset folder
     * cannot be listed.
     */
    public ArrayList<String>deviceNames=new ArrayList<>();
    private FrameLayout adContainerView;


    private void init()
    {
        searchEdit=findViewById(R.id.edtsearch);

        recyclerView=findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));


        ImageView back=findViewById(R.id.mback);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    private void click()
    {

    }
    @Override
    public void onBackPressed() {

        // The app-open ad is tried only if the splash screen created its manager; the page
        // finishes in both cases.
        if (SplashActivity.appOpenManager != null)
            SplashActivity.appOpenManager.showAdIfAvailable(Adnumber.GetAdsNumber("otherselctopen",Other_SelectDevice.this,"otherselctopen"));

        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.other_select_device);
        BannerShow.ShowGoogleBanner(this,"otherselectb");

        init();
        click();

        try {
            // Returns the folder's entry names, not full paths, so the path is rebuilt when a row
            // is tapped.
            String[] assetFileNames = getAssets().list("remote/ac");

             deviceNames = new ArrayList<>(Arrays.asList(assetFileNames));

        } catch (IOException e) {
            e.printStackTrace();
        }

        adapter=new Other_Ad_Devices(context, deviceNames, new Other_OnMyCommonItem() {
            @Override
            public void OnMyClick1(int pos, Object object) {

                // The name, not pos, identifies the entry, since pos counts rows in the filtered
                // list.
                String name = (String) object;
                String jsonFilePath = "remote/ac/"+name;
                // The name is saved here for the power button page, which reads "selectac" when
                // storing a favorite.
                SharPrefrence.getPrefsHelper().setData("selectac", name);
                startActivity(new Intent(context, LoaderActivity.class).putExtra("path", jsonFilePath));
            }

            @Override
            public void OnMyClick2(int pos, Object object) {

            }
        });
        recyclerView.setAdapter(adapter);


        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not used
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String query = s.toString();

                // Filtering runs after every edit; Filter does the matching off the main thread
                // and publishes the rows back on it.
                adapter.getFilter().filter(query);
            }
        });



    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
