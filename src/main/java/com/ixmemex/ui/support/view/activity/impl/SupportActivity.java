/*
 * Shows the support site in a WebFragment under the app's toolbar. onCreate takes analytics,
 * config and the navigator from the app component before calling super.onCreate. It adds the
 * fragment only on first creation and shows progress until the fragment reports that the page has
 * loaded. Links that the fragment passes back are opened through the navigator.
 */
package com.ixmemex.ui.support.view.activity.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.ui.common.view.fragment.impl.WebFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

/**
 * Customer support: the support site, where the user finds answers and reports an issue, shown in
 * the app.
 */
public class SupportActivity extends BaseActivity implements WebFragment.WebCallbacks {

    public static final String SUPPORT_URL = "https://support.example/s/";

    public ActivityNavigator router;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppComponent root = ComponentProvider.getAppComponent();
        analyticsTracker = root.analyticsTrackerProvider.get();
        appConfig = root.appConfigProvider.get();
        router = root.activityNavigatorProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setToolbarTitle(R.string.support_title);
        setHomeButtonVisible(true);

        // After recreation the fragment manager restores the WebFragment on its own, so adding it
        // again would stack a second one. The progress indicator is likewise only turned on for a
        // fresh start.
        if (savedInstanceState == null) {
            WebFragment fragment = new WebFragment();
            Bundle args = new Bundle();
            args.putString("url", SUPPORT_URL);
            args.putBoolean("limit_links", true);
            fragment.setArguments(args);
            ImageLoader.replaceFragment(this, R.id.web_container, fragment);
            setProgressVisible(true);
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        router.trackInteraction(this);
    }

    @Override
    public void onPageLoaded() {
        // Hides the progress indicator that onCreate turned on.
        setProgressVisible(false);
    }

    @Override
    public void onExternalLinkClick(String url) {
        // External links and open-link requests both go to router.openUrl, so they are handled the
        // same way.
        router.openUrl(this, url);
    }

    @Override
    public void onOpenLinkClick(String url) {
        router.openUrl(this, url);
    }
}
