/*
 * Caches a zone row's five text views and two icon views; ZoneListAdapter stores it as the row's
 * tag.
 */
package com.quadero.timeconverter;

import android.widget.ImageView;
import android.widget.TextView;

class ZoneListViewHolder {
    TextView cityView;
    TextView dateView;
    TextView timeView;
    TextView zoneOffsetView;
    TextView displayNameView;
    public ImageView weekDayIcon;
    public ImageView timeOfDayIcon;
}
