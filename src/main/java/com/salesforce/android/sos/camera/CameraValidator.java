package com.salesforce.android.sos.camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Build;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosShareType;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

import java.util.LinkedList;
import java.util.List;

/**
 * 1. This class validates whether or not the user's hardware is capable of using specific camera
 * aspects we define.
 * 2. It informs classes using it whether or not they may use one or both cameras, torch availability,
 * or both, as well as whether the camera permission is granted.
 */
public class CameraValidator {

    public static final String CAMERA_PERMISSION = "android.permission.CAMERA";

    public static final int NONE = 1;
    public static final int BOTH = 2;
    public static final int FRONT = 3;
    public static final int BACK = 4;

    public static final a log = c.b(CameraValidator.class);
    public SosConfiguration mConfiguration;
    public int mCurrentDeviceSdkVersion;
    public Context mContext;

    /**
     * Determines what the share type should default to when starting a 1-way or 2-way share.
     *
     * @return which share type to use by default out of the set of available, enabled camera
     * options.
     */
    public SosShareType getDefaultShareType() {
        SosShareType storedDefaultCameraType = mConfiguration.getDefaultShareType().isCamera() ? mConfiguration.getDefaultShareType() : SosShareType.FrontFacingCamera;

        // Validate front and back facing cameras
        if (storedDefaultCameraType == SosShareType.FrontFacingCamera
                && !isFrontFacingCameraUsable()
                && isBackFacingCameraUsable()) {
            storedDefaultCameraType = SosShareType.BackFacingCamera;
        } else if (storedDefaultCameraType == SosShareType.BackFacingCamera
                && !isBackFacingCameraUsable()
                && isFrontFacingCameraUsable()) {
            storedDefaultCameraType = SosShareType.FrontFacingCamera;
        }
        return storedDefaultCameraType;
    }

    /**
     * Checks, with the legacy Camera API, whether the device has a camera facing the requested
     * direction.
     * @return boolean representing availability of a device camera.
     */
    private boolean isKitKatCameraDevicePresent(SosShareType targetCameraType) {
        PackageManager packageManager = mContext.getPackageManager();
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                && !packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)) {
            return false;
        }

        //noinspection deprecation
        int cameraID = Camera.getNumberOfCameras();
        //noinspection deprecation
        for (int i = 0; i < cameraID; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && targetCameraType == SosShareType.FrontFacingCamera ||
                    info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && targetCameraType == SosShareType.BackFacingCamera) {
                return true;
            }
        }

        return false;
    }

    /**
     * This is the check for LOLLIPOP+ devices, using the Camera2 CameraManager along with
     * CameraCharacteristics.
     *
     * @return whether or not a camera facing the requested direction is available.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean isLollipopCameraDevicePresent(SosShareType targetCameraType) {
        CameraManager cameraManager = (CameraManager) mContext.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                if (facing == CameraMetadata.LENS_FACING_FRONT && targetCameraType == SosShareType.FrontFacingCamera ||
                        facing == CameraMetadata.LENS_FACING_BACK && targetCameraType == SosShareType.BackFacingCamera) {
                    return true;
                }
            }
        } catch (CameraAccessException ex) {
            ((b) log).b(5, "Exception when trying to access the CameraManager: {}", new Object[]{ex.getMessage()});
        }

        return false;

    }

    /**
     * @return the availability of cameras based of specific share types defined by the SDK.
     */
    public int getCameraAvailability() {
        List<SosShareType> enabledSosCameras = new LinkedList<>();
        for (SosShareType currentShareType : SosShareType.values()) {
            if (currentShareType == SosShareType.FrontFacingCamera && isFrontFacingCameraUsable() ||
                    currentShareType == SosShareType.BackFacingCamera && isBackFacingCameraUsable()) {
                enabledSosCameras.add(currentShareType);
            }
        }
        return getAvailability(enabledSosCameras);
    }


    public int getTorchAvailability(BaseCamera existingCamera) {
        List<SosShareType> torchAvailableCameras = new LinkedList<>();
        if (isFrontFacingCameraUsable() && existingCamera.isTorchAvailable(SosShareType.FrontFacingCamera)) {
            torchAvailableCameras.add(SosShareType.FrontFacingCamera);
        }
        if (isBackFacingCameraUsable() && existingCamera.isTorchAvailable(SosShareType.BackFacingCamera)) {
            torchAvailableCameras.add(SosShareType.BackFacingCamera);
        }
        return getAvailability(torchAvailableCameras);
    }

    private int getAvailability(List<SosShareType> enabledSosCameras) {

        int availability = NONE;

        if (enabledSosCameras.contains(SosShareType.FrontFacingCamera) && enabledSosCameras.contains(SosShareType.BackFacingCamera)) {
            availability = BOTH;
        } else if (enabledSosCameras.contains(SosShareType.FrontFacingCamera) && !enabledSosCameras.contains(SosShareType.BackFacingCamera)) {
            availability = FRONT;
        } else if (!enabledSosCameras.contains(SosShareType.FrontFacingCamera) && enabledSosCameras.contains(SosShareType.BackFacingCamera)) {
            availability = BACK;
        }

        return availability;
    }

    /**
     * Determines whether or not the device has a camera facing the requested direction.
     *
     * @return boolean representing availability of a device camera
     */
    public boolean isCameraDevicePresent(SosShareType targetCameraType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return isLollipopCameraDevicePresent(targetCameraType);
        }
        return isKitKatCameraDevicePresent(targetCameraType);
    }

    /**
     * Whether or not the 2-way video capability can be enabled, based on either the front or the
     * rear camera being usable.
     *
     * @return whether or not one-way or two-way video capabilities may be used.
     */
    public boolean isTwoWayVideoEnabled() {
        return isFrontFacingCameraUsable() || isBackFacingCameraUsable();
    }

    public boolean isTwoWayVideoUsable() {
        return isCameraPermitted() && isTwoWayVideoEnabled();
    }

    public boolean isFrontFacingCameraUsable() {
        return isCameraDevicePresent(SosShareType.FrontFacingCamera) &&
                (mConfiguration.isTwoWayVideoEnabled() || mConfiguration.isFieldServicesEnabled()) &&
                mConfiguration.isFrontFacingCameraEnabled();
    }

    public boolean isBackFacingCameraUsable() {
        return isCameraDevicePresent(SosShareType.BackFacingCamera) &&
                (mConfiguration.isTwoWayVideoEnabled() || mConfiguration.isFieldServicesEnabled()) &&
                mConfiguration.isBackFacingCameraEnabled();
    }

    /**
     * Function for checking whether or not the Camera permission has been granted.
     *
     * @return boolean representing whether or not the CAMERA permission is granted
     */
    @TargetApi(Build.VERSION_CODES.M)
    public boolean isCameraPermitted() {
        boolean isPermitted;
        if (mCurrentDeviceSdkVersion >= Build.VERSION_CODES.M) {
            isPermitted = (mContext.checkSelfPermission(CAMERA_PERMISSION) ==
                    PackageManager.PERMISSION_GRANTED);
        } else {
            isPermitted = (mContext.checkCallingOrSelfPermission(CAMERA_PERMISSION) ==
                    PackageManager.PERMISSION_GRANTED);
        }
        return isPermitted;
    }
}
