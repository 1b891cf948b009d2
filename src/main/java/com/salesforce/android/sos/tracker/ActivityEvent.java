/*
 * Lifecycle events for one Activity, with one subclass per callback kind, each carrying only the
 * activity it concerns. ActivityTracker creates and posts them, and RenderManager listens for
 * Resume. Lombok generates the constructor, equals, hashCode and toString from the single field.
 */
package com.salesforce.android.sos.tracker;

import android.app.Activity;

import lombok.EqualsAndHashCode;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@EqualsAndHashCode
@RequiredArgsConstructor
@ToString
public abstract class ActivityEvent {
    /**
     * Set once by the Lombok-generated constructor that every subclass calls through super.
     */
    public final Activity mActivity;

    public Activity getActivity() {
        return mActivity;
    }

    public static class Create extends ActivityEvent {
        public Create(Activity activity) {
            super(activity);
        }
    }

    public static class Destroy extends ActivityEvent {
        public Destroy(Activity activity) {
            super(activity);
        }
    }

    public static class Pause extends ActivityEvent {
        public Pause(Activity activity) {
            super(activity);
        }
    }

    public static class Resume extends ActivityEvent {
        public Resume(Activity activity) {
            super(activity);
        }
    }

    public static class Start extends ActivityEvent {
        public Start(Activity activity) {
            super(activity);
        }
    }

    public static class Stop extends ActivityEvent {
        public Stop(Activity activity) {
            super(activity);
        }
    }
}
