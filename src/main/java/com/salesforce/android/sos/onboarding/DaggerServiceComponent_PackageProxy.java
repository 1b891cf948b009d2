package com.salesforce.android.sos.onboarding;

import r.a.a;

/**
 * Holds the onboarding listener providers wired up by the service component.
 */
public final class DaggerServiceComponent_PackageProxy {

    public a<SosOnboardingDialog.Listener> provideOnboardingListenerProvider;

    public a<SosPermissionsDialog.Listener> providePermissionListenerProvider;
}
