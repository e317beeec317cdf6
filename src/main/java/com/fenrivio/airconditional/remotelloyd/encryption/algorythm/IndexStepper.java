package com.fenrivio.airconditional.remotelloyd.encryption.algorythm;

/**
 * Index helper for CryptographyTEA's seed.
 */
public final class IndexStepper {

    private IndexStepper() {
    }

    /**
     * The index step × span places after index, never before start. From 0 with step, start and
     * span 1 it gives 1, and from 2 it gives 3.
     */
    public static int nextIndex(int index, int step, int start, int span) {
        return Math.max(start, index + step * span);
    }
}
