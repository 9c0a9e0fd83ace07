/*
 * Backs the drug lists with one of two item shapes, chosen by mode. In mode 0 each item is a
 * 1-based Integer position into DrugData.instance.entries, and in other modes each item is a Drug.
 * The constructor sets both items and allItems to its list. items is what the list shows, and
 * AdapterFilter replaces it on every publish. Rows are recycled by keeping a holder in the view
 * tag, and each row's icon gets an ItemClickListener tagged 2 in mode 0 and 3 otherwise.
 */
package app.dictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.drarinix.medical.drug.dictionary.R;

import widget.ItemClickListener;

import java.util.ArrayList;

public final class ListAdapter extends ArrayAdapter implements Filterable {
    public final int mode;
    public final Context context;
    /**
     * This is the list currently shown. The filter replaces it rather than changing it, so it can
     * differ from the list handed to the superclass.
     */
    public ArrayList items;
    public ArrayList allItems;
    private Filter filter;

    public ListAdapter(Context context, ArrayList arrayList, int mode) {
        super(context, R.layout.list_item, arrayList);
        this.mode = mode;
        this.context = context;
        this.items = arrayList;
        this.allItems = arrayList;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final long getItemId(int i) {
        return i;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final Object getItem(int i) {
        // Returns the position boxed as an Integer, not the stored element, just as getItemId
        // returns the position.
        return i;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0: {
                if (view == null) {
                    view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item, null);
                    ItemHolder itemHolder = new ItemHolder();
                    itemHolder.text = view.findViewById(R.id.rtxt);
                    itemHolder.icon = view.findViewById(R.id.rsearchicon);
                    view.setTag(itemHolder);
                }
                ItemHolder holder = (ItemHolder) view.getTag();
                // Position trace: an item value of 5 reads entries.get(4).
                Drug drug = (Drug) DrugData.instance.entries.get((Integer) this.items.get(i) - 1);
                holder.text.setText(drug.name);
                // Mode 0 always shows favorite_on, whatever the drug's bookmark value is.
                holder.icon.setImageResource(R.drawable.favorite_on);
                holder.icon.setOnClickListener(new ItemClickListener(this, 2, drug));
                return view;
            }
            default: {
                if (view == null) {
                    view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item, null);
                    RowHolder rowHolder = new RowHolder();
                    rowHolder.text = view.findViewById(R.id.rtxt);
                    rowHolder.icon = view.findViewById(R.id.rsearchicon);
                    view.setTag(rowHolder);
                }
                RowHolder holder = (RowHolder) view.getTag();
                // Outside mode 0 the item is the Drug itself, which may be a copy made by the
                // filter.
                Drug drug = (Drug) this.items.get(i);
                holder.text.setText(drug.name);
                // bookmark must be non-null. "1" shows favorite_on and any other value shows the other
                // icon.
                if (drug.bookmark.equals("1")) {
                    holder.icon.setImageResource(R.drawable.favorite_on);
                } else {
                    holder.icon.setImageResource(R.drawable.favorite_off);
                }
                holder.icon.setOnClickListener(new ItemClickListener(this, 3, drug));
                return view;
            }
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.Filterable
    public final Filter getFilter() {
        // One filter per adapter, so a new query replaces the pending one and results arrive in
        // order. Every mode other than 0 gets the mode 1 filter.
        if (this.filter != null) {
            return this.filter;
        }
        switch (this.mode) {
            case 0:
                return this.filter = new AdapterFilter(this, 0);
            default:
                return this.filter = new AdapterFilter(this, 1);
        }
    }
}
