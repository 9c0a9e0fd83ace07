/*
 * Filters a ListAdapter's items by a case-insensitive substring match on the drug name, then swaps
 * the adapter's shown list when results are published. Each query searches allItems, the full set,
 * rather than the previous result, so narrowing and widening both work. In mode 0 the items are
 * Integer positions resolved through DrugData. In other modes the items are Drug objects, and each
 * match is copied into the result.
 */
package app.dictionary;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;

public final class AdapterFilter extends Filter {
   public final int mode;
   public final ArrayAdapter adapter;

   public AdapterFilter(ArrayAdapter adapter, int mode) {
      this.mode = mode;
      this.adapter = adapter;
   }

   @Override
   public final FilterResults performFiltering(CharSequence constraint) {
      FilterResults results = new FilterResults();
      ArrayList filtered = new ArrayList();
      ListAdapter listAdapter = (ListAdapter)this.adapter;
      // When allItems is null, the current items are copied first, so the full set survives later
      // publishes that replace items.
      if (listAdapter.allItems == null) {
         listAdapter.allItems = new ArrayList(listAdapter.items);
      }

      // A null or empty query returns allItems itself rather than a copy, so after publishing,
      // items and allItems are the same list.
      if (constraint != null && constraint.length() != 0) {
         String query = constraint.toString().toLowerCase();
         int index = 0;

         while(true) {
            if (index >= listAdapter.allItems.size()) {
               break;
            }

            if (this.mode == 0) {
               // Items are 1-based positions into the shared drug list
               String name = ((Drug)DrugData.instance.entries.get((Integer)listAdapter.allItems.get(index) - 1)).name;
               // Position trace: a stored value of 3 reads entries.get(2), and its name is
               // lowercased before the match.
               if (name.toLowerCase().contains(query)) {
                  filtered.add(listAdapter.allItems.get(index));
               }
            } else if (((Drug)listAdapter.allItems.get(index)).name.toLowerCase().contains(query)) {
               Drug entry = (Drug)listAdapter.allItems.get(index);
               // Matches are new Drug objects built field by field. Setting a field such as
               // bookmark on a copy does not change the entry kept in allItems.
               Drug copy = new Drug();
               copy.id = entry.id;
               copy.name = entry.name;
               copy.parentDrug = entry.parentDrug;
               copy.about = entry.about;
               copy.uses = entry.uses;
               copy.howToUse = entry.howToUse;
               copy.sideEffects = entry.sideEffects;
               copy.precautions = entry.precautions;
               copy.interactions = entry.interactions;
               copy.missedDose = entry.missedDose;
               copy.storage = entry.storage;
               copy.bookmark = entry.bookmark;
               filtered.add(copy);
            }

            ++index;
         }

         results.count = filtered.size();
         results.values = filtered;
      } else {
         results.count = listAdapter.allItems.size();
         results.values = listAdapter.allItems;
      }

      return results;
   }

   @Override
   public final void publishResults(CharSequence constraint, FilterResults results) {
      ListAdapter listAdapter = (ListAdapter)this.adapter;
      // Runs on the UI thread. The result list replaces items, which getCount and getView read.
      listAdapter.items = (ArrayList)results.values;
      listAdapter.notifyDataSetChanged();
   }
}
