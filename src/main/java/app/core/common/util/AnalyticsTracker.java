package app.core.common.util;

import android.app.Activity;
import android.os.Bundle;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The app's analytics facade. No analytics backend is linked into this build, so events go to
 * the log under the tag "Analytics".
 */
public class AnalyticsTracker {

    private static final String TAG = "Analytics";

    /** The CleverTap SDK, for the events that go to it by name (inbox and display-unit views and clicks). */
    public CleverTapAPI cleverTapApi;
    /** Screens started and not yet ended, by event object, with the time each started. */
    private final Map<AnalyticsEvent, Long> screenStarts = new IdentityHashMap<>();
    /** Set once the user opted out of tracking: events are then no longer sent. */
    private volatile boolean optedOut;

    public void track(Activity activity, AnalyticsEvent event) {
        if (optedOut) {
            return;
        }
        Log.d(TAG, event.getName() + " " + event.attributes
                + (activity != null ? " on " + activity.getLocalClassName() : ""));
    }

    /** Logs an event under a fixed name, e.g. a standard ad-network event such as {@code fb_mobile_level_achieved}. */
    public void logEvent(Activity activity, String name, Bundle params) {
        if (optedOut) {
            return;
        }
        Log.d(TAG, name + " " + params
                + (activity != null ? " on " + activity.getLocalClassName() : ""));
    }

    /** Starts timing a screen under the event's current name and section. */
    public void startScreen(AnalyticsEvent screen) {
        screenStarts.put(screen, SystemClock.elapsedRealtime());
        Log.d(TAG, "screen start " + screen.getName() + " " + screen.attributes);
    }

    /**
     * Ends a screen and logs how long it was shown; a screen that was never started is logged with
     * no time, as there is nothing to measure.
     */
    public void endScreen(Activity activity, AnalyticsEvent screen) {
        Long start = screenStarts.remove(screen);
        Log.d(TAG, "screen end " + screen.getName() + " " + screen.attributes
                + (start != null ? " after " + (SystemClock.elapsedRealtime() - start) + " ms" : "")
                + (activity != null ? " on " + activity.getLocalClassName() : ""));
    }

    /** A message the user was shown, kept for analytics only. */
    public void trackMessage(Context context, String message) {
        Log.d(TAG, "message " + message + (context != null ? " in " + context.getClass().getSimpleName() : ""));
    }

    /** Stops (or resumes) sending events, as the user chose about tracking. */
    public void setOptOut(boolean optOut) {
        optedOut = optOut;
        Log.d(TAG, "opt out " + optOut);
    }

    public boolean isOptedOut() {
        return optedOut;
    }
}
