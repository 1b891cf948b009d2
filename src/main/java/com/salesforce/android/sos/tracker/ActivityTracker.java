/*
 * Turns activity lifecycle callbacks into ActivityEvent objects posted on an EventBus, and reports
 * the foreground activity through ActivitySource. One shared instance is built in the static
 * initializer, and ActivityModule sets the bus on it. startTracking adds the instance to six
 * listener collections of the wrapped object and registers that object's b_3 on the Application.
 * After that, each onActivity override logs and posts its matching event. stopTracking undoes both
 * steps and drops the bus.
 */
package com.salesforce.android.sos.tracker;

import android.app.Activity;
import android.app.Application;

import e.l.a.a.a.e.a.b;
import e.l.a.a.a.e.f.a;

import de.greenrobot.event.EventBus;

/**
 * Singleton, call getInstance to get ActivityTracker
 */
public class ActivityTracker implements
        ActivitySource,
        b.b_2, b.f, b.e_2, b.d, b.c, b.g_2 {
    public static final a log = new e.l.a.a.a.e.f.b(ActivityTracker.class.getSimpleName(), null);
    /**
     * Returned by getInstance. The public constructor can still build separate instances around
     * another wrapped object.
     */
    public static final ActivityTracker INSTANCE;

    static  {
        INSTANCE = new ActivityTracker(new b());
    }

    /**
     * Set by setBus and cleared by stopTracking. postEvent copies it into a local first, so a
     * clear between the null check and the post cannot cause a null dereference.
     */
    public EventBus mBus;
    public b mActivityTracker;

    public ActivityTracker(b tracker) {
        mActivityTracker = tracker;
    }


    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    @Override
    public Activity getForegroundActivity() {
        // Reads the holder in a_5, which startTracking replaces with one built from the activity
        // passed to it.
        return mActivityTracker.a_5.get();
    }

    @Override
    public void onActivityCreate(Activity activity) {
        ((e.l.a.a.a.e.f.b) log).b(1, "Activity {} created", new Object[]{activity});
        ActivityEvent.Create event = new ActivityEvent.Create(activity);
        postEvent(event);
    }

    @Override
    public void onActivityDestroy(Activity activity) {
        ((e.l.a.a.a.e.f.b) log).b(1, "Activity {} destroyed", new Object[]{activity});
        ActivityEvent.Destroy event = new ActivityEvent.Destroy(activity);
        postEvent(event);
    }

    @Override
    public void onActivityPause(Activity activity) {
        ((e.l.a.a.a.e.f.b) log).b(1, "Activity {} paused", new Object[]{activity});
        ActivityEvent.Pause event = new ActivityEvent.Pause(activity);
        postEvent(event);
    }

    @Override
    public void onActivityResume(Activity activity) {
        ((e.l.a.a.a.e.f.b) log).b(1, "Activity {} resumed", new Object[]{activity});
        ActivityEvent.Resume event = new ActivityEvent.Resume(activity);
        postEvent(event);
    }

    @Override
    public void onActivityStart(Activity activity) {
        ((e.l.a.a.a.e.f.b) log).b(1, "Activity {} started", new Object[]{activity});
        ActivityEvent.Start event = new ActivityEvent.Start(activity);
        postEvent(event);
    }

    @Override
    public void onActivityStop(Activity activity) {
        ((e.l.a.a.a.e.f.b) log).b(1, "Activity {} stopped", new Object[]{activity});
        ActivityEvent.Stop event = new ActivityEvent.Stop(activity);
        postEvent(event);
    }

    public void setBus(EventBus bus) {
        mBus = bus;
    }

    public void startTracking(Activity currentActivity) {
        // Remember the current activity, listen to every lifecycle callback and hook into the application
        mActivityTracker.a_5 = new e.l.a.a.a.e.a.a<>(currentActivity);
        b tracker = mActivityTracker;
        tracker.c_3.add(this);
        tracker.d.add(this);
        tracker.e_4.add(this);
        tracker.f.add(this);
        tracker.g.add(this);
        tracker.h.add(this);
        tracker.i = (Application) currentActivity.getApplicationContext();
        tracker.i.registerActivityLifecycleCallbacks(tracker.b_3);
    }

    public void stopTracking() {
        b tracker = mActivityTracker;
        tracker.c_3.remove(this);
        tracker.d.remove(this);
        tracker.e_4.remove(this);
        tracker.f.remove(this);
        tracker.g.remove(this);
        tracker.h.remove(this);
        Application application = tracker.i;
        // Unregisters only when startTracking has stored an application, so calling stopTracking
        // without a prior startTracking leaves the application alone.
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(tracker.b_3);
            tracker.i = null;
        }
        // After this, callbacks still log but post nothing until setBus runs again.
        mBus = null;
    }

    /**
     * Drops the event without error when no bus is set, for example before provideActivityTracker
     * or after stopTracking.
     */
    private void postEvent(ActivityEvent event) {
        EventBus bus = mBus;
        if (bus != null) {
            bus.post(event);
        }
    }
}
