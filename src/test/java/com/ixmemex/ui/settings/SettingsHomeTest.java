package com.ixmemex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;
import com.ixmemex.ui.dataprivacy.view.dialog.impl.DataPrivacyDialogFragment;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;
import com.ixmemex.ui.settings.view.fragment.impl.BaseSettingsFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import app.core.ui.settings.presenter.impl.SettingsPresenterImpl;
import e.f.b.f.a.a.AppUpdateManagerStandIn;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Job: the settings home (lock toggle, consents, terms; the in-app update check). */
@RunWith(RobolectricTestRunner.class)
public class SettingsHomeTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void lockToggleConsentsTermsAndTheUpdateCheck() throws Exception {
        // The store offers a newer version, and the phone has a screen lock.
        AppUpdateManagerStandIn.offerUpdate(2);
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setIsKeyguardSecure(true);

        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        SettingsActivity settings = (SettingsActivity) AppHost.open(login, ActivityNavigator::openSettings);
        AppHost.await(() -> settings.findViewById(R.id.textview_new_update_available) != null
                && settings.findViewById(R.id.textview_new_update_available).getVisibility() == View.VISIBLE);
        assertTrue(AppHost.screen(settings).contains("Settings"));

        // The lock toggle is kept by the backend. A tap before the settings have loaded races their answer.
        BaseSettingsFragment home = AppHost.shown(settings, BaseSettingsFragment.class);
        SettingsPresenterImpl presenter = (SettingsPresenterImpl) home.presenter;
        AppHost.await(() -> presenter.settings != null);
        Switch lock = settings.findViewById(R.id.toggle_lock);
        assertFalse(lock.isChecked());
        // A read (the screen coming back) answers "off" but reaches the screen only after the tap's change.
        List<Runnable> late = new CopyOnWriteArrayList<>();
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> Schedulers.from(late::add));
        home.onResume();
        RxAndroidPlugins.reset();
        AppHost.await(() -> !late.isEmpty());
        lock.performClick();
        AppHost.await(lock::isChecked);
        late.forEach(Runnable::run);
        assertTrue(lock.isChecked());
        assertTrue(ComponentProvider.getAppComponent().settingsRepositoryProvider.get()
                .getSettings().blockingGet().lockScreen);
        // Off, then on again before the first change's answer shows: the last tap wins.
        AppHost.await(() -> presenter.settings.lockScreen);
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> Schedulers.from(late::add));
        late.clear();
        lock.performClick();
        AppHost.await(() -> late.size() == 1);
        lock.performClick();
        AppHost.await(() -> late.size() == 2);
        RxAndroidPlugins.reset();
        late.forEach(Runnable::run);
        assertTrue(lock.isChecked());
        assertTrue(ComponentProvider.getAppComponent().settingsRepositoryProvider.get()
                .getSettings().blockingGet().lockScreen);

        // The update: started from the "new update available" line, downloaded, then installed.
        settings.findViewById(R.id.textview_new_update_available).performClick();
        AppHost.await(() -> AppUpdateManagerStandIn.calls().contains("complete"));
        assertEquals("start", AppUpdateManagerStandIn.calls().get(0));

        // Consents open the data privacy dialog over the settings.
        settings.findViewById(R.id.label_consents).performClick();
        AppHost.await(() -> AppHost.shown(settings, DataPrivacyDialogFragment.class) != null);

        // Terms open in the in-app web screen.
        settings.findViewById(R.id.button_settings_terms).performClick();
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.wallet.example/terms-and-condition/?in_app=true", web.getStringExtra("web_url"));
        assertNotNull(((TextView) settings.findViewById(R.id.textview_version)).getText());
        AppUpdateManagerStandIn.offerUpdate(0);
    }
}
