package com.salesforce.android.sos.onboarding;

import javax.inject.Provider;

/**
 * Holds the onboarding listener providers wired up by the service component.
 */
public final class DaggerServiceComponent_PackageProxy {

    public Provider<SosOnboardingDialog.Listener> provideOnboardingListenerProvider;

    public Provider<SosPermissionsDialog.Listener> providePermissionListenerProvider;
}
