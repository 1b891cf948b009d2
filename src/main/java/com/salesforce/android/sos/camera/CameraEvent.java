package com.salesforce.android.sos.camera;

/**
 * Defines events to be used with the event bus for communicating camera operation callbacks.
 */
public abstract class CameraEvent {
    public static class CameraSwap extends CameraEvent {}
    public static class PreviewStarted extends CameraEvent {}
    public static class PreviewFailed extends CameraEvent {}
    public static class BackButtonPressed extends CameraEvent {}
}
