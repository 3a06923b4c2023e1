/*
 * Supplies the home screen's two pages: position 0 is the world clock and position 1 is the
 * converter, each with a localized title upper-cased in the default locale. getCount, getItem and
 * getPageTitle must agree on these positions.
 */
package com.quadero.timeconverter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import java.util.Locale;

public class HomePagerAdapter extends FragmentPagerAdapter {

	final HomeActivity activity;

	public HomePagerAdapter(HomeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Any other position logs an error and returns a null fragment.
		Fragment fragment = null;
		switch (position) {
		case 0:
			fragment = new WorldClockFragment();
			break;
		case 1:
			fragment = new ConvertFragment();
			break;
		default:
			Log.e(HomeActivity.TAG, "Invalid position: " + position);
		}
		return fragment;
	}

	@Override
	public int getCount() {
		// Must equal the number of cases handled in getItem() and getPageTitle().
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		Locale locale = Locale.getDefault();
		// Unknown positions fall through to the empty default and return a null title.
		String title = null;
		switch (position) {
		case 0:
			title = activity.getString(R.string.world_clock).toUpperCase(
					locale);
			break;
		case 1:
			title = activity.getString(R.string.convert).toUpperCase(
					locale);
			break;
		default:
		}
		return title;
	}
}
