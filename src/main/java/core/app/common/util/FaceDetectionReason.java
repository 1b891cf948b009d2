package core.app.common.util;

/** What the face detector last saw in a liveness recording, as analytics names it. */
public enum FaceDetectionReason {
    FACE_DETECTED("face_detected"),
    NO_FACE("no_face"),
    MULTIPLE_FACE("multiple_face");

    public final String value;

    FaceDetectionReason(String value) {
        this.value = value;
    }
}
