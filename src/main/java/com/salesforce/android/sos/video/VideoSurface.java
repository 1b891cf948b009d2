/*
 * Common view of a video surface: its source frame size and its View.
 */
package com.salesforce.android.sos.video;

import android.view.View;

import com.salesforce.android.sos.util.Size;

public interface VideoSurface {
    Size getSourceFrameSize();

    View asView();
}
