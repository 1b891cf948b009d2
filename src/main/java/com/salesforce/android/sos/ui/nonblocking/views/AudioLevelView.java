/*
 * Draws the agent's audio level as a column of up to four dots, or a tinted mute icon while agent
 * audio is off. Once setup registers the view with Sos, the audio callbacks store the latest level
 * and mute flag. onSizeChanged lays out the dot centres and the icon bounds for the current size,
 * and onDraw reads that state to choose how many dots to paint. teardown removes the listener, so
 * setup and teardown are meant to be called in pairs.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosAVListener;
import com.salesforce.android.sos.component.Component;

/**
 * Vertical bar indicating the agent's audio level. It will be displayed as a variable number of
 * dots depending on the current audio level.
 */
public class AudioLevelView extends View implements Component, SosAVListener {

    public static final float AUDIO_LEVEL_SILENCE = 0.05f;
    public static final float AUDIO_LEVEL_AMBIENT = 0.15f;
    public static final float AUDIO_LEVEL_WHISPER = 0.125f;
    public static final float AUDIO_LEVEL_LOW_VOICE = 0.40f;

    /**
     * Level limits for dots 0 to 3, checked in array order; NUM_DOTS, and with it the size of the
     * layout arrays, comes from this array's length.
     */
    public static float[] DOT_THRESHOLD = {
            AUDIO_LEVEL_SILENCE,
            AUDIO_LEVEL_AMBIENT,
            AUDIO_LEVEL_WHISPER,
            AUDIO_LEVEL_LOW_VOICE};
    public static int NUM_DOTS = DOT_THRESHOLD.length;

    /**
     * Dot centres from the bottom (index 0) to the top; onSizeChanged fills them and onDraw reads
     * them.
     */
    public PointF[] mCircleOrigins = new PointF[NUM_DOTS];
    public Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float mCircleRadius;

    public float mAudioLevel = 0f;
    public boolean mMuted = false;
    public Drawable mMuteIcon;

    /**
     * Field initializers run after the View constructor, so getResources is already usable here.
     */
    public final int mTopDotColor = getResources().getColor(R.color.salesforce_feedback_tertiary);
    public final int mBottomDotColor = getResources().getColor(R.color.salesforce_feedback_secondary);

    public AudioLevelView(Context context) {
        super(context);

        int mutedIconTint;
        // Context.getColor exists only from API 23 and Context.getDrawable from API 21, so older
        // devices use the Resources versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mutedIconTint = getContext().getColor(R.color.sos_audio_level_mute);
        } else {
            mutedIconTint = getResources().getColor(R.color.sos_audio_level_mute);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mMuteIcon = getContext().getDrawable(R.drawable.sos_ui_agent_muted);
        } else {
            mMuteIcon = getResources().getDrawable(R.drawable.sos_ui_agent_muted);
        }
        // SRC_IN keeps the icon's shape, taken from its alpha, and fills it with the mute tint
        // colour.
        mMuteIcon.setColorFilter(new PorterDuffColorFilter(mutedIconTint, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void onAgentAudioToggled(boolean agentAudioIsOn) {
        // Only the flag changes here; the icon appears at the next redraw, such as the one queued
        // by the next onAudioLevel.
        mMuted = !agentAudioIsOn;
    }

    @Override
    public void onLocalAudioToggled(boolean localAudioIsOn) {
        // We don't care about this
    }

    @Override
    public void onVideoToggled(boolean localVideoIsOn) {
        // We don't care about this
    }

    @Override
    public void onAudioLevel(float audioLevel) {
        mAudioLevel = audioLevel;
        // postInvalidate queues the redraw on the UI thread, so this callback may arrive on any
        // thread.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMuted) {
            mMuteIcon.draw(canvas);
            return;
        }
        // The count stops at the first threshold the level is below, and if there is none every
        // dot lights. For 0.3, the level is not below 0.05, 0.15 or 0.125 but is below 0.40, so
        // three dots light; 0.02 lights none and 0.5 lights all four.
        int threshold = NUM_DOTS;
        // Figure out how many dots the current audio level lights up
        for (int i = 0; i < NUM_DOTS; ++i) {
            if (mAudioLevel < DOT_THRESHOLD[i]) {
                threshold = i;
                break;
            }
        }
        // Now render the circles
        for (int i = 0; i < threshold; ++i) {
            // The lower half of the dots use the bottom color, the rest the top color
            int numBottomDots = (NUM_DOTS + 1) / 2;
            // numBottomDots is (4 + 1) / 2 = 2, so dots 0 and 1 take the bottom colour and dots 2
            // and 3 take the top colour.
            mCirclePaint.setColor(i < numBottomDots ? mBottomDotColor : mTopDotColor);
            canvas.drawCircle(
                    mCircleOrigins[i].x, mCircleOrigins[i].y, mCircleRadius, mCirclePaint);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        float centerX = width / 2f;
        // For height 100, each dot slot is 100 / 5 = 20 high with radius 10, and the gap uses
        // integer division, 100 / 15 = 6, so the centres come out at y 90, 64, 38 and 12.
        float dotDimension = height / (float)(NUM_DOTS + 1);
        float gap = height / ((NUM_DOTS - 1) * (NUM_DOTS + 1));
        mCircleRadius = dotDimension / 2f;
        // Now add the markers starting from the bottom edge and working our way up
        float end = height;
        for (int i = 0; i < NUM_DOTS; ++i) {
            mCircleOrigins[i] = new PointF(centerX, end - mCircleRadius);
            end -= (dotDimension + gap);
        }

        // Position mute icon at the bottom
        int dim = 2 * height / 3;
        // For a 100 by 100 view the icon is 66 square, with left 17, top 34, right 83 and bottom
        // 100.
        int left = (int)Math.round(centerX) - dim / 2;
        mMuteIcon.setBounds(left, height - dim,left + dim, height);
    }

    @Override
    public void setup() {
        Sos.addAVListener(this);
    }

    @Override
    public void teardown() {
        Sos.removeAVListener(this);
    }
}
