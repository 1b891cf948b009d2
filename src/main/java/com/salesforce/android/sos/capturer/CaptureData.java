package com.salesforce.android.sos.capturer;

import androidx.annotation.NonNull;

import com.salesforce.android.sos.util.Orientation;
import com.salesforce.android.sos.util.Size;

import lombok.Data;

/**
 * Represents data produced by the capture mechanism.
 */
@Data
public class CaptureData<T> {
    /**
     * The data captured
     */
    public T mData;

    /**
     * Frame format
     */
    public VideoFormat mFormat;

    public Size mDimensions;

    public Orientation mOrientationShift;

    /**
     * Creates a CaptureData instance with {@link Orientation#NORTH} as orientation shift.
     *
     * @param data data created from the capture callback.
     * @param format image format of that capture data.
     * @param dimensions dimensions of the capture data.
     */
    public CaptureData(@NonNull T data, VideoFormat format, Size dimensions) {
        // Callers that pass no orientation get NORTH.
        this(data, format, dimensions, Orientation.NORTH);
    }

    /**
     * @param data data created from the capture callback.
     * @param format image format of that capture data.
     * @param dimensions dimensions of the capture data.
     * @param shiftTransform orientation shift of the capture data.
     */
    public CaptureData(@NonNull T data, VideoFormat format, Size dimensions, Orientation shiftTransform) {
        // Fields are stored as given. Lombok @Data adds getters, setters, equals, hashCode and
        // toString for them.
        this.mData = data;
        this.mFormat = format;
        this.mDimensions = dimensions;
        this.mOrientationShift = shiftTransform;
    }
}
