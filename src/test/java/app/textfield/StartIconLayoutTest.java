/*
 * Tests StartIconLayout, the start row of a TextInputLayout that holds the start icon and the
 * prefix text. It runs both in the real list screen and in fields built from attribute sets. It
 * checks when the row and its parts are visible, that a negative minimum icon size fails while the
 * field is being built, and the offset the row reports after measuring, with the icon and without
 * it.
 */
package app.textfield;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.drarinix.medical.drug.dictionary.ListActivity;
import com.drarinix.medical.drug.dictionary.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartIconLayoutTest {
    /**
     * A plain activity that has been set up serves as the context for every field built here.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Every field gets a start icon of the given minimum size; a prefix is added only when one is
     * passed. The EditText's start padding of 12 is the offset expected once the icon is removed.
     */
    private StartIconLayout field(String prefix, String size) {
        org.robolectric.android.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.startIconDrawable, "@drawable/search_icon")
                .addAttribute(R.attr.startIconMinSize, size);
        if (prefix != null) {
            attrs.addAttribute(R.attr.prefixText, prefix);
        }
        TextInputLayout layout = new TextInputLayout(activity, attrs.build());
        EditText editText = new EditText(activity);
        editText.setPaddingRelative(12, 0, 0, 0);
        layout.addView(editText);
        return layout.startLayout;
    }

    @Test
    public void searchFieldOfTheListShowsItsStartIcon() {
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        // The search input's parent is the TextInputLayout, and its startLayout is the row under
        // test.
        StartIconLayout row = ((TextInputLayout) list.searchInput.getParent()).startLayout;
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, row.startIconView.getVisibility());
        assertNotNull(row.startIconView.getDrawable());
        assertEquals("Search", row.startIconView.getContentDescription().toString());
        // With no prefix set, the prefix view stays GONE while the icon shows.
        assertEquals(View.GONE, row.prefixTextView.getVisibility());
    }

    @Test
    public void prefixKeepsTheRowVisibleWithoutIcon() {
        StartIconLayout row = field("mg", "48px");
        assertEquals(View.VISIBLE, row.prefixTextView.getVisibility());
        assertEquals("mg", row.prefixTextView.getText().toString());
        // Removing the icon hides only the icon; the prefix on its own keeps the row visible.
        row.setStartIconDrawable(null);
        assertEquals(View.GONE, row.startIconView.getVisibility());
        assertEquals(View.VISIBLE, row.getVisibility());

        StartIconLayout withoutPrefix = field(null, "48px");
        withoutPrefix.setStartIconDrawable(null);
        // With neither an icon nor a prefix, the whole row is GONE.
        assertEquals(View.GONE, withoutPrefix.getVisibility());
    }

    @Test
    public void negativeIconSizeThrows() {
        // A minimum size of -1px has to fail while the field is constructed.
        assertThrows(IllegalArgumentException.class, () -> field(null, "-1px"));
    }

    @Test
    public void totalOffsetAfterMeasuring() {
        StartIconLayout row = field("mg", "40px");
        // UNSPECIFIED lets the row take its natural size, so the offset depends only on the icon,
        // its margin and the padding.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        row.measure(spec, spec);
        // 40px icon, 4dp end margin (4px at mdpi), no prefix start padding beside the icon.
        assertEquals(44, row.getTotalOffset());

        // The offset is read only after measuring again, since the test expects it to be worked
        // out during measuring.
        row.setStartIconDrawable(null);
        row.measure(spec, spec);
        // Without the icon the prefix starts at the EditText's start padding.
        assertEquals(12, row.getTotalOffset());
    }
}
