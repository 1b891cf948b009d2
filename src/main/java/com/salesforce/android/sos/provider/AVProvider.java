package com.salesforce.android.sos.provider;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The AV service behind the session (OpenTok in the shipped SDK): makes its sessions, publishers, subscribers,
 * capturers and renderers, so that the rest of the SDK only sees the AV types.
 */
public interface AVProvider {

    @NonNull
    AVCapturer capturer(@NonNull AVCapturer.CaptureController controller);

    @NonNull
    AVCapturer.CaptureSettings captureSettings();

    @NonNull
    AVPublisher publisher(@NonNull Context context, @NonNull String publisherName);

    @NonNull
    AVRenderer renderer(@NonNull AVRenderer.RenderController controller);

    @NonNull
    AVSession session(@NonNull Context context, @NonNull String apiKey, @NonNull String sessionId);

    @NonNull
    AVSubscriber subscriber(@NonNull Context context, @NonNull AVStream stream);
}
