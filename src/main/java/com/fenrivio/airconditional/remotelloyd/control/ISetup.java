/*
 * Wraps an IBinder for a remote setup service and makes synchronous calls on it. Each method
 * obtains a request and a reply Parcel, writes the interface token and any arguments, transacts
 * with a fixed code, reads the reply's exception header and then any result, and recycles both
 * parcels in finally. Failures are caught and logged, so callers get default values rather than
 * exceptions, despite the throws clauses. A session key from getSession is meant to be passed back
 * to validateSession.
 */
package com.fenrivio.airconditional.remotelloyd.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public class ISetup {

	/**
	 * Stays null if the constructor is given null; every call then skips the transaction and
	 * returns its default.
	 */
	private IBinder _setupService = null;

	public ISetup(IBinder setup) {
		_setupService = setup;
	}

	public boolean activateQuicksetService(String key) throws RemoteException {
		return false;

	}
	
	public int getLastResultcode() throws RemoteException {
		// Returned unchanged when the binder is null or the call fails, so a caller can't tell a
		// failure from a reply that is also 1.
		int result = 1;

		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		
		if (_setupService != null) {
			try {
				// The remote side checks this token before reading any arguments, so it must be
				// written first and must match the string the service enforces.
				_data.writeInterfaceToken("com.example.uei.control.ISetup");
				int transaction_id = 22;
				// Flags 0 makes this a blocking two-way call, so the reply is filled before the
				// next line runs.
				_setupService.transact(transaction_id, _data, _reply, 0);
				// The reply starts with an exception header; readException rethrows a remote
				// exception here, and the catch below only logs it, so the read of the result is
				// skipped.
				_reply.readException();
				result = _reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getLastResultcode error: " + e.toString());
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

		return result;
	}

	/**
	 * Gets a session key from the setup service.
	 * 
	 * @return long - session key if it can be fetched, -1 otherwise
	 */
	public long getSession() throws RemoteException {
		// -1 is the sentinel for "no session", returned when the binder is null or the call
		// throws.
		long result = -1;

		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				_data.writeInterfaceToken("com.example.uei.control.ISetup");
				int transaction_id = 4;
				_setupService.transact(transaction_id, _data, _reply, 0);
				_reply.readException();
				// Read as a long, so the reply carries a 64-bit key.
				result = _reply.readLong();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.getSession error: " + e.toString());
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		return result;
	}

	/**
	 * 
	 * @param icallback
	 * @throws RemoteException
	 */
	public void registerLearnIRStatusCallback(ILearnIRStatusCallback icallback)
			throws RemoteException {

		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				_data.writeInterfaceToken("com.example.uei.control.ISetup");
				// A null callback is still written as a null binder, so the request keeps the
				// layout the service reads.
				if (icallback != null)
				{
					_data.writeStrongBinder(icallback.asBinder());
				}
				else
				{
					_data.writeStrongBinder(null);
				}
				int transaction_id = 46;
				// No result is read after the exception header; success is only the absence of a
				// logged error.
				_setupService.transact(transaction_id, _data, _reply, 0);
				_reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.registerLearnIRStatusCallback error: " + e.toString());
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

	}

	/**
	 * 
	 * Registers a callback (base or derived from ISetupReadyCallback)
	 * with the setup service.
	 * 
	 * @param icallback
	 * @throws RemoteException
	 */
	public void registerSetupReadyCallback(ISetupReadyCallback icallback)
			throws RemoteException {

		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				_data.writeInterfaceToken("com.example.uei.control.ISetup");
				if (icallback != null)
				{
					_data.writeStrongBinder(icallback.asBinder());
				}
				else
				{
					_data.writeStrongBinder(null);
				}
				// The setup-ready pair uses codes 26 and 27, and the learn-IR pair uses 46 and 47;
				// each code must match the service's table.
				int transaction_id = 26;
				_setupService.transact(transaction_id, _data, _reply, 0);
				_reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.registerSetupReadyCallback error: " + e.toString());
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

	}

	public void unregisterLearnIRStatusCallback(ILearnIRStatusCallback icallback)
			throws RemoteException {

		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				_data.writeInterfaceToken("com.example.uei.control.ISetup");
				if (icallback != null)
				{
					_data.writeStrongBinder(icallback.asBinder());
				}
				else
				{
					_data.writeStrongBinder(null);
				}
				int transaction_id = 47;
				_setupService.transact(transaction_id, _data, _reply, 0);
				_reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.unregisterLearnIRStatusCallback error: " + e.toString());
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

	}

	public void unregisterSetupReadyCallback(ISetupReadyCallback icallback)
			throws RemoteException {

		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				_data.writeInterfaceToken("com.example.uei.control.ISetup");
				if (icallback != null)
				{
					_data.writeStrongBinder(icallback.asBinder());
				}
				else
				{
					_data.writeStrongBinder(null);
				}
				int transaction_id = 27;
				_setupService.transact(transaction_id, _data, _reply, 0);
				_reply.readException();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.unregisterSetupReadyCallback error: " + e.toString());
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}

	}

	/**
	 * 
	 * @param session
	 *            - session key previously obtained from getSession().
	 * @return Result code indicating success or reason for failure.
	 * @throws RemoteException
	 */
	public int validateSession(long session) throws RemoteException {
	    // Default 1 is returned if the binder is null or the call fails.
	    int result = 1;

		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		if (_setupService != null) {
			try {
				_data.writeInterfaceToken("com.example.uei.control.ISetup");
				// Written after the token because the service reads the arguments in the same
				// order.
				_data.writeLong(session);
				int transaction_id = 24;
				_setupService.transact(transaction_id, _data, _reply, 0);
				_reply.readException();
				result = _reply.readInt();
			} catch (Exception e) {
				e.printStackTrace();
				Log.e("UEI.SmartControl", "ISetup.validateSession error: " + e.toString());
			} finally {
				_reply.recycle();
				_data.recycle();
			}
		}
		return result;
	}
}
