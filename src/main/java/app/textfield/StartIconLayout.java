/*
 * Builds and manages the start-side strip of a TextInputLayout: a checkable start icon followed by
 * a prefix text view, in a horizontal layout that is itself gone when both are gone. The
 * constructor reads styling from the given attribute array and adds both children last.
 * setStartIconDrawable switches icon visibility, which recomputes prefix padding and overall
 * visibility and then notifies the text input layout. getTotalOffset reports how far the strip
 * pushes content inward, and each measure pass resyncs the prefix padding with the edit text.
 */
package app.textfield;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.TintTypedArray;

import com.drarinix.medical.drug.dictionary.R;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import viewutil.TextInputUtils;

import widget.PrefixTextView;

public final class StartIconLayout extends LinearLayout {
   public final CheckableImageButton startIconView;
   public ColorStateList startIconTintList;
   public PorterDuff.Mode startIconTintMode;
   public int startIconSize;
   public ImageView.ScaleType startIconScaleType;
   public View.OnLongClickListener startIconLongClickListener;
   /**
    * When true, this hides the prefix even if prefixText is set; only updateVisibility reads it.
    */
   public boolean prefixSuppressed;
   public final TextInputLayout textInputLayout;
   public final PrefixTextView prefixTextView;
   /**
    * This is null when the attribute text was empty, although the prefix view still receives that
    * text.
    */
   public CharSequence prefixText;

   public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
      super(textInputLayout.getContext());
      this.textInputLayout = textInputLayout;
      // The strip starts gone, and updateVisibility shows it once the icon or the prefix is
      // visible.
      this.setVisibility(View.GONE);
      this.setOrientation(HORIZONTAL);
      this.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
      this.startIconView = (CheckableImageButton)LayoutInflater.from(this.getContext())
         .inflate(R.layout.start_icon, this, false);
      this.prefixTextView = new PrefixTextView(this.getContext(), null);
      // In right-to-left layouts the icon's end margin is set to zero.
      if (TextInputUtils.isRtl(this.getContext())) {
         ((ViewGroup.MarginLayoutParams)this.startIconView.getLayoutParams()).setMarginEnd(0);
      }

      // Reset the click and long-click listeners of the start icon
      View.OnLongClickListener longClickListener = this.startIconLongClickListener;
      this.startIconView.setOnClickListener(null);
      TextInputUtils.setIconListener(this.startIconView, longClickListener);
      // The stored long-click listener is cleared, so the icon starts with no click or long-click
      // handler.
      this.startIconLongClickListener = null;
      this.startIconView.setOnLongClickListener(null);
      TextInputUtils.setIconListener(this.startIconView, null);
      // Tint list and mode are stored before the drawable is set, so that setStartIconDrawable can
      // apply them.
      if (attributes.hasValue(69)) {
         this.startIconTintList = TextInputUtils.getColorStateList(this.getContext(), attributes, 69);
      }

      if (attributes.hasValue(70)) {
         this.startIconTintMode = TextInputUtils.parseTintMode(attributes.getInt(70, -1), null);
      }

      // Content description and the checkable flag are read only when a drawable attribute exists,
      // and checkable defaults to true.
      if (attributes.hasValue(66)) {
         this.setStartIconDrawable(attributes.getDrawable(66));
         if (attributes.hasValue(65)) {
            CharSequence description = attributes.getText(65);
            // This is a reference comparison, so an equal but distinct CharSequence is still set.
            if (this.startIconView.getContentDescription() != description) {
               this.startIconView.setContentDescription(description);
            }
         }

         this.startIconView.setCheckable(attributes.getBoolean(64, true));
      }

