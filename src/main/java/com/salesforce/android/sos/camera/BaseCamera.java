/*
 * Abstract base for a camera that renders a preview onto a SurfaceTexture and supplies frames,
 * video format and torch control through subclass methods. setPreviewSurface is the central path:
 * it records the preview area, stops any running preview, stores the new texture and calls the
 * subclass's startPreview, sending any exception to onStartPreviewFailed. swapPhysicalCamera flips
 * between front and back and, if a preview is running, restarts it through setPreviewSurface with
 * the stored texture and rectangle. The orientation helpers combine a frame's rotation with device
 * and display orientation, with the result depending on which camera is selected.
 */
package com.salesforce.android.sos.camera;

import de.greenrobot.event.EventBus;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.capturer.CaptureData;
import com.salesforce.android.sos.capturer.VideoFormat;
import com.salesforce.android.sos.service.SosService;
import com.salesforce.android.sos.util.Orientation;
import com.salesforce.android.sos.util.Size;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public abstract class BaseCamera {

    /**
     * Frame dimensions used by getFrameSize: the long side is 640 and the short side is 480, in
     * whichever order the current orientation needs.
     */
    public static final int FRAME_LONG_SIDE_PX = 640;
    public static final int FRAME_SHORT_SIDE_PX = 480;
    public static final a log = c.b(BaseCamera.class);

    /**
     * Filled by BaseCamera_MembersInjector.injectMembers and null until that runs.
     */
    public SosService mSosService;
    public SosConfiguration mConfiguration;
    public EventBus mBus;
    public WindowManager mWindowManager;

    /**
     * Read by setPreviewSurface and swapPhysicalCamera; this class never sets it, so its value
     * comes from subclasses.
     */
    public boolean mIsPreviewRunning = false;
    /**
     * Null until the first setPreviewSurface call; swapPhysicalCamera reuses it to rebuild the
     * Size when restarting the preview.
     */
    public Rect mPreviewSurfaceRect;

    @Nullable
    public SurfaceTexture mSurfaceTexture;
    @Nullable
    public SosShareType mPhysicalCamera;

    public abstract VideoFormat getVideoFormat();

    public abstract void setTorch(boolean isTorchOn);

    public abstract boolean isTorchOn();

    public abstract boolean isTorchAvailable();

    public abstract boolean isTorchAvailable(SosShareType type);

    public abstract void onStartPreviewFailed();

    public abstract void startPreview() throws Exception;

    public abstract CaptureData getFrame();

    public abstract void resetOrientation();

    public void setPhysicalCamera(SosShareType shareType) {
        mPhysicalCamera = shareType;
    }

    @Nullable
    public SurfaceTexture getSurfaceTexture() {
        return mSurfaceTexture;
    }

    public SosShareType getPhysicalCamera() {
        return mPhysicalCamera;
    }

    public boolean isPreviewRunning() {
        return mIsPreviewRunning;
    }

    public void setPreviewSurface(SurfaceTexture surfaceTexture, Size size) {
        // When the size is not horizontal, width and height are swapped; for example, a size with
        // width 480 and height 640 gives a Rect 640 wide and 480 high.
        if (size.isHorizontal()) {
            mPreviewSurfaceRect = new Rect(0, 0, size.getWidth(), size.getHeight());
        } else {
            mPreviewSurfaceRect = new Rect(0, 0, size.getHeight(), size.getWidth());
        }

        try {
            // A running preview is stopped first so startPreview begins against the new texture.
            if (mIsPreviewRunning) {
                stopPreview();
            }

            // Assigned before startPreview so the texture is in place when the subclass starts the
            // preview.
            mSurfaceTexture = surfaceTexture;
            startPreview();

        } catch (Exception e) {
            ((b) log).b(5, "Unable to display video from {}: {}",
                    new Object[]{this.getClass().getSimpleName(), e.getMessage()});
            // Reached on an exception from stopPreview or startPreview; by then mSurfaceTexture
            // may already hold the new texture.
            onStartPreviewFailed();
        }
    }

    public void stopPreview() {
        // In this class, stopping only clears the stored texture; mIsPreviewRunning is left
        // untouched.
        mSurfaceTexture = null;
    }

    public void swapPhysicalCamera() {
        // Swapping needs both cameras enabled in the configuration; otherwise mPhysicalCamera is
        // left unchanged.
        if (!mConfiguration.isFrontFacingCameraEnabled() || !mConfiguration.isBackFacingCameraEnabled()) {
            ((b) log).a(4, "Unable to swap cameras because the other camera is currently disabled by the application.");
            return;
        }

        // Any value other than FrontFacingCamera, including null, becomes FrontFacingCamera.
        mPhysicalCamera = (mPhysicalCamera == SosShareType.FrontFacingCamera) ? SosShareType.BackFacingCamera : SosShareType.FrontFacingCamera;
        if (mIsPreviewRunning) {
            setPreviewSurface(mSurfaceTexture, Size.create(mPreviewSurfaceRect));
        }
    }

    /**
     * Get the device orientation from the current resource configuration.
     */
    public Orientation getDeviceOrientation() {
        // Any configuration orientation other than portrait maps to LANDSCAPE.
        return mSosService.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? Orientation.PORTRAIT : Orientation.LANDSCAPE;
    }

    /**
     * Maps the default display's rotation to a heading.
     */
    public Orientation getDisplayOrientation() {
        Display display = mWindowManager.getDefaultDisplay();
        // ROTATION_0 and any unlisted value fall through to NORTH.
        switch (display.getRotation()) {
            case Surface.ROTATION_90: return Orientation.EAST;
            case Surface.ROTATION_180: return Orientation.SOUTH;
            case Surface.ROTATION_270: return Orientation.WEST;
            default: return Orientation.NORTH;
        }
    }

    /**
     * Calculate the amount of rotation to apply to the displayed image for the current camera.
     *
     * @param frameRotation the frame's rotation.
     * @param deviceOrientation the device's orientation.
     * @param displayOrientation the display's rotation.
     *
     * @return the final heading
     */
    public Orientation getDisplayOrientationShift(Orientation frameRotation, Orientation deviceOrientation, Orientation displayOrientation) {
        // The front camera in portrait adds the display rotation and then inverts the result; in
        // landscape it only adds it. Any other camera, including null, subtracts the display
        // rotation instead.
        if (mPhysicalCamera == SosShareType.FrontFacingCamera && deviceOrientation.isPortrait()) {
            return frameRotation.plus(displayOrientation).invert();
        } else if (mPhysicalCamera == SosShareType.FrontFacingCamera) {
            return frameRotation.plus(displayOrientation);
        }
        return frameRotation.subtract(displayOrientation);
    }

    /**
     * Calculate the amount of rotation to apply to the captured frame for the current camera.
     *
     * @param frameRotation the frame's rotation.
     * @param deviceOrientation the device's orientation.
     * @return the final heading
     */
    public Orientation getFrameOrientationShift(Orientation frameRotation, Orientation deviceOrientation) {
        // Unlike the display shift, the device orientation is used here and nothing is inverted.
        if (mPhysicalCamera == SosShareType.FrontFacingCamera) {
            return frameRotation.plus(deviceOrientation);
        }

        return frameRotation.subtract(deviceOrientation);
    }

    public Size getFrameSize() {
        // In portrait the frame is 480 wide and 640 high; any other orientation gives 640 by 480.
        if (mSosService.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return Size.create(FRAME_SHORT_SIDE_PX, FRAME_LONG_SIDE_PX);
        }
        return Size.create(FRAME_LONG_SIDE_PX, FRAME_SHORT_SIDE_PX);
    }
}
