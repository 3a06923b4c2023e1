/*
 * Base for both home pages: a list of target zones below a header that shows a reference zone,
 * date and time, all supplied by subclasses. onCreateView builds the header and adapter, draws
 * them and registers on the AppData event bus. After that, onDataChange redraws on each change
 * until onDestroyView unregisters. The header's time is also handed to the adapter as the list's
 * reference time.
 */
package com.quadero.timeconverter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.quadero.timeconverter.utils.TimeZoneUtils;
import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public abstract class ZoneListFragment extends Fragment {

	TextView cityView;
	TextView zoneOffsetView;
	ListView listView;
	TextView displayNameView;
	TextView dateView;
	TextView timeView;

	/**
	 * Created in onCreateView from the AppData target zones; updateList and getCheckedTimeZones
	 * need it to exist first.
	 */
	ZoneListAdapter adapter;

	AppData getAppData() {
		return getHomeActivity().getAppData();
	}

	protected HomeActivity getHomeActivity() {
		// The cast throws ClassCastException unless getActivity() returns a HomeActivity.
		return (HomeActivity) getActivity();
	}

	/**
	 * ListView check positions count the header views first, so adapter index i maps to list
	 * position header count plus i; with one header, adapter item 0 is checked at list position 1.
	 */
	protected List<TimeZone> getCheckedTimeZones() {
		List<TimeZone> zones = new ArrayList<TimeZone>();
		for (int i = 0; i < adapter.getCount(); ++i) {
			if (listView.isItemChecked(listView.getHeaderViewsCount() + i)) {
				zones.add(adapter.getItem(i));
			}
		}
		return zones;
	}

	/**
	 * Fills every header view from the subclass's zone and time, then calls updateList, which
	 * reads getHeaderTimeMillis again for the list's reference time; it needs the views created in
	 * onCreateView.
	 */
	protected void updateHeader() {
		TimeZone timeZone = getHeaderTimeZone();
		long timeMillis = getHeaderTimeMillis();

		String zoneId = timeZone.getID();
		cityView.setText(TimeZoneUtils.getCityName(zoneId));
		zoneOffsetView.setText(TimeZoneUtils.getOffsetText(timeZone));
		displayNameView.setText(timeZone.getDisplayName());

		dateView.setText(TimeZoneUtils.formatDate(getActivity(), zoneId, timeMillis));
		timeView.setText(TimeZoneUtils.formatTime(getActivity(), zoneId, timeMillis));
		updateList();
	}

	protected void updateList() {
		adapter.setReferenceTime(getHeaderTimeMillis());
		adapter.notifyDataSetChanged();
	}

	protected abstract int getHeaderLayoutId();

	protected abstract TimeZone getHeaderTimeZone();

	protected abstract long getHeaderTimeMillis();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(
				R.layout.fragment_home_convert, container, false);
		listView = fragmentView.findViewById(R.id.list);
		// Inflated without a parent; adding it with selectable set to false keeps the header from
		// acting as a normal list item.
		View headerView = inflater.inflate(getHeaderLayoutId(), null);
		listView.addHeaderView(headerView, null, false);

		// find header views
		cityView = headerView.findViewById(R.id.city);
		dateView = headerView.findViewById(R.id.date);
		timeView = headerView.findViewById(R.id.time);
		zoneOffsetView = headerView.findViewById(R.id.zoneOffset);
		displayNameView = headerView
				.findViewById(R.id.displayName);

		// list
		listView.setFastScrollEnabled(true);
		adapter = new ZoneListAdapter(getActivity(), getAppData()
				.getTargetZones());
		listView.setAdapter(adapter);

		// Draws the first header and list before the fragment subscribes to data changes.
		updateHeader();
		listView.setMultiChoiceModeListener(new ZoneMultiChoiceListener(this));
		// Pairs with the unregister in onDestroyView, so onDataChange only runs while the views it
		// touches exist.
		getAppData().getEventBus().register(this);
		return fragmentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getAppData().getEventBus().unregister(this);
	}

	/**
	 * SourceZone and SourceCalendar changes redraw the header, and with it the list. TimeZones
	 * changes only refresh the list. Other fields are ignored. This relies on the header views and
	 * adapter that onCreateView() sets up.
	 */
	@Subscribe
	public void onDataChange(AppDataField field) {
		switch (field) {
		case SourceZone:
		case SourceCalendar:
			updateHeader();
			break;
		case TimeZones:
			updateList();
			break;
		default:
		}
	}
}
