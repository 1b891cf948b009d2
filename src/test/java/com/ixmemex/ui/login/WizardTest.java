/*
 * Steps through the intro wizard opened from the landing screen and checks which buttons each page
 * shows. The first page has Skip and Next but no Previous or Get started; the middle page has
 * Previous, Skip and Next; the last page has Previous and Get started but no Skip or Next. Both
 * Get started and Skip finish the wizard back to a landing screen.
 */
package com.ixmemex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.LandingScreenActivity;
import com.ixmemex.ui.login.view.activity.impl.WizardActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * Taps View intro on the given landing screen and returns the wizard it starts. The landing
     * screen can come from the launcher or from a wizard that has finished.
     */
    private static WizardActivity openWizard(Activity landing) throws Exception {
        landing.findViewById(R.id.imageViewViewIntro).performClick();
        return (WizardActivity) AppHost.next(landing);
    }

    /**
     * Clicks and then idles, so that page changes and finishes have happened before the caller
     * reads the screen.
     */
    private static void tap(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        AppHost.idle();
    }

    @Test
    public void getStartedAfterTheThreePagesOrSkipReturnsToTheLandingScreen() throws Exception {
        WizardActivity wizard = openWizard(AppHost.launch());
        List<String> first = AppHost.screen(wizard);
        assertTrue(first.toString(), first.containsAll(List.of("Pay bills in a few taps", "Skip", "[Next]")));
        assertFalse(first.toString(), first.contains("[Previous]") || first.contains("[Get started]"));

        // Two taps of Next go from the first page to the last, so the intro has three pages.
        tap(wizard, R.id.ImageButtonNext);
        assertTrue(AppHost.screen(wizard).containsAll(List.of("[Previous]", "Skip", "[Next]")));
        tap(wizard, R.id.ImageButtonNext);
        List<String> last = AppHost.screen(wizard);
        assertTrue(last.toString(), last.containsAll(List.of("Your wallet on your phone", "[Previous]", "[Get started]")));
        // The last page swaps Skip and Next for Get started.
        assertFalse(last.toString(), last.contains("Skip") || last.contains("[Next]"));

        // Get started finishes the wizard, and AppHost.next(wizard) then gives the landing screen
        // it went to.
        tap(wizard, R.id.ImageButtonGetStarted);
        assertTrue(wizard.isFinishing());
        Activity landing = AppHost.next(wizard);
        assertTrue(landing instanceof LandingScreenActivity);

        // From the landing screen it returned to, the intro opens again and Skip leaves it at once.
        WizardActivity again = openWizard(landing);
        // Skip ends the intro straight from the first page.
        tap(again, R.id.TextViewSkip);
        assertTrue(again.isFinishing());
        // The class is compared exactly, so a subclass of the landing screen would fail this
        // check.
        assertEquals(LandingScreenActivity.class, AppHost.next(again).getClass());
    }
}
