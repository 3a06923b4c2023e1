/*
 * Maps a zone ID string to a TimeZone for Guava transforms; an unknown ID yields GMT, never null.
 */
package com.quadero.timeconverter;

import com.google.common.base.Function;

import java.util.TimeZone;

final class StringToTimeZone implements Function<String, TimeZone> {
    @Override
    public TimeZone apply(String input) {
        return TimeZone.getTimeZone(input);
    }
}
