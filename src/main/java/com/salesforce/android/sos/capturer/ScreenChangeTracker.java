package com.salesforce.android.sos.capturer;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;

import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.tracker.ActivitySource;
import com.salesforce.android.sos.util.ActivityReference;

import de.greenrobot.event.EventBus;

/**
 * Keeps a dirty flag that becomes true whenever the tracked activity's decor view is about to
 * draw. It listens to at most one activity at a time.
 */
public class ScreenChangeTracker implements Component, ViewTreeObserver.OnPreDrawListener {

    public EventBus mBus;

    public ActivitySource mActivitySource;

    public ActivityReference mActivity = ActivityReference.none();
    /**
     * Starts true so the first isScreenChanged call reports a change.
     */
    public boolean mScreenChanged = true;

    @Override
    public void setup() {
        mBus.register(this);

        // Start tracking activities as long as we have some foreground activity
        if (mActivitySource.getForegroundActivity() != null) {
            addTo(mActivitySource.getForegroundActivity());
        }
    }

    @Override
    public void teardown() {
        mBus.unregister(this);

        removeFrom(mActivity.get());
    }

    /**
     * Return true if the UI changed since the last call.
     *
     * @return true if the UI has changed
     * since the last call
     */
    public boolean isScreenChanged() {
        // Read-and-reset: two calls with no draw between them return true, then false.
        boolean changed = mScreenChanged;
        mScreenChanged = false;
        return changed;
    }

    public void onEvent(ActivityEvent.Resume event) {
        addTo(event.getActivity());
    }

    @Override
    public boolean onPreDraw() {
        // At this point, we are unsure if anything has changed
        // If a view needs to be dirty, the dirty flag must be set
        mScreenChanged = true;
        // Returning true lets the draw go ahead; this listener only observes it.
        return true;
    }

    public void onEvent(ActivityEvent.Pause event) {
        removeFrom(event.getActivity());
    }

    private void addTo(Activity activity) {
        // Set even when the activity is already tracked, so every resume makes the next check
        // report a change.
        mScreenChanged = true;

        Activity current = mActivity.get();

        // The listener is already registered on this activity; adding it again would register it
        // twice.
        if (current == activity) {
            return;
        }

        if (current != null) {
            getObserver(current).removeOnPreDrawListener(this);
        }

        getObserver(activity).addOnPreDrawListener(this);

        mActivity = ActivityReference.create(activity);
    }

    @NonNull
    private ViewTreeObserver getObserver(@NonNull Activity activity) {
        return activity.getWindow().getDecorView().getViewTreeObserver();
    }

    private void removeFrom(Activity activity) {
        Activity current = mActivity.get();

        // A pause for any activity other than the tracked one is ignored, so a late pause from an
        // earlier activity cannot detach the current one.
        if (current != null && activity == current) {
            getObserver(current).removeOnPreDrawListener(this);
            mActivity.clear();
        }
    }
}
