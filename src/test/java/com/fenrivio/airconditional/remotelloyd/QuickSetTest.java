/*
 * Covers the QuickSet route the app uses when the phone has no IR emitter, the IControl and ISetup
 * client wrappers over the stub service's binders, and the pieces used to call that service:
 * Device parceling, CallerHelper's key-based string, the RandomMwC generator and TEA block
 * padding. The stub QuickSetService records the last action, frequency and pattern and keeps the
 * registered callbacks in lists, which the tests read back. Only the first test runs the app; the
 * others call the classes directly.
 */
package com.fenrivio.airconditional.remotelloyd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Base64;

import com.fenrivio.airconditional.remotelloyd.control.Device;
import com.fenrivio.airconditional.remotelloyd.control.IControl;
import com.fenrivio.airconditional.remotelloyd.control.IControlCallback;
import com.fenrivio.airconditional.remotelloyd.control.IRAction;
import com.fenrivio.airconditional.remotelloyd.control.IRFunction;
import com.fenrivio.airconditional.remotelloyd.control.ISetup;
import com.fenrivio.airconditional.remotelloyd.control.ISetupReadyCallback;
import com.fenrivio.airconditional.remotelloyd.encryption.algorythm.CryptographyTEA;
import com.fenrivio.airconditional.remotelloyd.encryption.helpers.CallerHelper;
import com.fenrivio.airconditional.remotelloyd.encryption.random.RandomMwC;
import com.fenrivio.airconditional.remotelloyd.myremote.MY_PowerButtonPage;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import start.AppHost;
import stubs.QuickSetService;
import stubs.ShadowConsumerIrManager;

public class QuickSetTest extends AppTest {

    /**
     * The emitter flag and the stub service install must happen before start() so the app already
     * sees no emitter and a QuickSet service it can bind.
     */
    @Test
    public void withoutAnEmitterTheFirstTestPressSendsThroughQuickSet() throws Exception {
        ShadowConsumerIrManager.hasEmitter = false;
        QuickSetService quickSet = new QuickSetService();
        quickSet.install(app);
        start();
        Activity test = AppHost.launch(new Intent(app, MY_PowerButtonPage.class));
        test.findViewById(R.id.id_test_power).performClick();
        // the service connects after the press: the code waits for it
        idle(100);
        // The stub got the 38 kHz frequency and a pattern starting at 9000, and ConsumerIrManager
        // saw nothing, so the press went only through QuickSet.
        assertEquals(38000, quickSet.lastFrequency);
        assertEquals(9000, quickSet.lastPattern[0]);
        assertTrue(ShadowConsumerIrManager.transmits.isEmpty());
    }

    /**
     * IControl and ISetup wrap the stub's two binders; each call returns 0 on success and stores
     * its result code for getLastResultcode.
     */
    @Test
    public void controlAndSetupClientsTalkToTheService() throws Exception {
        QuickSetService quickSet = new QuickSetService();
        IControl control = new IControl(quickSet.control);
        assertEquals(0, control.sendIR(new IRAction(1, 11)));
        assertEquals(11, quickSet.lastAction.FunctionId);
        assertEquals(0, control.sendIRPattern(38000, new int[]{9000, 4500}));
        assertArrayEquals(new int[]{9000, 4500}, quickSet.lastPattern);
        assertEquals(0, control.stopIR());
        assertEquals(0, control.getLastResultcode());
        // Devices come from the stub's own list; KeyFunctions.get(1).Id is 11, the function id
        // sent in the action above.
        Device[] devices = control.getDevices();
        assertEquals("Bedroom AC", devices[0].Name);
        assertEquals(11, devices[0].KeyFunctions.get(1).Id);
        assertEquals("TV", devices[1].Name);

        IBinder callbackBinder = new Binder();
        // The callback only has to hand out a binder, so a lambda over a plain Binder is enough
        // for register and unregister.
        IControlCallback callback = () -> callbackBinder;
        control.registerCallback(callback);
        assertEquals(1, quickSet.controlCallbacks.size());
        control.unregisterCallback(callback);
        assertTrue(quickSet.controlCallbacks.isEmpty());

        ISetup setup = new ISetup(quickSet.setup);
        long session = setup.getSession();
        assertEquals(0, setup.validateSession(session));
        // Any session other than the one handed out fails with 1, and getLastResultcode reports
        // the result of that last failed check.
        assertEquals(1, setup.validateSession(session + 1));
        assertEquals(1, setup.getLastResultcode());
        ISetupReadyCallback ready = new ISetupReadyCallback.Stub() {
            @Override
            public void QSSetupIsReady(int status) {
            }
        };
        setup.registerSetupReadyCallback(ready);
        assertEquals(1, quickSet.setupReadyCallbacks.size());
        setup.unregisterSetupReadyCallback(ready);
        assertTrue(quickSet.setupReadyCallbacks.isEmpty());
    }

