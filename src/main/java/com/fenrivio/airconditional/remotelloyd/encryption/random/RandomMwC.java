package com.fenrivio.airconditional.remotelloyd.encryption.random;

/**
 * Multiply-with-carry generator: the low 32 bits of the state are the value, the high 32 bits the
 * carry. The same seed always gives the same sequence.
 */
public class RandomMwC {
    private static final long MULTIPLIER = 4294957665L;

    private long state;

    public RandomMwC(long seed) {
        // Mixing keeps a zero seed from sticking at zero.
        state = seed ^ 0x5DEECE66DL;
    }

    public int nextInt() {
        state = MULTIPLIER * (state & 0xFFFFFFFFL) + (state >>> 32);
        return (int) state;
    }
}
