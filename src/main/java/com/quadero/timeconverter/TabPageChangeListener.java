/*
 * Keeps the selected action-bar tab in step with swipes: each page the pager selects selects the
 * tab at the same index.
 */
package com.quadero.timeconverter;

import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;

class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final HomeActivity activity;
    final ActionBar actionBar;

    TabPageChangeListener(HomeActivity activity, ActionBar actionBar) {
        this.activity = activity;
        this.actionBar = actionBar;
    }

    @Override
    public void onPageSelected(int position) {
        actionBar.setSelectedNavigationItem(position);
    }
}
