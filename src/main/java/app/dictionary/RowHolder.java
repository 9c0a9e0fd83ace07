/*
 * Holds a row's text and icon views for rows built outside mode 0.
 */
package app.dictionary;

import android.widget.ImageView;
import android.widget.TextView;

public final class RowHolder {
   public TextView text;
   public ImageView icon;
}
