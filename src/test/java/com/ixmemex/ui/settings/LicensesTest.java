/*
 * Opens the licences screen through a settings deep link. It checks that the screen's WebView
 * loaded licenses.html from the app's assets and that this asset contains the heading text.
 */
package com.ixmemex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;
import com.ixmemex.ui.settings.view.fragment.impl.LicensesFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Job: the licences page, shipped with the app as an asset. */
@RunWith(RobolectricTestRunner.class)
public class LicensesTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theLicencesPageLoadsTheShippedAsset() throws Exception {
        // Logs in first, because the deep link leads into settings.
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        SettingsActivity settings = (SettingsActivity) AppHost.next(AppHost.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("exampleapp://settings/licenses")).setClass(login, DeepLinkActivity.class)));
        // Waits for the WebView as well as the fragment, since the loaded URL is read from it.
        AppHost.await(() -> AppHost.shown(settings, LicensesFragment.class) != null
                && settings.findViewById(R.id.web_view) != null);

        WebView page = settings.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        // Try-with-resources closes the stream; the bytes are decoded as UTF-8 before the text is
        // searched.
        try (InputStream asset = settings.getAssets().open("licenses.html")) {
            assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("Open source licenses"));
        }
    }
}
