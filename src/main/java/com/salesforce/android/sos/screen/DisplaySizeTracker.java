/*
 * Tracks the device display size together with the screen orientation. The constructor reads the
 * display metrics and the initial orientation. Between setup and teardown it listens on the
 * EventBus for orientation changes and records the rotated size with the new orientation. mBus
 * must be injected before setup is called.
 */
package com.salesforce.android.sos.screen;

import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.util.Size;

import de.greenrobot.event.EventBus;

public class DisplaySizeTracker implements Component, DisplaySizeSource {

    /**
     * Injected after construction, so the constructor must not use it.
     */
    public EventBus mBus;

    public Size mDisplaySize;
    public Meta.Viewport.Orientation mOrientation;

    public DisplaySizeTracker(Display defaultDisplay,
                              OrientationSource orientationSource) {
        setDisplaySize(parseDisplaySize(defaultDisplay),
                orientationSource.getOrientation());
    }

    @SuppressWarnings("deprecation")
    private Size parseDisplaySize(Display defaultDisplay) {
        // On API 17 and above getRealMetrics gives the full display size including system
        // decoration areas; older versions fall back to getMetrics, which can exclude them.
        DisplayMetrics metrics = new DisplayMetrics();

        if (Build.VERSION.SDK_INT >= 17) {
            defaultDisplay.getRealMetrics(metrics);
        } else {
            defaultDisplay.getMetrics(metrics);
        }

        return Size.create(metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public Size getDisplaySize() {
        return mDisplaySize;
    }

    public void onEvent(ScreenEvent.OrientationChange event) {
        // The new size comes from rotating the stored one instead of measuring the display again.
        setDisplaySize(mDisplaySize.rotate(), event.getOrientation());
    }

    /**
     * Called from the constructor, when both fields are still null, and from onEvent.
     */
    public void setDisplaySize(Size displaySize, Meta.Viewport.Orientation orientation) {
        // Only updated when both the size and the orientation have changed.
        if (!displaySize.equals(mDisplaySize) && orientation != mOrientation) {
            // When the check fails, neither field changes, so size and orientation always come
            // from the same update.
            mDisplaySize = displaySize;
            mOrientation = orientation;
        }
    }

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }
}
