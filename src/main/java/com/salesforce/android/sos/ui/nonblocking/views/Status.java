/*
 * Draws a circular status display for a session: a filled background oval, a waterline arc across
 * its lower part, an optional connecting icon and text areas laid out by a WaterlineTextManager,
 * with three child views (progress animation, audio level, recording) stacked over it. State
 * arrives from EventBus onEvent handlers, Sos masking and connection callbacks and public setters,
 * and each of these stores a field and calls updateStatusContent. That method does nothing until
 * the first onSizeChanged has computed the layout rects. After that it clears every draw flag,
 * picks exactly one display by priority, sets flags, paints and text, and invalidates so onDraw
 * renders them. mUxBus and mHandler are injected after construction, so setup, teardown and
 * setContextMessage depend on that injection having happened.
 */
package com.salesforce.android.sos.ui.nonblocking.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConnectionListener;
import com.salesforce.android.sos.api.SosHoldState;
import com.salesforce.android.sos.api.SosMaskingListener;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.api.SosShareTypeListener;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.component.Components;
import com.salesforce.android.sos.ui.DrawableUtils;
import com.salesforce.android.sos.ui.nonblocking.AVStatusEvent;
import com.salesforce.android.sos.ui.nonblocking.HaloStateEvent;
import com.salesforce.android.sos.ui.nonblocking.RecordingEnabledEvent;
import com.salesforce.android.sos.ui.nonblocking.UserLifecycleEvent;
import com.salesforce.android.sos.util.CoordinateF;

import de.greenrobot.event.EventBus;

public class Status extends FrameLayout implements Component, SosMaskingListener, SosConnectionListener, SosShareTypeListener {
    public static final int WATERLINE_ALPHA = 204; // 80%

    /**
     * Injected by Status_MembersInjector after the constructor runs; null until then, so setup
     * must not be called before injection.
     */
    public EventBus mUxBus;
    /**
     * Injected, not created here; it carries the delayed revert of the timed context message, and
     * teardown drops whatever is pending on it.
     */
    public Handler mHandler;

    public String mAgentName;
    public View mUpperProgressView;
    public AudioLevelView mAudioLevelView;
    public RecordingView mRecordingView;
    public boolean mAudioMuted;
    public boolean mVideoMuted;
    public String mDecisionText;
    public String mTimedContextMessage;
    /**
     * Updated only from UserLifecycleEvent; the initial 0 falls into the same group as the
     * initializing states, so the circle shows "initializing" until the first event.
     */
    public int mConnectionState;
    public Paint mBackgroundPaint;
    public Paint mWaterlinePaint;
    public Drawable mConnectingIcon;
    /**
     * Filled in onSizeChanged by rounding the square crop of the upper region; onDraw uses it as
     * the connecting icon's bounds.
     */
    public Rect mConnectingIconRect = new Rect();
    public WaterlineTextManager mWaterlineTextManager;
    /**
     * The six mDraw flags below are cleared together by clearStatusDisplay, set by
     * updateStatusContent and read only by onDraw.
     */
    public boolean mDrawBackground;
    public boolean mDrawWaterline;
    public boolean mDrawConnectingIcon;
    public boolean mDrawTopText;
    public boolean mDrawLowerText;
    public boolean mDrawFullAreaText;
    public boolean mNetworkPoor;
    public boolean mMaskedFieldsExposed;
    public boolean mScreenSharingDisabled;
    public boolean mSessionControlMaximized;
    /**
     * Null until onSizeChanged; onDraw only uses it behind draw flags, and those can only be set
     * once mSizeInitialized is true.
     */
    public RectF mBoundsRect;
    public boolean mRecordingEnabled;
    /**
     * Gate for updateStatusContent; it is set in onSizeChanged after the text regions and child
     * layouts exist.
     */
    public boolean mSizeInitialized = false;

    public Status(Context context) {
        super(context);
        this.mConnectionState = 0;

        // A FrameLayout skips onDraw by default; without this the oval, waterline and text would
        // never be drawn.
        setWillNotDraw(false);
        setId(R.id.sos_view_status);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWaterlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mWaterlineTextManager = new WaterlineTextManager(context, this);
        mWaterlineTextManager.setWaterlineState(0);

        // Children are drawn after onDraw, so the progress, audio level and recording views always
        // appear on top of the circle and its text.
        mUpperProgressView = new QueueWaitingAnimationView(getContext());
        addView(mUpperProgressView);

        mAudioLevelView = new AudioLevelView(getContext());
        addView(mAudioLevelView);

        mRecordingView = new RecordingView(getContext());
        addView(mRecordingView);
    }

