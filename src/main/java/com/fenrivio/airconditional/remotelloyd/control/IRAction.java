/*
 * Parcels a device id and a function id as two ints, DeviceId then FunctionId. createFromParcel
 * reads them back in that same order, so writeToParcel and the creator must change together.
 */
package com.fenrivio.airconditional.remotelloyd.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What IControl.sendIR asks the service to send: a function of a device.
 */
public class IRAction implements Parcelable {
    public int DeviceId;
    public int FunctionId;

    public IRAction(int deviceId, int functionId) {
        DeviceId = deviceId;
        FunctionId = functionId;
    }

    public static final Parcelable.Creator<IRAction> CREATOR = new Parcelable.Creator<IRAction>() {
        public IRAction createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readInt becomes DeviceId and
            // the second FunctionId.
            return new IRAction(parcel.readInt(), parcel.readInt());
        }

        public IRAction[] newArray(int size) {
            return new IRAction[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(DeviceId);
        parcel.writeInt(FunctionId);
    }
}
