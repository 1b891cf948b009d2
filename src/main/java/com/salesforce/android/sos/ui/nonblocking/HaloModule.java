package com.salesforce.android.sos.ui.nonblocking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.screen.ScaleManager;

import n.a.a.c;
import n.a.a.d;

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

    public Handler provideHandler(){
        return new Handler(Looper.myLooper());
    }

    public ScaleManager provideScaleManager() {
        return mScaleManager;
    }

    public c provideUxEventBus() {
        d builder = c.b();
        builder.d = false;
        builder.b = false;
        return new c(builder);
    }
}
