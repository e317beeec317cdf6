/*
 * Runs InterShow's delayed interstitial step: run shows the loaded interstitial for the activity
 * and listener given at construction, but only when kind is 2, and any other kind makes run do
 * nothing.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import android.app.Activity;

/**
 * InterShow's delayed task. Kind 2 shows the loaded interstitial.
 */
public final class InterShowTask implements Runnable {
    private final Activity activity;
    private final InterShow.OnClosedAdListener listener;
    private final int kind;

    public InterShowTask(Activity activity, InterShow.OnClosedAdListener listener, int kind) {
        this.activity = activity;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            InterShow.showGoogleInterAdNow(activity, listener);
        }
    }
}
