/*
 * Drives a device camera through the legacy android.hardware.Camera API to capture NV21 preview
 * frames. startPreview picks the camera matching the inherited mPhysicalCamera share type, opens
 * it, configures it and starts the preview. The preview callback only raises mReceivedPreviewData;
 * getFrame later wraps the single preview buffer in a reused CaptureData and queues the buffer
 * back to the camera. Orientation and torch helpers act on the open mCameraDevice and return false
 * or do nothing while it is null, except that isTorchAvailable for another source opens a
 * temporary camera. stopPreview releases the device, so startPreview must run again before any
 * further frames.
 */
package com.salesforce.android.sos.camera;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.capturer.CaptureData;
import com.salesforce.android.sos.capturer.VideoFormat;
import com.salesforce.android.sos.util.Orientation;
import com.salesforce.android.sos.util.Size;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.io.IOException;

@TargetApi(15)
public class KitKatCamera extends BaseCamera {

    /**
     * The one format used for preview, picture and the handed-out CaptureData;
     * getVideoBufferSizeNV21 assumes this layout when sizing the preview buffer.
     */
    public static final VideoFormat VIDEO_FORMAT = VideoFormat.NV21;

    /**
     * Returned by getCameraId when no camera faces the requested way or the share type is neither
     * camera type; startPreview checks for it before opening anything.
     */
    public static final int CAMERA_NOT_FOUND = -1;

    public static final a log = c.b(KitKatCamera.class);

    @Nullable
    public Camera mCameraDevice;

    @Nullable
    public Camera.CameraInfo mCameraInfo;

    /**
     * The only buffer queued to the camera; the same array is wrapped by mCaptureData and queued
     * back by getFrame.
     */
    @Nullable
    public byte[] mPreviewBuffer;

    /**
     * Reused for every frame. It is created at the end of configureDevice and cleared by
     * stopPreview, so resetOrientation updates its shift only while a preview is configured.
     */
    @Nullable
    public CaptureData<byte[]> mCaptureData;

    /**
     * Set by the preview callback and cleared by getFrame and startPreview; it tells getFrame that
     * the buffer holds a frame not yet handed out.
     */
    public boolean mReceivedPreviewData = false;

    public KitKatCamera() {

    }

