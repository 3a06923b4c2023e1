/*
 * Holds one fast-scroll section: the first row position of a group, the raw offset its rows share,
 * and the label that toString returns.
 */
package com.quadero.timeconverter;

/**
 * A fast-scroll section of the zone picker: the rows from position on share rawOffset.
 */
class ZoneSection {
    final int rawOffset;
    final String label;
    final int position;

    ZoneSection(int rawOffset, String label, int position) {
        this.rawOffset = rawOffset;
        this.label = label;
        this.position = position;
    }

    @Override
    public String toString() {
        return label;
    }
}
