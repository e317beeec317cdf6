/*
 * Stand-in for the Google Mobile Ads SDK (stubs/): the members this app calls, no ad service.
 * A load succeeds when the ad unit id is non-empty and fails when it is empty, later on the main
 * looper; a shown full-screen ad reports shown, then dismissed a second later, as when the user
 * closes it. With no activity to show on, it reports a failed show.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class StandIn {

    private StandIn() {
    }

    public static void load(String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                onLoaded.run();
            } else {
                onFailed.accept(new LoadAdError("No ad unit id"));
            }
        });
    }

    public static void show(Activity activity, FullScreenContentCallback callback) {
        if (callback != null && activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad on"));
        } else if (callback != null) {
            callback.onAdShowedFullScreenContent();
            new Handler(Looper.getMainLooper()).postDelayed(callback::onAdDismissedFullScreenContent, 1000);
        }
    }
}
