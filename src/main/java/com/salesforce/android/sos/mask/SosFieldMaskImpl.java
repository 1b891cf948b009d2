/*
 * Decides whether one Android view should be covered by a drawable during a screen-sharing
 * session, and paints that cover instead of the view's content. The owner view's constructor
 * creates the instance, which reads the mask drawable and focus-masking flag from layout
 * attributes. Attaching calls initializeMasking to hook focus changes and session listeners, and
 * detaching calls terminateMasking to undo them. Focus, sharing and connect/disconnect events go
 * through updateMaskedState, which recomputes the state with isMasked, reports it to
 * FieldMaskingManager and invalidates the view so the next draw goes through drawMasked. mIsMasked
 * is the cached result that isMasked rewrites and drawMasked reads.
 */
package com.salesforce.android.sos.mask;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosListener;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.api.SosShareTypeListener;
import com.salesforce.android.sos.api.SosState;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/**
 * The actual implementation behind providing mask functionality to all supported platform
 * components
 */
public class SosFieldMaskImpl implements SosListener, SosShareTypeListener {
    public static final a log = c.b(SosFieldMaskImpl.class);

    /**
     * Static and built lazily by getDefaultDrawable, so every field that falls back to the default
     * shares one Drawable object.
     */
    public static Drawable mDefaultDrawable;

    /**
     * Set only in initializeMasking and the focus listener, so it stays false until the view is
     * attached.
     */
    public boolean mHasFocus;
    public boolean mIsUsingFocusMasking = true;
    /**
     * Set by showMask(false); while true, isMasked returns false even during an active, connected
     * session.
     */
    public boolean mForceViewExposed = false;
    /**
     * Starts true and is not recomputed before attach, so drawMasked covers the view until
     * initializeMasking computes the real state.
     */
    public boolean mIsMasked = true;
    /**
     * Gates updateMaskedState: while false, no recomputation, reporting or invalidation happens.
     */
    public boolean mIsAttachedToWindow = false;
    public final View mOwnerView;
    public Drawable mMaskDrawable;

    @Nullable public final AttributeSet mAttributeSet;
    public final int mDefStyleAttribute;
    public final int mDefStyleResource;

    public SosFieldMaskImpl(View ownerView) {
        this(ownerView, null);
    }

    public SosFieldMaskImpl(View ownerView, @Nullable AttributeSet attrs) {
        this(ownerView, attrs, 0);
    }