    @ColorInt
    private int getColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    /**
     * Only the initializing, queued, connecting and reconnecting branches call this, so the
     * literal "Unknown" fallback is reached only if those case lists drift apart. For example,
     * state 4100 gives the queued string and 8194 gives the reconnecting string.
     */
    private String getStateStatusText() {
        String textToReturn;
        switch (this.mConnectionState) {
            case 0:
            case 4097:
            case 4098:
                textToReturn = getResources().getString(R.string.sos_ui_status_initializing);
                break;
            case 4100:
                textToReturn = getResources().getString(R.string.sos_ui_status_queued);
                break;
            case 4104:
                textToReturn = getResources().getString(R.string.sos_ui_status_connecting);
                break;
            case 8194:
                textToReturn = getResources().getString(R.string.sos_reconnecting);
                break;
            default:
                textToReturn = "Unknown";
        }
        return textToReturn;
    }

    /**
     * The icon is nulled first so a state that shows the progress view cannot keep an icon from an
     * earlier connecting state. States matched by neither group leave the progress view hidden, as
     * clearStatusDisplay already set it.
     */
    private void setUpperGraphic() {

        mConnectingIcon = null;

        switch (this.mConnectionState) {
            case 0:
            case 4100:
            case 4097:
            case 4098:
                mUpperProgressView.setVisibility(View.VISIBLE);
                break;

            case 8194:
            case 4104:
                mDrawConnectingIcon = true;
                mConnectingIcon = DrawableUtils.getColoredIcon(getContext(), R.drawable.sos_ui_connecting, R.color.salesforce_contrast_tertiary);
                break;
        }
    }

    /**
     * This runs at the start of every updateStatusContent, so only the branch chosen there decides
     * what is visible. The null checks cover the children, which are created in the constructor.
     */
    public void clearStatusDisplay() {
        mDrawBackground = false;
        mDrawWaterline = false;
        mDrawConnectingIcon = false;
        mDrawFullAreaText = false;
        mDrawTopText = false;
        mDrawLowerText = false;
        mWaterlineTextManager.setWaterlineState(0);

        if (mUpperProgressView != null) { mUpperProgressView.setVisibility(View.INVISIBLE); }
        if (mAudioLevelView != null)    { mAudioLevelView.setVisibility(View.INVISIBLE); }
        if (mRecordingView != null)     { mRecordingView.setVisibility(View.INVISIBLE); }
    }

    /**
     * Puts the audio view's top at the waterline y minus 1.25 times its height, leaving a gap of a
     * quarter of its height below it. For example, waterline y 300 and height 40 give y 250, with
     * its bottom at 290. The 0.01 threshold means repeated calls from onDraw with an unchanged
     * waterline do not move or invalidate the child again.
     */
    private void updateAudioLevelPosition() {
        CoordinateF p = mWaterlineTextManager.getWaterlinePos();
        float y = p.getY() - (mAudioLevelView.getHeight() * 1.25f);
        if (Math.abs(y - mAudioLevelView.getY()) > 0.01f) {
            mAudioLevelView.setX(p.getX());
            mAudioLevelView.setY(y);
            mAudioLevelView.invalidate();
        }
    }

    /**
     * Determines which content is displayed on the status circle. The following are checked
     * in priority order:
     *
     * - Timed Context Message
     * - Decision Text
     * - Connection State; while synced with the agent:
     *   - Screen Sharing Disabled
     *   - Masked Fields Exposed
     *   - Video Muted
     *   - Network Poor
     *   - Audio Muted
     *   - Agent Name
     */
    private void updateStatusContent() {
        // Calls that arrive before the first size change are not lost, because onSizeChanged posts
        // an updateStatusContent once the layout is known.
        if (!mSizeInitialized) {
            return;
        }

        // Starting from a blank slate means each return below leaves only its own flags and
        // visible children set.
        clearStatusDisplay();

        // ========================================================================
        // Timed Context Message
        // ========================================================================
        if (mTimedContextMessage != null) {
            // Only null is checked here, so even an empty timed message takes over the whole
            // circle until the handler clears it.
            mDrawBackground = true;
            mBackgroundPaint.setColor(getColor(R.color.salesforce_brand_secondary));

            mDrawFullAreaText = true;
            mWaterlineTextManager.setFullAreaText(mTimedContextMessage, getColor(R.color.salesforce_brand_secondary_inverted));

            invalidate();
            return;
        }

        // ========================================================================
        // Decision text, shown over the full area.
        // ========================================================================
        if (mDecisionText != null && mDecisionText.length() > 0) {
            // A null or empty decision text falls through to the connection-state display.
            mDrawBackground = true;
            mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));

