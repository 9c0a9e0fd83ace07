/*
 * Exercises ListActivity under Robolectric as a user would: typing into the search box, tapping
 * list rows, row icons and drawer items, and pressing back. After each action it checks the
 * adapters, the intents started, the stored bookmarks, view visibility and the activity's mode.
 * Each test works on a fresh activity made by the field initializer. The assertions depend on seed
 * data in which the full list begins with Amoxicillin and the bookmarks are codes 2 and 5.
 */
package com.drarinix.medical.drug.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.dictionary.DrugData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * JUnit 4 builds a new test instance for each test method, so App.start() runs again for every
     * test.
     */
    private final ListActivity list = App.start().get();

    private void pickDrawerItem(int position) {
        // The drawer is opened before a navigation row is tapped, and position doubles as the row
        // id. Position 0 is Drugs and 1 is Bookmarks.
        list.drawerBtn(null);
        list.navigationView.performItemClick(null, position, position);
    }

    @Test
    public void searchFiltersTheFullListAndOpensTheTappedDrug() {
        // Each keystroke goes to the same filter, so a newer query replaces an older one.
        assertSame(list.drugAdapter.getFilter(), list.drugAdapter.getFilter());
        // Filtering runs on the filter's worker thread, so the count is polled. Upper-case "MET"
        // finding only Metformin shows that the match ignores case.
        list.searchInput.setText("MET");
        App.waitFor(() -> list.drugAdapter.getCount() == 1);
        list.drugListView.performItemClick(null, 0, 0);
        Intent intent = App.nextStarted(list);
        // The started intent is opened as a DetailActivity to read the title it shows. The code
        // extra's default of 0 makes a missing extra fail the check.
        assertEquals("Metformin", App.open(DetailActivity.class, intent).titleView.getText().toString());
        assertEquals(1, intent.getIntExtra("code", 0));
    }

    @Test
    public void searchFiltersTheBookmarksAndOpensTheTappedDrug() {
        pickDrawerItem(1);
        // In Bookmarks mode, typing filters searchAdapter over the two bookmarks, and "ome"
        // matches just one of them.
        list.searchInput.setText("ome");
        App.waitFor(() -> list.searchAdapter.getCount() == 1);
        list.searchResultsView.performItemClick(null, 0, 0);
        Intent intent = App.nextStarted(list);
        assertEquals("Omeprazole", App.open(DetailActivity.class, intent).titleView.getText().toString());
        assertEquals(2, intent.getIntExtra("code", 0));
    }

    @Test
    public void rowIconsSaveBookmarksToTheDatabase() {
        // Full list (type 3): toggles.
        View amoxicillin = list.drugAdapter.getView(0, null, list.drugListView);
        // Tapping the icon on the first full-list row bookmarks code 1: its database value turns
        // "1", and 1 is appended after the seeded 2 and 5.
        amoxicillin.findViewById(R.id.rsearchicon).performClick();
        assertEquals("1", App.bookmarkInDb(list, 1));
        assertEquals(List.of(2, 5, 1), DrugData.instance.bookmarks);
        // getView is called again so that the icon is read from a freshly bound row rather than
        // from the view that was tapped.
        assertEquals(R.drawable.favorite_on, App.imageOf(list.drugAdapter.getView(0, null, list.drugListView), R.id.rsearchicon));
        // A second tap on the same view sets the value back to "0" and turns the icon off.
        amoxicillin.findViewById(R.id.rsearchicon).performClick();
        assertEquals("0", App.bookmarkInDb(list, 1));
        assertEquals(R.drawable.favorite_off, App.imageOf(list.drugAdapter.getView(0, null, list.drugListView), R.id.rsearchicon));

        // Bookmarks list (type 2): removes.
        pickDrawerItem(1);
        // In Bookmarks mode the icon only removes. Row 0 is code 2, so its value turns "0", only 5
        // is left, and the list shrinks to one row.
        list.searchAdapter.getView(0, null, list.searchResultsView).findViewById(R.id.rsearchicon).performClick();
        assertEquals("0", App.bookmarkInDb(list, 2));
        assertEquals(List.of(5), DrugData.instance.bookmarks);
        assertEquals(1, list.searchAdapter.getCount());
    }

    @Test
    public void drawerSwitchesBetweenDrugsAndBookmarks() {
        View drawer = list.drawerLayout.findDrawerWithGravity(Gravity.START);
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
        pickDrawerItem(1);
        // Mode 2 means Bookmarks and mode 1 the full list; either pick also closes the drawer.
        assertEquals(2, list.mode);
        assertEquals("Bookmarks", list.titleView.getText().toString());
        assertEquals(View.GONE, list.drugListView.getVisibility());
        assertEquals(View.VISIBLE, list.searchResultsView.getVisibility());
        assertEquals(2, list.searchResultsView.getAdapter().getCount());
        assertFalse(DrawerLayout.isDrawerOpen(drawer));

        pickDrawerItem(0);
        assertEquals(1, list.mode);
        assertEquals("Drugs", list.titleView.getText().toString());
        assertEquals(View.VISIBLE, list.drugListView.getVisibility());
        assertFalse(DrawerLayout.isDrawerOpen(drawer));
    }

    @Test
    public void backClosesDrawerThenClearsSearchThenLeavesBookmarksThenFinishes() {
        list.drawerBtn(null);
        // Each back press undoes one layer; this first one only closes the drawer.
        list.onBackPressed();
        assertFalse(DrawerLayout.isDrawerOpen(list.drawerLayout.findDrawerWithGravity(Gravity.START)));

        list.searchInput.requestFocus();
        // With text in the focused search box, back clears the text instead of leaving.
        list.searchInput.setText("ibu");
        list.onBackPressed();
        assertEquals("", list.searchInput.getText().toString());

        pickDrawerItem(1);
        // From Bookmarks, back returns to the full list (mode 1) and the activity stays open.
        list.onBackPressed();
        assertEquals(1, list.mode);
        assertFalse(list.isFinishing());

        // Only now, with nothing left to undo, does back finish the activity.
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }
}
