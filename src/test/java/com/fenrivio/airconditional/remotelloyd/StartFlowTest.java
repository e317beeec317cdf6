/*
 * Drives the app in Robolectric from its launcher through AppHost against the ConfigServer stub,
 * and checks where start-up ends: NextActivity with the config saved to preferences, Returncode
 * for an update answer, a retry dialog while offline, and an error toast with the splash kept when
 * the server refuses or answers 404. One test calls ConfigServer.answer directly to check the
 * request encoding. A test that changes a system property restores it in finally, so later tests
 * meet the shipped config.
 */
package com.fenrivio.airconditional.remotelloyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.AppEncDec;
import com.fenrivio.airconditional.remotelloyd.Admob.MoreAd.Returncode;
import com.fenrivio.airconditional.remotelloyd.activity.NextActivity;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;
import stubs.ConfigServer;

public class StartFlowTest extends AppTest {

    @Test
    public void launcherFetchesTheConfigAndGoesOnToNext() throws Exception {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(Appname.getInstance());
        // follow runs the main looper until the splash starts a screen and gives up after 30 s of
        // wall time, returning null, which fails this check.
        assertTrue(AppHost.follow() instanceof NextActivity);

        SharPrefrence prefs = SharPrefrence.getPrefsHelper();
        // These ids come from the config the stub server answers, which the splash saved from the
        // decoded reply.
        assertEquals("stub-interstitial", prefs.getPref("AdmobInter"));
        assertEquals("stub-banner", prefs.getPref("AdmobBanner"));
        assertEquals("stub-native", prefs.getPref("AdmobNative"));
        assertEquals("stub-app-open", prefs.getPref("AdmobOpenAd"));
        assertEquals("TV Remote", new JSONArray((String) prefs.getPref("AppIconCustom")).getJSONObject(0).getString("appName"));
        assertTrue(SplashActivity.AdsShowId && SplashActivity.AdsCustomId && SplashActivity.AdsLoad);
        assertFalse(SplashActivity.AdsSpace || SplashActivity.showad);
        assertEquals("exitb,moreopen", SplashActivity.Adcount);
    }

    @Test
    public void anUpdateAnswerOpensReturncodeWhoseButtonOpensTheUrl() throws Exception {
        String shipped = System.getProperty("config.data.file");
        // ConfigServer.answer reads config.data.file on each request, so pointing it at
        // update.json changes the next reply without restarting the server.
        System.setProperty("config.data.file", getClass().getResource("/update.json").getPath());
        try {
            AppHost.launch();
            Activity update = AppHost.follow();
            assertTrue(update instanceof Returncode);
            assertEquals("New version", text(update, R.id.text_title));
            assertEquals("Please update the app.", text(update, R.id.text_description));
            update.findViewById(R.id.btn_download).performClick();
            assertEquals("https://apps.example/update", started().getDataString());
        } finally {
            System.setProperty("config.data.file", shipped);
        }
    }

    @Test
    public void offlineTheDialogStaysUntilRetryFindsTheNetwork() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The saved NetworkInfo is put back further down, for the retry that is meant to succeed.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppHost.launch();
        idle(600);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());

        offline.findViewById(R.id.btnRetry).performClick();
        // Retry hides the dialog at once, and with the network still missing the dialog comes back
        // within the idled second.
        assertFalse(offline.isShowing());
        idle(1000);
        assertTrue(offline.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        offline.findViewById(R.id.btnRetry).performClick();
        assertTrue(AppHost.follow() instanceof NextActivity);
    }

    @Test
    public void aRefusedRequestOrAServerErrorShowsTheErrorAndTheSplashStays() throws Exception {
        // Blanking ANDROID_ID leaves the request's deviceId empty, which ConfigServer.answer
        // refuses with returnCode 0.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        AppHost.launch();
        assertTrue(AppHost.runUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("An error has occured", ShadowToast.getTextOfLatestToast());
        idle(4000);
        // A refusal starts no screen even after four more seconds, so the splash stays up.
        assertNull(started());

        // a path the server doesn't serve: 404 with no body
        String base = System.getProperty("config.base.url");
        // The handler compares the request path with its context path, so any path below the base
        // gets 404 with length -1, meaning no body.
        System.setProperty("config.base.url", base + "gone/");
        try {
            AppHost.launch();
            // ShadowToast counts every toast in this test, so the second toast is the 404's error,
            // after the one from the refusal.
            assertTrue(AppHost.runUntil(() -> ShadowToast.shownToastCount() == 2));
            idle(4000);
            assertNull(started());
        } finally {
            System.setProperty("config.base.url", base);
        }
    }

    @Test
    public void theServerDecodesTheAppsRequestAndRefusesBadOnes() throws Exception {
        // The quote inside the device id checks that getDetail escapes it into valid JSON.
        String detail = SplashActivity.getDetail("a\"1", "utm_source=x");
        assertEquals("a\"1", new JSONObject(detail).getString("deviceId"));
        assertEquals(detail, AppEncDec.getRes(AppEncDec.setParm(detail)));

        JSONObject config = new JSONObject(ConfigServer.answer(form(AppEncDec.setParm(detail))));
        assertEquals(1, config.getInt("returnCode"));
        // A null device id leaves deviceId empty or absent, and optString gives an empty string in
        // both cases.
        assertEquals(ConfigServer.REFUSED, ConfigServer.answer(form(AppEncDec.setParm(SplashActivity.getDetail(null, "NA")))));
        // Text that decodes but is not JSON makes the JSONObject constructor throw, and the catch
        // answers REFUSED.
        assertEquals(ConfigServer.REFUSED, ConfigServer.answer(form(AppEncDec.setParm("not json"))));
        assertEquals(ConfigServer.REFUSED, ConfigServer.answer(form("%%%")));
    }

    private static String form(String data) {
        // Matches the form body that ConfigServer.formField decodes; without encoding, a & in the
        // data would split the field and a + would decode to a space.
        return "data=" + URLEncoder.encode(data, StandardCharsets.UTF_8);
    }

    @Test
    public void isConnectedCountsOnlyWifiAndMobile() {
        Activity screen = AppHost.launch();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        assertTrue(isConnection.isConnected(screen));

        NetworkInfo ethernet = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(ethernet);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        // The active network is a connected Ethernet one while Wi-Fi and mobile report
        // disconnected, so false shows that Ethernet alone doesn't count.
        assertFalse(isConnection.isConnected(screen));
    }
}
