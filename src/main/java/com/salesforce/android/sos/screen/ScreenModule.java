/*
 * Binds each screen source interface to its tracker or receiver implementation by returning the
 * very object it is given. It also looks up the default Display through the Context's
 * WINDOW_SERVICE system service.
 */
package com.salesforce.android.sos.screen;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

public class ScreenModule {

    public WindowSizeSource provideWindowSizeSource(WindowSizeTracker windowSizeTracker) {
        return windowSizeTracker;
    }

    public OrientationSource provideOrientationSource(OrientationReceiver orientationReceiver) {
        return orientationReceiver;
    }

    public DisplaySizeSource provideDisplaySizeSource(DisplaySizeTracker sizeTracker) {
        return sizeTracker;
    }

    public Display provideDefaultDisplay(Context context) {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
