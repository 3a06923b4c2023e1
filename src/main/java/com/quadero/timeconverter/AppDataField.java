/*
 * Names which part of AppData changed in each event posted on its bus.
 */
package com.quadero.timeconverter;

public enum AppDataField {
    SourceZone,
    SourceCalendar,
    TimeZones
}
