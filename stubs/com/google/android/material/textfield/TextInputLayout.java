package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.TintTypedArray;

import app.textfield.StartIconLayout;

import com.drarinix.medical.drug.dictionary.R;

/**
 * Stand-in for Material's TextInputLayout: wraps one EditText and lays the start row
 * (StartIconLayout, built from this view's attributes) over its start, where updateDummyDrawables()
 * keeps an empty space of the row's width.
 */
public class TextInputLayout extends FrameLayout {
    /** StartIconLayout reads each attribute at the index it has in Material's styleable. */
    private static final int[] ATTRS = new int[71];

    static {
        ATTRS[59] = R.attr.prefixText;
        ATTRS[60] = R.attr.prefixTextAppearance;
        ATTRS[61] = R.attr.prefixTextColor;
        ATTRS[64] = R.attr.startIconCheckable;
        ATTRS[65] = R.attr.startIconContentDescription;
        ATTRS[66] = R.attr.startIconDrawable;
        ATTRS[67] = R.attr.startIconMinSize;
        ATTRS[68] = R.attr.startIconScaleType;
        ATTRS[69] = R.attr.startIconTint;
        ATTRS[70] = R.attr.startIconTintMode;
    }

    public final StartIconLayout startLayout;
    private final Drawable startSpace = new ColorDrawable(0);
    public EditText editText;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        startLayout = new StartIconLayout(this, new TintTypedArray(array));
        array.recycle();
        addView(startLayout);
    }

    /** The EditText goes below the start row. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            editText = (EditText) child;
            index = 0;
        }
        super.addView(child, index, params);
    }

    public EditText getEditText() {
        return editText;
    }

    /** Leaves room at the EditText's start for the start row while the row shows. */
    public void updateDummyDrawables() {
        if (editText == null || startLayout == null) {
            return;
        }
        Drawable[] drawables = editText.getCompoundDrawablesRelative();
        int width = startLayout.getVisibility() == VISIBLE ? startLayout.getMeasuredWidth() - editText.getPaddingStart() : 0;
        if (width > 0) {
            startSpace.setBounds(0, 0, width, 1);
            editText.setCompoundDrawablesRelative(startSpace, drawables[1], drawables[2], drawables[3]);
        } else if (drawables[0] == startSpace) {
            editText.setCompoundDrawablesRelative(null, drawables[1], drawables[2], drawables[3]);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateDummyDrawables();
        // Again, so that the EditText takes the space that updateDummyDrawables() left.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
