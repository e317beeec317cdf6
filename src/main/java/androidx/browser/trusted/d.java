package androidx.browser.trusted;

import android.app.Activity;

import com.fenrivio.airconditional.remotelloyd.Admob.Ads.InterShow;

/**
 * The project's own delayed task for InterShow, kept under this name. Kind 2 shows the loaded
 * interstitial.
 */
public final class d implements Runnable {
    private final Activity activity;
    private final InterShow.OnClosedAdListener listener;
    private final int kind;

    public d(Activity activity, InterShow.OnClosedAdListener listener, int kind) {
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
