/*
 * Counts openings of the home against the rate dialog: a login is the first opening, each reopen
 * through the navigator adds one, and the dialog, found by its fragment tag, must appear on the
 * fifth. Each test answers the dialog one way, then checks the AppConfig flag isRateDialogAnswered
 * read from the app component.
 */
package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.dialog.impl.RateDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;

/** The home asks a regular user to rate the app: on its fifth opening, until answered. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Home opened again, as from another screen. */
    private static DashboardActivity reopen(Activity home) throws Exception {
        // Navigates from the given activity to the home through the app's navigator and returns
        // the home that opens.
        return (DashboardActivity) AppHost.open(home, (navigator, from) -> navigator.navigateToHome(from, true));
    }

    /** Logs in (the home's first opening) and opens the home four more times. */
    private static DashboardActivity fifthOpening(AppHost.Backend backend) throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        // Openings 2 to 5 are four reopens; the check before each proves openings 1 to 4 showed no
        // dialog, and the home returned is the fifth.
        for (int opening = 2; opening <= 5; opening++) {
            assertNull(dialog(home));
            home = reopen(home);
        }
        return home;
    }

    private static RateDialogFragment dialog(DashboardActivity home) {
        // Null when no fragment carries the rate_dialog tag, which is how the tests tell the
        // dialog is gone.
        return (RateDialogFragment) home.getSupportFragmentManager().findFragmentByTag("rate_dialog");
    }

    private static AppConfig appConfig() {
        return ComponentProvider.getAppComponent().appConfigProvider.get();
    }

    @Test
    public void rateNowOpensTheAppsStorePageAndIsRemembered() throws Exception {
        DashboardActivity home = fifthOpening(backend);
        // Unanswered before the tap, so the flag's later true comes from Rate now.
        assertFalse(appConfig().isRateDialogAnswered());

        dialog(home).getDialog().findViewById(R.id.ratings_dialog_button_rate_now).performClick();
        AppHost.idle();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ixmemex", store.getDataString());
        // The dialog is dismissed once the store page is started.
        assertNull(dialog(home));
        assertTrue(appConfig().isRateDialogAnswered());
    }

    @Test
    public void laterClosesTheDialogAndIsRemembered() throws Exception {
        DashboardActivity home = fifthOpening(backend);

        dialog(home).getDialog().findViewById(R.id.ratings_dialog_button_later).performClick();
        AppHost.idle();

        // No page opens (the home's own permission prompt aside).
        assertTrue(AppHost.started(home).stream().noneMatch(intent -> Intent.ACTION_VIEW.equals(intent.getAction())));
        assertNull(dialog(home));
        // The setting outlives the app's process, so the home does not ask again.
        assertTrue(appConfig().isRateDialogAnswered());
        assertNull(dialog(reopen(home)));
    }
}
