/*
 * A Runnable frame source. setup hands it the FrameHandler that run reports frames to, and it
 * exposes its capture settings, its video type and a hook for scaled window sizing.
 */
package com.salesforce.android.sos.capturer;

import com.salesforce.android.sos.provider.AVCapturer;
import com.salesforce.android.sos.util.Scale;
import com.salesforce.android.sos.util.Size;

public interface CaptureRunnable extends Runnable {
    AVCapturer.CaptureSettings getCaptureSettings();
    int getVideoType();
    void setup(FrameHandler frameHandler);
    void setScaledWindowSize(Scale agentScale, Size snapshotSize, int topOffset, int bottomOffset);
}
