package com.ixmemex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/** An auto-complete field whose text can be set from code without opening its suggestions. */
public class ForcedAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public ForcedAutoCompleteTextView(Context context) {
        super(context);
    }

    public ForcedAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForcedAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the text as typed, but without filtering, so no suggestion list pops up. */
    public void setForcedText(CharSequence text) {
        setText(text, false);
    }
}
