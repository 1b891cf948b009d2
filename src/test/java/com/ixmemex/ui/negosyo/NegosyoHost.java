package com.ixmemex.ui.negosyo;

import android.app.Activity;

import com.ixmemex.AppHost;
import com.ixmemex.ui.dashboard.view.activity.impl.NegosyoDashboardActivity;
import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDashboardFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.NegosyoDrawerFragment;

import app.core.common.navigation.ActivityNavigator;

/** The seeded agent (negosyo.json) logged in, on the home screen the router picks for it. */
final class NegosyoHost {

    static final String AGENT = "09171112222";

    private NegosyoHost() {
    }

    /** Logs the agent in from the launcher and starts the home screen that the login's router asks for. */
    static NegosyoDashboardActivity logInAgent(AppHost.Backend backend) throws Exception {
        Activity login = AppHost.logInAs(backend, AGENT, "Agent1234");
        Activity home = AppHost.open(login, ActivityNavigator::startMain);
        NegosyoDashboardActivity dashboard = (NegosyoDashboardActivity) home;
        AppHost.await(() -> dashboard(dashboard) != null && dashboard(dashboard).presenter != null
                && dashboard(dashboard).activityAdapter.dashboardItems.size() > 0
                && drawer(dashboard).mTextViewName.getText().length() > 0);
        return dashboard;
    }

    static NegosyoDashboardFragment dashboard(NegosyoDashboardActivity activity) {
        return AppHost.shown(activity, NegosyoDashboardFragment.class);
    }

    static NegosyoDrawerFragment drawer(NegosyoDashboardActivity activity) {
        return activity.drawerFragment;
    }
}
