package com.ixmemex.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.ui.common.view.activity.impl.MaintenanceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The maintenance gate shows the backend's message and steps aside once it is over. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {

    private static final String MESSAGE = "IxmeMex is being upgraded until 3:00 PM.";

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theGateShowsTheMessageAndGoesBackOnceTheBackendIsUp() throws Exception {
        backend.backend.setMaintenance(MESSAGE);
        Activity landing = AppHost.launch();
        AppHost.await(() -> shadowOf(landing).peekNextStartedActivity() != null);
        Intent intent = shadowOf(landing).getNextStartedActivity();
        assertEquals(MaintenanceActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<MaintenanceActivity> gate = Robolectric.buildActivity(MaintenanceActivity.class, intent).setup();
        AppHost.await(() -> AppHost.screen(gate.get()).contains(MESSAGE));

        // Coming back while the backend is still down keeps the gate up.
        gate.pause().resume();
        Thread.sleep(500);
        AppHost.idle();
        assertFalse(gate.get().isFinishing());

        // Once it is up again, the next return retries: back to the screen the user was on.
        backend.backend.setMaintenance(null);
        gate.pause().resume();
        AppHost.await(gate.get()::isFinishing);
        assertTrue(!landing.isFinishing());
    }
}
