package com.salesforce.android.sos.api;

import com.salesforce.android.sos.util.Size;

/**
 * Quality counters of a video stream, with the stream's frame size.
 */
public interface VideoStats extends QosStats {

    Size getSize();
}
