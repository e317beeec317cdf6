/*
 * Parcels one function id as a single int, and createFromParcel reads it back with one readInt.
 * Any field added must be written and read at the same place in both methods, or the device record
 * it is parcelled inside goes out of step.
 */
package com.fenrivio.airconditional.remotelloyd.control;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One key function of a Device, parcelled inside the device record.
 */
public class IRFunction implements Parcelable {
    public int Id;

    public IRFunction(int id) {
        Id = id;
    }

    public static final Parcelable.Creator<IRFunction> CREATOR = new Parcelable.Creator<IRFunction>() {
        public IRFunction createFromParcel(Parcel parcel) {
            return new IRFunction(parcel.readInt());
        }

        public IRFunction[] newArray(int size) {
            return new IRFunction[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(Id);
    }
}
