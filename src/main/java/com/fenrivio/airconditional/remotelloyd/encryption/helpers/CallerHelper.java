package com.fenrivio.airconditional.remotelloyd.encryption.helpers;

import android.util.Base64;

import com.fenrivio.airconditional.remotelloyd.encryption.algorythm.CryptographyTEA;

public class CallerHelper
{

    private int errorMs = 1000;
    private int randomArraySize = 32;
    private int windowMs = 5000;

    /**
     * Constructor for CallerHelper.
     */
    public CallerHelper()
    {

    }

    /**
     * Gets a byte array of time-based random data encrypted (w/ TEA encryption algorithm) with passed key
     * @param encryptKey to encrypt the random data with
     * @return byte array, empty if encryption failed
     */
    public byte[] getEncryptedKey(byte[] encryptKey)
    {
        // Both sides derive the same random ints when they use the same window, because the
        // generator is seeded with the time divided by windowMs.
        RandomHelper rh = new RandomHelper();
        rh.setTimeMs(System.currentTimeMillis());
        rh.setWindowMs(windowMs);
        rh.setErrorMs(errorMs);

        //Number of random ints that make up the data to encrypt
        rh.setRandomArraySize(randomArraySize);
        rh.calculateRandoms();

        byte[] retBuf = null;

        try {
            // A null key or one shorter than 16 bytes throws here and yields an empty array. With
            // 32 ints the plaintext is 128 bytes and the result is 132 bytes.
            retBuf = new CryptographyTEA().encryptData(rh.getRandomBytes(), encryptKey);
        } catch (Exception e) {
            retBuf = new byte[0];
            e.printStackTrace();
        }

        return retBuf;
    }

    /**
     * Returns a base64 string of an encrypted key
     * @param encryptKey - Encrypting key
     * @return Base64 encoded string
     */
    public String getEncryptedStringBase64(byte[] encryptKey) {
        String retVal = null;

        // Base64.DEFAULT inserts line breaks, so 132 bytes encode to 176 characters plus newlines.
        retVal = Base64.encodeToString(getEncryptedKey(encryptKey), Base64.DEFAULT);

        return retVal;
    }
}
