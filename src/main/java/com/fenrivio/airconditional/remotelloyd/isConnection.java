/*
 * Gates an action on network connectivity with a dialog that cannot be cancelled. The constructor
 * checks at once. When online, it calls the listener and never shows the dialog. When offline, it
 * shows the dialog, and its Retry button re-checks one second later, calling the listener or
 * showing the dialog again. isConnected backs that flow, and isAvailable is a separate check
 * across all networks.
 */
package com.fenrivio.airconditional.remotelloyd;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Objects;

public class isConnection extends Dialog {

    public interface onConnectedListener {
        void onConnected();
    }

    public isConnection(@NonNull Activity activity, onConnectedListener listner) {
        super(activity);
        setContentView(R.layout.dialog_connection);
        // requireNonNull throws if the dialog has no window, and getWindow() below relies on that
        // check having passed.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close the dialog, so in this class it closes only
        // through Retry.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isConnected(activity)) {
            listner.onConnected();
        } else {
            show();
            // Retry: hide the dialog, check again after a second and reshow it if still offline
            findViewById(R.id.btnRetry).setOnClickListener(view -> {
                if (isShowing()) {
                    dismiss();
                }
                // The no-argument Handler posts to the looper of the thread that handled the
                // click. Each Retry tap schedules its own check, so several quick taps can call
                // the listener more than once.
                new Handler().postDelayed(() -> {
                    if (isConnected(activity)) {
                        listner.onConnected();
                    } else {
                        show();
                    }
                }, 1000L);
            });
        }
    }

    /**
     * Both tests must pass: an active network that is connected or connecting, and a mobile or
     * Wi-Fi entry that is connected or connecting. Example: with an active Wi-Fi network and
     * mobile data off, the mobile test fails, the Wi-Fi test passes, and the result is true.
     */
    public static boolean isConnected(Activity activity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            // Any other transport, such as Ethernet, gives false even when the active network is
            // up.
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isConnectedOrConnecting()) {
                return true;
            }
            if (wifi != null && wifi.isConnectedOrConnecting()) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Unlike isConnected, only the exact state CONNECTED counts here, so a network that is still
     * connecting gives false. A null manager, a null array or any exception also gives false.
     */
    public static boolean isAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
                if (networks != null) {
                    for (NetworkInfo networkInfo : networks) {
                        if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
