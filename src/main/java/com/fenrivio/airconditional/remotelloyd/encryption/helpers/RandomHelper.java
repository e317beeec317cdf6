/*
 * Builds time-derived pseudo-random bytes. The seed is timeMs divided by windowMs, RandomMwC
 * produces randomArraySize ints from it, and those ints become little-endian bytes. The setters
 * must run before calculateRandoms, and getRandomBytes returns null until it has.
 */
package com.fenrivio.airconditional.remotelloyd.encryption.helpers;

import com.fenrivio.airconditional.remotelloyd.encryption.random.RandomMwC;

public class RandomHelper
{
    private int errorMs = 1000, randomArraySize = 32, windowMs = 5000;

    private long timeMs = System.currentTimeMillis();

    private int[] randoms = null, possible[] = null;
    private byte[] randomBytes = null;
    private byte[][] possibleBytes = null;

    /**
     * Converts our int[] to a byte[], least significant byte first
     */
    private byte[] convertToBytes(final int[] randArray)
    {
        // This relies on randArray holding at least randomArraySize ints, which createRandoms
        // guarantees when the size is unchanged between the two calls.
        byte[] retArray = new byte[randomArraySize * 4];

        for(int i = 0; i< randomArraySize; i++)
        {
            // Least significant byte first, so the int 0x01020304 becomes the bytes 04 03 02 01.
            retArray[i * 4] = (byte) randArray[i];
            retArray[(i * 4) + 1] = (byte) (randArray[i] >>> 8);
            retArray[(i * 4) + 2] = (byte) (randArray[i] >>> 16);
            retArray[(i * 4) + 3] = (byte) (randArray[i] >>> 24);
        }

        return retArray;
    }

    public void calculateRandoms()
    {
        randoms = createRandoms();
        randomBytes = convertToBytes(randoms);
    }

    public byte[] getRandomBytes()
    {
        return randomBytes;
    }

    public long getSeed()
    {
        // For example, timeMs 12,345,678 with a 5000 ms window gives seed 2469, so every time from
        // 12,345,000 to 12,349,999 yields the same randoms.
        return timeMs / windowMs;
    }

    public void setErrorMs(int _errorMs)
    {
        errorMs = _errorMs;
    }

    public void setRandomArraySize(int _randArraySize)
    {
        randomArraySize = _randArraySize;
    }

    public void setTimeMs(long _timeMs)
    {
        timeMs = _timeMs;
    }

    public void setWindowMs(int _winMs)
    {
        windowMs = _winMs;
    }

    private int[] createRandoms()
    {
        return createRandoms(getSeed());
    }

    private int[] createRandoms(long seed)
    {
        int[] retArray = null;
        //Seed our random with the current time window
        RandomMwC rand = new RandomMwC(seed);

        //Fill our int array with the generated values
        retArray = new int[randomArraySize];
        for(int i = 0; i< randomArraySize; i++)
            retArray[i] = rand.nextInt();

        return retArray;
    }
}
