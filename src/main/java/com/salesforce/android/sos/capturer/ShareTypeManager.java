/*
 * Keeps the session's current share type (screen sharing or one of two cameras) and the last
 * camera used, and changes them in response to event bus events. setup must run first: it
 * registers for events and picks the starting type from the configuration and the camera
 * validator. Toggle and change requests are filtered by field services mode and camera
 * availability, while camera swaps only flip between the two cameras. Every change after setup
 * goes through setShareType, which remembers the outgoing camera and posts a ShareTypeChange
 * carrying the old and new types.
 */
package com.salesforce.android.sos.capturer;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosShareType;
import com.salesforce.android.sos.camera.CameraEvent;
import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.component.Component;

import de.greenrobot.event.EventBus;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

public class ShareTypeManager implements Component, ShareType {
    public static final a log = c.b(ShareTypeManager.class);

    public EventBus mBus;

    public SosConfiguration mConfiguration;

    public CameraValidator mCameraValidator;

    /**
     * Null until setup runs. setShareType dereferences it, so no change can be applied before
     * setup.
     */
    public SosShareType mCurrentShareType;

    /**
     * Set only when setShareType moves away from a camera. It stays null while the session has
     * never left a camera.
     */
    @Nullable
    public SosShareType mLastUsedCamera;

    @Override
    public SosShareType getCurrentShareType() {
        return mCurrentShareType;
    }

    @Override
    public SosShareType getInitialShareType() {
        // Start by resolving the the defaults
        if (mConfiguration.getDefaultShareType().isCamera() && mCameraValidator.isTwoWayVideoUsable()) {
            return mCameraValidator.getDefaultShareType();
        } else {
            return SosShareType.ScreenSharing;
        }
    }

    @Override
    @Nullable
    public SosShareType getLastUsedCamera() {
        return mLastUsedCamera;
    }

    @Override
    public boolean isCameraAvailable() {
        return mCameraValidator.isTwoWayVideoUsable();
    }

    public void onEvent(CameraEvent.CameraSwap event) {
        // During screen sharing a swap event changes nothing.
        if (mCurrentShareType == SosShareType.BackFacingCamera) {
            setShareType(SosShareType.FrontFacingCamera);
        } else if (mCurrentShareType == SosShareType.FrontFacingCamera) {
            setShareType(SosShareType.BackFacingCamera);
        }
    }

    @Override
    public void setup() {
        mBus.register(this);

        mCurrentShareType = getInitialShareType();

        // Field services mode forces the validator's default even when the initial type was
        // ScreenSharing, so both paths end on the validator's choice.
        if (mConfiguration.isFieldServicesEnabled() || mCurrentShareType.isCamera()) {
            // Validate against their camera availability
            mCurrentShareType = mCameraValidator.getDefaultShareType();
        }
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    public void onEvent(ApiEvent.CameraToggled event) {
        boolean enabled = event.isCameraEnabled();

        if (mConfiguration.isFieldServicesEnabled()) {
            ((b) log).a(4, "Camera toggle is not available during Field Services mode.");
            return;
        }

        // An availability result of 1 blocks turning the camera on, but not turning it off.
        if (enabled && mCameraValidator.getCameraAvailability() == 1) {
            // The camera is disabled on the device
            ((b) log).a(4, "Unable to start Two-way video because it is not " +
                    "supported by this device.");
            return;
        }

        // The host wants to start sharing their camera, but the user has not shared their camera this session
        // We should set this new camera im place
        if (enabled && mLastUsedCamera == null && mCurrentShareType == SosShareType.ScreenSharing) {
            // The first camera of the session is only taken from screen sharing. If a camera is
            // showing but none is recorded as last used, enabling leaves the type unchanged.
            setShareType(mCameraValidator.getDefaultShareType());
        } else if (enabled && mLastUsedCamera != null) {
            // The host wants to share a camera, and we think we can toggle it
            setShareType(mLastUsedCamera);
        } else if (!enabled) {
            // We now want the share type to be screen sharing
            setShareType(SosShareType.ScreenSharing);
        }
    }

    public void onEvent(CaptureEvent.ShareTypeChangeRequest event) {
        SosShareType newType = event.getShareType();

        // The event's share type must be non-null, because equals is called on it.
        if (newType.equals(mCurrentShareType)) {
            // Ignore because we are already that type
            return;
        }

        // Field services mode rejects screen sharing but still allows switching between usable
        // cameras.
        if (newType.equals(SosShareType.ScreenSharing) && mConfiguration.isFieldServicesEnabled()) {
            ((b) log).a(4, "Screen sharing is not available in Field Services mode");
            return;
        }

        // Front camera does not exist
        if (newType.equals(SosShareType.FrontFacingCamera) && !mCameraValidator.isFrontFacingCameraUsable()) {
            ((b) log).a(4, "Front Facing Camera is not available. Unable to change share type.");
            return;
        }

        // Back camera does not exist
        if (newType.equals(SosShareType.BackFacingCamera) && !mCameraValidator.isBackFacingCameraUsable()) {
            ((b) log).a(4, "Back Facing Camera is not available. Unable to change share type.");
            return;
        }

        setShareType(newType);
    }

    public void setShareType(SosShareType shareType) {
        // The outgoing type is stored as last used camera only if it was a camera. For example,
        // going from BackFacingCamera to ScreenSharing stores BackFacingCamera, and a later camera
        // toggle returns to it.
        SosShareType old = mCurrentShareType;
        mCurrentShareType = shareType;

        if (old.isCamera()) {
            mLastUsedCamera = old;
        }

        // Post about it
        mBus.post(new CaptureEvent.ShareTypeChange(old, mCurrentShareType));
    }
}
