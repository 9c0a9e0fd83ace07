package app.textfield;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drarinix.medical.drug.dictionary.DetailActivity;
import com.drarinix.medical.drug.dictionary.ListActivity;

/**
 * Row taps on a list of ListActivity, chosen by type. Type 1 is the bookmarks list, whose items are
 * 1-based drug ids: it opens that drug's details.
 */
public final class ResultClickListener implements AdapterView.OnItemClickListener {
    public final ListActivity activity;
    public final int type;

    public ResultClickListener(ListActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 1 -> {
                Intent intent = new Intent(activity, DetailActivity.class);
                intent.putExtra("index", (Integer) activity.searchAdapter.items.get(position) - 1);
                intent.putExtra("code", activity.mode);
                activity.startActivity(intent);
            }
            default -> {
            }
        }
    }
}
