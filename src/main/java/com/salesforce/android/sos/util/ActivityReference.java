package com.salesforce.android.sos.util;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * A weak reference to an activity, so that holding it never keeps a finished screen alive.
 */
public final class ActivityReference {

    private WeakReference<Activity> mActivity;

    private ActivityReference(@Nullable Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    public static ActivityReference create(@Nullable Activity activity) {
        return new ActivityReference(activity);
    }

    public static ActivityReference none() {
        return new ActivityReference(null);
    }

    @Nullable
    public Activity get() {
        return mActivity.get();
    }

    public void clear() {
        mActivity.clear();
    }
}
