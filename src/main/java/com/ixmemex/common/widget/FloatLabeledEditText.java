/*
 * Frame layout that wraps exactly one EditText child and shows that field's hint as a floating
 * label once text is entered. The constructor reads styled attributes and adds the hidden label
 * view. addView then catches the EditText child, pins it to the bottom with a top margin of half
 * the label's text size, and hooks a text watcher. Each text change calls setShowHint, which fades
 * and slides the label in or out only when its visibility actually has to change.
 */
package com.ixmemex.common.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixmemex.R;

import java.math.BigDecimal;

public class FloatLabeledEditText extends FrameLayout {

    public Context context;
    public EditText editView;
    public TextView hintView;

    public FloatLabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setAttributes(attrs);
    }

    private void setAttributes(AttributeSet attrs) {
        hintView = new TextView(context);

        TypedArray t = context.obtainStyledAttributes(attrs,
                R.styleable.FloatLabeledEditText);

        // A non-zero uniform padding overrides the per-side values below; the left hint padding
        // defaults to 2dp converted to pixels.
        int padding = t.getDimensionPixelSize(1, 0);
        int hintPadding = t.getDimensionPixelSize(3,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        int paddingTop = t.getDimensionPixelSize(5, 0);
        int paddingRight = t.getDimensionPixelSize(4, 0);
        int paddingBottom = t.getDimensionPixelSize(2, 0);

        Drawable hintBackground = t.getDrawable(0);

        if (padding != 0) {
            // Ten extra pixels are added on the left in both branches, e.g. a uniform padding of 8
            // gives 18, 8, 8, 8.
            hintView.setPadding(padding + 10, padding, padding, padding);
        } else {
            hintView.setPadding(hintPadding + 10, paddingTop, paddingRight, paddingBottom);
        }
        if (hintBackground != null) {
            setHintBackground(hintBackground);
        }
        hintView.setTextAppearance(context, t.getResourceId(6, android.R.style.TextAppearance_Small));

        // Starts out hidden
        hintView.setVisibility(View.INVISIBLE);
        // Alpha is zeroed as well, so the first fade-in animation starts from fully transparent.
        hintView.setAlpha(0f);
        // This call goes through the overridden addView below, which passes views that are not an
        // EditText through unchanged.
        addView(hintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        t.recycle();
    }

    @SuppressLint("NewApi")
    private void setHintBackground(Drawable background) {
        hintView.setBackground(background);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The addView overloads of ViewGroup all end up here, so the EditText added by layout
        // inflation is caught whichever overload is used; a second EditText throws.
        if (child instanceof EditText) {
            if (editView != null) {
                throw new IllegalArgumentException("Can only have one Edittext subview");
            }

            android.widget.FrameLayout.LayoutParams eLParams =
                    new android.widget.FrameLayout.LayoutParams(params);
            eLParams.gravity = Gravity.BOTTOM;
            // Half the label text size, truncated, leaves room for the label above the field, e.g.
            // 27px text gives a 13px margin.
            eLParams.topMargin = BigDecimal.valueOf((double) (hintView.getTextSize() / 2)).intValue();
            setEditText((EditText) child);
            params = eLParams;
        }
        super.addView(child, index, params);
    }

    private void setEditText(EditText edit) {
        editView = edit;
        editView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            public void afterTextChanged(Editable s) {
                // Empty text hides the label and any text shows it.
                setShowHint(!TextUtils.isEmpty(s));
            }
        });
        editView.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Either branch leaves a visible label at full opacity; a hidden label is not
                // touched.
                if (hasFocus && hintView.getVisibility() == View.VISIBLE) {
                    ObjectAnimator.ofFloat(hintView, "alpha", 1, 1).start();
                } else if (hintView.getVisibility() == View.VISIBLE) {
                    hintView.setAlpha(1);
                    ObjectAnimator.ofFloat(hintView, "alpha", 1, 1).start();
                }
            }
        });
        // The label copies the field's hint once, and is shown straight away without animation if
        // the field already holds text.
        hintView.setText(editView.getHint());
        if (!TextUtils.isEmpty(editView.getText())) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setAlpha(1f);
        }
    }

    private void setShowHint(boolean show) {
        AnimatorSet set = null;
        // Only a change of state animates. Hiding a visible label slides it down by an eighth of
        // its height while fading it out, and showing a hidden one reverses that; e.g. a 40px
        // label moves 5px.
        if (hintView.getVisibility() == View.VISIBLE && !show) {
            set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(hintView, "translationY", 0, hintView.getHeight() / 8),
                    ObjectAnimator.ofFloat(hintView, "alpha", 1, 0));
        } else if (hintView.getVisibility() != View.VISIBLE && show) {
            set = new AnimatorSet();
            set.playTogether(
                    ObjectAnimator.ofFloat(hintView, "translationY", hintView.getHeight() / 8, 0),
                    ObjectAnimator.ofFloat(hintView, "alpha", 0, 1));
        }

        if (set != null) {
            final boolean finalShow = show;
            set.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is set at the start so that a fade-in from INVISIBLE is actually
                    // drawn.
                    hintView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The final state is fixed at the end, leaving the label INVISIBLE with zero
                    // alpha after hiding.
                    hintView.setVisibility(finalShow ? View.VISIBLE : View.INVISIBLE);
                    hintView.setAlpha(finalShow ? 1 : 0);
                }

            });
            set.start();
        }
    }

    public EditText getEditText() {
        return editView;
    }

    public CharSequence getHint() {
        return hintView.getText();
    }

    public void setHint(String text) {
        // Requires the EditText child to be added first, since editView is null until then.
        editView.setHint(text);
        hintView.setText(text);
    }

    public TextView getHintTextView() {
        return hintView;
    }

}
