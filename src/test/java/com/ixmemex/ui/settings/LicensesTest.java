package com.ixmemex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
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
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        AppHost.navigator().openSettings(login);
        android.content.Intent intent = shadowOf(login).getNextStartedActivity()
                .setData(Uri.parse("exampleapp://settings/licenses"));
        SettingsActivity settings = (SettingsActivity) AppHost.start(intent);
        AppHost.await(() -> AppHost.shown(settings, LicensesFragment.class) != null
                && settings.findViewById(R.id.web_view) != null);

        WebView page = settings.findViewById(R.id.web_view);
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream asset = settings.getAssets().open("licenses.html")) {
            assertTrue(new String(asset.readAllBytes(), StandardCharsets.UTF_8).contains("Open source licenses"));
        }
    }
}
