/*
 * Answers whether an ad slot label appears in the comma-separated list held in
 * SplashActivity.Adcount; callers treat a match as "skip this ad". Entries are compared exactly,
 * untrimmed: with Adcount "open0,exitb", "exitb" matches but "exit" does not, and with "open0,
 * exitb" the entry is " exitb", so "exitb" fails.
 */
package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import android.app.Activity;

import com.fenrivio.airconditional.remotelloyd.activity.SplashActivity;

import java.util.Arrays;

public class Adnumber {
    public static Boolean GetAdsNo(final String native_no){
        // The list is rebuilt from Adcount on every call, so changes to Adcount take effect at
        // once; an empty label matches only if Adcount holds an empty entry.
        if (Arrays.asList(SplashActivity.Adcount.split(",")).contains(native_no)) {
            return true;
        }
        return false;
    }
    /**
     * Same test; activity and label do not change the result.
     */
    public static Boolean GetAdsNumber(final String native_no, Activity activity, String label){
        if (Arrays.asList(SplashActivity.Adcount.split(",")).contains(native_no)) {
            return true;
        }
        return false;
    }
}
