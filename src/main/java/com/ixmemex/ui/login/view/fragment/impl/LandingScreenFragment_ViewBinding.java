/*
 * Binds LandingScreenFragment's four images and three tap targets. The intro image, login button
 * and register button each get a handler that first records a user-initiated TAP analytics event
 * labelled VIEW_INTRO, LOGIN or REGISTER, then calls the matching presenter method. Handlers read
 * target.analyticsTracker and target.presenter at tap time, so both must already be set, which
 * onCreate does. unbind nulls the image fields and click listeners and cannot run twice.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class LandingScreenFragment_ViewBinding implements Unbinder {
    public LandingScreenFragment target;

    public View viewIntroView;
    public View loginView;
    public View registerView;

    @UiThread
    public LandingScreenFragment_ViewBinding(
            final LandingScreenFragment target,
            View source
    ) {
        this.target = target;

        View view;
        target.mBackgroundImage = Utils.findRequiredViewAsType(
                source,
                R.id.imageViewBackground,
                "field 'mBackgroundImage'",
                ImageView.class
        );
        // The intro image is both a field and a click target, so it is looked up once as a plain
        // View and then cast, and the one lookup serves both uses.
        view = Utils.findRequiredView(
                source,
                R.id.imageViewViewIntro,
                "field 'mViewIntroImage' and method 'onViewIntroClick'"
        );
        target.mViewIntroImage = Utils.castView(
                view,
                R.id.imageViewViewIntro,
                "field 'mViewIntroImage'",
                ImageView.class
        );
        viewIntroView = view;
        // The event is tracked before the presenter call, so it is recorded even if that call
        // throws.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                LandingScreenFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // The event source comes from the fragment, so every event from this screen shares
                // one source and differs only by its label.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.VIEW_INTRO);
                tracker.track(activity, event);
                fragment.presenter.onViewIntroClicked();
            }
        });
        target.mLogoImage = Utils.findRequiredViewAsType(
                source,
                R.id.imageViewLogo,
                "field 'mLogoImage'",
                ImageView.class
        );
        target.mMayaLogoImage = Utils.findRequiredViewAsType(
                source,
                R.id.imageViewMayaLogo,
                "field 'mMayaLogoImage'",
                ImageView.class
        );
        // The login button has no field; only its click is bound, and loginView keeps it so unbind
        // can remove the listener.
        view = Utils.findRequiredView(source, R.id.buttonLogin, "method 'onLoginClick'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                LandingScreenFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.LOGIN);
                tracker.track(activity, event);
                fragment.presenter.onLoginClicked();
            }
        });
        // Register mirrors login, with the REGISTER label and a call to onRegisterClicked.
        view = Utils.findRequiredView(source, R.id.buttonRegister, "method 'onRegisterClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                LandingScreenFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.REGISTER);
                tracker.track(activity, event);
                fragment.presenter.onRegisterClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LandingScreenFragment target = this.target;
        // Rejects a second unbind because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackgroundImage = null;
        target.mViewIntroImage = null;
        target.mLogoImage = null;
        target.mMayaLogoImage = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold handlers that capture target.
        viewIntroView.setOnClickListener(null);
        viewIntroView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        registerView.setOnClickListener(null);
        registerView = null;
    }
}
