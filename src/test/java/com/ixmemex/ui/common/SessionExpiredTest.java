/*
 * Tests the idle lock. A helper signs in through the login screens and opens a signed-in screen.
 * Moving the main looper's clock forward and then touching the screen starts
 * SessionExpiredActivity. The first test checks that a wrong password shows the backend's error
 * and the right one unlocks. On unlocking, the consents the account never answered are asked, and
 * the test hands the consent screen's result back to the lock screen and checks what the settings
 * repository holds. The second test checks the forgot-password page and signing out from the lock
 * screen.
 */
package com.ixmemex.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.data.api.model.ConsentRequest;
import com.ixmemex.ui.common.view.activity.impl.SessionExpiredActivity;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;
import com.ixmemex.ui.dataprivacy.view.activity.impl.DataPrivacyActivity;
import com.ixmemex.ui.dataprivacy.view.dialog.impl.DataPrivacyDialogFragment;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.referral.view.activity.impl.ReferralActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;

/** After the idle timeout the session-expired screen asks for the password again (then any consents never answered). */
@RunWith(RobolectricTestRunner.class)
public class SessionExpiredTest {

    /**
     * A seeded account's mobile number, used to sign in and expected to show on the lock screen.
     */
    private static final String MOBILE = "09171234567";

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /** Signs in through the login screens (password, then the SMS code) and opens a signed-in screen. */
    private Activity signedInScreen() throws Exception {
        AppHost.logInAs(backend, MOBILE, "Passw0rd1");
        // The referral screen only serves as some signed-in screen for the lock to cover.
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ReferralActivity.class)
                .putExtra("is_invite_friends", false));
    }

    private static void idleFor(Duration duration) {
        // Moves the main looper's clock forward, running the delayed tasks that fall due in that
        // span; the idle timeout is measured on this clock.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static SessionExpiredActivity expire(Activity screen) throws Exception {
        // Six idle minutes lock the session while four do not (first test), so the limit lies
        // between them; only the touch that follows makes the screen check the idle time.
        idleFor(Duration.ofMinutes(6));
        screen.onUserInteraction();
        return (SessionExpiredActivity) AppHost.next(screen);
    }

    /**
     * Types the password and taps login; the backend's answer may arrive after idle returns, so
     * callers await its effect.
     */
    private static void logIn(SessionExpiredActivity expired, String password) {
        ((EditText) expired.findViewById(R.id.session_expired_mEditTextPassword)).setText(password);
        expired.findViewById(R.id.session_expired_mButtonLogin).performClick();
        AppHost.idle();
    }

    @Test
    public void aTouchAfterTheTimeoutAsksForThePasswordWhichTheBackendChecks() throws Exception {
        Activity screen = signedInScreen();
        idleFor(Duration.ofMinutes(4));
        screen.onUserInteraction();
        // Peeking keeps the queue intact, and null means the touch after four minutes started no
        // screen.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        SessionExpiredActivity expired = expire(screen);
        // Waits until the account's name has loaded onto the lock screen before checking that the
        // mobile number shows too.
        AppHost.await(() -> AppHost.screen(expired).contains("Juan Dela Cruz"));
        assertTrue(AppHost.screen(expired).contains(MOBILE));

        logIn(expired, "wrong-password");
        // The error appears only once the backend has checked the password, hence the wait rather
        // than a direct read.
        AppHost.await(() -> AppHost.shownError(expired) != null);
        assertEquals("The password you entered is incorrect.", AppHost.shownError(expired));
        assertFalse(expired.isFinishing());

        logIn(expired, "Passw0rd1");
        // The account never answered the consents: they are asked first, and the answers kept by the backend.
        AppHost.await(() -> AppHost.shown(expired, DataPrivacyDialogFragment.class) != null);
        // The dialog's OK leads on to the consent screen, which the lock screen starts.
        AppHost.shown(expired, DataPrivacyDialogFragment.class).requireView()
                .findViewById(R.id.data_privacy_button_ok_).performClick();
        AppHost.idle();
        DataPrivacyActivity privacy = (DataPrivacyActivity) AppHost.next(expired);
        privacy.findViewById(R.id.data_btn_agree_).performClick();
        AppHost.idle();
        ((LinearLayout) privacy.findViewById(R.id.data_consent_group_)).getChildAt(1).performClick();
        privacy.findViewById(R.id.data_btn_next_).performClick();
        AppHost.idle();
        // Hands the consent screen's result code and intent to the lock screen by hand, as if it
        // had come back from the started activity; the lock screen then finishes.
        shadowOf(expired).receiveResult(privacy.getIntent(), shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        AppHost.await(expired::isFinishing);
        Map<String, Boolean> kept = new HashMap<>();
        // Reads the settings back from the repository, blocking, and maps each consent's name to
        // its accepted flag.
        for (ConsentRequest consent : ComponentProvider.getAppComponent().settingsRepositoryProvider.get()
                .getSettings().blockingGet().consents) {
            kept.put(consent.name, consent.accepted);
        }
        // The map must equal exactly these two entries, so a consent that is missing, extra or
        // answered differently fails.
        assertEquals(Map.of("privacy_policy", true, "personalization", false), kept);
        // Signed in again: the idle time counts afresh.
        screen.onUserInteraction();
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    @Test
    public void switchAccountSignsOutAndForgotPasswordOpensThePortal() throws Exception {
        SessionExpiredActivity expired = expire(signedInScreen());
        AppHost.await(() -> AppHost.screen(expired).contains("Juan Dela Cruz"));

        expired.findViewById(R.id.session_expired_mTextViewForgotPassword).performClick();
        AppHost.idle();
        Intent forgot = shadowOf(expired).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), forgot.getComponent().getClassName());
        // The forgot-password link goes to a fixed portal page, passed in the web_url extra.
        assertEquals("https://portal.example/forgot-password", forgot.getStringExtra("web_url"));
        // The page stays usable while the session is locked.
        Activity page = AppHost.start(forgot);
        page.onUserInteraction();
        assertNull(shadowOf(page).getNextStartedActivity());

        // Signing out from the lock screen goes back to login and clears the OTP repository's
        // session.
        expired.findViewById(R.id.generic_mMenuLogout).performClick();
        AppHost.idle();
        Intent login = shadowOf(expired).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(AppComponent.getOtpRepository(ComponentProvider.getAppComponent()).session);
    }
}
