/*
 * Both add methods post the list insertion to mHandler, so the lists only change on that handler's
 * thread, and an item shows up shortly after add returns. mHandler must be injected before the
 * first add. dialogs() and toasts() return the live lists, which OverlayHelper prunes through
 * their iterators.
 */
package com.salesforce.android.sos.capturer;

import android.app.Dialog;
import android.os.Handler;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * The extra items to render into the users screen capture output.
 */
public class Extras {
    public Handler mHandler;

    public ArrayList<Toast> mToasts = new ArrayList<>();
    public ArrayList<Dialog> mDialogs = new ArrayList<>();

    public void add(final Toast toast) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mToasts.add(toast);
            }
        });
    }

    public void add(final Dialog dialog) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDialogs.add(dialog);
            }
        });
    }

    public Iterable<Dialog> dialogs() {
        return mDialogs;
    }

    public boolean isEmpty() {
        // True only while both lists are empty. ScreenCaptureRunnable uses this to decide whether
        // an unchanged screen still needs a full redraw.
        return mDialogs.isEmpty() && mToasts.isEmpty();
    }

    public Iterable<Toast> toasts() {
        return mToasts;
    }
}
