/*
 * Holds a list row's text and icon views, stored as the row's tag.
 */
package app.dictionary;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemHolder {
   public TextView text;
   public ImageView icon;
}
