/*
 * Holds the converter's state: the source zone, a calendar with the chosen source date and time,
 * and the list of target zones. Each mutator changes the state and then posts an AppDataField
 * value to this instance's own Guava EventBus, so subscribers learn which part changed. Getters
 * post nothing. The event bus is transient, so Gson JSON leaves it out, and the parcel wrapper
 * writes only the three data fields.
 */
package com.quadero.timeconverter;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.eventbus.EventBus;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.parceler.Parcel;

/**
 * Contains application's logic data.
 */
@Parcel
public class AppData {

    private TimeZone sourceZone;

    private Calendar sourceCalendar;

    private List<TimeZone> targetZones;

    private final transient EventBus eventBus = new EventBus();

    /**
     * No-argument constructor that the parcel wrapper calls before it injects the fields.
     */
    AppData() {
    }

    public AppData(TimeZone sourceZone, Calendar sourceCalendar, List<TimeZone> targetZones) {
        this.sourceZone = sourceZone;
        this.sourceCalendar = sourceCalendar;
        this.targetZones = targetZones;
    }

    /**
     * Puts the device's default zone ID and every available ID containing New_York or London into
     * a set, so a default that is itself one of these appears once. Set order is unspecified, so
     * the order of the target list is too. The calendar starts at the current instant in the
     * default zone.
     */
    static AppData createDefault() {
        Set<String> zoneIds = new HashSet<>();
        zoneIds.add(TimeZone.getDefault().getID());
        for (String zoneId : TimeZone.getAvailableIDs()) {
            if (zoneId.contains("New_York") || zoneId.contains("London")) {
                zoneIds.add(zoneId);
            }
        }
        return new AppData(TimeZone.getDefault(),
                new GregorianCalendar(),
                Lists.newArrayList(Iterables.transform(zoneIds, new StringToTimeZone())));
    }

    public void addTargetTimezone(TimeZone timeZone) {
        targetZones.add(timeZone);
        eventBus.post(AppDataField.TimeZones);
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public Calendar getSourceCalendar() {
        return sourceCalendar;
    }

    public TimeZone getSourceZone() {
        return sourceZone;
    }

    public List<TimeZone> getTargetZones() {
        return targetZones;
    }

    public void removeTargetTimeZones(List<TimeZone> zones) {
        // One event is posted even when nothing was removed.
        targetZones.removeAll(zones);
        eventBus.post(AppDataField.TimeZones);
    }

    public void setSourceDate(int year, int month, int day) {
        // The month is zero-based, as DatePickerDialog supplies it, and the time-of-day fields
        // keep their values.
        getSourceCalendar().set(year, month, day);
        eventBus.post(AppDataField.SourceCalendar);
    }

    public void setSourceTime(int hour, int minute) {
        // Only hour and minute change; seconds and milliseconds keep their earlier values.
        getSourceCalendar().set(Calendar.HOUR_OF_DAY, hour);
        getSourceCalendar().set(Calendar.MINUTE, minute);
        eventBus.post(AppDataField.SourceCalendar);
    }

    public void setSourceZone(TimeZone timeZone) {
        sourceZone = timeZone;
        // The calendar keeps its instant, so the wall-clock fields read in the new zone shift
        // rather than the moment.
        sourceCalendar.setTimeZone(timeZone);
        eventBus.post(AppDataField.SourceZone);
    }
}
