package com.fenrivio.airconditional.remotelloyd.infrared.patterns;

/**
 * A code's timings in carrier cycles at a frequency, turned into microseconds.
 */
public class PatternConverter {
    private final int frequency;
    private final int[] cycles;

    public PatternConverter(PatternType type, int frequency, int[] cycles) {
        this.frequency = frequency;
        this.cycles = cycles;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * One cycle lasts 1,000,000 / frequency µs, so 342 cycles at 38000 Hz give 9000 µs.
     */
    public int[] toMicroseconds() {
        int[] micros = new int[cycles.length];
        for (int i = 0; i < cycles.length; i++) {
            micros[i] = (int) Math.round(cycles[i] * 1000000.0 / frequency);
        }
        return micros;
    }
}
