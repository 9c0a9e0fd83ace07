/*
 * Static helpers for the icon buttons of a Material text field: focus and accessibility flags that
 * follow the listeners, parsing of tint mode and scale type values, and tinting. applyIconTint
 * sets the base tint list and mode on a mutated drawable. updateIconState later replaces that tint
 * with the single colour chosen for the layout's current drawable state.
 */
package viewutil;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.TintTypedArray;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/** Helpers for the icons of a text field. */
public final class TextInputUtils {
    /**
     * The private constructor stops instances; every member is static.
     */
    private TextInputUtils() {
    }

    public static boolean isRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The icon is focusable while it has a click or long-click listener, and clickable only with a click one. */
    public static void setIconListener(CheckableImageButton iconView, View.OnLongClickListener longClickListener) {
        boolean hasClick = iconView.hasOnClickListeners();
        boolean hasLongClick = longClickListener != null;
        // With only a long-click listener the icon can still take focus, but it is not clickable.
        iconView.setFocusable(hasClick || hasLongClick);
        iconView.setClickable(hasClick);
        iconView.setLongClickable(hasLongClick);
        // An icon with no listener at all is hidden from accessibility services.
        iconView.setImportantForAccessibility(hasClick || hasLongClick
                ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    public static ColorStateList getColorStateList(Context context, TintTypedArray attributes, int index) {
        return attributes.getColorStateList(index);
    }

    /** The values of android:tintMode; any other value gives defaultMode. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // For example, 5 gives SRC_IN, while 0 or 7 fall through to defaultMode.
        return switch (value) {
            case 3 -> PorterDuff.Mode.SRC_OVER;
            case 5 -> PorterDuff.Mode.SRC_IN;
            case 9 -> PorterDuff.Mode.SRC_ATOP;
            case 14 -> PorterDuff.Mode.MULTIPLY;
            case 15 -> PorterDuff.Mode.SCREEN;
            case 16 -> PorterDuff.Mode.ADD;
            default -> defaultMode;
        };
    }

    /** The values of android:scaleType. */
    public static ImageView.ScaleType toScaleType(int value) {
        // The value is used as an ordinal in the enum's declaration order, so a value below 0 or
        // at least values().length throws ArrayIndexOutOfBoundsException.
        return ImageView.ScaleType.values()[value];
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable icon = iconView.getDrawable();
        // With neither a tint nor a mode there is nothing to change, and the drawable is left as
        // it is.
        if (icon != null && (tint != null || mode != null)) {
            // mutate gives this icon its own state, so the tint does not reach other users of the
            // same drawable resource.
            icon = icon.mutate();
            if (tint != null) {
                icon.setTintList(tint);
            }
            if (mode != null) {
                icon.setTintMode(mode);
            }
            // mutate may return a different instance, so the drawable is set back on the button.
            iconView.setImageDrawable(icon);
        }
    }

    /** A stateful tint takes the colour for the text field's current state. */
    public static void updateIconState(TextInputLayout layout, CheckableImageButton iconView, ColorStateList tint) {
        Drawable icon = iconView.getDrawable();
        // A tint that is not stateful has only one colour, so there is nothing to update.
        if (icon != null && tint != null && tint.isStateful()) {
            // getColorForState falls back to the default colour when no state matches. The result
            // is fixed to one colour, so this has to run again whenever the layout's state
            // changes.
            icon.mutate().setTintList(ColorStateList.valueOf(tint.getColorForState(layout.getDrawableState(), tint.getDefaultColor())));
        }
    }
}
