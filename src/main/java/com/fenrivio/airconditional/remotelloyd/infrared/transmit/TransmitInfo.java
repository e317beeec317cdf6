package com.fenrivio.airconditional.remotelloyd.infrared.transmit;

/**
 * One IR code ready to send: the carrier frequency in Hz and the on/off timings in microseconds.
 */
public class TransmitInfo {
    public final int frequency;
    public final int[] pattern;

    public TransmitInfo(int frequency, int[] pattern) {
        this.frequency = frequency;
        this.pattern = pattern;
    }
}
