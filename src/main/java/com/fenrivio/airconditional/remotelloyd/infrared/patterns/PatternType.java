package com.fenrivio.airconditional.remotelloyd.infrared.patterns;

/**
 * The unit of a code's timings. The remote files count carrier cycles.
 */
public enum PatternType {
    Cycles
}
