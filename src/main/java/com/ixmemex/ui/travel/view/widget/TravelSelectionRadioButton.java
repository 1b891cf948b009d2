/*
 * Builds one choice row in code: an icon followed by a padded label, laid out horizontally and
 * clickable. setImageResource also stores the resource id in the icon's tag, so getImageResource
 * can return it, since ImageView does not report which resource it shows.
 */
package com.ixmemex.ui.travel.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One choice of a {@link TravelSelectionRadioGroup}: an icon (which shows whether it is chosen) and a name. */
public class TravelSelectionRadioButton extends LinearLayout {

    private final ImageView icon;
    private final TextView label;

    public TravelSelectionRadioButton(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        icon = new ImageView(context);
        label = new TextView(context);
        // Converts 12 dp to pixels; for example, density 2.0 gives 24 px, and a fractional result
        // is truncated.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        addView(icon);
        addView(label);
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }

    public CharSequence getText() {
        return label.getText();
    }

    public void setImageResource(int resId) {
        icon.setImageResource(resId);
        // The tag mirrors the resource id so getImageResource can read it back.
        icon.setTag(resId);
    }

    /** The icon's resource, as last set. */
    public int getImageResource() {
        // Returns 0 until setImageResource has been called.
        return icon.getTag() == null ? 0 : (Integer) icon.getTag();
    }
}
