/*
 * Shows one drug's details and lets the user toggle its bookmark. onCreate reads the "index" and
 * "code" extras, looks up the drug in the shared DrugData entries, sets the title and star, and
 * then adds one label/value row for each non-null field. star flips the bookmark in memory, in
 * DrugData's bookmark list and in the drugs table of dd.db. When the activity was opened from the
 * bookmarks mode, star also finishes it.
 */
package com.drarinix.medical.drug.dictionary;

import app.dictionary.Drug;
import app.dictionary.DrugData;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

public class DetailActivity extends BaseActivity {

    public Toolbar toolbar;
    public int drugIndex, sourceCode;
    public TextView titleView;
    public ImageView starView;
    public Drug drug;
    public LinearLayout detailContainer;
    public LayoutInflater inflater;

    /**
     * Goes through the activity's dispatcher, so the toolbar button takes the same path as the
     * system back key.
     */
    public void back(View view) {
        getOnBackPressedDispatcher().onBackPressed();
    }



    /**
     * attachToRoot is false, so the row only gets its layout params from detailContainer and is
     * returned unattached for the caller to add.
     */
    public final View addDetailRow(String label, String value) {
        View detailRow = inflater.inflate(R.layout.app_detail, detailContainer, false);

        TextView labelView = detailRow.findViewById(R.id.label);
        TextView valueView = detailRow.findViewById(R.id.value);

        labelView.setText(label);
        valueView.setText(value);

        return detailRow;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        starView = findViewById(R.id.starIcon);
        titleView = findViewById(R.id.appTitle);
        toolbar = findViewById(R.id.toolbar);
        detailContainer = findViewById(R.id.detailContainer);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        setToolbar(toolbar);

        // Both extras default to 1 when absent; "index" is a position in
        // DrugData.instance.entries, and "code" is the list mode the caller was in.
        drugIndex = getIntent().getIntExtra("index", 1);
        sourceCode = getIntent().getIntExtra("code", 1);

        drug = (Drug) DrugData.instance.entries.get(drugIndex);

        titleView.setText(drug.name);
        // A bookmark value of "1" shows the filled star; any other value shows the outline.
        starView.setImageResource(drug.bookmark.equals("1") ? R.drawable.image_star_24px : R.drawable.image_star_border_24px);

        // Rows follow this fixed order, and a null field gets no row at all, while an empty string
        // still gets one.
        if (drug.parentDrug != null) {
            detailContainer.addView(addDetailRow("Parent Drug", drug.parentDrug));
        }
        if (drug.about != null) {
            detailContainer.addView(addDetailRow("About", drug.about));
        }
        if (drug.uses != null) {
            detailContainer.addView(addDetailRow("Uses", drug.uses));
        }
        if (drug.howToUse != null) {
            detailContainer.addView(addDetailRow("How to Use", drug.howToUse));
        }
        if (drug.sideEffects != null) {
            detailContainer.addView(addDetailRow("Side Effects", drug.sideEffects));
        }
        if (drug.precautions != null) {
            detailContainer.addView(addDetailRow("Precautions", drug.precautions));
        }
        if (drug.interactions != null) {
            detailContainer.addView(addDetailRow("Interactions", drug.interactions));
        }
        if (drug.missedDose != null) {
            detailContainer.addView(addDetailRow("Missed Dose", drug.missedDose));
        }
        if (drug.storage != null) {
            detailContainer.addView(addDetailRow("Storage", drug.storage));
        }
    }

    public void star(View view) {
        if (drug.bookmark.equals("1")) {
            starView.setImageResource(R.drawable.image_star_border_24px);
            drug.bookmark = "0";
            // The Integer cast selects remove(Object), so the id value is removed from the list
            // rather than the element at position id.
            DrugData.instance.bookmarks.remove((Integer) drug.id);
        } else {
            starView.setImageResource(R.drawable.image_star_24px);
            drug.bookmark = "1";
            DrugData.instance.bookmarks.add(drug.id);
        }
        // Writes back at id - 1, which expects entries ordered so that id 1 sits at position 0.
        DrugData.instance.entries.set(drug.id - 1, drug);

        // The database is opened and closed on every toggle.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(this.getDatabasePath("dd.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // The bookmark is stored as '0' or '1' in the row with this id, so the state persists
        // across launches.
        db.execSQL("UPDATE drugs SET bookmark = '" + drug.bookmark + "' where id = " + drug.id);
        db.close();
        // Code 2 is ListActivity's bookmarks mode; finishing returns there, and its onRestart
        // refreshes the bookmark list so the change shows.
        if (sourceCode == 2) {
            finish();
        }

    }
}
