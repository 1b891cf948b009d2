/*
 * Returns a new empty Path on every call; SosDrawView draws into it.
 */
package com.salesforce.android.sos.drawing;

import android.graphics.Path;

public class DrawingModule {
    public Path providesPath() {
        return new Path();
    }
}
