/*
 * Runs the launch sequence: it reads the install referrer, then 500 ms after creation asks the ad
 * configuration service for settings and acts on the returnCode. onCreate starts the referrer
 * connection and schedules APICalling. APICalling waits for isConnection, checks the active
 * network, sends the encoded device detail and decodes the answer. Code 1 puts ad flags in public
 * static fields, and ad unit ids plus the custom icon list in SharPrefrence, may show an app-open
 * ad, then reaches nextActivity. Code 2 saves a title, description and url and moves to
 * Returncode. Any other code, a bad body or a network failure only shows a toast, and the splash
 * stays.
 */
package com.fenrivio.airconditional.remotelloyd.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.AppEncDec;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.AppOpenManager;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.NativeShow;
import com.fenrivio.airconditional.remotelloyd.Admob.AdsAPI.RetrofitClient;
import com.fenrivio.airconditional.remotelloyd.Admob.MoreAd.Returncode;
import com.fenrivio.airconditional.remotelloyd.Appname;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.isConnection;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {
    /**
     * Static so the setup callback can reach it through getReferrerClient(); each onCreate
     * replaces it with a new client.
     */
    private static InstallReferrerClient mReferrerClient;
    /**
     * Keeps its initial value "NA" unless the referrer service answers OK. It is read when the
     * request is built, so a referrer that arrives after that is not sent.
     */
    private static String mReferral = "NA";
    /**
     * Created only when acLloydId is true, and the delayed open-ad runnable uses it only in that
     * same branch.
     */
    public static AppOpenManager appOpenManager;
    /**
     * Set true in onCreate and false just before the splash moves on to NextActivity.
     */
    public static boolean showad;
    /**
     * These fields take the code 1 answer for other classes to read, and keep their Java defaults
     * (false or null) until such an answer is parsed.
     */
    public static boolean AdsShowId;
    public static boolean AdsCustomId;
    public static String Adcount;
    public static boolean AdsSpace;
    public static boolean AdsLoad;
    public static String text;




    private void APICalling() {
        new isConnection(this, new isConnection.onConnectedListener() {

            @Override
            public void onConnected() {
                // The active network is checked again inside the callback; if there is none,
                // nothing is sent and no toast shows, so the splash waits without a message.
                if (isNetwork(SplashActivity.this)) {
                    String sn = Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                    // The device id and the current referral go through the native getDetail and
                    // then AppEncDec.setParm, and the result is the request's only argument.
                    Call<ResponseBody> call = RetrofitClient.retrofitClient().getDataList(AppEncDec.setParm(getDetail(sn, getReferral())));
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(@NotNull Call<ResponseBody> call, @NotNull Response<ResponseBody> response) {
                            try {
                                // An error status has no body; it is reported like a bad answer.
                                if (response.body() == null) {
                                    throw new IOException("HTTP " + response.code());
                                }
                                // An OkHttp body can be read only once, so its text is kept in a
                                // local before decoding.
                                String body = response.body().string();
                                // The body is passed through AppEncDec.getRes first, so the JSON
                                // is parsed from the decoded text, not the raw body.
                                JSONObject jsonObject = new JSONObject(AppEncDec.getRes(body));
                                Log.e("response ", "sucess" + jsonObject);
                                int returnCode = jsonObject.getInt("returnCode");
                                // Only 1 and 2 are handled; for example a returnCode of 0 or 3
                                // falls to the last branch, which shows the toast and changes no
                                // screen.
                                if (returnCode == 1) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    // Every key is read with get*, so a missing key throws
                                    // JSONException. That is caught, the error toast shows, and
                                    // the splash stays on screen.
                                    AdsShowId = data.getBoolean("acLloydId");
                                    AdsCustomId = data.getBoolean("acLloydQuiz");
                                    Adcount = data.getString("acLloydCount");
                                    AdsSpace = data.getBoolean("acLloydSpace");
                                    AdsLoad = data.getBoolean("acLloydLoad");
                                    // The unit ids are saved to SharPrefrence before
                                    // AppOpenManager and the ad loaders are created, so anything
                                    // they read from the prefs already holds these values.
                                    if (AdsShowId) {
                                        String inter = data.getString("acLloydI");
                                        String banner = data.getString("acLloydB");
                                        String natives = data.getString("acLloydN");
                                        Log.e("response ", "sucess" + natives);
                                        String open = data.getString("acLloydO");
                                        SharPrefrence.getPrefsHelper().setData("AdmobInter", inter);
                                        SharPrefrence.getPrefsHelper().setData("AdmobBanner", banner);
                                        SharPrefrence.getPrefsHelper().setData("AdmobNative", natives);
                                        SharPrefrence.getPrefsHelper().setData("AdmobOpenAd", open);
                                        appOpenManager = new AppOpenManager(Appname.getInstance());
                                        InterShow.loadGoogleAd(SplashActivity.this);
                                        InterShow.setNeedToGoogleAdShow(true);
                                        NativeShow.LoadAdNative_1(true);
                                        NativeShow.LoadAdNative_2();
                                    }
                                    // acLloydCustom is read whether or not ads are on;
                                    // LetsStartActivity later parses this stored text to decide
                                    // whether its more button shows.
                                    JSONArray custom = data.getJSONArray("acLloydCustom");
                                    SharPrefrence.getPrefsHelper().setData("AppIconCustom", custom.toString());
                                    // With ads on there is a 3000 ms wait before the open-ad
                                    // attempt, and the splash moves on only when onShowAdComplete
                                    // is called.
                                    if (AdsShowId) {
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The boolean for key open1 is passed as the last
                                                // argument of showAdIfAvailable.
                                                boolean open1 = Adnumber.GetAdsNumber("open1",SplashActivity.this,"Open : 1");
                                                appOpenManager.showAdIfAvailable(SplashActivity.this, new AppOpenManager.OnShowAdCompleteListener() {
                                                    @Override
                                                    public void onShowAdComplete() {
                                                        showad = false;
                                                        proceedToNextActivity(SplashActivity.this);

                                                    }
                                                }, open1);
                                            }
                                        }, 3000);

                                    } else {
                                        // With ads off, the splash moves on at once, though
                                        // nextActivity still adds its own 500 ms delay.
                                        showad = false;
                                        proceedToNextActivity(SplashActivity.this);
                                    }
                                }else if (returnCode == 2) {
                                    // The three strings are saved for Returncode, and a missing
                                    // key throws into the catch below, so the toast shows and the
                                    // splash stays.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String title = data.getString("acLloydTitle");
                                    String description = data.getString("acLloydDescription");
                                    String url=data.getString("acLloydUrl");
                                    SharPrefrence.getPrefsHelper().setData("AdmobTitle", title);
                                    SharPrefrence.getPrefsHelper().setData("AdmobDescription", description);
                                    SharPrefrence.getPrefsHelper().setData("AdmobUrl", url);
                                    Intent intent=new Intent(SplashActivity.this, Returncode.class);
                                    startActivity(intent);
                                    // Finishing here means back from Returncode does not return to
                                    // the splash.
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(),
                                            "An error has occured", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException | IOException e) {
                                e.printStackTrace();
                                Toast.makeText(getApplicationContext(), "An error has occured", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            // The call is not repeated after a failure, so the splash stays on
                            // screen behind the toast.
                            Toast.makeText(getApplicationContext(), "An error has occured", Toast.LENGTH_LONG).show();
                            t.printStackTrace();
                        }
                    });
                }
            }
        });
    }

    // Native helper that builds the request detail from the device id and the install referrer.
    public static native String getDetail(String deviceId, String referral);

    public static InstallReferrerClient getReferrerClient() {
        return mReferrerClient;
    }

    public static String getReferral() {
        return mReferral;
    }

    /**
     * Returns the value it stores; the one caller here ignores the result.
     */
    public static String setReferral(String referral) {
        mReferral = referral;
        return referral;
    }

    /**
     * Static entry points let the anonymous callbacks run the private instance methods on the
     * given SplashActivity.
     */
    public static void startApiCall(SplashActivity instance) {
        instance.APICalling();
    }

    public static void proceedToNextActivity(SplashActivity instance) {
        instance.nextActivity();
    }

    /**
     * Returns true as soon as any network from getAllNetworkInfo is CONNECTED. A null manager, a
     * null list or any exception gives false.
     */
    public static boolean isAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo[] infos = manager.getAllNetworkInfo();
                if (infos != null) {
                    for (NetworkInfo info : infos) {
                        if (info.getState() == NetworkInfo.State.CONNECTED)
                            return true;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
    /**
     * Opens NextActivity 500 ms after the call and finishes the splash, so back from NextActivity
     * cannot land here.
     */
    private void nextActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, NextActivity.class));
                finish();
            }
        },500);
    }
    /**
     * Unlike isAvailable, this looks only at the active network and also counts one that is still
     * connecting as usable. The manager is used without a null check, so the system service must
     * be present.
     */
    public boolean isNetwork(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);


        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            return true;
        }


        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Reset to true on each creation; it turns false only on the code 1 path, just before
        // leaving.
        showad = true;


        // The referrer answer comes back on its own callback, apart from the API call scheduled
        // below, so the two can finish in either order.
        mReferrerClient = InstallReferrerClient.newBuilder(this).build();
        mReferrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerResponse.OK:
                        try {
                            // Only the OK response sets the referral; each other response just
                            // logs and leaves the previous value, which is "NA" at first.
                            setReferral(getReferrerClient().getInstallReferrer().getInstallReferrer());
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerResponse.SERVICE_DISCONNECTED:
                        Log.i("SplashReferral", "Install referrer: SERVICE_DISCONNECTED");
                        break;
                    case InstallReferrerResponse.DEVELOPER_ERROR:
                        Log.i("SplashReferral", "Install referrer: DEVELOPER_ERROR");
                        break;
                    case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.i("SplashReferral", "Install referrer: FEATURE_NOT_SUPPORTED");
                        break;
                    case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.i("SplashReferral", "Install referrer: SERVICE_UNAVAILABLE");
                        break;
                }
                // The referrer is read once, so the service connection ends here.
                getReferrerClient().endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.i("SplashReferral", "Install referrer: onInstallReferrerServiceDisconnected()");
            }
        });
        // The API call starts 500 ms after creation whether or not the referrer has arrived by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startApiCall(SplashActivity.this);

            }
        }, 500);
    }


}
