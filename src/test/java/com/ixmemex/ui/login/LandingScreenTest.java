/*
 * Drives the launcher screen through Robolectric and checks that each of its three choices, Log
 * in, Register and View intro, starts its own activity. Each click is followed by an idle step,
 * and then the shadow's queue of started intents is read. The last choice must also finish the
 * landing screen.
 */
package com.ixmemex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LandingScreenActivity;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.login.view.activity.impl.RegistrationActivity;
import com.ixmemex.ui.login.view.activity.impl.WizardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LandingScreenTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void launcherOpensTheLandingChoicesAndEachStartsItsScreen() throws Exception {
        Activity landing = AppHost.launch();
        assertTrue(landing instanceof LandingScreenActivity);
        List<String> screen = AppHost.screen(landing);
        // The list is passed as the message so that a failure prints what the screen did show.
        assertTrue(screen.toString(), screen.containsAll(List.of("[Log in]", "[Register]", "[View intro]")));

        // All three clicks go to the same landing activity, and each call takes its intent off the
        // shadow's queue, so each assertion sees only the intent from its own click.
        assertEquals(LoginActivity.class.getName(), clickAndGetStarted(landing, R.id.buttonLogin));
        assertEquals(RegistrationActivity.class.getName(), clickAndGetStarted(landing, R.id.buttonRegister));
        assertEquals(WizardActivity.class.getName(), clickAndGetStarted(landing, R.id.imageViewViewIntro));
        // The wizard replaces the landing screen, so back from it does not return here.
        assertTrue(landing.isFinishing());
    }

    /**
     * Clicks the view, idles the app, then takes the next started intent and returns its target
     * class name. If nothing was started, getNextStartedActivity gives null and the getComponent
     * call fails the test.
     */
    private static String clickAndGetStarted(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        AppHost.idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started.getComponent().getClassName();
    }
}
