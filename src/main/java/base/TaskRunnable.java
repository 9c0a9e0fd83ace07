/*
 * Runs the app's start-up loading as a Runnable chosen by type. For type 5 it copies the bundled
 * dd.db into the app's database directory if none is there yet, then reads every drugs row in id
 * order into DrugData.instance and records the bookmarked ids. Only after loading does it post to
 * the handler, so the list activity opens with the data already filled and the calling activity is
 * finished on the handler's thread. Other types do nothing. A failed copy throws
 * IllegalStateException, and nothing is posted.
 */
package base;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import app.dictionary.Drug;
import app.dictionary.DrugData;

import com.drarinix.medical.drug.dictionary.ListActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Background work, chosen by type. Type 5 loads dd.db into DrugData.instance, then opens the drug
 * list on the handler's thread and finishes the splash.
 */
public final class TaskRunnable implements Runnable {
    public final Activity activity;
    public final int type;
    public final Handler handler;

    public TaskRunnable(Activity activity, int type, Handler handler) {
        this.activity = activity;
        this.type = type;
        this.handler = handler;
    }

    @Override
    public void run() {
        switch (type) {
            case 5 -> {
                loadDrugs();
                // The post happens only after loadDrugs returns, so an exception there means the
                // list is never opened.
                handler.post(() -> {
                    activity.startActivity(new Intent(activity, ListActivity.class));
                    activity.finish();
                });
            }
            default -> {
            }
        }
    }

    /** The asset is copied on first start only, so bookmarks saved later stay. */
    private void loadDrugs() {
        File file = activity.getDatabasePath("dd.db");
        if (!file.exists()) {
            // On first start the database directory may not exist, and FileOutputStream cannot
            // create it.
            file.getParentFile().mkdirs();
            try (InputStream in = activity.getAssets().open("dd.db"); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot copy dd.db", e);
            }
        }
        // The adapters hold these very lists, so they are emptied and refilled, not replaced.
        DrugData data = DrugData.instance;
        data.entries.clear();
        data.bookmarks.clear();
        // Read-only is enough here; bookmark changes open the same file again in read-write mode.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // With ids running 1, 2, 3 without gaps, ORDER BY id puts drug n at index n-1, which
        // entries.set(id - 1, ...) and the bookmarks list's id - 1 depend on.
        try (Cursor cursor = db.rawQuery("SELECT id, name, bookmark, parent_drug, about, uses, how_to_use, side_effects,"
                + " precautions, interactions, missed_dose, storage FROM drugs ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                Drug drug = new Drug();
                drug.id = cursor.getInt(0);
                drug.name = cursor.getString(1);
                drug.bookmark = cursor.getString(2);
                drug.parentDrug = cursor.getString(3);
                drug.about = cursor.getString(4);
                drug.uses = cursor.getString(5);
                drug.howToUse = cursor.getString(6);
                drug.sideEffects = cursor.getString(7);
                drug.precautions = cursor.getString(8);
                drug.interactions = cursor.getString(9);
                drug.missedDose = cursor.getString(10);
                drug.storage = cursor.getString(11);
                data.entries.add(drug);
                // Any bookmark value other than the text "1" leaves the drug out of the bookmarks.
                if (drug.bookmark.equals("1")) {
                    data.bookmarks.add(drug.id);
                }
            }
        } finally {
            // The finally block closes the database even when reading a row throws.
            db.close();
        }
    }
}
