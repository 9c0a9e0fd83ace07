/*
 * Main screen that shows either the full drug list (mode 1) or the bookmark list (mode 2) in two
 * ListViews, with only one visible at a time. Typing in searchInput goes to SearchTextWatcher, the
 * drawer switches between the modes, and clicks open DetailActivity with an index and the current
 * mode. The mode field is shared state: onBackPressed in the dispatcher, onItemClick and onRestart
 * all branch on it.
 */
package com.drarinix.medical.drug.dictionary;

import navigation.NavigationItemListener;

import app.textfield.ResultClickListener;

import app.dictionary.ListAdapter;
import app.dictionary.DrugData;
import app.dictionary.SearchTextWatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.TypedOnBackPressedCallback;

import com.google.android.material.navigation.NavigationView;

import base.BaseActivity;

public class ListActivity extends BaseActivity implements AdapterView.OnItemClickListener, NavigationItemListener {
    public ListView drugListView;
    public ListView searchResultsView;
    public EditText searchInput;
    public Toolbar toolbar;
    public TextView titleView;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    /**
     * 1 shows drugListView, 2 shows searchResultsView with the bookmarks; it starts at 1.
     */
    public int mode = 1;
    /**
     * drugAdapter is backed by DrugData.entries and searchAdapter by DrugData.bookmarks.
     */
    public ListAdapter drugAdapter, searchAdapter;

    /**
     * Throws when the layout has no start-gravity drawer, so activity_list must provide one.
     */
    public void drawerBtn(View view) {
        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.START));
        }
        drawerLayout.openDrawer(drawer);
    }
    /**
     * Returns to mode 1: it empties the search text, swaps the visible lists back and refreshes
     * the full list.
     */
    public final void resetSearch() {
        searchInput.getText().clear();
        searchInput.clearFocus();
        mode = 1;
        searchResultsView.setVisibility(View.GONE);
        drugListView.setVisibility(View.VISIBLE);
        titleView.setText("Drugs");
        drugAdapter.notifyDataSetChanged();
    }

    /**
     * The drawer's items: "Drugs" returns to mode 1, "Bookmarks" shows the bookmark list in mode 2.
     * Either closes the drawer.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Any item id other than nav_bookmarks falls to resetSearch.
        if (item.getItemId() == R.id.nav_bookmarks) {
            // Cleared while still in mode 1, so the full list drops its filter.
            searchInput.getText().clear();
            searchInput.clearFocus();
            mode = 2;
            drugListView.setVisibility(View.GONE);
            searchResultsView.setVisibility(View.VISIBLE);
            titleView.setText("Bookmarks");
            searchAdapter.notifyDataSetChanged();
        } else {
            resetSearch();
        }
        drawerLayout.closeDrawers();
        // Returning true tells NavigationView to show the item as selected.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        drugListView = findViewById(R.id.drugsList);
        searchResultsView = findViewById(R.id.DdsList);
        searchInput = findViewById(R.id.searchInput);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.appTitle);

        setToolbar(toolbar);
        titleView.setText("Drugs");

        DrugData drugData = DrugData.instance;

        drugAdapter = new ListAdapter(this, drugData.entries, 1);
        searchAdapter = new ListAdapter(this, drugData.bookmarks, 0);
        drugListView.setAdapter(drugAdapter);
        drugListView.setOnItemClickListener(this);
        searchResultsView.setAdapter(searchAdapter);
        // Clicks in the bookmark list go to ResultClickListener, so onItemClick only handles
        // drugListView.
        searchResultsView.setOnItemClickListener(new ResultClickListener(this, 1));

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer);

        navigationView.setNavigationItemSelectedListener(this);

        // Callback type 1 gives this activity the drawer, search and finish handling in
        // OnBackPressedDispatcher.onBackPressed, tied to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(
                this,
                new TypedOnBackPressedCallback(this,true, 1));
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(ListActivity.this, DetailActivity.class);
        int index;

        // In case 0 the items are Integer ids, so id 5 gives index 4 in entries. In other modes
        // the clicked item is looked up in allItems, so a filtered row maps back to its full-list
        // position; for example, row 0 of a filter that is the twelfth item in allItems gives
        // index 11.
        switch (drugAdapter.mode) {
            case 0 -> index = (Integer) drugAdapter.items.get(position) -1;
            // Other modes send the item's position in allItems.
            default -> index = drugAdapter.allItems.indexOf(drugAdapter.items.get(position));
        }

        intent.putExtra("index", index);
        // DetailActivity reads this as "code"; a value of 2 makes starring finish it.
        intent.putExtra("code", mode);
        startActivity(intent);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (mode == 1) {
            drugAdapter.notifyDataSetChanged();
        }
        else if (mode == 2) {
            searchAdapter.notifyDataSetChanged();
            // In bookmarks mode, leftover search text is also cleared and focus dropped.
            searchInput.getText().clear();
            searchInput.clearFocus();
        }
    }
}
