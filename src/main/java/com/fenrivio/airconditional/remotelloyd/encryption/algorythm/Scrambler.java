/*
 * XORs each input byte with a character of a fixed key string, starting a third of the way into
 * the key and wrapping. Running vencr on its own output restores the input.
 */
package com.fenrivio.airconditional.remotelloyd.encryption.algorythm;

public class Scrambler
{
    /* XOR with a repeating key */

    private static final String key = "\001" +
            "7954ndsfjkhaklfdjkl4e798\t" +
            "4 .\"~154f\n" +
            "jhfkhg87498htQQ42293"
    ;
    private static final int KEY_LEN = key.length();

    public static byte[] vencr(byte[] buf)
    {
        byte[] ret = new byte[buf.length];
        int cur = 0;
        int keyOffset = KEY_LEN / 3;

        for(byte i : buf) {
            byte keyByte = (byte)key.charAt(keyOffset++ % KEY_LEN);
            ret[cur++] = (byte)(0xFF & keyByte ^ i);
        }

        return ret;
    }
}
