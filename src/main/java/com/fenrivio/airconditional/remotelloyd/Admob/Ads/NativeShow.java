/*
 * Keeps two static NativeAd slots filled through the mobile ads AdLoader and places one of them
 * into a layout's native slot. LoadAdNative_1 and LoadAdNative_2 start a load only while their
 * slot is empty, and each load's callback stores the ad there. ShowGoogleNative first sets the
 * fallback image, spacer and container visibility from SplashActivity's flags on every call. Only
 * then does it take an ad, first slot before second, clearing and reloading the slot it took. A
 * tap on the fallback image opens a fixed link in a Custom Tab.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.browser.customtabs.CustomTabsIntent;

import com.fenrivio.airconditional.remotelloyd.Appname;
import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Fills a native slot with a preloaded native ad or with the fallback image and spacer, by the same
 * SplashActivity flags as BannerShow. Two ads are preloaded so that one is ready while the other
 * reloads.
 */
public class NativeShow {

    private static final String LOG_TAG = "adsNative";
    /**
     * Filled only by loadAd's callback, so it stays null while a load runs and after a failed one;
     * a LoadAdNative call in that time starts another load.
     */
    private static NativeAd firstAd;
    private static NativeAd secondAd;

    /**
     * fresh drops the held ad (new unit ids came in); otherwise a load starts only when none is held.
     */
    public static void LoadAdNative_1(boolean fresh) {
        if (fresh) {
            firstAd = null;
        }
        if (firstAd == null) {
            loadAd(ad -> firstAd = ad);
        }
    }

    public static void LoadAdNative_2() {
        if (secondAd == null) {
            loadAd(ad -> secondAd = ad);
        }
    }

    private static void loadAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
        // Read from settings on every load, so a unit id stored after startup is used from the
        // next load on.
        String unitId = (String) SharPrefrence.getPrefsHelper().getPref("AdmobNative");
        new AdLoader.Builder(Appname.getInstance(), unitId)
                .forNativeAd(onLoaded)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load only logs; the slot stays null, so the next LoadAdNative
                        // call for it tries again.
                        Log.e(LOG_TAG, "------>" + loadAdError.getMessage());
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * view null looks the slot up in the activity. The held ad is used once, and its preload
     * starts again.
     */
    public static void ShowGoogleNative(Activity activity, View view, String text) {
        try {
            View root = view != null ? view : activity.getWindow().getDecorView();
            AppCompatImageView adsImage = root.findViewById(R.id.qrekaNtiv);
            AppCompatTextView tvSpace = root.findViewById(R.id.spaceNative);
            AppCompatTextView adsNumber = root.findViewById(R.id.tvNnum);
            adsNumber.setText(text);
            FrameLayout adContainerView = root.findViewById(R.id.frm_lyntv);
            FrameLayout adsLayout = root.findViewById(R.id.fl_adplaceholder);
            // The ad holder is hidden first and shown only after an ad view is added, so every
            // early return leaves the fallback image and spacer in charge.
            adsLayout.setVisibility(View.GONE);
            BannerShow.applyQrekaVisible(adsImage);
            BannerShow.applySpaceVisible(tvSpace);

            // The outer container shows when any of the three flags is on, and hides together with
            // everything in it when all three are off.
            if (SplashActivity.AdsCustomId || SplashActivity.AdsShowId || SplashActivity.AdsSpace) {
                adContainerView.setVisibility(View.VISIBLE);
            } else {
                adContainerView.setVisibility(View.GONE);
            }
            adsImage.setOnClickListener(new NativeShowClickListener(activity, view == null ? 0 : 1));
            // Returns with the fallback in place when SplashActivity.isAvailable is false, ads are
            // off, or Adnumber.GetAdsNo matches text, as when text is a whole entry of
            // SplashActivity.Adcount.
            if (!SplashActivity.isAvailable(activity) || !SplashActivity.AdsShowId || Adnumber.GetAdsNo(text)) {
                return;
            }
            // Prefers the first slot and refills whichever slot it empties; with both held, the
            // first is used and reloaded while the second waits for the next call.
            NativeAd nativeAd = firstAd;
            if (nativeAd != null) {
                firstAd = null;
                LoadAdNative_1(false);
            } else {
                nativeAd = secondAd;
                secondAd = null;
                LoadAdNative_2();
            }
            // Both slots were empty: the fallback stays, and LoadAdNative_2 has already started a
            // load for the next call.
            if (nativeAd == null) {
                return;
            }
            // Inflated unattached, then added after removeAllViews so the holder keeps one ad view
            // at a time.
            NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.nativ_content_layout, adsLayout, false);
            TextView headline = adView.findViewById(R.id.ad_headline);
            headline.setText(nativeAd.getHeadline());
            adView.setHeadlineView(headline);
            adView.setNativeAd(nativeAd);
            adsLayout.removeAllViews();
            adsLayout.addView(adView);
            adsLayout.setVisibility(View.VISIBLE);
            adsImage.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "---Exception--->" + e.getMessage());
        }
    }

    /**
     * The fallback image was tapped on an activity's slot.
     */
    public static void onPrimaryViewClick(Activity activity, View view) {
        openFallbackLink(activity);
    }

    /**
     * The fallback image was tapped on a slot inside a given View.
     */
    public static void onSecondaryViewClick(Activity activity, View view) {
        openFallbackLink(activity);
    }

    private static void openFallbackLink(Activity activity) {
        new CustomTabsIntent.Builder()
                .build()
                .launchUrl(activity, Uri.parse("http://594.win.qureka.com/"));
    }
}
