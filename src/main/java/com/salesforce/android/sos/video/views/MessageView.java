/*
 * Builds a vertical column of five full-width text rows in code: the back-to-app bar, title,
 * subtitle, camera hint and torch hint. Methods then toggle which rows show. Status text and
 * gesture hints take turns: setStatusMessage shows the title lines, while showGestureInformation
 * hides them and shows the camera hint only if enableCameraGestureInformation was called earlier.
 * The torch hint changes only through its own setter, and taps on the bar go to one optional
 * listener.
 */
package com.salesforce.android.sos.video.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.salesforce.android.sos.R;

/**
 * The message panel of the two-way video screen: a status title and subtitle, the camera and
 * torch gesture hints, and a "back to app" bar.
 */
public class MessageView extends LinearLayout {

    /**
     * Receives a tap on the "back to app" bar.
     */
    public interface Listener {
        void onBackToAppBarPressed();
    }

    public Listener mListener;
    public final TextView mBackToAppBar;
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final TextView mCameraGesture;
    public final TextView mTorchGesture;
    public boolean mCameraGestureEnabled;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Rows are added in this order, which is also their top-to-bottom order on screen.
        mBackToAppBar = addText();
        mTitle = addText();
        mSubtitle = addText();
        mCameraGesture = addText();
        mTorchGesture = addText();
        mBackToAppBar.setText(R.string.sos_video_back_to_app);
        mCameraGesture.setText(R.string.sos_video_camera_gesture);
        mTorchGesture.setText(R.string.sos_video_torch_gesture);
        mBackToAppBar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // With no listener set, a tap on the bar does nothing.
                    mListener.onBackToAppBarPressed();
                }
            }
        });
        // Both hints start hidden. The bar, title and subtitle start visible, and title and
        // subtitle stay empty until setStatusMessage runs.
        hideAllGestureElements();
    }

    private TextView addText() {
        TextView text = new TextView(getContext());
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setTypeface(Typeface typeface) {
        // Only the title and subtitle get the typeface; the bar and both hints keep their default.
        mTitle.setTypeface(typeface);
        mSubtitle.setTypeface(typeface);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Uses GONE rather than INVISIBLE, so the panel gives up its space in the parent.
        setVisibility(GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void setBackToAppBarVisible(boolean visible) {
        mBackToAppBar.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the title and, when subtitleId is not 0, the subtitle.
     */
    public void setStatusMessage(int stringId, int subtitleId) {
        mTitle.setText(stringId);
        mTitle.setVisibility(VISIBLE);
        // 0 is not a valid resource id, so it means no subtitle: setStatusMessage(title, 0) hides
        // a subtitle left over from an earlier call.
        if (subtitleId != 0) {
            mSubtitle.setText(subtitleId);
            mSubtitle.setVisibility(VISIBLE);
        } else {
            mSubtitle.setVisibility(GONE);
        }
    }

    public void enableCameraGestureInformation() {
        // Only sets a flag. The camera hint appears at the next showGestureInformation call, and
        // no method here clears the flag.
        mCameraGestureEnabled = true;
    }

    public void setTorchGestureInformationVisibility(boolean visible) {
        mTorchGesture.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Replaces the status lines with the gesture hints.
     */
    public void showGestureInformation() {
        mTitle.setVisibility(GONE);
        mSubtitle.setVisibility(GONE);
        // The torch hint is left as it is; its visibility comes only from
        // setTorchGestureInformationVisibility.
        mCameraGesture.setVisibility(mCameraGestureEnabled ? VISIBLE : GONE);
    }

    public void hideAllGestureElements() {
        // Hides only the hints. If showGestureInformation hid the title and subtitle, they stay
        // hidden until setStatusMessage shows the title again.
        mCameraGesture.setVisibility(GONE);
        mTorchGesture.setVisibility(GONE);
    }
}