    public SosFieldMaskImpl(View ownerView, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(ownerView, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors delegate here with null or 0, and configure runs last because it
     * reads the fields just assigned.
     */
    public SosFieldMaskImpl(View ownerView, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mOwnerView = ownerView;
        mAttributeSet = attrs;
        mDefStyleAttribute = defStyleAttr;
        mDefStyleResource = defStyleRes;

        configure();
    }

    private void configure() {
        Drawable maskDrawable = null;
        boolean useFocusMasking = true;
        if (mAttributeSet != null) {
            TypedArray typedArray = mOwnerView.getContext().obtainStyledAttributes(mAttributeSet, R.styleable.SosMaskedField,
                                                                                   mDefStyleAttribute,
                                                                                   mDefStyleResource);
            maskDrawable = typedArray.getDrawable(R.styleable.SosMaskedField_sos_mask_drawable);
            // Focus masking defaults to true when the layout does not set the attribute.
            useFocusMasking = typedArray.getBoolean(R.styleable.SosMaskedField_sos_use_focus_masking, true);
            // The TypedArray must not be read after recycle, so both values are taken first.
            typedArray.recycle();
        }
        // A null drawable (attribute missing) falls back to the default drawable
        setMaskDrawable(maskDrawable);
        // During construction the view is not attached, so the update this triggers only logs and
        // stores the flag.
        useFocusMasking(useFocusMasking);
    }

    public static Drawable getDefaultDrawable() {
        if (mDefaultDrawable == null) {
            // Eight radii are an x and y pair for each of the four corners, 20 px each.
            float[] roundedRectanglePathValues = {20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f};
            // Null inset and inner radii give a solid rounded rectangle with no hole.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(roundedRectanglePathValues, null, null));
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            shapeDrawable.getPaint().setColor(Color.GRAY);
            mDefaultDrawable = shapeDrawable;
        }

        return mDefaultDrawable;
    }

    private String getOwnerViewIdentification() {
        String canonicalName = mOwnerView.getClass().getCanonicalName();
        try {
            Resources resources = mOwnerView.getResources();
            int id = mOwnerView.getId();
            // Throws NotFoundException when the id has no resource entry, such as a view without
            // an id; the catch then logs the class alone.
            String entryName = resources.getResourceEntryName(id);
            return " ResId=" +  entryName + " Class=" + canonicalName;
        } catch (Resources.NotFoundException e) {
            return " Class=" + canonicalName;
        }
    }

    private String getOwnerVisiblity() {
        switch (mOwnerView.getVisibility()) {
            case View.INVISIBLE:
                return "INVISIBLE";
            case View.GONE:
                return "GONE";
            default:
                // Covers VISIBLE and any other value.
                return "VISIBLE";
        }
    }

    private void logOwnerState() {
        ((b) log).b(2, "initializeMasking: Owner View {} focus and its visibility is {}. {}",
              new Object[] {(mHasFocus ? "has" : "does not have"),
                            getOwnerVisiblity(),
                            getOwnerViewIdentification()});
    }

    private void reportMaskedState() {
        if (FieldMaskingManager.getInstance() != null) {
            FieldMaskingManager.getInstance().setViewMasked(mOwnerView, mIsMasked);
        }
    }

    /**
     * mIsMasked is read before isMasked overwrites it, so the comparison detects a change.
     * Example: a masked field gains focus with focus masking on, isMasked returns false against
     * the cached true, so the manager is told false and the view redraws its content.
     */
    private void updateMaskedState(boolean ignoreUnchangedMaskedState) {
        boolean previousMasked = mIsMasked;

        if (mIsAttachedToWindow) {
            // isMasked is evaluated first, so mIsMasked is refreshed even when the forcing flag
            // alone would pass the test.
            if ((isMasked() != previousMasked) || ignoreUnchangedMaskedState) {
                ((b) log).b(2, "updateMaskedState: Mask drawable is now {} and View content is {}. {}",
                      new Object[] {(mForceViewExposed ? "hidden" : "shown"),
                                    (mForceViewExposed ? "exposed" : "hidden"),
                                    getOwnerViewIdentification()});

                reportMaskedState();
                mOwnerView.invalidate();
            }
        }
    }

    /**
     * Returns true when the caller must skip its normal drawing.
     */
    public boolean drawMasked(Canvas canvas) {
        if (mIsMasked) {
            if (mMaskDrawable != null) {
                // Bounds are reset on each draw so the mask follows the current size, e.g. a
                // 300x80 view gets bounds 0,0,300,80.
                mMaskDrawable.setBounds(0, 0, mOwnerView.getWidth(), mOwnerView.getHeight());
                mMaskDrawable.draw(canvas);
            }

            return true;
        }

        return false;
    }

    public void initializeMasking() {
        mIsAttachedToWindow = true;
        // Reads the current focus because the listener only reports later changes.
        mHasFocus = mOwnerView.isFocused();
        logOwnerState();

        // Replaces any focus listener already set on the view; terminateMasking clears it to null.
        mOwnerView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mHasFocus = hasFocus;
                logOwnerState();
                updateMaskedState(false);
            }
        });

        Sos.addListener(this);
        Sos.addShareTypeListener(this);

