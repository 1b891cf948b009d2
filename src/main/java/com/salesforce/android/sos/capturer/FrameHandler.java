/*
 * Receives capture results: either one frame or a report that none exists.
 */
package com.salesforce.android.sos.capturer;

public interface FrameHandler {
    void noFrameReturned();
    void frameReady(CaptureData frame);
}
