/*
 * Supplies the Container used by ContainerManager: no container at all when field services are
 * enabled, otherwise whatever AgentController.attach returns for the given context, scale manager,
 * configuration and camera validator.
 */
package com.salesforce.android.sos.container;

import android.content.Context;

import androidx.annotation.Nullable;

import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.CameraValidator;
import com.salesforce.android.sos.screen.ScaleManager;
import com.salesforce.android.sos.ui.nonblocking.AgentController;

/**
 * Module that helps inject the {@link Container} implementation
 */
public class ContainerModule {

    @Nullable
    public Container provideBaseContainer(Context context,
                                          ScaleManager scaleManager,
                                          SosConfiguration configuration,
                                          CameraValidator cameraValidator) {
        // This null return pairs with ContainerManager.setup, which skips bus registration under
        // the same flag.
        if (configuration.isFieldServicesEnabled()) {
            return null;
        }

        return AgentController.attach(context, scaleManager, configuration, cameraValidator);
    }
}
