/*
 * Starts outside activities from the given Activity: the store listing for rating, a share chooser
 * carrying the store link, and any URL in a viewing app. rateUs tries the market: scheme first and
 * falls back to the https store page through openWebPage.
 */
package com.fenrivio.airconditional.remotelloyd.model;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.fenrivio.airconditional.remotelloyd.R;

/**
 * Rate, share and web links for the start screen.
 */
public class FeedbackUtils {
    private final Activity activity;

    public FeedbackUtils(Activity activity) {
        this.activity = activity;
    }

    private String storePage() {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /**
     * The store app's page for this app, or the store's web page when no store app takes it.
     */
    public void rateUs() {
        try {
            // Without an app for market: links, startActivity throws ActivityNotFoundException,
            // which sends the user to the web store page.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openWebPage(storePage());
        }
    }

    public void shareApplication() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage());
        // Checking resolveActivity first means a phone with no share target gets a toast instead
        // of an exception.
        if (share.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share_chooser)));
        } else {
            Toast.makeText(activity, R.string.snackbar_no_share_app, Toast.LENGTH_SHORT).show();
        }
    }

    public void openWebPage(String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
