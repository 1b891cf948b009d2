/*
 * Checks the profile screen for a logged-in account and what signing out leaves behind. The test
 * logs in, opens home and profile through ActivityNavigator methods, follows the settings link and
 * signs out. It then asks the backend for the profile and opens a deep link, to see both refuse
 * the ended session. Last, it logs in as a second account and checks that the first account's
 * recent activities and loan offer do not carry over to the new home.
 */
package com.ixmemex.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.DashboardFragment;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;
import com.ixmemex.ui.login.view.activity.impl.LandingScreenActivity;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.profile.view.activity.impl.ProfileActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ComponentProvider;
import app.core.common.navigation.ActivityNavigator;
import core.app.di.component.AppComponent;

/** Job: the profile menu: the account from the backend, its links, and sign out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * A new backend instance for each test method.
     */
    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void showsTheAccountLinksToSettingsAndSignsOut() throws Exception {
        // Later screens are opened from this login activity with ActivityNavigator methods.
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        DashboardActivity juan = (DashboardActivity) AppHost.open(login, ActivityNavigator::startMain);
        // Waiting for recent activities lets home finish loading the first account's data, which
        // the account switch below must not carry over.
        AppHost.await(() -> home(juan).recentActivitiesAdapter.getItemCount() > 0);
        ProfileActivity profile = (ProfileActivity) AppHost.open(login, ActivityNavigator::openProfile);
        // The name arrives from the backend, so the screen's text is awaited.
        AppHost.await(() -> AppHost.screen(profile).contains("Juan Dela Cruz"));
        // The phone number is shown in international format.
        assertTrue(AppHost.screen(profile).contains("+63 917 123 4567"));
        // Juan's account is verified: the badge, and no upgrade card.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.verified_account_badge).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.card_view_account_status).getVisibility());

        profile.findViewById(R.id.text_view_settings).performClick();
        // Settings is only recorded as started, not run.
        Intent settings = shadowOf(profile).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());

        ProfileActivity again = (ProfileActivity) AppHost.open(login, ActivityNavigator::openProfile);
        AppHost.await(() -> AppHost.screen(again).contains("Juan Dela Cruz"));
        again.findViewById(R.id.text_view_sign_out_v2).performClick();
        // Signing out finishes the profile and starts the landing screen.
        AppHost.await(again::isFinishing);
        Intent landing = shadowOf(again).getNextStartedActivity();
        assertEquals(LandingScreenActivity.class.getName(), landing.getComponent().getClassName());

        // The backend ended the session: the profile is no longer served to it.
        Throwable refused = null;
        try {
            // blockingGet surfaces the backend's refusal as a RuntimeException, which is caught so
            // its code can be checked.
            ComponentProvider.getAppComponent().getMessageHelper().getProfile().blockingGet();
        } catch (RuntimeException e) {
            refused = e;
        }
        assertEquals("session_expired", IxmeMexError.from(refused).code());
        // ... and so did the device: a link asks for a log in.
        Activity link = AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://settings"))
                .setClass(RuntimeEnvironment.getApplication(), DeepLinkActivity.class));
        // With the session gone, the deep link leads to the landing screen instead of settings.
        assertEquals(LandingScreenActivity.class.getName(),
                shadowOf(link).getNextStartedActivity().getComponent().getClassName());

        // Another account logs in: Juan's loan offer and recent activities, loaded by his home, are not shown on
        // Pedro's, not even before Pedro's own load answers.
        LoginActivity pedroLogin = AppHost.logInAs(backend, "09351234567", "Welcome12");
        // The cached recent activities are already empty right after the second login, before its
        // home opens.
        assertTrue(AppComponent.getActivityUseCase(ComponentProvider.getAppComponent()).getLastRecentActivities().isEmpty());
        DashboardActivity pedro = (DashboardActivity) AppHost.open(pedroLogin, ActivityNavigator::startMain);
        DashboardFragment tab = home(pedro);
        // The loading card going away marks the second home as loaded. Only then is the loan offer
        // text checked.
        AppHost.await(() -> tab.mCardViewLoadingAnnouncement.getVisibility() == View.GONE);
        assertFalse(AppHost.screen(pedro).toString().contains("You can borrow"));
    }

    /**
     * Home's tab is the primary navigation fragment in the child manager of the fragment in
     * fl_fragment_container.
     */
    private static DashboardFragment home(DashboardActivity activity) {
        return (DashboardFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fl_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
