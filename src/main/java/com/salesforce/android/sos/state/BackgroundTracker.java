package com.salesforce.android.sos.state;

import android.os.Handler;

import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.tracker.ActivitySource;

import javax.inject.Inject;

import de.greenrobot.event.EventBus;

public class BackgroundTracker implements Component {

    @Inject public EventBus mBus;
    @Inject public ActivitySource mActivitySource;
    @Inject public Handler mHandler;

    public boolean mInBackground = false;

    /**
     * @return True if the app is currently running in the background, and False otherwise
     */
    public boolean isInBackground() {
        return mInBackground;
    }

    @Override
    public void setup() {
        mBus.register(this);
        mInBackground = mActivitySource.getForegroundActivity() == null;
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
    }

    // We're currently not in the background because we just resumed
    public void onEvent(ActivityEvent.Resume event) {
        // If we were in the background, notify the bus that we left it
        if (mInBackground) {
            mInBackground = false;
            mBus.post(new BackgroundEvent.Leave());
        }
    }

    // Signals a pending move to the background between onPause and onStop.
    public void onEvent(ActivityEvent.Pause event) {
        if (!mInBackground && mActivitySource.getForegroundActivity() == null) {
            mInBackground = false;
            mBus.post(new BackgroundEvent.PendingEnter());
        }
    }

    public void onEvent(ActivityEvent.Stop event) {
        // Check on a later pass of the handler whether any activity came to the foreground
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Confirm that we don't have a foreground activity
                if (!mInBackground && mActivitySource.getForegroundActivity() == null) {
                    mInBackground = true;
                    mBus.post(new BackgroundEvent.Enter());
                }
            }
        });
    }
}
