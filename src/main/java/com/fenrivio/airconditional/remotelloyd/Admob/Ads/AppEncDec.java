package com.fenrivio.airconditional.remotelloyd.Admob.Ads;

import android.util.Base64;

import com.fenrivio.airconditional.remotelloyd.encryption.algorythm.Scrambler;

import java.nio.charset.StandardCharsets;

/**
 * The config protocol's encoding: Scrambler.vencr under Base64, the same both ways.
 */
public class AppEncDec {

    /**
     * Encodes the request detail for the form field "data".
     */
    public static String setParm(String detail) {
        return Base64.encodeToString(Scrambler.vencr(detail.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * Decodes a response body into its JSON text.
     */
    public static String getRes(String body) {
        return new String(Scrambler.vencr(Base64.decode(body, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}
