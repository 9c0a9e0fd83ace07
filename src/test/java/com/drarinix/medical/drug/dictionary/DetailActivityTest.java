/*
 * Drives the detail screen the way a user reaches it. App.start runs from the splash to the full
 * list, a row tap starts DetailActivity, and App.open builds the screen from that intent. The
 * tests check which field rows the screen shows, that the star writes the bookmark to dd.db and
 * the list shows it on return, that starring from the bookmarks list clears the bookmark and
 * closes the screen, and that back finishes it.
 */
package com.drarinix.medical.drug.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Each test gets a fresh run from the splash to the list, so dd.db has been copied and loaded
     * before the test body runs.
     */
    private final ActivityController<ListActivity> controller = App.start();
    private final ListActivity list = controller.get();

    private DetailActivity openFrom(android.widget.ListView listView, int position) {
        // A tap at position n starts the detail intent, and nextStarted idles the main looper
        // until that intent has been posted.
        listView.performItemClick(null, position, position);
        return App.open(DetailActivity.class, App.nextStarted(list));
    }

    @Test
    public void showsARowPerNonNullFieldInOrder() {
        // Row 4 of the full list is Omeprazole, which starts with the same star drawable that a
        // drug shows after being starred below.
        DetailActivity detail = openFrom(list.drugListView, 4);
        assertEquals("Omeprazole", detail.titleView.getText().toString());
        assertEquals(R.drawable.image_star_24px, App.imageOf(detail.toolbar, R.id.starIcon));
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < detail.detailContainer.getChildCount(); i++) {
            labels.add(((TextView) detail.detailContainer.getChildAt(i).findViewById(R.id.label)).getText().toString());
        }
        // Only five labels appear: fields that are null for this drug get no row, and the rows
        // follow the order of the Drug fields.
        assertEquals(List.of("Parent Drug", "About", "Uses", "How to Use", "Side Effects"), labels);
        // Child 3 is the How to Use row, the fourth label.
        assertEquals("Swallow whole before breakfast.",
                ((TextView) detail.detailContainer.getChildAt(3).findViewById(R.id.value)).getText().toString());
    }

    @Test
    public void starSavesTheBookmarkAndTheListShowsItOnReturn() {
        // The list is paused and then stopped, as when the detail covers it, so its restart and
        // resume can be observed later.
        controller.pause();
        DetailActivity detail = openFrom(list.drugListView, 0);
        controller.stop();
        detail.star(null);
        // Row 0 of the full list is drug id 1, which is now saved as bookmarked.
        assertEquals("1", App.bookmarkInDb(detail, 1));
        assertEquals(R.drawable.image_star_24px, App.imageOf(detail.toolbar, R.id.starIcon));
        // When opened from the full list, the screen stays open after starring.
        assertFalse(detail.isFinishing());

        controller.restart().start().resume();
        // The list refreshes through work posted to the main looper, so the test waits until row 0
        // shows favorite_on.
        App.waitFor(() -> list.drugListView.getChildCount() > 0
                && App.imageOf(list.drugListView.getChildAt(0), R.id.rsearchicon) == R.drawable.favorite_on);
    }

    @Test
    public void starFromTheBookmarksListRemovesAndCloses() {
        // Opens the drawer; item 1 of the navigation list switches to the bookmarks list.
        list.drawerBtn(null);
        list.navigationView.performItemClick(null, 1, 1);
        // Entry 0 of the bookmarks list is drug id 2, which opens at index 1, and the check below
        // reads that id in dd.db.
        DetailActivity detail = openFrom(list.searchResultsView, 0);
        detail.star(null);
        assertEquals("0", App.bookmarkInDb(detail, 2));
        // Starring from the bookmarks list removes the drug and closes the screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backButtonFinishesTheScreen() {
        DetailActivity detail = openFrom(list.drugListView, 2);
        // The back handler is called directly with a null view.
        detail.back(null);
        assertTrue(detail.isFinishing());
    }
}
