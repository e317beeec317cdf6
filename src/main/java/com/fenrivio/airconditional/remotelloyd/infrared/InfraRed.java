/*
 * Chooses an IR transmitter and sends codes through it. detect checks the phone's
 * ConsumerIrManager emitter first, then looks for an installed service that handles
 * QUICKSET_ACTION. createTransmitter records the chosen type and, for the service, binds it while
 * no IControl is held. transmit routes each TransmitInfo by the recorded type, so it must follow
 * createTransmitter; before that the type is None and nothing is sent. A code sent while the
 * service is still unbound waits in pending until the connection callback sends it.
 */
package com.fenrivio.airconditional.remotelloyd.infrared;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.hardware.ConsumerIrManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.fenrivio.airconditional.remotelloyd.control.IControl;
import com.fenrivio.airconditional.remotelloyd.infrared.log.Logger;
import com.fenrivio.airconditional.remotelloyd.infrared.transmit.TransmitInfo;
import com.fenrivio.airconditional.remotelloyd.infrared.transmit.TransmitterType;

/**
 * Finds how this phone sends IR, sets that transmitter up and sends codes through it.
 */
public class InfraRed {
    /**
     * What the QuickSet control service answers to: the interface that IControl speaks.
     */
    public static final String QUICKSET_ACTION = "com.example.uei.control.IControl";

    /**
     * The QuickSet service is bound once for the process and stays bound.
     */
    private static IControl quickSet;

    /**
     * Keeps the application context, so this object holds no Activity even when
     * SILENTNOICE_MyUtils keeps it in a static field.
     */
    private final Context context;
    private final Logger logger;
    private TransmitterType transmitterType = TransmitterType.None;
    /**
     * A code sent before the QuickSet service connected: it goes out when the service connects.
     */
    private TransmitInfo pending;

    public InfraRed(Context context, Logger logger) {
        this.context = context.getApplicationContext();
        this.logger = logger;
    }

    /**
     * The phone's own emitter first, else the QuickSet service when it is installed.
     */
    public TransmitterType detect() {
        ConsumerIrManager manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        // getSystemService can give null where the platform offers no IR service, hence the check
        // before hasIrEmitter.
        if (manager != null && manager.hasIrEmitter()) {
            return TransmitterType.ConsumerIr;
        }
        if (quickSetIntent() != null) {
            return TransmitterType.QuickSet;
        }
        logger.warning("No IR transmitter on this phone");
        return TransmitterType.None;
    }

    private Intent quickSetIntent() {
        ResolveInfo service = context.getPackageManager().resolveService(new Intent(QUICKSET_ACTION), 0);
        if (service == null) {
            return null;
        }
        // bindService needs an explicit intent, so the resolved service's package and class name
        // are set on it.
        return new Intent(QUICKSET_ACTION).setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
    }

    public void createTransmitter(TransmitterType type) {
        transmitterType = type;
        if (type == TransmitterType.QuickSet && quickSet == null) {
            // BIND_AUTO_CREATE starts the service when needed; the connection is never unbound, so
            // the static quickSet outlives this InfraRed and later instances reuse it.
            context.bindService(quickSetIntent(), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    quickSet = new IControl(service);
                    if (pending != null) {
                        // quickSet is set just above, so this transmit call sends the code instead
                        // of storing it again; pending is cleared afterwards.
                        transmit(pending);
                        pending = null;
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // From here until the service connects again, transmit stores the code in
                    // pending instead of sending it.
                    quickSet = null;
                }
            }, Context.BIND_AUTO_CREATE);
        }
    }

    public void transmit(TransmitInfo transmitInfo) {
        switch (transmitterType) {
            case ConsumerIr:
                ((ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE))
                        .transmit(transmitInfo.frequency, transmitInfo.pattern);
                break;
            case QuickSet:
                if (quickSet == null) {
                    logger.log("QuickSet service not connected yet; sent when it connects");
                    // Only the latest code is kept: a second send before the service connects
                    // replaces the first.
                    pending = transmitInfo;
                    return;
                }
                try {
                    quickSet.sendIRPattern(transmitInfo.frequency, transmitInfo.pattern);
                } catch (RemoteException e) {
                    // The code is logged as failed and not kept for a retry.
                    logger.error("QuickSet transmit failed", e);
                }
                break;
            default:
                logger.warning("No IR transmitter; nothing sent");
        }
    }
}