      // The size falls back to the start_icon_size dimension. A negative value throws before the
      // children are added.
      int size = attributes.getDimensionPixelSize(67, this.getResources().getDimensionPixelSize(R.dimen.start_icon_size));
      if (size < 0) {
         throw new IllegalArgumentException("startIconSize cannot be less than 0");
      } else {
         // startIconSize starts at 0, so a size of 0 skips the minimum-size update.
         if (size != this.startIconSize) {
            this.startIconSize = size;
            CheckableImageButton iconView = this.startIconView;
            iconView.setMinimumWidth(size);
            iconView.setMinimumHeight(size);
         }

         if (attributes.hasValue(68)) {
            ImageView.ScaleType scaleType = TextInputUtils.toScaleType(attributes.getInt(68, -1));
            this.startIconScaleType = scaleType;
            this.startIconView.setScaleType(scaleType);
         }

         this.prefixTextView.setVisibility(View.GONE);
         this.prefixTextView.setId(R.id.prefix_text);
         this.prefixTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
         // A polite live region lets accessibility services announce changes to the prefix.
         this.prefixTextView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
         this.prefixTextView.setTextAppearance(attributes.getResourceId(60, 0));
         if (attributes.hasValue(61)) {
            this.prefixTextView.setTextColor(attributes.getColorStateList(61));
         }

         CharSequence text = attributes.getText(59);
         CharSequence prefix;
         // Empty text maps prefixText to null, which keeps the prefix gone in updateVisibility.
         if (TextUtils.isEmpty(text)) {
            prefix = null;
         } else {
            prefix = text;
         }

         this.prefixText = prefix;
         this.prefixTextView.setText(text);
         // Visibility is settled before the children are added, using the icon state set by any
         // drawable above.
         this.updateVisibility();
         this.addView(this.startIconView);
         this.addView(this.prefixTextView);
      }
   }

   public final int getTotalOffset() {
      CheckableImageButton iconView = this.startIconView;
      int iconWidth;
      if (iconView.getVisibility() == View.VISIBLE) {
         // Offset trace: a start padding of 4, a visible icon measuring 48 with an end margin of
         // 8, and a prefix padding of 12 give 4 + 56 + 12 = 72. A gone icon adds 0. The measured
         // width is only meaningful after a measure pass.
         iconWidth = iconView.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams)iconView.getLayoutParams()).getMarginEnd();
      } else {
         iconWidth = 0;
      }

      return this.getPaddingStart() + iconWidth + this.prefixTextView.getPaddingStart();
   }

   public final void setStartIconDrawable(Drawable drawable) {
      CheckableImageButton iconView = this.startIconView;
      iconView.setImageDrawable(drawable);
      // A non-null drawable is tinted before it is shown, and the icon state is refreshed
      // afterwards. A null drawable hides the icon and clears its listeners and content
      // description.
      if (drawable != null) {
         TextInputUtils.applyIconTint(this.textInputLayout, iconView, this.startIconTintList, this.startIconTintMode);
         this.setStartIconVisible(true);
         TextInputUtils.updateIconState(this.textInputLayout, iconView, this.startIconTintList);
      } else {
         this.setStartIconVisible(false);
         View.OnLongClickListener longClickListener = this.startIconLongClickListener;
         iconView.setOnClickListener(null);
         TextInputUtils.setIconListener(iconView, longClickListener);
         this.startIconLongClickListener = null;
         iconView.setOnLongClickListener(null);
         TextInputUtils.setIconListener(iconView, null);
         if (iconView.getContentDescription() != null) {
            iconView.setContentDescription(null);
         }
      }
   }

   public final void setStartIconVisible(boolean visible) {
      CheckableImageButton iconView = this.startIconView;
      // This acts only when the visibility actually changes, so repeated calls skip the padding
      // and visibility work.
      if (iconView.getVisibility() == View.VISIBLE != visible) {
         int visibility;
         if (visible) {
            visibility = View.VISIBLE;
         } else {
            visibility = View.GONE;
         }

         iconView.setVisibility(visibility);
         this.updatePrefixPadding();
         this.updateVisibility();
      }
   }

   public final void updatePrefixPadding() {
      EditText editText = this.textInputLayout.getEditText();
      // Nothing changes until the layout has an edit text.
      if (editText != null) {
         int paddingStart;
         // With the icon visible the prefix needs no start padding. Without the icon the prefix
         // takes the edit text's start padding, so its text starts where the field's content
         // starts.
         if (this.startIconView.getVisibility() == View.VISIBLE) {
            paddingStart = 0;
         } else {
            paddingStart = editText.getPaddingStart();
         }

         int paddingEnd = this.getContext().getResources().getDimensionPixelSize(R.dimen.prefix_end_padding);
         // Top and bottom use compound padding, so the prefix follows the edit text's vertical
         // text position.
         int paddingTop = editText.getCompoundPaddingTop();
         int paddingBottom = editText.getCompoundPaddingBottom();
         this.prefixTextView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
      }
   }

   public final void updateVisibility() {
      int prefixVisibility;
      if (this.prefixText != null && !this.prefixSuppressed) {
         prefixVisibility = View.VISIBLE;
      } else {
         prefixVisibility = View.GONE;
      }

      int visibility;
      // The strip is gone only when both the icon and the prefix are gone.
      if (this.startIconView.getVisibility() != View.VISIBLE && prefixVisibility != View.VISIBLE) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      this.setVisibility(visibility);
      this.prefixTextView.setVisibility(prefixVisibility);
      // The text input layout is notified after every visibility update.
      this.textInputLayout.updateDummyDrawables();
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Padding is applied again after each measure, so it tracks any change in the edit text's
      // padding.
      this.updatePrefixPadding();
   }
}
