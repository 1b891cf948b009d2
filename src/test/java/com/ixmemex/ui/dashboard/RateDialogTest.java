package com.ixmemex.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.dialog.impl.RateDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    /**
     * Stands in for the dashboard shell: it shows the dialog as the shell does and opens links
     * through the navigator.
     */
    public static class Host extends AppCompatActivity implements RateDialogFragment.OnRateListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void openUrl(String url) {
            ComponentProvider.getAppComponent().activityNavigatorProvider.get().openUrl(this, url);
        }

        void showRateDialog() {
            new RateDialogFragment().show(getSupportFragmentManager(), "rate_dialog");
        }
    }

    private static Host showDialog() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.showRateDialog();
        AppHost.idle();
        return host;
    }

    private static RateDialogFragment dialog(Host host) {
        return (RateDialogFragment) host.getSupportFragmentManager().findFragmentByTag("rate_dialog");
    }

    private static AppConfig appConfig() {
        return ComponentProvider.getAppComponent().appConfigProvider.get();
    }

    @Test
    public void rateNowOpensTheAppsStorePageAndIsRemembered() {
        Host host = showDialog();
        assertFalse(appConfig().isRateDialogAnswered());

        dialog(host).getDialog().findViewById(R.id.ratings_dialog_button_rate_now).performClick();
        AppHost.idle();

        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.ixmemex", store.getDataString());
        assertNull(dialog(host));
        assertTrue(appConfig().isRateDialogAnswered());
    }

    @Test
    public void laterClosesTheDialogAndIsRemembered() {
        Host host = showDialog();

        dialog(host).getDialog().findViewById(R.id.ratings_dialog_button_later).performClick();
        AppHost.idle();

        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(dialog(host));
        // The setting outlives the app's process, so the shell does not ask again after a restart.
        assertTrue(appConfig().isRateDialogAnswered());
    }
}
