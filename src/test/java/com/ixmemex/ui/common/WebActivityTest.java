/*
 * Follows the login screen's "Forgot password?" into the in-app web screen. It checks the page the
 * WebView was told to load. It then checks that a mailto link handed to the WebView's client
 * leaves the web screen as an ACTION_VIEW intent.
 */
package com.ixmemex.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.common.view.activity.impl.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The in-app web page, as the login screen's "Forgot password?" opens it. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void forgotPasswordOpensThePageAndOtherAppsLinksGoOut() throws Exception {
        Activity landing = AppHost.launch();
        // The landing screen's login button leads to the login screen, where the forgot-password
        // link is.
        landing.findViewById(R.id.buttonLogin).performClick();
        AppHost.idle();
        Activity login = AppHost.next(landing);
        login.findViewById(R.id.text_view_forgot_password).performClick();
        AppHost.idle();
        WebActivity web = (WebActivity) AppHost.next(login);

        WebView view = web.findViewById(R.id.web_mWebView);
        // The shadow records the last URL given to loadUrl; nothing is fetched.
        assertEquals("https://online.wallet.example/forgot-password", shadowOf(view).getLastLoadedUrl());

        // A link for another app (mail) leaves the web screen for that app.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:help@wallet.example");
        // Calling the client's override directly stands in for the page following the link; the
        // screen then starts a view intent for it.
        Intent mail = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:help@wallet.example", mail.getDataString());
    }
}