    /**
     * A wrapper built over a null binder still answers every call without throwing: 1 for send and
     * validate results, null devices and -1 for the session.
     */
    @Test
    public void withoutAServiceEveryCallGivesItsDefault() throws Exception {
        IControl control = new IControl(null);
        assertEquals(1, control.sendIR(new IRAction(1, 2)));
        assertEquals(1, control.sendIRPattern(38000, new int[]{1}));
        assertNull(control.getDevices());
        assertEquals(-1, new ISetup(null).getSession());
        assertEquals(1, new ISetup(null).validateSession(5));
    }

    /**
     * withKeys has no Functions array yet comes back with {3, 4}, the ids of its KeyFunctions,
     * while plain has Functions {1} but no key functions and comes back with null, so the array
     * read back follows KeyFunctions.
     */
    @Test
    public void deviceRecordsSurviveTheParcelWithAndWithoutKeys() {
        Device withKeys = new Device("AC", "Lloyd", "L1", "AirCon", 7, null, "t", new ArrayList<>(Arrays.asList(new IRFunction(3), new IRFunction(4))));
        Device plain = new Device("TV", null, "T", "TV", 8, new int[]{1}, "", new ArrayList<>());
        Parcel parcel = Parcel.obtain();
        parcel.writeTypedArray(new Device[]{withKeys, plain}, 0);
        parcel.setDataPosition(0);
        Device[] read = parcel.createTypedArray(Device.CREATOR);
        parcel.recycle();
        assertArrayEquals(new int[]{3, 4}, read[0].Functions);
        assertEquals(4, read[0].KeyFunctions.get(1).Id);
        assertEquals("Lloyd", read[0].Brand);
        // A null brand is read back as an empty string.
        assertEquals("", read[1].Brand);
        assertNull(read[1].Functions);
        assertTrue(read[1].KeyFunctions.isEmpty());
    }

    @Test
    public void callerHelperEncryptsTheTimeWindowWithTheKey() {
        byte[] key = "0123456789abcdef".getBytes();
        CallerHelper helper = new CallerHelper();
        String first;
        String again;
        long window;
        // The string depends on the current 5 s window of the clock, so the two calls are retried
        // until no window boundary falls between them; otherwise they could differ for a reason
        // other than the key.
        do {
            window = System.currentTimeMillis() / 5000;
            first = helper.getEncryptedStringBase64(key);
            again = helper.getEncryptedStringBase64(key);
        } while (window != System.currentTimeMillis() / 5000);
        assertEquals(132, Base64.decode(first, Base64.DEFAULT).length);
        assertEquals(first, again);
        assertNotEquals(first, helper.getEncryptedStringBase64("fedcba9876543210".getBytes()));
        // A 5-byte key and a null key both give an empty string instead of an exception.
        assertEquals("", helper.getEncryptedStringBase64("short".getBytes()));
        assertEquals("", helper.getEncryptedStringBase64(null));
    }

    /**
     * The same seed repeats the same sequence, seed 43 differs from seed 42 at the first value,
     * and the first two values of one generator differ.
     */
    @Test
    public void randomMwCRepeatsPerSeed() {
        RandomMwC a = new RandomMwC(42);
        RandomMwC b = new RandomMwC(42);
        RandomMwC other = new RandomMwC(43);
        int[] first = {a.nextInt(), a.nextInt(), a.nextInt()};
        assertArrayEquals(first, new int[]{b.nextInt(), b.nextInt(), b.nextInt()});
        assertNotEquals(first[0], other.nextInt());
        assertNotEquals(first[0], first[1]);
    }

    /**
     * Output is a 4-byte length prefix plus the input rounded up to whole 8-byte blocks: 8 bytes
     * stay 8, 10 become 16 and 17 become 24.
     */
    @Test
    public void teaPadsToWholeBlocksAfterTheLengthPrefix() {
        byte[] key = "0123456789abcdef".getBytes();
        CryptographyTEA tea = new CryptographyTEA();
        assertEquals(4 + 8, tea.encryptData(new byte[8], key).length);
        assertEquals(4 + 16, tea.encryptData(new byte[10], key).length);
        byte[] encrypted = tea.encryptData(new byte[17], key);
        assertEquals(4 + 24, encrypted.length);
        // The prefix holds the unpadded length, 17, with the high byte first.
        assertArrayEquals(new byte[]{0, 0, 0, 17}, Arrays.copyOf(encrypted, 4));
    }
}
