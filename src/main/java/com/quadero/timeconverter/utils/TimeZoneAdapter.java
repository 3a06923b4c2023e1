/*
 * A Gson adapter that stores a TimeZone as its id string and reads it back with
 * TimeZone.getTimeZone, so only the id survives a round trip.
 */
package com.quadero.timeconverter.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.TimeZone;

/**
 * Writes a zone as its id.
 */
public class TimeZoneAdapter extends TypeAdapter<TimeZone> {

    @Override
    public void write(JsonWriter out, TimeZone zone) throws IOException {
        out.value(zone.getID());
    }

    @Override
    public TimeZone read(JsonReader in) throws IOException {
        return TimeZone.getTimeZone(in.nextString());
    }
}
