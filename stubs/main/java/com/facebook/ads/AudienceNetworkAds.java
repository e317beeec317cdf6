/*
 * Stand-in for the Meta Audience Network SDK (stubs/): the one member this app calls, no ad service.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
