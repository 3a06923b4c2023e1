/*
 * Lets Android carry an AppData in a Parcel by reading and writing its private fields through
 * InjectionUtil reflection, by field name. Writing stores the source calendar, then a count and
 * each target zone, then the source zone. The parcel constructor must read them back in exactly
 * that order. The static CREATOR is what the platform calls to rebuild wrappers from parcels.
 */
package com.quadero.timeconverter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class AppData$$Parcelable implements Parcelable, ParcelWrapper<AppData> {
    private AppData appData$$0;
    public static final AppDataCreator CREATOR = new AppDataCreator();

    public AppData$$Parcelable(Parcel parcel) {
        // The new AppData gets a fresh event bus from its field initializer; only the three data
        // fields come from the parcel.
        this.appData$$0 = new AppData();
        // Field names are passed as strings, so renaming a field in AppData breaks this without a
        // compile error.
        InjectionUtil.setField(AppData.class, this.appData$$0, "sourceCalendar", parcel.readSerializable());
        // A count of -1 means a null list; a count of 3 reads the next three serializable values
        // as zones.
        int size = parcel.readInt();
        ArrayList<TimeZone> targetZones;
        if(size < 0) {
            targetZones = null;
        } else {
            targetZones = new ArrayList<>();

            for(int i = 0; i < size; ++i) {
                targetZones.add((TimeZone)parcel.readSerializable());
            }
        }

        InjectionUtil.setField(AppData.class, this.appData$$0, "targetZones", targetZones);
        // Read last because writeToParcel writes the source zone after the zone list.
        InjectionUtil.setField(AppData.class, this.appData$$0, "sourceZone", parcel.readSerializable());
    }

    public AppData$$Parcelable(AppData appData) {
        this.appData$$0 = appData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeSerializable(InjectionUtil.getField(Calendar.class, AppData.class, this.appData$$0, "sourceCalendar"));
        // -1 marks a null list, so the reader can tell it apart from an empty one.
        if(InjectionUtil.getField(List.class, AppData.class, this.appData$$0, "targetZones") == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(InjectionUtil.getField(List.class, AppData.class, this.appData$$0, "targetZones").size());
            Iterator iterator = InjectionUtil.getField(List.class, AppData.class, this.appData$$0, "targetZones").iterator();

            while(iterator.hasNext()) {
                TimeZone zone = (TimeZone)iterator.next();
                parcel.writeSerializable(zone);
            }
        }

        parcel.writeSerializable(InjectionUtil.getField(TimeZone.class, AppData.class, this.appData$$0, "sourceZone"));
    }

    @Override
    public AppData getParcel() {
        return this.appData$$0;
    }
}
