package com.ixmemex.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.ixmemex.AppHost;
import com.ixmemex.ui.common.view.activity.impl.TLSProviderPromptActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;
import app.core.common.navigation.AppGates;

/**
 * A security provider that Play services must update first puts the prompt over the app;
 * a device without genuine Play services keeps going on the platform's provider.
 */
@RunWith(RobolectricTestRunner.class)
public class TLSProviderPromptTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void anOutdatedProviderShowsThePromptWhichStays() throws Exception {
        Activity landing = AppHost.launch();
        AppGates gates = new AppGates(ComponentProvider.getAppComponent());
        gates.onActivityResumed(landing);
        AppHost.idle();
        shadowOf(landing).clearNextStartedActivities();

        // What ProviderInstaller reports on a device without genuine Play services: no prompt.
        gates.onProviderInstallFailed(ConnectionResult.SERVICE_MISSING, null);
        gates.onProviderInstallFailed(ConnectionResult.SERVICE_INVALID, null);
        assertNull(shadowOf(landing).peekNextStartedActivity());

        gates.onProviderInstallFailed(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, null);
        TLSProviderPromptActivity prompt = (TLSProviderPromptActivity) AppHost.next(landing);
        assertEquals(ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, prompt.errorCode);
        assertTrue(AppHost.screen(prompt).contains("Update Google Play services"));

        // The prompt stays in force: back only sends the app away.
        prompt.onBackPressed();
        assertFalse(prompt.isFinishing());
    }
}
