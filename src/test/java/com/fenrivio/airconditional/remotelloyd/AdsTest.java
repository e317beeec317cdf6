/*
 * Robolectric tests of the ad slots and ad flows, built on AppTest's start, idle, text and started
 * helpers and on AppHost's launch, follow and close. Each test begins with start(), which returns
 * a NextActivity. It then changes SplashActivity's static flags, a stored unit id or Adcount.
 * Finally it checks slot visibility, the held interstitial, the loading dialogs, app-open state
 * and started intents.
 */
package com.fenrivio.airconditional.remotelloyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.Adnumber;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.AppOpenManager;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.BannerShow;
import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;
import com.fenrivio.airconditional.remotelloyd.Admob.ExitActivity;
import com.fenrivio.airconditional.remotelloyd.activity.FirstActivity;
import com.fenrivio.airconditional.remotelloyd.activity.LetsStartActivity;
import com.fenrivio.airconditional.remotelloyd.activity.NextActivity;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import start.AppHost;

public class AdsTest extends AppTest {

    /**
     * Reads one view's visibility by id; the view must exist in that screen's layout, or a
     * NullPointerException fails the test.
     */
    private static int visibility(Activity screen, int id) {
        return screen.findViewById(id).getVisibility();
    }

    @Test
    public void bannerShowsUnlessItsKeyIsCountedOrTheLoadFails() throws Exception {
        // A loaded banner replaces the fallback: the banner holder shows with an AdView as its
        // first child, and the fallback image is gone.
        NextActivity next = start();
        assertEquals(View.VISIBLE, visibility(next, R.id.bannerAds));
        assertTrue(((ViewGroup) next.findViewById(R.id.bannerAds)).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, visibility(next, R.id.qrekaAds));

        // ExitActivity's slot gets the fallback instead of a banner, per this test's name because
        // its key is counted.
        Activity exit = AppHost.launch(new Intent(app, ExitActivity.class));
        assertEquals(View.GONE, visibility(exit, R.id.bannerAds));
        assertEquals(View.VISIBLE, visibility(exit, R.id.qrekaAds));

        // An empty stored unit id makes the banner load fail; after the idle the banner holder
        // hides and the fallback shows.
        SharPrefrence.getPrefsHelper().setData("AdmobBanner", "");
        Activity home = AppHost.launch(new Intent(app, FirstActivity.class));
        idle(100);
        assertEquals(View.GONE, visibility(home, R.id.bannerAds));
        assertEquals(View.VISIBLE, visibility(home, R.id.qrekaAds));
    }

    @Test
    public void withAdsOffTheSlotsFollowTheFallbackFlags() throws Exception {
        start();
        // With ads off, the fallback flags alone decide each slot.
        SplashActivity.AdsShowId = false;
        SplashActivity.AdsCustomId = false;
        SplashActivity.AdsSpace = true;
        Activity home = AppHost.launch(new Intent(app, FirstActivity.class));
        // AdsSpace keeps the banner frame up with the spacer visible, while both fallback images
        // are INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, visibility(home, R.id.frm_lybnr));
        assertEquals(View.INVISIBLE, visibility(home, R.id.qrekaAds));
        assertEquals(View.VISIBLE, visibility(home, R.id.tvspace));
        assertEquals(View.INVISIBLE, visibility(home, R.id.qrekaNtiv));
        assertEquals(View.VISIBLE, visibility(home, R.id.spaceNative));

        // With all three flags off, both outer frames are GONE, as in NativeShow's else branch.
        SplashActivity.AdsSpace = false;
        Activity plain = AppHost.launch(new Intent(app, FirstActivity.class));
        assertEquals(View.GONE, visibility(plain, R.id.frm_lybnr));
        assertEquals(View.GONE, visibility(plain, R.id.frm_lyntv));
    }

