package com.salesforce.android.sos.onboarding;

import android.Manifest;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.CameraValidator;

import java.util.HashSet;
import java.util.Set;

/**
 * A module for the permissions class and onboarding carousel.
 */
public class OnboardingModule {

    public static final int PERMISSION_REQUEST_CODE = 606219346;

    public SosOnboardingDialog.Listener provideOnboardingListener(OnboardingManager manager) {
        return manager;
    }

    public SosPermissionsDialog.Listener providePermissionListener(PermissionsManager manager) {
        return manager;
    }

    public Permissions providePermissions(PermissionsManager permissionsManager) {
        return permissionsManager;
    }

    public Integer[] provideCarouselCards(SosConfiguration sosConfiguration) {
        return sosConfiguration.getOnboardingCardLayouts();
    }

    public int providePermissionRequestCode() {
        // Should be put somewhere else if needed anywhere else.
        return PERMISSION_REQUEST_CODE;
    }

    public Set<String> provideInitialPermissions(SosConfiguration sosConfiguration, CameraValidator cameraValidator) {
        Set<String> permissions = new HashSet<>();

        // Audio is always required
        permissions.add(Manifest.permission.RECORD_AUDIO);

        // Camera is optionally required depending on sos configuration
        if (cameraValidator.isTwoWayVideoEnabled() || sosConfiguration.isFieldServicesEnabled()) {
            permissions.add(Manifest.permission.CAMERA);
        }

        return permissions;
    }
}
