/*
 * Receiving side of a Binder callback used during IR learning. Stub decodes incoming transactions
 * by code, checks the interface token, and passes the single int argument to learnIRReady or
 * learnIRCompleted, which a subclass implements.
 */
package com.fenrivio.airconditional.remotelloyd.control;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILearnIRStatusCallback extends IInterface 
{
	void learnIRReady(int timeout) throws RemoteException;
	
	void learnIRCompleted(int rawLength) throws RemoteException;
	
	/**
	 * attachInterface ties the descriptor to this object, so a same-process queryLocalInterface
	 * returns it directly instead of a proxy.
	 */
	public static abstract class Stub extends Binder implements ILearnIRStatusCallback {
		public Stub()
		{
			this.attachInterface(this, "com.example.uei.control.ILearnIRStatusCallback");
		}
		
		/**
		 * Codes must match those the caller sends: completed is the first call code and ready is
		 * the next one.
		 */
		static final int TRANSACTION_learnIRCompleted = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_learnIRReady     = IBinder.FIRST_CALL_TRANSACTION + 1;
		
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
	    {
	    	switch(code) {
	    	case IBinder.INTERFACE_TRANSACTION:
	            reply.writeString("com.example.uei.control.ILearnIRStatusCallback");
	            return true;
	        
	    	case TRANSACTION_learnIRCompleted:
	    		// enforceInterface throws SecurityException when the token does not match the
	    		// descriptor, so the method is never called with foreign data.
	    		data.enforceInterface("com.example.uei.control.ILearnIRStatusCallback");
	    		this.learnIRCompleted(data.readInt());
	    		return true;
	    		
	        case TRANSACTION_learnIRReady: 
	        	data.enforceInterface("com.example.uei.control.ILearnIRStatusCallback");
	        	this.learnIRReady(data.readInt());
	        	return true;
	    	}
	    	// Codes not listed here are left to Binder's default handling.
	    	return super.onTransact(code, data, reply, flags);
	    }

		@Override
		public IBinder asBinder() {
			return this;
		}		
	}
}
