package com.salesforce.android.sos.api;

/**
 * What the session shares with the agent: the app's screen or one of the cameras. The label is how the type
 * travels in intents.
 */
public enum SosShareType {
    ScreenSharing("ss"),
    FrontFacingCamera("ffc"),
    BackFacingCamera("bfc");

    private final String mLabel;

    SosShareType(String label) {
        mLabel = label;
    }

    public boolean isCamera() {
        return this != ScreenSharing;
    }

    public String getLabel() {
        return mLabel;
    }

    /** The type with the given label, screen sharing for an unknown one. */
    public static SosShareType fromString(String label) {
        for (SosShareType type : values()) {
            if (type.mLabel.equals(label)) {
                return type;
            }
        }
        return ScreenSharing;
    }
}
