package androidx.appcompat.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** Stand-in for AndroidX's TintTypedArray: reads a view's styled attributes by index. */
public final class TintTypedArray {
    public final TypedArray array;

    public TintTypedArray(TypedArray array) {
        this.array = array;
    }

    public boolean hasValue(int index) {
        return array.hasValue(index);
    }

    public CharSequence getText(int index) {
        return array.getText(index);
    }

    /**
     * This and getColorStateList read straight from the TypedArray, where AndroidX resolves
     * resource references through AppCompatResources.
     */
    public Drawable getDrawable(int index) {
        return array.getDrawable(index);
    }

    public boolean getBoolean(int index, boolean defaultValue) {
        return array.getBoolean(index, defaultValue);
    }

    public int getDimensionPixelSize(int index, int defaultValue) {
        return array.getDimensionPixelSize(index, defaultValue);
    }

    public int getInt(int index, int defaultValue) {
        return array.getInt(index, defaultValue);
    }

    public int getResourceId(int index, int defaultValue) {
        return array.getResourceId(index, defaultValue);
    }

    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }
}
