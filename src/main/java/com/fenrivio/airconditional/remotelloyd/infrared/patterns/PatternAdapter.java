package com.fenrivio.airconditional.remotelloyd.infrared.patterns;

import com.fenrivio.airconditional.remotelloyd.infrared.log.Logger;
import com.fenrivio.airconditional.remotelloyd.infrared.transmit.TransmitInfo;
import com.fenrivio.airconditional.remotelloyd.infrared.transmit.TransmitterType;

/**
 * Makes a code ready for the detected transmitter. Both the emitter and the QuickSet service take
 * the timings in microseconds.
 */
public class PatternAdapter {
    private final Logger logger;
    private final TransmitterType transmitterType;

    public PatternAdapter(Logger logger, TransmitterType transmitterType) {
        this.logger = logger;
        this.transmitterType = transmitterType;
    }

    public TransmitInfo createTransmitInfo(PatternConverter converter) {
        TransmitInfo info = new TransmitInfo(converter.getFrequency(), converter.toMicroseconds());
        logger.log(info.pattern.length + " timings at " + info.frequency + " Hz for " + transmitterType);
        return info;
    }
}