    @Test
    public void nativeSlotShowsTheAdOrTheFallbackThatOpensItsLink() throws Exception {
        NextActivity next = start();
        // NextActivity receives a preloaded native ad, and its slot text is "nextn".
        assertEquals(View.VISIBLE, visibility(next, R.id.fl_adplaceholder));
        assertTrue(((ViewGroup) next.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof NativeAdView);
        assertEquals("nextn", text(next, R.id.tvNnum));

        // Making "firstn" the only Adcount entry turns FirstActivity's slot into a counted one, so
        // ShowGoogleNative returns before placing an ad.
        SplashActivity.Adcount = "firstn";
        Activity home = AppHost.launch(new Intent(app, FirstActivity.class));
        assertEquals(View.GONE, visibility(home, R.id.fl_adplaceholder));
        assertEquals(View.VISIBLE, visibility(home, R.id.qrekaNtiv));
        // The tap on the fallback image must start a view intent for the fixed link.
        home.findViewById(R.id.qrekaNtiv).performClick();
        assertEquals("http://594.win.qureka.com/", started().getDataString());
    }

    @Test
    public void interstitialShowsBehindTheLoadingDialogThenOpensTheNextScreen() throws Exception {
        NextActivity next = start();
        // The tap shows a loading dialog, and once 1000 ms pass the dialog is gone and the ad
        // consumed. No screen starts until AppHost.follow, after which a new ad loads within 100
        // ms.
        assertNotNull(InterShow.mInterstitialAd);
        next.findViewById(R.id.next).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle(1000);
        assertFalse(loading.isShowing());
        assertNull(InterShow.mInterstitialAd);
        assertNull(started());
        Activity letsStart = AppHost.follow();
        assertTrue(letsStart instanceof LetsStartActivity);
        idle(100);
        assertNotNull(InterShow.mInterstitialAd);

        // within the 10 s cooldown a screen opens at once and the new ad stays for later
        boolean[] closed = {false};
        // In the cooldown the listener runs synchronously and the ad is kept; after 10000 ms
        // isNeedToGoogleAdShow turns true.
        InterShow.showGoogleInterAd(next, false, () -> closed[0] = true, false);
        assertTrue(closed[0]);
        assertNotNull(InterShow.mInterstitialAd);
        idle(10000);
        assertTrue(InterShow.isNeedToGoogleAdShow());

        // asked twice before the ad shows: no loading dialog stays up, and each caller goes on
        int[] opened = {0};
        // Two requests in a row must each call their listener once, and neither loading dialog may
        // stay open after 2500 ms.
        InterShow.showGoogleInterAd(letsStart, false, () -> opened[0]++, false);
        Dialog first = ShadowDialog.getLatestDialog();
        InterShow.showGoogleInterAd(letsStart, false, () -> opened[0]++, false);
        idle(2500);
        assertFalse(first.isShowing() || ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, opened[0]);
    }

    @Test
    public void interstitialBranchesEachCallTheListenerOnce() throws Exception {
        NextActivity next = start();
        int[] closed = {0};
        InterShow.OnClosedAdListener listener = () -> closed[0]++;

        // With AdsLoad off, no dialog appears and the ad is consumed at once, but the listener
        // fires only after 1000 ms.
        SplashActivity.AdsLoad = false;
        InterShow.showGoogleInterAd(next, true, listener, false);
        idle(0);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(InterShow.mInterstitialAd);
        assertEquals(0, closed[0]);
        idle(1000);
        assertEquals(1, closed[0]);

        idle(100);
        // With no ad held, the listener runs immediately (count 2) and a reload leaves an ad
        // within 100 ms.
        InterShow.mInterstitialAd = null;
        InterShow.showGoogleInterAd(next, true, listener, false);
        assertEquals(2, closed[0]);
        idle(100);
        assertNotNull(InterShow.mInterstitialAd);

        // A true last argument, and then AdsShowId off, each call the listener straight away,
        // which brings the count to 4 while the held ad stays.
        InterShow.showGoogleInterAd(next, true, listener, true);
        SplashActivity.AdsShowId = false;
        InterShow.showGoogleInterAd(next, true, listener, false);
        idle(100);
        assertEquals(4, closed[0]);
        assertNotNull(InterShow.mInterstitialAd);
    }

    @Test
    public void appOpenShowsOnComingToTheForegroundAndOnBack() throws Exception {
        // Coming back to the foreground after close shows the app-open ad, which clears within
        // 1000 ms.
        start();
        AppHost.close();
        AppHost.launch(new Intent(app, LetsStartActivity.class));
        assertTrue(AppOpenManager.isShowingAd);
        idle(1000);
        assertFalse(AppOpenManager.isShowingAd);

        // "open0" in Adcount keeps the app-open ad from showing on return; the back press then
        // shows it and finishes the screen.
        SplashActivity.Adcount = "open0";
        AppHost.close();
        Activity home = AppHost.launch(new Intent(app, FirstActivity.class));
        assertFalse(AppOpenManager.isShowingAd);

        home.onBackPressed();
        assertTrue(AppOpenManager.isShowingAd);
        assertTrue(home.isFinishing());

        // an earlier screen that closes after the next one came up leaves the ad to that one
        idle(1000);
        // The earlier FirstActivity is destroyed after TypeofacActivity has come up, and a back
        // press on TypeofacActivity must still show the ad.
        ActivityController<FirstActivity> earlier = Robolectric.buildActivity(FirstActivity.class).setup();
        Activity types = AppHost.launch(new Intent(app, TypeofacActivity.class));
        earlier.pause().stop().destroy();
        types.onBackPressed();
        assertTrue(AppOpenManager.isShowingAd);
    }

    @Test
    public void adnumberMatchesWholeEntriesOnly() {
        // Entries are not trimmed: " moreopen" carries its leading space, so "moreopen" fails to
        // match, and "exit" fails because only whole entries count.
        SplashActivity.Adcount = "open0,exitb, moreopen";
        assertTrue(Adnumber.GetAdsNo("exitb"));
        assertFalse(Adnumber.GetAdsNo("exit"));
        assertFalse(Adnumber.GetAdsNo("moreopen"));
        assertTrue(Adnumber.GetAdsNumber("open0", null, "x"));
    }
}
