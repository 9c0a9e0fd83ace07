package widget;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.dictionary.Drug;
import app.dictionary.DrugData;
import app.dictionary.ListAdapter;

/**
 * The bookmark icon of a list row. Type 3 (full list) toggles the drug's bookmark and type 2
 * (bookmarks list) removes it. Either way the change is saved to dd.db and the list refreshed.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ListAdapter adapter;
    public final int type;
    public final Drug drug;

    public ItemClickListener(ListAdapter adapter, int type, Drug drug) {
        this.adapter = adapter;
        this.type = type;
        this.drug = drug;
    }

    @Override
    public void onClick(View view) {
        DrugData data = DrugData.instance;
        switch (type) {
            case 2 -> {
                drug.bookmark = "0";
                data.bookmarks.remove((Integer) drug.id);
                // A filtered list is a list of its own; otherwise this finds the id already gone.
                adapter.items.remove((Integer) drug.id);
            }
            case 3 -> {
                if (drug.bookmark.equals("1")) {
                    drug.bookmark = "0";
                    data.bookmarks.remove((Integer) drug.id);
                } else {
                    drug.bookmark = "1";
                    data.bookmarks.add(drug.id);
                }
            }
            default -> {
                return;
            }
        }
        data.entries.set(drug.id - 1, drug);

        SQLiteDatabase db = SQLiteDatabase.openDatabase(adapter.context.getDatabasePath("dd.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE drugs SET bookmark = ? WHERE id = ?", new Object[] {drug.bookmark, drug.id});
        db.close();
        adapter.notifyDataSetChanged();
    }
}
