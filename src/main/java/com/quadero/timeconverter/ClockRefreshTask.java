/*
 * Each run redraws the fragment's header and then posts itself again, so the refresh keeps
 * repeating.
 */
package com.quadero.timeconverter;

class ClockRefreshTask implements Runnable {

	final WorldClockFragment fragment;

	ClockRefreshTask(WorldClockFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.updateHeader();

		// reschedule
		fragment.scheduleRefresh();
	}
}
