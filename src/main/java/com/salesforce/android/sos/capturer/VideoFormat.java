/*
 * Pairs an Android image format code with a second format code per constant. getFormatFromAndroid
 * searches the constants in declaration order.
 */
package com.salesforce.android.sos.capturer;

import android.graphics.ImageFormat;

public enum  VideoFormat {
    ARGB(5, 2),
    NV21(ImageFormat.NV21, 1);

    public final int mAndroidVideoFormat;
    public final int mAVFormat;



    VideoFormat(int androidVideoFormat, int avFormat) {
        mAndroidVideoFormat = androidVideoFormat;
        mAVFormat = avFormat;
    }


    @SuppressWarnings("ResourceType")
    public int getAndroidVideoFormat() {
        return mAndroidVideoFormat;
    }

    public int toAVFormat() {
        return mAVFormat;
    }

    /**
     * Returns null for any code that matches no constant; for example, ImageFormat.NV21 maps to
     * NV21.
     */
    public static VideoFormat getFormatFromAndroid(int format) {
        for(VideoFormat videoFormat : VideoFormat.values()) {
            if (videoFormat.getAndroidVideoFormat() == format) {
                return videoFormat;
            }
        }
        return null;
    }
}
