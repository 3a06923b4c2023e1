/*
 * Caches the three text views of a picker row for TimeZoneListAdapter.
 */
package com.quadero.timeconverter;

import android.widget.TextView;

class ZoneViewHolder {
    TextView cityView;
    TextView displayNameView;
    TextView zoneOffsetView;
}