        // This is forced to run as we always want to report the initial state of the masked field.
        updateMaskedState(true);
    }

    /**
     * Checks in order: session active, sharing enabled, state neither Idle nor Disconnected, not
     * forced exposed, and not focus-masked while focused. Example: active session, sharing on,
     * Connected, not exposed, focus masking on and field focused gives false.
     */
    public boolean isMasked() {
        // If SOS is not active, then should not mask
        if (!Sos.isSessionActive()) {
            mIsMasked = false;
            return false;
        }

        // If screensharing is not on, then should not mask
        if (!Sos.isScreenSharingEnabled()) {
            mIsMasked = false;
            return false;
        }

        // If SOS is neither idle nor disconnected, we should mask (if there is no other conditions to override)
        if ((Sos.getState() != SosState.Idle) && (Sos.getState() != SosState.Disconnected)) {
            // We mask except when the user is forcing the masked content to be exposed
            if (!mForceViewExposed) {
                // If we are using focus masking and field has the focus then it is open.
                if (!(mIsUsingFocusMasking && mHasFocus)) {
                    mIsMasked = true;
                    return true;
                } else {
                    mIsMasked = false;
                    return false;
                }
            } else {
                mIsMasked = false;
                return false;
            }
        }

        // Idle or disconnected: we should not mask
        mIsMasked = false;
        return false;
    }

    public boolean isUsingFocusMasking() {
        return mIsUsingFocusMasking;
    }

    @Override
    public void onScreenSharingToggled(boolean enabled) {
        // Sharing on or off changes the second check in isMasked, so the state is reported even if
        // unchanged.
        updateMaskedState(true);
    }

    @Override
    public void onSessionCreated() {
        // We don't need to anything if the session is created.
    }

    @Override
    public void onSessionStateChange(SosState previousState, SosState newState) {
        // if we transition to connected or disconnected state
        if ((newState == SosState.Connected) || (newState == SosState.Disconnected)) {
            updateMaskedState(true);
        }
    }

    @Override
    public void onShareTypeChange(SosShareType sosShareType) {
        // We do nothing for the change of share type event
    }

    @Override
    public void onSessionEnded(SosEndReason endReason) {
        // We do not need to do anything when the session ends.
    }

    /**
     * Null selects the shared default; only the drawable changes, not the masked state.
     */
    public void setMaskDrawable(Drawable drawable) {
        if (drawable == null) {
            ((b) log).b(2, "setMaskDrawable: Setting default mask drawable. {}",
                  new Object[] {getOwnerViewIdentification()});
            mMaskDrawable = getDefaultDrawable();
        } else {
            ((b) log).b(2, "setMaskDrawable: Setting custom mask drawable. {}",
                  new Object[] {getOwnerViewIdentification()});
            mMaskDrawable = drawable;
        }

        mOwnerView.invalidate();
    }

    public void showMask(boolean show) {
        ((b) log).b(2, "showMask({}) called for {}", new Object[] {show, getOwnerViewIdentification()});
        // The forced exposure takes effect only in the connected branch of isMasked.
        mForceViewExposed = !show;

        updateMaskedState(false);
    }

    /**
     * Undoes initializeMasking and removes the view from the manager instead of reporting a state.
     */
    public void terminateMasking() {
        ((b) log).b(2, "terminateMasking called for {}", new Object[] {getOwnerViewIdentification()});
        Sos.removeListener(this);
        Sos.removeShareTypeListener(this);
        mOwnerView.setOnFocusChangeListener(null);
        if (FieldMaskingManager.getInstance() != null) {
            FieldMaskingManager.getInstance().removeView(mOwnerView);
        }

        // From here updateMaskedState does nothing, and drawMasked keeps using the last cached
        // mIsMasked.
        mIsAttachedToWindow = false;
    }

    public void useFocusMasking(boolean focusMasking) {
        ((b) log).b(2, "useFocusMasking: Focus Masking is {}. {}",
              new Object[] {focusMasking ? "enabled" : "disabled", getOwnerViewIdentification()});
        // Matters only while the field has focus, as isMasked shows.
        mIsUsingFocusMasking = focusMasking;

        updateMaskedState(false);
    }
}
