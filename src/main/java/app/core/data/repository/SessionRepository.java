package app.core.data.repository;

import android.app.Activity;

import app.core.common.navigation.ActivityNavigator;

/** Keeps the signed-in session from timing out while a long upload runs without a touch. */
public class SessionRepository {

    public final ActivityNavigator navigator;

    public SessionRepository(ActivityNavigator navigator) {
        this.navigator = navigator;
    }

    public void keepAlive(Activity activity) {
        navigator.trackInteraction(activity);
    }
}
