/*
 * Fills a banner slot laid out with a placeholder image (qrekaAds), an optional spacer (tvspace),
 * a label view, a container and the banner row (bannerAds). ShowFragmentGoogleBanner looks these
 * views up inside a given view and ShowGoogleBanner looks them up in the activity. Each first sets
 * the placeholder, spacer and container from the SplashActivity flags. Then, unless ads are off,
 * unavailable or the label is listed in Adcount, it creates a standard-size AdView, adds it to the
 * row and loads it. A successful load swaps the placeholder for the banner, and a failure brings
 * the placeholder rules back.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.browser.customtabs.CustomTabsIntent;

import com.fenrivio.airconditional.remotelloyd.R;
import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;
import com.fenrivio.airconditional.remotelloyd.pref.SharPrefrence;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class BannerShow {

    private static final String LOG_TAG = "adsBanner";

    /**
     * Fragment version: the container depends only on AdsCustomId and AdsShowId, and the spacer is
     * never changed.
     */
    public static void ShowFragmentGoogleBanner(Activity activity, View view, String text) {
        Log.e("AbFreeBanner", "-f--88888--->");
        try {
            AppCompatImageView adsImage = view.findViewById(R.id.qrekaAds);
            AppCompatTextView tvSpace = view.findViewById(R.id.tvspace);
            AppCompatTextView adsNumber = view.findViewById(R.id.tvBnum);
            // The same text serves as the visible label and as the key looked up in Adcount.
            adsNumber.setText(String.valueOf(text));
            LinearLayoutCompat adsLayout = view.findViewById(R.id.bannerAds);
            FrameLayout adContainerView = view.findViewById(R.id.frm_lybnr);
            // The banner row stays hidden until onAdLoaded, so an empty or failed banner takes no
            // space.
            adsLayout.setVisibility(View.GONE);

            qrekaVisible(adsImage);

            // The container stays visible if either a custom placeholder or a real banner may
            // appear.
            if (SplashActivity.AdsCustomId || SplashActivity.AdsShowId) {
                adContainerView.setVisibility(View.VISIBLE);
            } else {
                adContainerView.setVisibility(View.GONE);
            }
            // Tapping the placeholder opens a fixed web page in a Custom Tab, whether or not a
            // banner later replaces it.
            adsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CustomTabsIntent.Builder()
                            .build()
                            .launchUrl(activity, Uri.parse("http://594.win.qureka.com/"));
                }
            });

            // Any one condition skips the network banner. For example, text "exitb" with Adcount
            // "open0,exitb" returns here, leaving only what qrekaVisible allows.
            if (!SplashActivity.isAvailable(activity) || !SplashActivity.AdsShowId || Adnumber.GetAdsNo(text)) {
                Log.e("AbFreeBanner", "-f--22222--->");
                adsLayout.setVisibility(View.GONE);
                qrekaVisible(adsImage);
                return;
            }
            Log.e("AbFreeBanner", "-f--11111--->");

            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is read from the preference key "AdmobBanner".
            String bannerHome = (String) SharPrefrence.getPrefsHelper().getPref("AdmobBanner");
            adView.setAdUnitId(bannerHome);

            // Gives the placeholder the banner's pixel height, so both take the same vertical
            // space.
            adsImage.getLayoutParams().height = AdSize.BANNER.getHeightInPixels(activity);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e("AbFreeBanner", "-f--onAdClicked--->");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure the row is hidden again and the placeholder follows the same flag
                    // rule as before the load.
                    adsLayout.setVisibility(View.GONE);
                    applyQrekaVisible(adsImage);
                    Log.e("AbFreeBanner", "--f---->" + loadAdError.getMessage());
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.e("AbFreeBanner", "-f--onAdImpression--->");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Only a loaded banner shows the row, and the placeholder is then GONE
                    // whatever the flags say.
                    adsLayout.setVisibility(View.VISIBLE);
                    adsImage.setVisibility(View.GONE);
                    Log.e("AbFreeBanner", "-f--onAdLoaded--->");
                }
            });
            // Clearing the row first means a repeated call replaces the previous AdView instead of
            // adding a second one.
            adsLayout.removeAllViews();
            adsLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("AbFreeBanner", "-f--Exception--->" + e.getMessage());
        }
    }

    /**
     * Activity version: AdsSpace also keeps the container visible, and the spacer is managed
     * together with the placeholder.
     */
    public static void ShowGoogleBanner(Activity activity, String text) {
        Log.e(LOG_TAG, "---88888--->");
        try {
            AppCompatImageView adsImage = activity.findViewById(R.id.qrekaAds);
            AppCompatTextView tvSpace = activity.findViewById(R.id.tvspace);
            AppCompatTextView adsNumber = activity.findViewById(R.id.tvBnum);
            adsNumber.setText(text);
            LinearLayoutCompat adsLayout = activity.findViewById(R.id.bannerAds);
            FrameLayout adContainerView = activity.findViewById(R.id.frm_lybnr);
            FrameLayout mainFrameLayout = activity.findViewById(R.id.main_frame);
            adsLayout.setVisibility(View.GONE);

            qrekaVisible(adsImage);
            // The spacer shows only when AdsSpace is set, so the slot keeps its place while the
            // placeholder is INVISIBLE.
            spaceVisible(tvSpace);

            if (SplashActivity.AdsCustomId || SplashActivity.AdsShowId || SplashActivity.AdsSpace) {
                adContainerView.setVisibility(View.VISIBLE);
            } else {
                adContainerView.setVisibility(View.GONE);
            }
            adsImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new CustomTabsIntent.Builder()
                            .build()
                            .launchUrl(activity, Uri.parse("http://594.win.qureka.com/"));
                }
            });
            // Same skip rule as the fragment version; here the spacer is also reset before
            // returning.
            if (!SplashActivity.isAvailable(activity) || !SplashActivity.AdsShowId || Adnumber.GetAdsNo(text)) {
                Log.e(LOG_TAG, "---22222--->");
                adsLayout.setVisibility(View.GONE);
                qrekaVisible(adsImage);
                spaceVisible(tvSpace);
                return;
            }
            Log.e(LOG_TAG, "---11111--->");
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            String bannerHome = (String) SharPrefrence.getPrefsHelper().getPref("AdmobBanner");
            adView.setAdUnitId(bannerHome);

            adsImage.getLayoutParams().height = AdSize.BANNER.getHeightInPixels(activity);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.e(LOG_TAG, "---onAdClicked--->");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    adsLayout.setVisibility(View.GONE);
                    applyQrekaVisible(adsImage);
                    // Restores the spacer on failure, so the slot keeps its height when AdsSpace
                    // is set.
                    applySpaceVisible(tvSpace);
                    Log.e(LOG_TAG, "------>" + loadAdError.getMessage());

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    Log.e(LOG_TAG, "---onAdImpression--->");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adsLayout.setVisibility(View.VISIBLE);
                    adsImage.setVisibility(View.GONE);
                    Log.e(LOG_TAG, "---onAdLoaded--->");
                }
            });
            adsLayout.removeAllViews();
            adsLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(LOG_TAG, "---Exception--->" + e.getMessage());
        }
    }

        /**
         * Public route to the same placeholder rule used inside this class.
         */
        public static void applyQrekaVisible(View view) {
            qrekaVisible(view);
        }

        /**
         * AdsCustomId takes priority: with it set the placeholder is VISIBLE; otherwise AdsSpace
         * makes it INVISIBLE, keeping its space; with neither flag set it is GONE and collapses.
         */
        private static void qrekaVisible(View view) {
            if (SplashActivity.AdsCustomId) {
                view.setVisibility(View.VISIBLE);
            } else if (SplashActivity.AdsSpace) {
                view.setVisibility(View.INVISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        public static void applySpaceVisible(View view) {
            spaceVisible(view);
        }

        /**
         * The spacer is VISIBLE only when AdsSpace is set, otherwise GONE.
         */
        private static void spaceVisible(View view) {
            if (SplashActivity.AdsSpace) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
}
