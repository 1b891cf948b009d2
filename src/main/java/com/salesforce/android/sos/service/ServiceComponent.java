package com.salesforce.android.sos.service;

import com.salesforce.android.sos.onboarding.SosOnboardingDialog;
import com.salesforce.android.sos.onboarding.SosPermissionsDialog;

/**
 * Injects the dependencies of the {@link SosService} and its dialogs.
 */
public interface ServiceComponent {

    void inject(SosService ui);

    void inject(SosOnboardingDialog dialog);
    void inject(SosPermissionsDialog dialog);
}
