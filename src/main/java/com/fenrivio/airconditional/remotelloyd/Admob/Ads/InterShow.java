/*
 * Manages one interstitial ad through static state shared by every activity. loadGoogleAd fills
 * mInterstitialAd in the background. showGoogleInterAd checks the gating flags and the cooldown
 * flag, then either shows a loading dialog and posts a delayed InterShowTask, or runs the caller's
 * listener at once. showAdAndListen shows the ad. On dismissal it reloads and starts a 10-second
 * CountDownTimer that holds needToAdShowGoogle false, which spaces the ads apart. stopGoogleTimer
 * ends that wait early.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public class InterShow {

    /**
     * The most recent cooldown timer; startGoogleTimer replaces it on each dismissal.
     */
    public static CountDownTimer gTimer;
    /**
     * Null until a load succeeds, and set back to null as soon as the ad is shown, so one loaded
     * ad is shown at most once.
     */
    public static InterstitialAd mInterstitialAd = null;
    /**
     * Delay in milliseconds before the posted InterShowTask runs; showGoogleInterAd can set it to
     * 0.
     */
    private static long DialogTimer = 1000;
    private static Dialog mLoadingDialog;
    /**
     * Starts false as a Java default, so showGoogleInterAd shows nothing until the timer finishes
     * or stopGoogleTimer runs.
     */
    public static boolean needToAdShowGoogle;

    private static void HideProgress(Activity activity) {
        // isShowing is checked on the calling thread. runOnUiThread runs the task at once on the
        // UI thread and queues it otherwise, and getLoadingDialog() reads the field only when the
        // task runs.
        if (!activity.isFinishing()) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getLoadingDialog().dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Hides the previous dialog, then builds a new one and replaces the reference.
     * showScreenDataLoader already calls show(), so the show below runs only if that call did not
     * take effect.
     */
    private static void ShowProgress(Activity activity) {
        HideProgress(activity);
        mLoadingDialog = showScreenDataLoader(activity);
        if (!activity.isFinishing()) {
            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            getLoadingDialog().show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    public static Dialog getLoadingDialog() {
        return mLoadingDialog;
    }

    public static boolean isNeedToGoogleAdShow() {
        return needToAdShowGoogle;
    }

    /**
     * When an earlier request has shown the ad already, mInterstitialAd is null and the listener
     * runs at once. The callback is attached before show() so no event is missed.
     */
    private static void showAdAndListen(final Activity activity, final OnClosedAdListener closedListener) {
        HideProgress(activity);
        if (mInterstitialAd == null) {
            if (closedListener != null) {
                closedListener.onClosedAd();
            }
            return;
        }
        // On dismiss, a new ad starts loading and the cooldown restarts. On a show failure, only
        // the listener runs.
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdDismissedFullScreenContent() {
                loadGoogleAd(activity);
                startGoogleTimer(activity);
                if (closedListener != null) {
                    closedListener.onClosedAd();
                }
                Log.e("HDVideo", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                if (closedListener != null) {
                    closedListener.onClosedAd();
                }
                Log.e("HDVideo", "The ad failed to show.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Clearing here means a second request while this ad is on screen reaches the null
                // branch above and gets its listener at once.
                mInterstitialAd = null;
                Log.e("HDVideo", "The ad was shown.");
            }
        });
        mInterstitialAd.show(activity);
    }

    public static void loadGoogleAd(Activity activity) {
        // The ad unit id is read from the AdmobInter preference on each call. Whichever callback
        // fires last decides mInterstitialAd, so a failed load clears any ad loaded earlier.
        InterstitialAd.load(activity, (String) SharPrefrence.getPrefsHelper().getPref("AdmobInter"), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            public void onAdFailedToLoad(@NonNull LoadAdError loadadError) {
                Log.e("adsInter", loadadError.getMessage());
                mInterstitialAd = null;
            }

            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.e("adsInter", "onAdLoaded");
            }
        });
    }

    public static void setNeedToGoogleAdShow(boolean b) {
        needToAdShowGoogle = b;
    }

    public static void showGoogleInterAd(Activity activity, boolean stopTimer, OnClosedAdListener onClosedAdListener, boolean skipAd) {
        // If AdsShowId is false, isAvailable fails or skipAd is set, the listener runs at once and
        // no ad or timer is touched.
        if (SplashActivity.AdsShowId && SplashActivity.isAvailable(activity) && !skipAd) {
            // stopTimer makes needToAdShowGoogle true right away, so an ad can show even during
            // the cooldown.
            if (stopTimer) {
                stopGoogleTimer();
            }
            if (isNeedToGoogleAdShow()) {
                // With no ad ready, a load starts and the caller continues at once; the loaded ad
                // can serve a later call.
                if (mInterstitialAd == null) {
                    loadGoogleAd(activity);
                    if (onClosedAdListener != null) {
                        onClosedAdListener.onClosedAd();
                    }
                } else if (SplashActivity.AdsLoad) {
                    // With AdsLoad set, the non-cancelable dialog covers the DialogTimer wait,
                    // 1000 ms by default, before the task posted to the current thread's Handler
                    // runs.
                    ShowProgress(activity);
                    new Handler().postDelayed(new InterShowTask(activity, onClosedAdListener, 2), DialogTimer);
                } else {
                    // Without AdsLoad, no dialog is shown and the task is posted with a zero
                    // delay.
                    DialogTimer = 0;
                    new Handler().postDelayed(new InterShowTask(activity, onClosedAdListener, 2), DialogTimer);
                }
            } else {
                Log.e("adsInter", "-----21----");
                if (onClosedAdListener != null) {
                    onClosedAdListener.onClosedAd();
                }
            }
        } else if (onClosedAdListener != null) {
            onClosedAdListener.onClosedAd();
        }
    }

    /**
     * Back presses and outside taps cannot close this dialog, so HideProgress is what removes it;
     * a missing window makes requireNonNull throw NullPointerException.
     */
    public static Dialog showScreenDataLoader(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // It must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow());
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setContentView(R.layout.dialog_screen_ad_loading);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // The attributes are copied from the window and applied after show().
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;
    }

    public static void startGoogleTimer(final Activity activity) {
        // The timer runs 10000 ms with 1000 ms ticks. Each tick, for example with 7000 ms left
        // (logged as 7), keeps the flag false, and onFinish sets it true.
        gTimer = new CountDownTimer(10000, 1000) {
            public void onFinish() {
                setNeedToGoogleAdShow(true);
                Log.e("timer", "Done...isAdDisplay is google true");
            }

            public void onTick(long millisUntilFinished) {
                Log.e("timer", "seconds google remaining: " + (millisUntilFinished / 1000));
                setNeedToGoogleAdShow(false);
            }
        };
        gTimer.start();
    }

    private static void stopGoogleTimer() {
        if (gTimer != null) {
            // cancel alone would skip onFinish, so it is called by hand to open the gate at once.
            // The line after sets the flag even when no timer was ever started.
            gTimer.cancel();
            gTimer.onFinish();
        }
        setNeedToGoogleAdShow(true);
    }

    /**
     * Skips every flag and timer check: it shows the loaded ad if there is one, and otherwise
     * calls the listener right away.
     */
    public static void showGoogleInterAdNow(final Activity activity, final OnClosedAdListener closedListener) {
        showAdAndListen(activity, closedListener);
    }

    /**
     * In every path shown in this class, the callback runs after a dismiss, after a show failure,
     * or at once when no ad is shown.
     */
    public interface OnClosedAdListener {
        void onClosedAd();
    }
}
