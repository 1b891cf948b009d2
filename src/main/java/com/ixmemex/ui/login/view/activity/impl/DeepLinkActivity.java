package com.ixmemex.ui.login.view.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;

/**
 * The entry of the app's links, exampleapp://&lt;screen&gt;?...: from notifications, other apps and the
 * home screen. It opens the screen the link names, with the link, and closes; with no one signed in
 * it opens the landing screen instead, and a link to no known screen opens home.
 */
public class DeepLinkActivity extends Activity {

    /**
     * The screens links open, by the link's host. They are started by name, as each belongs to a
     * flow of its own.
     */
    static final Map<String, String> SCREENS = new HashMap<>();

    static {
        SCREENS.put("vouchers", "com.ixmemex.ui.vouchers.view.activity.impl.VouchersActivity");
        SCREENS.put("settings", "com.ixmemex.ui.settings.view.activity.impl.SettingsActivity");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent root = ComponentProvider.getAppComponent();
        Uri link = getIntent().getData();

        if (AppComponent.getOtpRepository(root).session == null) {
            // A link cannot open a screen of the account before someone signs in.
            startActivity(new Intent(this, LandingScreenActivity.class));
            finish();
            return;
        }
        String screen = link != null ? SCREENS.get(link.getHost()) : null;
        if (screen == null) {
            root.activityNavigatorProvider.get().navigateToHome(this, false);
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, link).setClassName(this, screen));
        finish();
    }
}
