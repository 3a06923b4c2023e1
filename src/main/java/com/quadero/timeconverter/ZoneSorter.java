package com.quadero.timeconverter;

import java.util.Comparator;
import java.util.TimeZone;

/**
 * Orders zones by raw offset, so that the picker's sections group them.
 */
public class ZoneSorter implements Comparator<TimeZone> {
    @Override
    public int compare(TimeZone first, TimeZone second) {
        return Integer.compare(first.getRawOffset(), second.getRawOffset());
    }
}
