/*
 * Tracks a mask flag for each view and works out whether every registered field is masked, posting
 * a FieldMaskingEvent on the EventBus when that state changes. setViewMasked and removeView update
 * a SparseBooleanArray keyed by view hash code, then post a re-evaluation to the injected Handler.
 * While that evaluation is pending, isExposed reports true. setup needs the injected bus, and it
 * publishes the instance through getInstance until teardown clears it.
 */
package com.salesforce.android.sos.mask;

import de.greenrobot.event.EventBus;

import android.os.Handler;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.component.Component;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class FieldMaskingManager implements Component, FieldMasking {

    public static final a log = c.b(FieldMaskingManager.class);

    @Nullable
    public static FieldMaskingManager sFieldMaskingManager;

    public EventBus mBus;
    public ShareType mShareType;
    public Handler mHandler;
    public SparseBooleanArray mMaskedFields;

    /**
     * Starts as masked, so no event is sent until some field is reported unmasked.
     */
    public boolean mAllFieldsMasked = true;
    public boolean mPendingEvaluation = false;

    public FieldMaskingManager() {
    }

    private Runnable getDelayStateEvaluationRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                boolean newState;
                // An empty map, or a map holding no false value, counts as all masked. For
                // example, entries {x: true, y: false} give indexOfValue(false) = 1, so newState
                // is false.
                if (mMaskedFields.size() != 0 && mMaskedFields.indexOfValue(false) >= 0) {
                    // At least one field is exposed
                    newState = false;
                } else {
                    newState = true;
                }

                mPendingEvaluation = false;
                // No need to send an event if we're already in the same state.
                if (newState == mAllFieldsMasked) {
                    return;
                }

                mAllFieldsMasked = newState;

                // Log state change
                sendEvent();
            }
        };
    }

    /**
     * @return The instance of the manager. Set in {@link #setup()}, cleared in {@link #teardown()}. Otherwise null.
     */
    public static FieldMaskingManager getInstance() {
        return sFieldMaskingManager;
    }

    private void sendEvent() {
        if (mBus != null) {
            ((b) log).b(1, "Salesforce SOS: Fields are {}", new Object[]{mAllFieldsMasked ? "masked" : "EXPOSED!!"});
            // The posted flag is true only when fields are exposed and the current share type is
            // screen sharing. Exposed fields during any other share type post false.
            mBus.post(new FieldMaskingEvent(!mAllFieldsMasked && mShareType.getCurrentShareType() == SosShareType.ScreenSharing));
        }
    }

    private void updateMaskedState() {
        mPendingEvaluation = true;
        mHandler.post(getDelayStateEvaluationRunnable());
    }

    @Override
    public boolean isExposed() {
        // We want to fail closed, so we want to credit any un-masked condition as being unsafe
        return !mAllFieldsMasked || (mPendingEvaluation);
    }

    /**
     * Re-sends only while fields are exposed, so subscribers get a flag recomputed against the new
     * share type.
     */
    public void onEvent(CaptureEvent.ShareTypeChange shareTypeChangeEvent) {
        if (!mAllFieldsMasked) {
            sendEvent();
        }
    }

    public void removeView(View field) {
        mMaskedFields.delete(field.hashCode());
        updateMaskedState();
    }

    public void setViewMasked(View field, boolean masked) {
        mMaskedFields.put(field.hashCode(), masked);
        updateMaskedState();
    }

    @Override
    public void setup() {
        mBus.register(this);
        sFieldMaskingManager = this;
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
        sFieldMaskingManager = null;
    }
}
