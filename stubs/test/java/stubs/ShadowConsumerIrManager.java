/*
 * Stand-in for the phone's IR emitter (stubs/): a Robolectric shadow of ConsumerIrManager, which
 * Robolectric lacks (without it the system service is null). It has an emitter unless a test says
 * otherwise, and records each transmit.
 */
package stubs;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    public record Transmit(int frequency, int[] pattern) {
    }

    public static boolean hasEmitter = true;
    public static final List<Transmit> transmits = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        transmits.add(new Transmit(carrierFrequency, pattern.clone()));
    }

    /**
     * A new phone: an emitter, nothing sent yet.
     */
    public static void reset() {
        hasEmitter = true;
        transmits.clear();
    }
}
