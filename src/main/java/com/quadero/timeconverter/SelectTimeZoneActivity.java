/*
 * Lists every zone from TimeZoneUtils in a fast-scrolling list and lets the user narrow it from a
 * search box in the action bar. Each query goes to filterZones, which runs the adapter's filter on
 * a worker thread and swaps in the matches when it finishes. ZoneItemClickListener handles a
 * picked item. The up button just finishes the activity.
 */
package com.quadero.timeconverter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.quadero.timeconverter.utils.TimeZoneUtils;

public class SelectTimeZoneActivity extends AppCompatActivity {

    ListView listView;
    TimeZoneListAdapter adapter;

    void filterZones(String query) {
        // Called from SearchQueryListener; a new request replaces any filter request still
        // pending.
        adapter.getFilter().filter(query);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time_zone);
        listView = findViewById(R.id.list);
        // Fast scroll reads the adapter's SectionIndexer, so its offset sections label the scroll
        // thumb.
        listView.setFastScrollEnabled(true);
        // The adapter starts on this full list, and the filter copies it on its first run.
        adapter = new TimeZoneListAdapter(this, TimeZoneUtils.getAllTimeZones());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ZoneItemClickListener(this));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_select_time_zone, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        searchView.setQueryHint(getString(R.string.search_time_zone_hint));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                handled = true;
                finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }
}
