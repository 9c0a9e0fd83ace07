package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The prefix text of a text field's start row. */
public class PrefixTextView extends TextView {
    public PrefixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
