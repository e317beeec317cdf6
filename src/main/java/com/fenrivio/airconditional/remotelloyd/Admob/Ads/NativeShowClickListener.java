/*
 * Sends a view click to NativeShow according to a mode fixed at construction. Mode 0 goes to
 * onPrimaryViewClick, and any other value goes to onSecondaryViewClick, both with the stored
 * activity and the clicked view.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import android.app.Activity;
import android.view.View;

public final class NativeShowClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;

    public NativeShowClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                NativeShow.onPrimaryViewClick(activity, view);
                return;
            default:
                NativeShow.onSecondaryViewClick(activity, view);
                return;
        }
    }
}
