package androidx.activity.result;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/** Stand-in for AndroidX's TintTypedArray: reads a view's styled attributes by index. */
public final class d_2 {
    public final TypedArray array;

    public d_2(TypedArray array) {
        this.array = array;
    }

    public boolean t(int index) {
        return array.hasValue(index);
    }

    public CharSequence s(int index) {
        return array.getText(index);
    }

    public Drawable k(int index) {
        return array.getDrawable(index);
    }

    public boolean g(int index, boolean defaultValue) {
        return array.getBoolean(index, defaultValue);
    }

    public int j(int index, int defaultValue) {
        return array.getDimensionPixelSize(index, defaultValue);
    }

    public int o(int index, int defaultValue) {
        return array.getInt(index, defaultValue);
    }

    public int q(int index, int defaultValue) {
        return array.getResourceId(index, defaultValue);
    }

    public ColorStateList h(int index) {
        return array.getColorStateList(index);
    }
}
