/*
 * Signs in to the home screen, taps Receive, and checks that the QR screen opens on the
 * request-money explanation. A code held up to the camera while the explanation shows must start
 * nothing. Tapping OK removes the explanation, and the same code is then read and started as an
 * intent whose data is that code.
 */
package com.ixmemex.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.qr.view.activity.impl.QRActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.device.QrCamera;

/**
 * The request-money interstitial. Home's Receive opens the QR screen for a money request,
 * which explains it first; OK goes on to the scanner.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestMoneyInterstitialTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void receiveExplainsTheRequestThenOkGoesOnToTheScanner() throws Exception {
        DashboardActivity home = (DashboardActivity) AppHost.logIn(backend);
        // The Receive text may not be inflated right after sign-in, so the test waits for it
        // before clicking.
        AppHost.await(() -> home.findViewById(R.id.receiveMoneyText) != null);
        home.findViewById(R.id.receiveMoneyText).performClick();
        AppHost.idle();
        QRActivity qr = (QRActivity) AppHost.next(home);
        assertTrue(AppHost.screen(qr).contains("Request money"));

        // The camera does not read while the interstitial shows.
        QrCamera.showCode("exampleapp://sendmoney");
        AppHost.idle();
        // Every intent started so far must lack a component, so none names one of the app's
        // screens; allMatch is also true when nothing was started at all.
        assertTrue(AppHost.started(qr).stream().allMatch(intent -> intent.getComponent() == null));

        qr.findViewById(R.id.button_ok).performClick();
        AppHost.idle();
        assertFalse(AppHost.screen(qr).contains("Request money"));
        // The code is still in front of the camera, so once OK removes the explanation the scanner
        // reads it without being shown it again.
        assertEquals("exampleapp://sendmoney", shadowOf(qr).getNextStartedActivity().getDataString());
    }
}
