/*
 * Stand-in for the phone's QuickSet IR control service (stubs/): the two Binders that IControl and
 * ISetup talk to, answering their transaction codes with the interface tokens, keeping what they
 * were sent (the last pattern and action, the callbacks, a session) and answering from it.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.fenrivio.airconditional.remotelloyd.control.Device;
import com.fenrivio.airconditional.remotelloyd.control.IRAction;
import com.fenrivio.airconditional.remotelloyd.control.IRFunction;
import com.fenrivio.airconditional.remotelloyd.infrared.InfraRed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class QuickSetService {
    public static final ComponentName COMPONENT = new ComponentName("com.example.uei.quickset", "com.example.uei.quickset.ControlService");
    private static final String CONTROL = "com.example.uei.control.IControl";
    private static final String SETUP = "com.example.uei.control.ISetup";

    public final Device[] devices = {
            new Device("Bedroom AC", "Lloyd", "LS12", "AirCon", 1, null, "ac", new ArrayList<>(Arrays.asList(new IRFunction(10), new IRFunction(11)))),
            new Device("TV", "Any", "T1", "TV", 2, null, "", new ArrayList<>())};
    public final List<IBinder> controlCallbacks = new ArrayList<>();
    public final List<IBinder> setupReadyCallbacks = new ArrayList<>();
    public final List<IBinder> learnIRCallbacks = new ArrayList<>();
    public IRAction lastAction;
    public int lastFrequency;
    public int[] lastPattern;
    public long session = -1;
    private int lastResult;

    public final Binder control = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(CONTROL);
            reply.writeNoException();
            switch (code) {
                case 1:
                    lastAction = data.readInt() == 1 ? IRAction.CREATOR.createFromParcel(data) : null;
                    reply.writeInt(lastResult = lastAction != null ? 0 : 1);
                    return true;
                case 4:
                    reply.writeInt(lastResult = 0);
                    return true;
                case 8:
                    reply.writeTypedArray(devices, 0);
                    return true;
                case 11:
                    controlCallbacks.add(data.readStrongBinder());
                    return true;
                case 12:
                    controlCallbacks.remove(data.readStrongBinder());
                    return true;
                case 13:
                    reply.writeInt(lastResult);
                    return true;
                case 16:
                    lastFrequency = data.readInt();
                    lastPattern = data.createIntArray();
                    reply.writeInt(lastResult = lastPattern != null ? 0 : 1);
                    return true;
                default:
                    return false;
            }
        }
    };

    public final Binder setup = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(SETUP);
            reply.writeNoException();
            switch (code) {
                case 4:
                    session = new Random().nextLong() >>> 1;
                    reply.writeLong(session);
                    return true;
                case 22:
                    reply.writeInt(lastResult);
                    return true;
                case 24:
                    reply.writeInt(lastResult = data.readLong() == session && session >= 0 ? 0 : 1);
                    return true;
                case 26:
                    setupReadyCallbacks.add(data.readStrongBinder());
                    return true;
                case 27:
                    setupReadyCallbacks.remove(data.readStrongBinder());
                    return true;
                case 46:
                    learnIRCallbacks.add(data.readStrongBinder());
                    return true;
                case 47:
                    learnIRCallbacks.remove(data.readStrongBinder());
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Installs the service on the Robolectric phone: its action resolves, and binding it gives the
     * control Binder.
     */
    public void install(Application application) {
        shadowOf(application.getPackageManager()).addServiceIfNotPresent(COMPONENT);
        shadowOf(application.getPackageManager()).addIntentFilterForService(COMPONENT, new IntentFilter(InfraRed.QUICKSET_ACTION));
        shadowOf(application).setComponentNameAndServiceForBindService(COMPONENT, control);
    }
}
