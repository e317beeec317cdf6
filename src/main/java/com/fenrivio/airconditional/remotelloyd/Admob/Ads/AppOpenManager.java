/*
 * Shows a full-screen app open ad when the app returns to the foreground, and also on demand for a
 * caller that waits on a completion listener. The constructor registers the manager for every
 * activity's lifecycle, to track the activity an ad is shown on, and for the process lifecycle,
 * whose ON_START runs onMoveToForeground. A loaded ad is kept in appOpenAd and counts as usable
 * for four hours. Showing needs a ready ad; if none is ready, a load is started so that a later
 * show finds one. After a dismissal or a show failure the ad is dropped and a new load begins. The
 * static isShowingAd flag blocks overlapping shows across both entry points.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.fenrivio.airconditional.remotelloyd.Appname;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private static final String LOG_TAG = "AppOpenManager";
    private final Appname myApplication;
    /**
     * Holds the single loaded ad. It is null until a load succeeds and is reset to null after the
     * ad is dismissed or fails to show, because a shown ad is not reused.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Set on each start and resume, so it tracks the most recent visible activity; the foreground
     * show path displays the ad on it.
     */
    private Activity currentActivity;

    /**
     * True while a request is in flight, so loadAd does not start a second one.
     */
    private boolean isLoadingAd = false;
    /**
     * Static and public, so the busy state is shared by every path that shows an app open ad.
     */
    public static boolean isShowingAd = false;
    /**
     * Epoch milliseconds of the last successful load; it is only read together with a non-null
     * appOpenAd.
     */
    private long loadTime = 0;

    public AppOpenManager(Appname myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {

        // "open0" listed in Adcount turns the foreground ad off. The activity and label arguments
        // do not affect the result.
        boolean countMatch = Adnumber.GetAdsNumber("open0", currentActivity, "Open == 0");
        showAdIfAvailable(countMatch);
    }

    public void showAdIfAvailable(boolean countMatch) {

        // A listed label only logs here: no ad is shown and no load is started.
        if (countMatch) {
            Log.d(LOG_TAG, "----Ads Count Match----");

        } else {
            if (!SplashActivity.AdsShowId) {
                Log.d(LOG_TAG, "Ads off");
                return;
            }

            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");

                // When the app comes to the foreground with no usable ad, it starts a load and
                // returns, so the new ad can only appear on a later foreground event.
                loadAd();
                return;
            }
            // This check comes after the availability test, so a ready ad stays cached while the
            // splash flag is set instead of being shown over the splash flow.
            if (SplashActivity.showad) {
                Log.d(LOG_TAG, "-----Splash return.--------");
                return;
            }
            Log.d(LOG_TAG, "Will show ad.");

            // Set before show so that another ON_START during the display returns early at the
            // isShowingAd check.
            isShowingAd = true;
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Dismissal ends this ad's life; clearing it and calling loadAd right
                            // away prepares the next one.
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");

                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());

                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    });
            appOpenAd.show(currentActivity);

        }
    }

    private void loadAd() {
        // Stops duplicate requests: it returns while a load is pending or while a still-fresh ad
        // is cached.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }

        isLoadingAd = true;
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        // The ad unit id comes from the preference key "AdmobOpenAd".
        String adUnitId = (String) SharPrefrence.getPrefsHelper().getPref("AdmobOpenAd");
        AppOpenAd.load(
                myApplication, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {

                        appOpenAd = ad;
                        isLoadingAd = false;
                        // The timestamp starts the four-hour freshness window checked by
                        // isAdAvailable.
                        loadTime = (new Date()).getTime();

                        Log.d(LOG_TAG, "onAdLoaded.");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // Clearing the flag without retrying means the next attempt happens only
                        // when a show path finds no ad and calls loadAd again.
                        isLoadingAd = false;

                        Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                    }
                });
    }

    /**
     * Compares the age of the load with numHours hours, strictly. For numHours 4 the limit is
     * 14,400,000 ms: an ad loaded 3h59m ago passes, and one loaded exactly 4h ago does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        // A cached ad older than four hours counts as missing, so the show paths reload instead of
        // showing it.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the current activity is destroyed, so a screen that closes after
        // the next one came up leaves that one in place.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }


    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

 /**
  * Variant for a caller that continues after the ad. The listener runs when the label is listed,
  * when no ad is ready (before the load starts), and after dismissal or a failed show. It is not
  * called when AdsShowId is false or another ad is already showing. The ad is shown on the given
  * activity, not currentActivity, and there is no splash check.
  */
 public  void showAdIfAvailable(
            @NonNull final Activity activity,
            @NonNull final OnShowAdCompleteListener onShowAdCompleteListener, boolean countMatch) {

        if (countMatch) {
            Log.d(LOG_TAG, "----Ads Count Match--1--");
            onShowAdCompleteListener.onShowAdComplete();
        } else {
            if (!SplashActivity.AdsShowId) {
                Log.d(LOG_TAG, "Ads off 1");
                return;
            }

            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.1");
                return;
            }

            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.1");

                // The caller moves on at once; the ad loaded here is not shown for this request.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd();
                return;
            }

            Log.d(LOG_TAG, "Will show ad.1");

            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.1");

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: 1"  + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {

                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.1");
                        }
                    });
            // Marked as showing only after the callback is attached, still before show, so the
            // shared flag covers the whole display.
            isShowingAd = true;
            appOpenAd.show(activity);

        }
    }

}
