/*
 * Click handler that asks the host HomeActivity, reached through the convert fragment, to show its
 * time picker.
 */
package com.quadero.timeconverter;

import android.view.View;

class TimeClickListener implements View.OnClickListener {
    final ConvertFragment fragment;

    TimeClickListener(ConvertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getHomeActivity().showTimePicker();
    }
}
