package com.salesforce.android.sos.provider;

import android.view.View;

import androidx.annotation.IntDef;

import com.salesforce.android.sos.util.Size;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;

/**
 * Manages the way video frames are displayed, basically an external video renderer, e.g., Bitmap, Surface.
 */
public interface AVRenderer {

    /**
     * Scale the image, maintaining the image's aspect ratio (padding the non-video area),
     * so that both dimensions (width and height) of the image will be equal to or less than the
     * corresponding dimension of the view.
     */
    int VIDEO_SCALE_STYLE_FIT = 2;
    /**
     * Scale the image uniformly (maintaining the image's aspect ratio) so that both dimensions
     * (width and height) of the image will be equal to or larger than the corresponding dimension
     * of the view (minus padding).
     */
    int VIDEO_SCALE_STYLE_FILL = 1;

    /**
     * Provides a view to display video streams within.
     */
    interface RenderController {

        /**
         * Returns the view that this renderer controller consumes.
         *
         * @return view to consume
         */
        View getView();

        /**
         * Called when a new frame is pulled into memory.  The frame is only valid in the scope of
         * this call.
         *
         * @see AVRenderer.Frame#recycle()
         *
         * @param frame pulled from remote source to be rendered.
         */
        void onFrame(Frame frame);

        /**
         * Called when the video display size or video orientation has changed.
         *
         * @param mirrorX video mirrored on the x axis
         */
        void onVideoPropertiesChanged(boolean mirrorX);

        /**
         * Set how the video fits within the parent view.
         *
         * @param videoScaleStyle the style
         */
        void setScaleStyle(@VideoScaleStyle int videoScaleStyle);

        /**
         * Called when the activity resumes
         */
        void onResume();

        /**
         * Called when the activity pauses
         */
        void onPause();
    }

    @IntDef({VIDEO_SCALE_STYLE_FILL, VIDEO_SCALE_STYLE_FIT})
    @Retention(RetentionPolicy.SOURCE)
    @interface VideoScaleStyle {}

    interface Frame {

        /**
         * Decreases this frame's reference count, after this call it is illegal to access this
         * frame.
         */
        void recycle();

        /**
         * @return frame's video dimensions.
         */
        Size getSize();

        /**
         * @return underlying bytes that make up this image.
         */
        ByteBuffer getBuffer();

        /**
         * If the frame needs to be mirror before rendering then this will reflect that.
         */
        boolean isMirroredX();
    }
}
