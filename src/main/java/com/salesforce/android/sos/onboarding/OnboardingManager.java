/*
 * Drives the onboarding dialog from bus events: a lifecycle change to ONBOARDING starts
 * SosOnboardingDialog, the dialog's Create event injects it and records a reference, and its
 * Destroy event turns the user's recorded choice into a Complete or Cancelled OnboardingEvent. The
 * dialog reports that choice through the listener callbacks, which only set flags, so nothing is
 * posted until the dialog is destroyed. setup must run before events can reach the handlers, since
 * bus registration is what connects them, and teardown unregisters and drops the dialog reference.
 */
package com.salesforce.android.sos.onboarding;

import de.greenrobot.event.EventBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.service.Injector;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.util.ActivityReference;

import e.l.a.a.a.e.f.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;

/**
 * This manager class triggers the carousel onboarding dialog.
 */
public class OnboardingManager implements Component, SosOnboardingDialog.Listener  {

    public static final a log = c.b(OnboardingManager.class);

    public Context mContext;
    public EventBus mBus;
    public SharedPreferences mSharedPreferences;
    /**
     * Starts empty and is replaced on the dialog's Create event; the handlers below check the
     * activity they get from it for null before using it.
     */
    @NonNull public ActivityReference mSosOnboardingDialog = ActivityReference.none();
    public Injector mInjector;

    /**
     * Set by either listener callback; if it is still false when the dialog is destroyed, for
     * example because the dialog closed without a choice, no event is posted.
     */
    public boolean mUserDecided;
    /**
     * Only consulted when mUserDecided is true, where it picks Cancelled over Complete.
     */
    public boolean mOnboardingCancelled;

    public Intent getActivityStartIntent(Class<?> name) {
        final Intent intent = new Intent(mContext, name);
        // The NEW_TASK flag lets the start work when mContext is not an Activity context, where
        // Android requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        return intent;
    }

    @SuppressWarnings({"unused"})
    public void onEvent(LifecycleEvent.NewState event) {
        LifecycleState state = event.getState();
        // Read before the branch so that any state other than ONBOARDING can finish a dialog that
        // is still showing.
        final Activity activity = mSosOnboardingDialog.get();
        if (state == LifecycleState.ONBOARDING) {
            ((b) log).a(2, "Showing the SOS Onboarding dialog.");
            mContext.startActivity(getActivityStartIntent(SosOnboardingDialog.class));
        } else if (activity != null) {
            // Cleared before finish, so the following Destroy event is not matched to a tracked
            // dialog and posts no Complete or Cancelled event.
            mSosOnboardingDialog.clear();
            activity.finish();
        }
    }

    @Override
    public void onboardingAborted() {
        ((b) log).a(2, "Onboarding has been aborted");
        // Aborting sets both flags, so the Destroy handler later posts Cancelled.
        mUserDecided = true;
        mOnboardingCancelled = true;
    }

    @Override
    public void onboardingAccepted() {
        ((b) log).a(2, "Onboarding has been acknowledged by the user.");
        // Leaves mOnboardingCancelled as it is, so the Destroy handler posts Complete unless an
        // earlier abort set it.
        mUserDecided = true;
    }

    @Override
    public void setup() {
        mBus.register(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
        mSosOnboardingDialog.clear();
    }

    @SuppressWarnings("unused")
    public void onEvent(ActivityEvent.Create event) {
        final Activity activity = event.getActivity();
        if (activity != null && activity instanceof SosOnboardingDialog) {
            // Injects the dialog through the service component as soon as it is created, then
            // tracks it so later state changes and its destruction can be matched to it.
            mInjector.getServiceComponent().inject((SosOnboardingDialog) activity);
            mSosOnboardingDialog = ActivityReference.create(activity);
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(ActivityEvent.Destroy event) {
        Activity activity = event.getActivity();
        // Only the tracked dialog counts; destroying any other activity, or one already cleared by
        // a state change, is ignored.
        if (activity != null && activity == mSosOnboardingDialog.get()) {
            mSosOnboardingDialog.clear();

            if (mUserDecided) {
                // Notify whether onboarding was completed or cancelled
                final OnboardingEvent onboardingEvent;
                if (mOnboardingCancelled) {
                    onboardingEvent = new OnboardingEvent.Cancelled();
                } else {
                    onboardingEvent = new OnboardingEvent.Complete();
                }
                // Posted only on destroy, so subscribers learn the outcome after the dialog is
                // gone.
                mBus.post(onboardingEvent);
            }
        }
    }
}
