/*
 * Stand-in for the Google Mobile Ads SDK (stubs/): the members this app calls, no ad service.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
