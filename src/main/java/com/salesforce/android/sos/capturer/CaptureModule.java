/*
 * Supplies the capture layer's shared objects: it binds the camera, frame handler and share-type
 * interfaces to concrete classes, and builds a single-thread executor, a main-looper Handler, a
 * preview surface and a keyboard overlay bitmap. The factory classes call these methods and reject
 * a null result.
 */
package com.salesforce.android.sos.capturer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.camera.BaseCamera;
import com.salesforce.android.sos.camera.KitKatCamera;
import com.salesforce.android.sos.camera.PreviewSurface;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Module that provides access to Capture components
 */
public class CaptureModule {
    public static final a log = c.b(CaptureModule.class);

    public BaseCamera provideCamera(KitKatCamera kitKatCamera) {
        return kitKatCamera;
    }

    public Executor provideExecutor() {
        // One worker thread runs submitted tasks one at a time, in submission order.
        return Executors.newSingleThreadExecutor();
    }

    public Handler provideHandler() {
        // Bound to the main looper, so callbacks posted to it run on the UI thread whichever
        // thread called this method.
        return new Handler(Looper.getMainLooper());
    }

    public Bitmap provideKeyboardOverlayBitmap(Context context) {
        try {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.sos_keyboard);
        } catch (Exception e) {
            ((b) log).b(5, "Could not load keyboard bitmap resource. {}", new Object[]{e.getMessage()});
            // Returns null instead of throwing when decoding fails, so callers must cope with a
            // missing overlay.
            return null;
        }
    }

    public PreviewSurface providePreviewSurface(Context context) {
        return new PreviewSurface(context);
    }

    public FrameHandler provideCapture(CaptureCoordinator coordinator) {
        return coordinator;
    }

    public ShareType provideShareType(ShareTypeManager shareTypeManager) {
        return shareTypeManager;
    }
}
