/*
 * Wraps one recording flag with the organization id as an immutable event. Gson writes the flag
 * under "recording".
 */
package com.salesforce.android.sos.logging.event;

import com.google.gson.annotations.SerializedName;
import e.l.a.a.a.c.a;
import e.l.a.a.a.c.e.b;

@a(groupId = "recordingEvents")
public class RecordingEvent extends b {

    /**
     * Is the recording enabled.
     */
    @SerializedName("recording")
    public final boolean mRecording;


    /**
     * Recordings tracking event.
     *
     * @param recording Is recording.
     */
    public RecordingEvent(String organizationId, boolean recording) {
        super("sos", organizationId);
        mRecording = recording;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean isRecording() {
        return mRecording;
    }
}
