/*
 * Builds a row of three equal-width image buttons in code: mute, pause and end. Their presses go
 * to one optional listener. Mute and pause keep their on or off state in the button's selected
 * flag. A click flips that flag first and then reports the new value, so the listener sees the
 * state after the press. End carries no state, and the remaining methods only change the mute flag
 * or button visibility.
 */
package com.salesforce.android.sos.video.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.salesforce.android.sos.R;

/**
 * The button bar at the bottom of the two-way video screen: mute, pause and end. Its
 * R.id.sos_key_shift_state tag says whether it is raised above or lowered under the agent video.
 */
public class Dock extends LinearLayout {

    /**
     * Receives the dock's button presses.
     */
    public interface ButtonListener {
        void onMuteButtonPressed(boolean isMuted);

        void onPauseButtonPressed(boolean isPaused);

        void onEndButtonPressed();
    }

    public ButtonListener mListener;
    public final ImageButton mMuteButton;
    public final ImageButton mPauseButton;
    public final ImageButton mEndButton;

    public Dock(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The tag starts as lowered, and no method in this class changes it afterwards.
        setTag(R.id.sos_key_shift_state, "shift_state:lowered");
        mMuteButton = addButton(R.drawable.sos_ic_action_microphone);
        mPauseButton = addButton(R.drawable.sos_ic_action_video);
        mEndButton = addButton(R.drawable.sos_ic_action_end_session);
        mMuteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new mute state is the opposite of the shown one.
                setMuted(!mMuteButton.isSelected());
                // A missing listener is allowed: the button still toggles, but no one is told.
                if (mListener != null) {
                    mListener.onMuteButtonPressed(mMuteButton.isSelected());
                }
            }
        });
        mPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the callback, so the first press on an unselected
                // button reports true.
                mPauseButton.setSelected(!mPauseButton.isSelected());
                if (mListener != null) {
                    mListener.onPauseButtonPressed(mPauseButton.isSelected());
                }
            }
        });
        mEndButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEndButtonPressed();
                }
            }
        });
    }

    private ImageButton addButton(int icon) {
        ImageButton button = new ImageButton(getContext());
        button.setImageResource(icon);
        // Zero width with weight 1 splits the row's width evenly among the shown buttons. A GONE
        // button gives up its share to the others.
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public void setListener(ButtonListener listener) {
        // Replaces any earlier listener. Null turns reporting off without disabling the buttons or
        // their toggling.
        mListener = listener;
    }

    public void setMuted(boolean muted) {
        // Only sets the selected flag; unlike a click, it does not call the listener.
        mMuteButton.setSelected(muted);
    }

    public void showMuteButton() {
        mMuteButton.setVisibility(VISIBLE);
    }

    public void hideMuteButton() {
        mMuteButton.setVisibility(GONE);
    }

    /**
     * This also undoes hideMuteButton. No method here hides pause or end, so only the mute
     * visibility changes in practice.
     */
    public void showAllButtons() {
        mMuteButton.setVisibility(VISIBLE);
        mPauseButton.setVisibility(VISIBLE);
        mEndButton.setVisibility(VISIBLE);
    }

    /**
     * The view the pause animation starts from.
     */
    public View getPauseHolder() {
        return mPauseButton;
    }
}
