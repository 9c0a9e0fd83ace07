/*
 * Checks start-up from the splash screen. The splash ignores back, starts ListActivity and
 * finishes, and its pool thread then ends. The list opened from that intent shows the loaded drugs
 * and bookmarks.
 */
package com.drarinix.medical.drug.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.dictionary.Drug;
import app.dictionary.DrugData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashLoadsDatabaseAndOpensTheDrugList() {
        // Threads alive before setup are noted so that the wait below looks only at new ones.
        // Executors' default thread factory names its threads "pool-N-thread-M".
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Activity splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        Intent next = App.nextStarted(splash);
        assertEquals(ListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash's worker thread ends with its task.
        App.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(thread -> !before.contains(thread) && thread.getName().startsWith("pool-")));

        // The list is built from the very intent the splash started.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, next).setup().get();
        // The loaded data fixes what ListActivityTest relies on: seven entries in a set order, and
        // bookmarks 2 and 5.
        assertEquals(7, list.drugListView.getAdapter().getCount());
        assertEquals("Amoxicillin", ((Drug) DrugData.instance.entries.get(0)).name);
        assertEquals("Salbutamol", ((Drug) DrugData.instance.entries.get(6)).name);
        assertEquals(java.util.List.of(2, 5), DrugData.instance.bookmarks);
        assertEquals("Drugs", list.titleView.getText().toString());
    }
}
