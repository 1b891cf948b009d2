/*
 * Plugs an AV render controller into OpenTok as a BaseVideoRenderer. View, lifecycle and frame
 * calls from the SDK are forwarded to the controller. The two static methods translate scale
 * styles between the SDK's string names and the AV integer codes, where 1 means fill and 2 means
 * fit.
 */
package com.salesforce.android.sos.provider.opentok;

import android.view.View;

import androidx.annotation.NonNull;

import com.opentok.android.BaseVideoRenderer;
import com.salesforce.android.sos.provider.AVRenderer;
import com.salesforce.android.sos.util.Size;

import java.nio.ByteBuffer;

public class OTRenderer extends BaseVideoRenderer implements AVRenderer {
    @NonNull
    public final RenderController mAVRenderController;

    public OTRenderer(@NonNull RenderController AVRenderController) {
        if (AVRenderController == null) {
            throw new NullPointerException("mAVRenderController");
        }
        mAVRenderController = AVRenderController;
    }

    @Override
    public void setStyle(String key, String value) {
        // The style key is ignored and only the value is converted, so any style the SDK sets
        // becomes a scale style. A null value throws NullPointerException from the string switch.
        mAVRenderController.setScaleStyle(fromOpenTokVideoScaleStyle(value));
    }

    @Override
    public View getView() {
        return mAVRenderController.getView();
    }

    @Override
    public void onPause() {
        mAVRenderController.onPause();
    }

    @Override
    public void onResume() {
        mAVRenderController.onResume();
    }

    @Override
    public void onFrame(BaseVideoRenderer.Frame frame) {
        // Each frame gets a new OTFrame wrapper; frames are not cached like the other OpenTok
        // objects.
        mAVRenderController.onFrame(new OTFrame(frame));
    }

    @Override
    public void onVideoPropertiesChanged(boolean mirror) {
        mAVRenderController.onVideoPropertiesChanged(mirror);
    }

    // Scale style 2 maps to the fit style; everything else maps to fill.
    public static String toOpenTokVideoScaleStyle(int scaleStyle) {
        String openTokScaleStyle;
        switch (scaleStyle) {
            case 2:
                openTokScaleStyle = "STYLE_VIDEO_FIT";
                break;
            case 1:
            default:
                openTokScaleStyle = "STYLE_VIDEO_FILL";
                break;
        }
        return openTokScaleStyle;
    }

    /**
     * Reverse of toOpenTokVideoScaleStyle: "STYLE_VIDEO_FIT" gives 2, and every other string,
     * including "STYLE_VIDEO_FILL", gives 1. For example, toOpenTokVideoScaleStyle(7) yields
     * "STYLE_VIDEO_FILL", which maps back to 1, not 7.
     */
    public static int fromOpenTokVideoScaleStyle(String scaleStyle) {
        int avScaleStyle;
        switch (scaleStyle) {
            case "STYLE_VIDEO_FIT":
                avScaleStyle = 2;
                break;
            case "STYLE_VIDEO_FILL":
            default:
                avScaleStyle = 1;
                break;
        }
        return avScaleStyle;
    }

    /**
     * Exposes an SDK frame through AVRenderer.Frame by delegation; getBuffer hands back whatever
     * buffer the SDK frame returns.
     */
    public static class OTFrame implements AVRenderer.Frame {
        @NonNull
        public final BaseVideoRenderer.Frame mFrame;

        public OTFrame(@NonNull BaseVideoRenderer.Frame frame) {
            if (frame == null) {
                throw new NullPointerException("mFrame");
            }
            mFrame = frame;
        }

        @Override
        public ByteBuffer getBuffer() {
            return mFrame.getBuffer();
        }

        @Override
        public Size getSize() {
            // A new Size is built from the frame's width and height on each call.
            return Size.create(mFrame.getWidth(), mFrame.getHeight());
        }

        @Override
        public boolean isMirroredX() {
            return mFrame.isMirroredX();
        }

        @Override
        public void recycle() {
            mFrame.recycle();
        }
    }
}
