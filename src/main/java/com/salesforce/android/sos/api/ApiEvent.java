/*
 * Groups immutable event payloads for session state changes. Each nested class captures one value
 * at construction and exposes it through a getter. EndSession carries no data, so the type alone
 * signals the event.
 */
package com.salesforce.android.sos.api;

import com.salesforce.android.sos.util.Coordinate;

public abstract class ApiEvent {

    /**
     * Holds the single boolean passed in; nothing here tracks the previous state.
     */
    public static class SessionPauseToggled {
        public final boolean mIsSessionPaused;

        public SessionPauseToggled(boolean isSessionPaused) {
            mIsSessionPaused = isSessionPaused;
        }

        public boolean isSessionPaused() {
            return mIsSessionPaused;
        }
    }

    /**
     * The coordinate reference is stored as given, without a copy.
     */
    public static class PositionChange {
        public final Coordinate mCoordinate;

        public PositionChange(Coordinate coordinate) {
            mCoordinate = coordinate;
        }

        public Coordinate getCoordinate() {
            return mCoordinate;
        }
    }

    /**
     * Like the other toggle events, it carries only the flag it was built with.
     */
    public static class AudioToggled {
        public final boolean mAudioEnabled;

        public AudioToggled(boolean audioEnabled) {
            mAudioEnabled = audioEnabled;
        }

        public boolean isAudioEnabled() {
            return mAudioEnabled;
        }
    }

    public static class CameraToggled {
        public final boolean mCameraEnabled;

        public CameraToggled(boolean cameraEnabled) {
            mCameraEnabled = cameraEnabled;
        }

        public boolean isCameraEnabled() {
            return mCameraEnabled;
        }
    }

    public static class ScreenSharingToggled {
        public final boolean mScreenSharingEnabled;

        public ScreenSharingToggled(boolean screenSharingEnabled) {
            mScreenSharingEnabled = screenSharingEnabled;
        }

        public boolean isScreenSharingEnabled() {
            return mScreenSharingEnabled;
        }
    }

    /**
     * Has no fields, so any two instances are indistinguishable.
     */
    public static class EndSession {
    }

}
