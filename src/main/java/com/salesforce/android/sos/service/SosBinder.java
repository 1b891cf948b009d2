/*
 * Binder that lets its holder reach the capture extras, keyboard overlay, hold-state tracker and
 * share type, and post events on the session's EventBus. Every target is held through a
 * WeakReference. Each method dereferences it first and either does nothing or returns null once
 * that object has been collected. Requests that change the session, ending it or changing the
 * share type, go out as bus events rather than as direct calls.
 */
package com.salesforce.android.sos.service;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Binder;
import android.widget.Toast;

import com.salesforce.android.sos.api.SosHoldState;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.capturer.CaptureEvent;
import com.salesforce.android.sos.capturer.Extras;
import com.salesforce.android.sos.capturer.KeyboardOverlay;
import com.salesforce.android.sos.capturer.ShareType;
import com.salesforce.android.sos.state.HoldStateTracker;

import java.lang.ref.WeakReference;

import de.greenrobot.event.EventBus;

public class SosBinder extends Binder {
    /**
     * Weak references keep the binder from holding these objects in memory. Each method copies the
     * referent into a local first, so the null check and the use see the same object.
     */
    public WeakReference<KeyboardOverlay> mWeakKeyboardOverlay;
    public WeakReference<Extras> mWeakExtras;
    public WeakReference<HoldStateTracker> mWeakHoldStateTracker;
    public WeakReference<ShareType> mWeakShareType;
    public WeakReference<EventBus> mWeakEventBus;

    public SosBinder(EventBus eventBus, KeyboardOverlay keyboardOverlay, Extras extras, HoldStateTracker holdStateTracker, ShareType shareType) {
        mWeakEventBus = new WeakReference<>(eventBus);
        mWeakKeyboardOverlay = new WeakReference<>(keyboardOverlay);
        mWeakExtras = new WeakReference<>(extras);
        mWeakHoldStateTracker = new WeakReference<>(holdStateTracker);
        mWeakShareType = new WeakReference<>(shareType);
    }

    /**
     * Returns null once the bus has been collected; post checks for that.
     */
    public EventBus getEventBus() {
        return mWeakEventBus.get();
    }

    /**
     * Adds the dialog to Extras; the dialog is dropped silently when Extras is gone.
     */
    public void capture(Dialog dialog) {
        Extras e = mWeakExtras.get();
        if (e != null) {
            e.add(dialog);
        }
    }

    public void capture(Toast toast) {
        Extras e = mWeakExtras.get();
        if (e != null) {
            e.add(toast);
        }
    }

    /**
     * Returns null both when the tracker has been collected and when the tracker itself reports
     * null.
     */
    public SosHoldState getHoldState() {
        HoldStateTracker hs = mWeakHoldStateTracker.get();
        return hs == null ? null : hs.getHoldState();
    }

    /**
     * Passes the keyboard bounds to the overlay; hideKeyboard clears them again.
     */
    public void showKeyboard(Rect keyboardDimensions) {
        KeyboardOverlay ko = mWeakKeyboardOverlay.get();
        if (ko != null) {
            ko.setKeyboardDimensions(keyboardDimensions);
        }
    }

    public void hideKeyboard() {
        KeyboardOverlay ko = mWeakKeyboardOverlay.get();
        if (ko != null) {
            ko.unsetKeyboardDimensions();
        }
    }

    /**
     * Ending is requested by posting ServiceEvent.Ending, so nothing happens if the bus has been
     * collected.
     */
    public void stopSos() {
        post(new ServiceEvent.Ending());
    }

    public SosShareType getInitialShareType() {
        ShareType st = mWeakShareType.get();
        return st == null ? null : st.getInitialShareType();
    }

    /**
     * Only posts a change request; getInitialShareType is read separately from ShareType and does
     * not reflect it.
     */
    public void setShareType(SosShareType shareType) {
        post(new CaptureEvent.ShareTypeChangeRequest(shareType));
    }

    /**
     * Drops the event silently when the bus has been collected, so callers get no sign that
     * nothing was delivered.
     */
    public void post(Object event) {
        EventBus eventBus = getEventBus();
        if (eventBus != null) {
            eventBus.post(event);
        }
    }
}
