/*
 * Runs the list filter on each edit of a search field. After every text change it picks one of the
 * activity's adapters by the activity's mode and passes the whole current text to that adapter's
 * filter. The filter then publishes its results back to the list. The before and after callbacks
 * do nothing.
 */
package app.dictionary;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Filterable;

import com.drarinix.medical.drug.dictionary.ListActivity;

public final class SearchTextWatcher implements TextWatcher {
   public final ListActivity activity;

   public SearchTextWatcher(ListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      ListActivity listActivity = this.activity;
      Filterable adapter;
      // mode 1 uses drugAdapter and any other value uses searchAdapter.
      if (listActivity.mode == 1) {
         adapter = listActivity.drugAdapter;
      } else {
         adapter = listActivity.searchAdapter;
      }

      // The adapter is looked up again on each change, so a mode change on the activity takes
      // effect at the next edit.
      adapter.getFilter().filter(text.toString());
   }
}
