/*
 * Draws a status overlay: a centered icon with a caption below it, both read from the view's XML
 * styled attributes, over a black background at alpha 76 of 255 (about 30% opaque). show() and
 * hide() switch visibility, using a circular reveal anchored at the bottom center when the
 * platform and window allow it, and switching at once otherwise. Both methods share mAnimator, and
 * each call first cancels whatever animation the previous call started.
 */
package com.salesforce.android.sos.video.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.salesforce.android.sos.R;

public class SosVideoContainerStatus extends RelativeLayout {

    public String mText;
    public Drawable mIcon;
    public Animator mAnimator;

    public SosVideoContainerStatus(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Load text and icon from attributes
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SosVideoContainerStatus, 0, 0);
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            mText = a.getString(R.styleable.SosVideoContainerStatus_sos_status_text);
            // If the attribute is not set in XML, mText or mIcon stays null.
            mIcon = a.getDrawable(R.styleable.SosVideoContainerStatus_sos_status_icon);
        } finally {
            a.recycle();
        }

        // Set our background overlay color
        setBackgroundColor(Color.argb(76, Color.red(0),
                Color.green(0), Color.blue(0)));

        // Add text and icon
        setupIcon();
        setupText();
    }

    private void setupIcon() {
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(mIcon);
        // The caption's BELOW rule in setupText looks the icon up by this id.
        icon.setId(R.id.sos_video_container_icon);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(icon, lp);
    }

    private void setupText() {
        TextView text = new TextView(getContext());
        // Sizing in SP makes the caption follow the user's font-scale setting.
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setTextColor(getResources().getColor(R.color.salesforce_brand_contrast));
        text.setText(mText);
        int padding = getResources().getDimensionPixelSize(R.dimen.sos_video_container_status_text_padding);
        text.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        lp.addRule(RelativeLayout.BELOW, R.id.sos_video_container_icon);
        addView(text, lp);
    }

    public void hide() {

        // Do nothing if we're already hidden
        if(getVisibility() == View.INVISIBLE) {
            return;
        }

        if (mAnimator != null) {
            // Listeners are removed before cancel() because cancelling still fires onAnimationEnd,
            // and the old callback would otherwise set a stale visibility after the new animation
            // has begun.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }

        // Circular reveal exists only from API 21 and needs an attached view, so a detached view
        // or an older device takes the instant path.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && isAttachedToWindow()) {
            // The circle shrinks to nothing at the bottom center. For example, a 400x300 view
            // shrinks from a radius of 400 around (200, 300).
            mAnimator = ViewAnimationUtils.createCircularReveal(this,
                    getWidth() / 2, getHeight(),
                    Math.max(getWidth(), getHeight()), 0);
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The view is marked INVISIBLE only once the circle has fully collapsed, so
                    // the shrink stays on screen.
                    setVisibility(View.INVISIBLE);
                }
            });
            mAnimator.start();
        } else {
            setVisibility(View.INVISIBLE);
        }
    }

    public void show() {
        // Unlike hide(), show() has no early return, so calling it while the view is visible
        // replays the reveal.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && isAttachedToWindow()) {
            mAnimator = ViewAnimationUtils.createCircularReveal(this,
                    getWidth() / 2, getHeight(),
                    0, Math.max(getWidth(), getHeight()));
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setVisibility(View.VISIBLE);
                }
            });
            // The view is made visible before start() because the growing circle can only be seen
            // on a visible view. The listener's later call to setVisibility repeats this state.
            setVisibility(View.VISIBLE);
            mAnimator.start();
        } else {
            setVisibility(View.VISIBLE);
        }
    }
}