            mDrawFullAreaText = true;
            mWaterlineTextManager.setFullAreaText(mDecisionText, getColor(R.color.salesforce_contrast_inverted));

            invalidate();
            return;
        }

        // ========================================================================
        // Connection State
        // ========================================================================
        switch(this.mConnectionState) {

        // CASE: Initializing, queued or connecting
        case 0:
        // This group and the reconnecting case differ only in the state text and in the upper
        // graphic chosen by setUpperGraphic. The switch has no default, so any other state leaves
        // the display cleared and does not invalidate.
        case 4100:
        case 4104:
        case 4097:
        case 4098:
            mDrawBackground = true;
            mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));
            mDrawWaterline = true;
            // Paint.setColor also replaces the paint's alpha, so in this branch the waterline
            // takes the colour resource's own alpha, not WATERLINE_ALPHA.
            mWaterlinePaint.setColor(getColor(R.color.salesforce_brand_secondary));
            mDrawLowerText = true;
            mWaterlineTextManager.setLowerText(this.getStateStatusText(), getColor(R.color.salesforce_brand_secondary_inverted));
            setUpperGraphic();
            invalidate();
            return;

        // CASE: Connected with the agent
        case 8192:
            // The screen-sharing and masked-field messages return early, so the audio level and
            // recording views stay hidden in those two cases. The later sub-cases fall through to
            // the code that shows them.
            if (mScreenSharingDisabled) {
                mDrawBackground = true;
                mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));

                mDrawFullAreaText = true;
                mWaterlineTextManager.setFullAreaText(getResources().getString(R.string.sos_ui_status_screen_sharing_disabled), getColor(R.color.salesforce_contrast_inverted));

                invalidate();
                return;
            }

            // Masked fields are currently exposed
            if (mMaskedFieldsExposed) {
                mDrawBackground = true;
                mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));

                mDrawFullAreaText = true;
                mWaterlineTextManager.setFullAreaText(getResources().getString(R.string.sos_ui_status_masked_fields_exposed), getColor(R.color.salesforce_contrast_inverted));

                invalidate();
                return;
            }

            if (mVideoMuted) {
                mDrawBackground = true;
                // Use the background for the video muted message
                mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));

                mDrawFullAreaText = true;
                mWaterlineTextManager.setFullAreaText(getResources().getString(R.string.sos_ui_status_agent_video_muted), getColor(R.color.salesforce_contrast_inverted));
            } else if (mNetworkPoor) {
                // Invert the audio waterline in case of network poor
                mWaterlinePaint.setColor(getColor(R.color.salesforce_contrast_primary));
                // The alpha is set after setColor because setColor would otherwise overwrite it
                // with the colour's alpha.
                mWaterlinePaint.setAlpha(WATERLINE_ALPHA);
                mDrawLowerText = true;
                mDrawWaterline = true;
                mWaterlineTextManager.setLowerText(getResources().getString(R.string.sos_ui_status_network_poor), getColor(R.color.salesforce_contrast_inverted));
                mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));
            } else if (mAudioMuted) {
                mWaterlinePaint.setColor(getColor(R.color.salesforce_contrast_primary));
                mWaterlinePaint.setAlpha(WATERLINE_ALPHA);
                mDrawLowerText = true;
                mDrawWaterline = true;
                mWaterlineTextManager.setLowerText(getResources().getString(R.string.sos_ui_status_audio_muted), getColor(R.color.salesforce_contrast_inverted));
                mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));
            } else {
                // This is the normal connected look. Waterline stage 1 is used, or 0 while the
                // session control halo is maximized, and a null agent name is shown as an empty
                // label.
                mDrawWaterline = true;
                mWaterlinePaint.setColor(getColor(R.color.salesforce_brand_secondary));
                mWaterlinePaint.setAlpha(WATERLINE_ALPHA);
                int waterlineStage = 1;
                if (mSessionControlMaximized) {
                    waterlineStage = 0;
                }
                mWaterlineTextManager.setWaterlineState(waterlineStage);
                mDrawLowerText = true;

                String agentNameLabel = mAgentName == null ? "" : mAgentName;
                mWaterlineTextManager.setLowerText(agentNameLabel, getColor(R.color.salesforce_brand_secondary_inverted));
            }

            // Adjust visibility of supporting views
            if (mAudioLevelView != null) {
                // The audio level view is shown in all four connected sub-cases above; the
                // recording view is shown only after a RecordingEnabledEvent has enabled it.
                mAudioLevelView.setVisibility(View.VISIBLE);
            }
            if (mRecordingView != null && mRecordingEnabled) {
                mRecordingView.setVisibility(View.VISIBLE);
            }

            invalidate();
            return;

        // CASE: Session is on hold, by the agent or otherwise.
        case 8193:
            // The hold state is read from Sos each time this runs, not from a stored field, so the
            // text follows whatever Sos reports at the moment of the update.
            mDrawBackground = true;
            mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));
            SosHoldState holdState = Sos.getHoldState();
            // the paused circle shows both an upper and a lower text
            mDrawTopText = true;
            mDrawLowerText = true;
            // mDrawFullAreaText stays false here, so onDraw renders the upper and lower areas
            // filled by this two-string call rather than the full area.
            mWaterlineTextManager.setWaterlineState(2);
            if (holdState == SosHoldState.HoldAgent) {
                mWaterlineTextManager.setFullAreaText(getResources().getString(R.string.sos_agent_is_paused), getResources().getString(R.string.sos_agent_is_paused_alt), getColor(R.color.salesforce_contrast_inverted));
            } else {
                mWaterlineTextManager.setFullAreaText(getResources().getString(R.string.sos_session_is_paused) ,getResources().getString(R.string.sos_session_is_paused_alt), getColor(R.color.salesforce_contrast_inverted));
            }

            invalidate();
            return;

        // CASE: Reconnecting
        case 8194:
            // The connecting icon is tinted by setUpperGraphic for this state, in place of the
            // progress animation.
            mDrawBackground = true;
            mBackgroundPaint.setColor(getColor(R.color.salesforce_contrast_primary));
            mDrawWaterline = true;
            mWaterlinePaint.setColor(getColor(R.color.salesforce_brand_secondary));
            mDrawLowerText = true;
            mWaterlineTextManager.setLowerText(this.getStateStatusText(), getColor(R.color.salesforce_brand_secondary_inverted));
            setUpperGraphic();
            invalidate();
            return;
        }
    }

    /**
     * Setting null or an empty string removes the decision text and restores the lower-priority
     * display.
     */
    public void setDecisionText(String message) {
        mDecisionText = message;
        updateStatusContent();
    }

    /**
     * mHandler must already be injected. removeCallbacksAndMessages(null) clears everything
     * pending on that handler, so each new message restarts the full sos_context_message_duration
     * countdown.
     */
    public void setContextMessage(String message){
        mTimedContextMessage = message;

        // Cancel any previous requests to revert to the connection state
        mHandler.removeCallbacksAndMessages(null);

        // Clear the context message again after the configured duration
        mHandler.postDelayed(new Runnable() {
            // Runs on the handler's thread after the delay and restores whichever display has the
            // next priority.
            @Override
            public void run() {
                mTimedContextMessage = null;
                updateStatusContent();
            }
        }, getResources().getInteger(R.integer.sos_context_message_duration));
        updateStatusContent();
    }

    @Override
    public void setup() {
        // greenrobot EventBus delivers events to the public onEvent methods of the registered
        // object, so the four handlers below stay silent until this runs.
        mUxBus.register(this);
        Sos.addMaskingListener(this);
        Sos.addConnectionListener(this);
        Sos.addShareTypeListener(this);
        Components.setupAll(this);
    }

    @Override
    public void teardown() {
        // Dropping the handler's callbacks stops a pending context-message revert from updating a
        // view that has been torn down.
        mUxBus.unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        Sos.removeMaskingListener(this);
        Sos.removeConnectionListener(this);
        Sos.removeShareTypeListener(this);
        Components.teardownAll(this);
    }

    @Override
    public void onMaskedFieldsExposed() {
        mMaskedFieldsExposed = true;
        updateStatusContent();
    }

    @Override
    public void onMaskedFieldsHidden() {
        mMaskedFieldsExposed = false;
        updateStatusContent();
    }

    @Override
    public void onScreenSharingToggled(boolean enabled) {
        // Stored inverted so the priority check in updateStatusContent can test for the disabled
        // case directly.
        mScreenSharingDisabled = !enabled;
        updateStatusContent();
    }

    @Override
    public void onConnectionStrengthChange(int connectionStrength) {
        // Only a strength of exactly 2 sets the flag; any other value clears it.
        mNetworkPoor = (connectionStrength == 2);
        updateStatusContent();
    }

    public void setAgentName(String agentName) {
        mAgentName = agentName;
        // The agent name is only drawn in state 8192. In other states it is just stored and
        // appears at the next update that reaches that state.
        if (mConnectionState == 8192) {
            updateStatusContent();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(UserLifecycleEvent event) {
        // Each lifecycle event replaces the state outright, and the new value picks the switch
        // branch in updateStatusContent.
        mConnectionState = event.getConnectionState();
        updateStatusContent();
    }

    @SuppressWarnings("unused")
    public void onEvent(AVStatusEvent event) {
        // Media 0 updates the audio flag; any other media value updates the video flag.
        if (event.getMedia() == 0) {
            mAudioMuted = !event.isEnabled();
        } else {
            mVideoMuted = !event.isEnabled();
        }
        updateStatusContent();
    }

    @SuppressWarnings("unused")
    public void onEvent(RecordingEnabledEvent event) {
        mRecordingEnabled = event.isEnabled();
        updateStatusContent();
    }

    @SuppressWarnings("unused")
    public void onEvent(HaloStateEvent event) {
        // Only events with transition status 0 whose halo class is SessionControlHalo or one of
        // its supertypes are handled; state 2 counts as maximized and any other state as not.
        if (event.getTransitionStatus() == 0) {
            if (event.getHaloClass().isAssignableFrom(SessionControlHalo.class)) {
                mSessionControlMaximized = (event.getState() == 2);
                updateStatusContent();
            }
        }
    }

    /**
     * The share type has no effect on this display.
     */
    @Override
    public void onShareTypeChange(SosShareType newShareType) {
        // Intentionally empty.
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The bounds cover the whole view, and the text regions must be recalculated from them
        // before the full-text and upper rects below are read.
        super.onSizeChanged(w, h, oldw, oldh);

        // Setup background circle
        mBoundsRect = new RectF(0, 0, getWidth(), getHeight());
        mWaterlineTextManager.setBoundsRect(mBoundsRect);
        mWaterlineTextManager.calculateWaterlineTextRegions();

        // Full text area, used below to place the recording view
        RectF lowercaseRect = mWaterlineTextManager.getFullText().getRect();

        // Setup progress, we need a square bounds (ignore the waterline circle)
        RectF cropRect = new RectF(mWaterlineTextManager.getUpperRect(0));
        // Shrinks the upper rect to a centred square. For example, a 200x120 rect gives edge 120,
        // xCrop 40 and yCrop 0, so the result is a 120x120 square 40 px in from each side.
        float edge = Math.min(cropRect.width(), cropRect.height());
        float xCrop = (cropRect.width() - edge)/2.0f;
        float yCrop = (cropRect.height() - edge)/2.0f;
        cropRect.left += xCrop;
        cropRect.right += -xCrop;
        cropRect.top += yCrop;
        cropRect.bottom += -yCrop;

        // Supply our square target areas
        cropRect.round(mConnectingIconRect);
        mUpperProgressView.setX(cropRect.left);
        mUpperProgressView.setY(cropRect.top);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) cropRect.width(), (int) cropRect.height());
        updateViewLayout(mUpperProgressView, params);
        mUpperProgressView.invalidate();

        // Set up lower content
        int audioSize = (int) (w/5.0F);
        // The audio view is a square one fifth of the width; a 400 px wide view gives 80x80.
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(audioSize , audioSize);
        // The new size only applies at the next layout, so the placement just below may use the
        // previous height; onDraw repeats the placement while the audio view is visible.
        updateViewLayout(mAudioLevelView, params2);

        // Place the audio level view just above the waterline
        updateAudioLevelPosition();

        // Position the recording view just above the full text area.
        float unitSize = lowercaseRect.height() / 8;
        // The unit is one eighth of the full-text height. For example, a rect at left 50, top 100,
        // 300 wide and 160 high gives unit 20, so the view goes at x 80, y 80, with size 260x20.
        mRecordingView.setX(lowercaseRect.left + (3/2F)*unitSize);
        mRecordingView.setY(lowercaseRect.top - unitSize);
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(
                (int) (lowercaseRect.width() - 2 * unitSize),
                (int) unitSize
        );
        updateViewLayout(mRecordingView, params3);
        mRecordingView.invalidate();

        // The first size change unlocks updateStatusContent; later size changes leave the flag as
        // it is.
        if (!mSizeInitialized) {
            mSizeInitialized = true;
        }

        // Request a layout and refresh the status content on the next frame.
        Handler handler = new Handler();
        // The Handler is created on the current thread, so the layout request and the content
        // refresh run as a later message, after this size change has been handled.
        handler.post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
                updateStatusContent();
            }
        });
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The audio view is re-placed on every draw while visible, which keeps it just above the
        // waterline if the waterline moves.
        if (mAudioLevelView != null && mAudioLevelView.getVisibility() == VISIBLE) {
            updateAudioLevelPosition();
        }

        if (mDrawBackground) {
            canvas.drawOval(mBoundsRect, mBackgroundPaint);
        }

        if (mDrawWaterline) {
            float waterlineDegreeOffset = mWaterlineTextManager.getWaterlineDegreeOffset();
            // Arc angles start at the 3 o'clock position and run clockwise, so with offset 30 the
            // sweep runs from 30° to 150°. With useCenter false, the default fill style fills the
            // segment below that chord, which forms the waterline.
            canvas.drawArc(mBoundsRect, waterlineDegreeOffset, 180 - (2 * waterlineDegreeOffset), false, mWaterlinePaint);
        }

        if (mDrawConnectingIcon && mConnectingIcon != null) {
            mConnectingIcon.setBounds(mConnectingIconRect);
            mConnectingIcon.draw(canvas);
        }

        if (mDrawFullAreaText) {
            // The y translation uses the vertical offset alone because StatusTextArea already adds
            // the rect's top into that offset.
            canvas.save();
            canvas.clipRect(mWaterlineTextManager.getFullText().getRect());
            canvas.translate(mWaterlineTextManager.getFullText().getRect().left, mWaterlineTextManager.getFullText().getVerticalOffset());
            mWaterlineTextManager.getFullText().getTextLayout().draw(canvas);
            canvas.restore();

            // The content description follows the text that is drawn, so accessibility services
            // read the visible message.
            setContentDescription(mWaterlineTextManager.getFullText().getTextLayout().getText());
        } else {
            if (mDrawTopText) {
                StatusTextArea topText = mWaterlineTextManager.getUpperText();
                canvas.save();
                canvas.clipRect(topText.getRect());
                // The top area is filled with the background paint before its text, so the text
                // sits on a solid band over the circle.
                canvas.drawRect(topText.getRect(), mBackgroundPaint);
                canvas.restore();
                canvas.save();
                canvas.translate(topText.getRect().left, topText.getVerticalOffset());
                topText.getTextLayout().draw(canvas);
                canvas.restore();

                setContentDescription(mWaterlineTextManager.getUpperText().getTextLayout().getText());
            }

            if (mDrawLowerText) {
                StatusTextArea lowerText = mWaterlineTextManager.getLowerText();
                canvas.save();
                canvas.clipRect(lowerText.getRect());
                canvas.translate(lowerText.getRect().left, lowerText.getVerticalOffset());
                lowerText.getTextLayout().draw(canvas);
                canvas.restore();

                // When both top and lower text are drawn, this later assignment wins, so on hold
                // the content description is the lower text.
                setContentDescription(mWaterlineTextManager.getLowerText().getTextLayout().getText());
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        // Returning false leaves every touch unconsumed, so it goes to the views behind the status
        // circle.
        return false;
    }
}
