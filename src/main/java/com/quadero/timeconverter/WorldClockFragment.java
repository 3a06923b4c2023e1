/*
 * Shows the device's default zone and the current time in the header and redraws it every 30
 * seconds. The refresh loop starts when the view is created and stops when the view is destroyed,
 * which removes the pending task from the handler. Because the task reposts itself on each run, it
 * must be removed to stop the loop.
 */
package com.quadero.timeconverter;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.util.TimeZone;

public class WorldClockFragment extends ZoneListFragment {

	private final Handler handler = new Handler();
	private Runnable refreshTask = new ClockRefreshTask(this);

	final void scheduleRefresh() {
		handler.postDelayed(refreshTask, 30000);
	}

	@Override
	protected int getHeaderLayoutId() {
		return R.layout.zone_list_header_clock;
	}

	@Override
	protected TimeZone getHeaderTimeZone() {
		return TimeZone.getDefault();
	}

	@Override
	protected long getHeaderTimeMillis() {
		return System.currentTimeMillis();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		scheduleRefresh();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		handler.removeCallbacks(refreshTask);
	}
}
