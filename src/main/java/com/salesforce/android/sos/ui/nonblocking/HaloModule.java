/*
 * Holds the context, scale manager and camera validator passed at construction and hands them out
 * unchanged. The handler and the UX event bus are built fresh on each call, and the component
 * caches the bus.
 */
package com.salesforce.android.sos.ui.nonblocking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.screen.ScaleManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusBuilder;

public class HaloModule {
    public Context mContext;
    public ScaleManager mScaleManager;
    public CameraValidator mCameraValidator;

    public HaloModule(final Context aContext, final ScaleManager scaleManager, final CameraValidator validator) {
        mContext = aContext;
        mScaleManager = scaleManager;
        mCameraValidator = validator;
    }

    public CameraValidator provideCameraValidator() {
        return mCameraValidator;
    }

    public Context provideContext() {
        return mContext;
    }

    /**
     * Uses the looper of the calling thread, so the handler posts back to whichever thread asked
     * for it.
     */
    public Handler provideHandler(){
        return new Handler(Looper.myLooper());
    }

    public ScaleManager provideScaleManager() {
        return mScaleManager;
    }

    public EventBus provideUxEventBus() {
        EventBusBuilder builder = EventBus.builder();
        // With both options off, posting an event that has no subscriber neither posts a
        // NoSubscriberEvent nor logs a message.
        builder.sendNoSubscriberEvent(false);
        builder.logNoSubscriberMessages(false);
        return builder.build();
    }
}
