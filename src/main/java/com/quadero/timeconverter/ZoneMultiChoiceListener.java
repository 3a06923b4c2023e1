/*
 * Drives the list's contextual action mode. While the mode is open, page scrolling is disabled.
 * Its menu copies, shares or deletes the zones returned by getCheckedTimeZones. Share and delete
 * end the mode, while copy leaves the selection open.
 */
package com.quadero.timeconverter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;
import android.widget.Toast;

import java.util.List;
import java.util.TimeZone;

class ZoneMultiChoiceListener implements AbsListView.MultiChoiceModeListener {

	final ZoneListFragment fragment;

	ZoneMultiChoiceListener(ZoneListFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Nothing changes for a single item; checked zones are read only when an action runs.
	 */
	@Override
	public void onItemCheckedStateChanged(ActionMode mode, int position,
			long id, boolean checked) {
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		mode.getMenuInflater().inflate(R.menu.menu_zone_info_actions, menu);
		fragment.getHomeActivity().setScrollEnabled(false);
		return true;
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		// Returns false because the menu never changes after it is created.
		return false;
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
		case R.id.action_copy:
			// Copies the share text for the checked zones to the clipboard as a labelled
			// plain-text clip and confirms with a short toast; the mode stays open.
			String clipText = fragment.getHomeActivity().buildShareText(
					fragment.getCheckedTimeZones());
			ClipboardManager clipboardManager = (ClipboardManager) fragment
					.getHomeActivity().getSystemService(
							Context.CLIPBOARD_SERVICE);
			clipboardManager.setPrimaryClip(ClipData
					.newPlainText(fragment
							.getString(R.string.clip_label_copy_times),
							clipText));
			Toast.makeText(fragment.getHomeActivity(), R.string.copied,
					Toast.LENGTH_SHORT).show();
			handled = true;
			break;
		case R.id.action_share:
			List<TimeZone> checkedTimeZones = fragment.getCheckedTimeZones();
			fragment.getHomeActivity().shareTimeZones(checkedTimeZones);
			mode.finish();
			handled = true;
			break;
		case R.id.action_delete:
			checkedTimeZones = fragment.getCheckedTimeZones();
			// Deletion goes through AppData rather than the adapter, then the mode ends.
			fragment.getAppData().removeTargetTimeZones(checkedTimeZones);
			mode.finish();
			handled = true;
			break;
		}
		// Items that no case matched return false, reporting them as not handled.
		return handled;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// Turns paging back on, since onCreateActionMode turned it off, however the mode ends.
		fragment.getHomeActivity().setScrollEnabled(true);
	}
}
