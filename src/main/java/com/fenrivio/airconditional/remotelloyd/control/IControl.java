/*
 * Hand-written client proxy for a remote control service reached through a raw IBinder. Every call
 * follows the same sequence: obtain two Parcels, write the interface token and arguments, transact
 * with a fixed code, read the remote exception header, then the result, and recycle both Parcels
 * in finally. Although each method declares RemoteException, every Exception is caught and logged,
 * and the method returns its default instead: 1 for int results, null for getDevices, nothing for
 * the callback calls.
 */
package com.fenrivio.airconditional.remotelloyd.control;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public class IControl {
	/**
	 * When null, every method skips the transaction and returns its default.
	 */
	private IBinder _controlService  = null;

	public IControl(IBinder binder) 
	{
		_controlService = binder;
	}

	//IControl interface methods
	public int sendIR(IRAction irAction) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		// Returned unchanged when the binder is null or the call fails; otherwise replaced by the
		// int the service replies with.
		int result = 1;
		if (_controlService != null)
		{
			try {
				data.writeInterfaceToken("com.example.uei.control.IControl");
				if (irAction != null) {
					data.writeInt(1);
					irAction.writeToParcel(data, 0);
				}
				else 
					data.writeInt(0);
				
				_controlService.transact(1, data, reply, 0);
				
				// Must precede readInt: it consumes the exception header the service writes first
				// and rethrows a remote exception, which the catch below logs.
				reply.readException();
				result = reply.readInt();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("UEI.SmartControl", "IControl.sendIR error: " + e.toString());
			}
			finally 
			{
				reply.recycle();
				data.recycle();
			}
		}
		return result;
	}

	/**
	 * Sends the count, then the pattern as a length-prefixed int array (a null array is written as
	 * length -1), with code 16.
	 */
	public int sendIRPattern(int countOfCarrier, int[] pattern) throws RemoteException 
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result = 1;
		if (_controlService != null)
		{
			try 
			{
				data.writeInterfaceToken("com.example.uei.control.IControl");
				data.writeInt(countOfCarrier);
				data.writeIntArray(pattern);
				_controlService.transact(16, data, reply, 0);
				reply.readException();
				result = reply.readInt();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("UEI.SmartControl", "IControl.sendIR error: " + e.toString());
			}
			finally 
			{
				reply.recycle();
				data.recycle();
			}
		}
		return result;
	}

	/**
	 * Takes no arguments beyond the token and returns the service's int reply, or 1 on failure.
	 */
	public int stopIR() throws RemoteException 
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		int result = 1;
		if (_controlService != null)
		{
			try 
			{
				data.writeInterfaceToken("com.example.uei.control.IControl");
				_controlService.transact(4, data, reply, 0);
				reply.readException();
				result = reply.readInt();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("UEI.SmartControl", "IControl.stopIR error: " + e.toString());
			}
			finally 
			{
				reply.recycle();
				data.recycle();
			}
		}
		return result;
	}

	/**
	 * Returns null when the binder is null, the call fails, or the service replies with a null
	 * array; otherwise createTypedArray reads a count and then each Device through Device.CREATOR.
	 */
	public Device[] getDevices() throws RemoteException 
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		Device[] result = null;
		if (_controlService != null)
		{
			try 
			{
				data.writeInterfaceToken("com.example.uei.control.IControl");
				_controlService.transact(8, data, reply, 0);
				reply.readException();
				result = reply.createTypedArray(Device.CREATOR);
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("UEI.SmartControl", "IControl.getDevices error: " + e.toString());
			}
			finally 
			{
				reply.recycle();
				data.recycle();
			}
		}
		return result;
	}

	/**
	 * A null callback is sent as a null binder; the service receives the callback's binder, not
	 * the object itself.
	 */
	public void registerCallback(IControlCallback callback) throws RemoteException 
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		if (_controlService != null)
		{
			try 
			{
				data.writeInterfaceToken("com.example.uei.control.IControl");
				IBinder obj = null;
				if (callback != null)
					obj = callback.asBinder();
				data.writeStrongBinder(obj);
				
				_controlService.transact(11, data, reply, 0);
				reply.readException();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("UEI.SmartControl", "IControl.registerCallback error: " + e.toString());
			}
			finally 
			{
				reply.recycle();
				data.recycle();
			}
		}
	}
	
	/**
	 * Mirrors registerCallback, sending the callback's binder in the same way under code 12.
	 */
	public void unregisterCallback(IControlCallback callback) throws RemoteException 
	{
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		
		if (_controlService != null)
		{
			try 
			{
				data.writeInterfaceToken("com.example.uei.control.IControl");
				IBinder obj = null;
				if (callback != null)
					obj = callback.asBinder();
				data.writeStrongBinder(obj);
				
				_controlService.transact(12, data, reply, 0);
				reply.readException();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
				Log.e("UEI.SmartControl", "IControl.unregisterCallback error: " + e.toString());
			}
			finally 
			{
				reply.recycle();
				data.recycle();
			}
		}
	}

	 /**
	  * Same pattern as stopIR with code 13, returning 1 when the call cannot be made.
	  */
	 public int getLastResultcode() throws RemoteException 
	 {
		 Parcel data = Parcel.obtain();
		 Parcel reply = Parcel.obtain();
		 int result = 1;
		 
		 if (_controlService != null)
		 {
			 try 
			 {
				 data.writeInterfaceToken("com.example.uei.control.IControl");
				 
				 _controlService.transact(13, data, reply, 0);
				 
				 reply.readException();
				 result = reply.readInt();
			 }
			 catch (Exception e) 
			 {
				 e.printStackTrace();
				 Log.e("UEI.SmartControl", "IControl.getLastResultcode error: " + e.toString());
			 }
			 finally 
			 {
				 reply.recycle();
				 data.recycle();
			 }
		 }
		 return result;
	}
}
