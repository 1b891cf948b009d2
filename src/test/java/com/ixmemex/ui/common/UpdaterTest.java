/*
 * Raises the backend's app versions one above the installed version code and launches the app. The
 * test waits for the first app screen it starts, skipping the system's permission prompt. It
 * expects the updater, started so that it clears the task. The updater's button then opens the
 * store page for the app's package.
 */
package com.ixmemex.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.common.view.activity.impl.UpdaterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;

/** A version below the backend's minimum gets the update screen, whose button opens the store. */
@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void aVersionTooOldOpensTheUpdaterWhoseButtonOpensTheStore() throws Exception {
        // Reads the installed version code from the update repository and narrows it to int for
        // the backend's setter.
        int version = (int) ComponentProvider.getAppComponent().updateRepositoryProvider.get().getVersionCode();
        // Both values one above the installed code: an installed 42 gives 43 and 43, so the app is
        // below the minimum whichever argument that is.
        backend.backend.setAppVersions(version + 1, version + 1);

        Activity landing = AppHost.launch();
        // The system's SMS permission prompt may come first: it is not one of the app's screens.
        AppHost.await(() -> {
            Intent next = shadowOf(landing).peekNextStartedActivity();
            // An intent without a component is not one of the app's screens; it is taken off the
            // queue so the next poll sees what follows, and false keeps the wait going.
            if (next != null && next.getComponent() == null) {
                shadowOf(landing).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        UpdaterActivity updater = (UpdaterActivity) AppHost.next(landing);
        // Masking with the flag ignores any other flags the intent carries and checks only that
        // CLEAR_TASK is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK,
                updater.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        updater.findViewById(R.id.updater_mImageViewGoToGooglePlay).performClick();
        AppHost.idle();
        Intent store = shadowOf(updater).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store is opened with a market: link that names the app's package.
        assertEquals("market://details?id=com.ixmemex", store.getDataString());
    }
}