    /**
     * Because only mPreviewBuffer is queued, the data argument is that same array, so the callback
     * just marks a frame as arrived. It does not re-queue the buffer, so the camera delivers no
     * further frame until getFrame calls addCallbackBuffer.
     */
    public Camera.PreviewCallback mPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            if (!mReceivedPreviewData) {
                mReceivedPreviewData = true;
            }
        }
    };

    /**
     * Scans cameras in index order and returns the first whose facing matches: front for
     * FrontFacingCamera, back for BackFacingCamera. Any other share type, or no matching camera,
     * gives CAMERA_NOT_FOUND.
     */
    private int getCameraId(@NonNull SosShareType cameraType) {
        // Look for the camera which best matches the requested source
        int cameraId = CAMERA_NOT_FOUND;

        SosShareType frontCameraSourceType = SosShareType.FrontFacingCamera;
        SosShareType backCameraSourceType = SosShareType.BackFacingCamera;

        int numOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numOfCameras; i++) {
            Camera.CameraInfo temp = new Camera.CameraInfo();
            Camera.getCameraInfo(i, temp);
            if ((temp.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && cameraType == frontCameraSourceType)
                || (temp.facing == Camera.CameraInfo.CAMERA_FACING_BACK && cameraType == backCameraSourceType)) {
                // Found the perfect match and break
                cameraId = i;
                break;
            }
        }

        return cameraId;
    }

    /**
     * Size of an NV21 frame: a full-resolution Y plane plus an interleaved chroma plane at half
     * height, with width and height rounded up to even. For 640x480 this is 307200 + 640*240 =
     * 460800 bytes; for 3x3 it is 9 + 4*2 = 17.
     */
    private int getVideoBufferSizeNV21(@NonNull Size size) {
        int width = size.getWidth();
        int height = size.getHeight();
        int y = width * height;
        int c = ((width + 1) / 2) * 2;
        int c2 = ((height + 1) / 2);
        return y + (c * c2);
    }

    /**
     * Called by startPreview after the device is opened and before the preview starts. It returns
     * early if either the device or its info is null.
     */
    private void configureDevice() {
        if (mCameraDevice == null || mCameraInfo == null) {
            return;
        }

        // Set orientation.
        resetOrientation();

        // Update next buffer prior to start.
        mCameraDevice.setPreviewCallbackWithBuffer(mPreviewCallback);

        // Parameters are applied in three separate get/set rounds. setCameraParameters swallows a
        // RuntimeException, so a rejected group, such as an unsupported focus mode, leaves the
        // earlier groups in effect and does not stop the later ones.
        Camera.Parameters parameters;

        parameters = mCameraDevice.getParameters();
        parameters.setPreviewSize(640, 480);
        parameters.setPictureSize(640, 480);
        setCameraParameters(parameters);

        parameters = mCameraDevice.getParameters();
        parameters.setPictureFormat(VIDEO_FORMAT.getAndroidVideoFormat());
        parameters.setPreviewFormat(VIDEO_FORMAT.getAndroidVideoFormat());
        setCameraParameters(parameters);

        parameters = mCameraDevice.getParameters();
        // Set focus mode to continuous.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        setCameraParameters(parameters);

        // Get the current configuration
        parameters = mCameraDevice.getParameters();
        // The size is read back rather than assumed to be 640x480, because that request may have
        // been refused; the buffer must match the size the camera actually uses.
        Camera.Size previewSize = parameters.getPreviewSize();

        // Set the buffer.
        com.salesforce.android.sos.util.Size size = com.salesforce.android.sos.util.Size.create(previewSize.width, previewSize.height);
        int frameSize = getVideoBufferSizeNV21(size);
        mPreviewBuffer = new byte[frameSize];
        // Only this one buffer is queued, so at most one frame is held at a time.
        mCameraDevice.addCallbackBuffer(mPreviewBuffer);

        // The frame shift is set here because the resetOrientation call at the top ran while
        // mCaptureData was still null after construction or stopPreview.
        Orientation cameraOrientation = Orientation.wrap(mCameraInfo.orientation);
        Orientation displayOrientation = getDisplayOrientation();
        Orientation frameOrientationShift = getFrameOrientationShift(cameraOrientation, displayOrientation);
        mCaptureData = new CaptureData<>(mPreviewBuffer, VIDEO_FORMAT, size, frameOrientationShift);
    }

    /**
     * Needs both mCameraDevice and the inherited mPhysicalCamera, whose name goes into the log. A
     * RuntimeException from the camera is logged and swallowed, so callers get no sign that
     * settings were refused.
     */
    private void setCameraParameters(Camera.Parameters parameters) {
        if (mCameraDevice == null || mPhysicalCamera == null) {
            ((b) log).a(Log.WARN, "Camera is not properly initialized.");
            return;
        }
        try {
            mCameraDevice.setParameters(parameters);
        } catch (RuntimeException e) {
            ((b) log).b(Log.INFO, "Unable to change parameters on {}", new Object[]{mPhysicalCamera.name()});
        }
    }

    @Override
    public void onStartPreviewFailed() {
        // startPreview calls this when Camera.open returns null, so subscribers on mBus learn the
        // camera could not be opened.
        mBus.post(new CameraEvent.PreviewFailed());
    }

    @Override
    public CaptureData getFrame() {
        if (mIsPreviewRunning && mReceivedPreviewData && mPreviewBuffer != null && mCaptureData != null && mCameraDevice != null) {
            mCaptureData.setData(mPreviewBuffer);
            mReceivedPreviewData = false;
            mCameraDevice.addCallbackBuffer(mPreviewBuffer);
            return mCaptureData;
        }

        return null;
    }

    @Override
    public VideoFormat getVideoFormat() {
        return VIDEO_FORMAT;
    }

    @Override
    public void resetOrientation() {
        if (mCameraDevice != null && mCameraInfo != null) {
            Orientation cameraOrientation = Orientation.wrap(mCameraInfo.orientation);
            Orientation displayOrientation = getDisplayOrientation();
            Orientation displayShift = getDisplayOrientationShift(cameraOrientation, getDeviceOrientation(), displayOrientation);
            mCameraDevice.setDisplayOrientation(displayShift.getValue());

            if (mCaptureData != null) {
                Orientation frameShift = getFrameOrientationShift(cameraOrientation, displayOrientation);
                mCaptureData.setOrientationShift(frameShift);
            }
        }
    }

    @Override
    public boolean isTorchAvailable() {
        if (mCameraDevice == null) {
            return false;
        }

        Camera.Parameters parameters = mCameraDevice.getParameters();
        return (parameters.getFlashMode() != null
            && parameters.getSupportedFlashModes() != null
            && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH));
    }

    @Override
    public boolean isTorchAvailable(SosShareType source) {
        if (!source.isCamera()) {
            return false;
        }
        if (source == mPhysicalCamera && mCameraDevice != null) {
            return isTorchAvailable();
        }
        Camera camera = null;
        try {
            camera = Camera.open(getCameraId(source));
            // Must open to detect torch, but not take frames
            camera.startPreview();
        } catch (Exception ex) {
            if (camera != null) {
                camera.release();
            }
            ((b) log).b(Log.WARN, "Unable to access camera {} for torch detection.", new Object[]{source.name()});
            return false;
        }

        Camera.Parameters parameters = camera.getParameters();
        boolean result = (parameters.getFlashMode() != null
            && parameters.getSupportedFlashModes() != null
            && parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH));

        camera.stopPreview();
        camera.release();
        return result;
    }

    @Override
    public boolean isTorchOn() {
        if (mCameraDevice == null) {
            return false;
        }

        Camera.Parameters parameters = mCameraDevice.getParameters();
        return (parameters.getFlashMode() != null && parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH));
    }

    @Override
    public void setTorch(boolean on) {
        if (mPhysicalCamera == null || mCameraDevice == null) {
            // Not ready.
            return;
        }
        if (!isTorchAvailable(mPhysicalCamera)) {
            ((b) log).b(Log.VERBOSE, "Torch is not available for {}", new Object[]{mPhysicalCamera.name()});
            return;
        }
        Camera.Parameters parameters = mCameraDevice.getParameters();
        String torchMode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        parameters.setFlashMode(torchMode);

        setCameraParameters(parameters);
    }

    @Override
    public void startPreview() throws IOException {
        if (mPhysicalCamera == null) {
            ((b) log).a(Log.WARN, "Failed to start camera preview. Camera device not chosen.");
            return;
        }

        int cameraId = getCameraId(mPhysicalCamera);
        if (cameraId == CAMERA_NOT_FOUND) {
            ((b) log).b(Log.WARN, "Failed to start camera preview. Unable to find {}", new Object[]{mPhysicalCamera.name()});
            return;
        }

        if (!mIsPreviewRunning) {
            // Cleared so that a flag left from an earlier session cannot make getFrame return a
            // stale buffer.
            mReceivedPreviewData = false;
            mCameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, mCameraInfo);

            mCameraDevice = Camera.open(cameraId);

            if (mCameraDevice == null) {
                onStartPreviewFailed();
                return;
            }

            configureDevice();

            if (mSurfaceTexture != null) {
                mCameraDevice.setPreviewTexture(mSurfaceTexture);
            }
            mCameraDevice.startPreview();
            mIsPreviewRunning = true;
        }
    }

    @Override
    public void stopPreview() {
        super.stopPreview();
        if (mCameraDevice == null) {
            return;
        }

        if (mIsPreviewRunning) {
            mCameraDevice.stopPreview();
            mIsPreviewRunning = false;
        }
        mCameraDevice.setPreviewCallback(null);
        mCameraDevice.release();
        mCameraDevice = null;

        mCaptureData = null;
    }
}
