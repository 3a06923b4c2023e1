/*
 * Lets the platform rebuild AppData wrappers from parcels and allocate arrays of them, leaving all
 * reading to the wrapper's parcel constructor.
 */
package com.quadero.timeconverter;

import android.os.Parcel;
import android.os.Parcelable;

final class AppDataCreator implements Parcelable.Creator {
    @Override
    public AppData$$Parcelable createFromParcel(Parcel parcel) {
        return new AppData$$Parcelable(parcel);
    }

    @Override
    public AppData$$Parcelable[] newArray(int size) {
        return new AppData$$Parcelable[size];
    }
}
