package com.fenrivio.airconditional.remotelloyd.infrared.transmit;

/**
 * How this phone sends IR: its ConsumerIrManager emitter, the QuickSet control service, or not at
 * all.
 */
public enum TransmitterType {
    ConsumerIr,
    QuickSet,
    None
}
