package com.fenrivio.airconditional.remotelloyd.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * This is the base for a callback that the control application can register with
 * Quickset. The derived class should implement QSSetupIsReady(int status) to
 * receive Quickset setup notifications.
 */
public interface ISetupReadyCallback extends IInterface {	
	// Base stub class allows in-process binding to the methods
	public static abstract class Stub extends Binder implements ISetupReadyCallback {
		/**
		 * Attaching the interface lets queryLocalInterface return this object directly when the
		 * caller is in the same process.
		 */
		public Stub() {
			this.attachInterface(this, "com.example.uei.control.ISetupReadyCallback");
		}

		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
			// Answers descriptor queries so a remote side can confirm which interface this binder
			// implements.
			case INTERFACE_TRANSACTION:
				reply.writeString("com.example.uei.control.ISetupReadyCallback");
				return true;
			// The first call code is the only method. It reads one int status and writes no reply.
			case IBinder.FIRST_CALL_TRANSACTION:
				data.enforceInterface("com.example.uei.control.ISetupReadyCallback");
				QSSetupIsReady(data.readInt());
				return true;
			}
			// Unknown codes fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}

	/**
	 * @param status
	 *            - setup status code
	 * @throws RemoteException
	 */
	public abstract void QSSetupIsReady(int status) throws RemoteException;
}
