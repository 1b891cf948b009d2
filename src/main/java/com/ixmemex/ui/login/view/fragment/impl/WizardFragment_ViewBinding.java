/*
 * Binds WizardFragment's views by id and attaches its four button click handlers, each of which
 * first logs a user-initiated TAP event under the fragment's event source. Skip and get started
 * then end the wizard through the activity's WizardCallback, while previous and next move the
 * pager by one page. unbind may run only once; it clears the fragment's view fields and the stored
 * views' click listeners.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class WizardFragment_ViewBinding implements Unbinder {
    public WizardFragment target;
    public View skipView;
    public View previousView;
    public View nextView;
    public View getStartedView;

    @UiThread
    public WizardFragment_ViewBinding(final WizardFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has the wrong type. A layout change that drops or retypes a bound view therefore
        // fails at bind time rather than later.
        View view = Utils.findRequiredView(source, R.id.TextViewSkip, "field 'mTextViewSkip' and method 'onSkipClick'");
        target.mTextViewSkip = Utils.castView(view, R.id.TextViewSkip, "field 'mTextViewSkip'", TextView.class);
        skipView = view;
        // After a handled click, DebouncingOnClickListener drops further clicks until its reset
        // runs on the main thread, so a quick double tap does not log or act twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                WizardFragment fragment = target;
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SKIP);
                analyticsTracker.track(activity, event);
                // Skip ends the wizard directly; unlike previous and next, it does not touch the
                // pager or navigatedByButton.
                fragment.activityCallback.onWizardFinished();
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'mViewPager'", ViewPager.class);
        target.mImageViewIndicatorA = Utils.findRequiredViewAsType(source, R.id.ImageViewIndicatorA, "field 'mImageViewIndicatorA'", ImageView.class);
        target.mImageViewIndicatorB = Utils.findRequiredViewAsType(source, R.id.ImageViewIndicatorB, "field 'mImageViewIndicatorB'", ImageView.class);
        target.mImageViewIndicatorC = Utils.findRequiredViewAsType(source, R.id.ImageViewIndicatorC, "field 'mImageViewIndicatorC'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ImageButtonPrevious, "field 'mImageButtonPrevious' and method 'onPreviousClick'");
        target.mImageButtonPrevious = Utils.castView(view, R.id.ImageButtonPrevious, "field 'mImageButtonPrevious'", ImageButton.class);
        previousView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                WizardFragment fragment = target;
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.PREVIOUS);
                analyticsTracker.track(activity, event);
                // The flag must be set before setCurrentItem, because the pager reports the new
                // selection to onPageSelected during that call. There the flag suppresses the
                // swipe event and is cleared again.
                fragment.navigatedByButton = true;
                ViewPager mViewPager = fragment.mViewPager;
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
            }
        });

        view = Utils.findRequiredView(source, R.id.ImageButtonNext, "field 'mImageButtonNext' and method 'onNextClick'");
        target.mImageButtonNext = Utils.castView(view, R.id.ImageButtonNext, "field 'mImageButtonNext'", ImageButton.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                WizardFragment fragment = target;
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.NEXT);
                analyticsTracker.track(activity, event);
                fragment.navigatedByButton = true;
                ViewPager mViewPager = fragment.mViewPager;
                // The target page is computed from the pager's current item, as previous does, not
                // from the fragment's currentPage.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        });

        view = Utils.findRequiredView(source, R.id.ImageButtonGetStarted, "field 'mImageButtonGetStarted' and method 'onStartClick'");
        target.mImageButtonGetStarted = Utils.castView(view, R.id.ImageButtonGetStarted, "field 'mImageButtonGetStarted'", Button.class);
        getStartedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                WizardFragment fragment = target;
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                // Get started logs its own GETSTARTED label and then ends the wizard the same way
                // skip does.
                event.setLabel(AnalyticsEvent.EventLabel.GETSTARTED);
                analyticsTracker.track(activity, event);
                fragment.activityCallback.onWizardFinished();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WizardFragment target = this.target;
        // A null target marks a finished unbind, so a second call throws instead of clearing
        // everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        
        this.target = null;

        // Clearing these fields keeps the fragment from holding on to views after its layout is
        // gone.
        target.mTextViewSkip = null;
        target.mViewPager = null;
        target.mImageViewIndicatorA = null;
        target.mImageViewIndicatorB = null;
        target.mImageViewIndicatorC = null;
        target.mImageButtonPrevious = null;
        target.mImageButtonNext = null;
        target.mImageButtonGetStarted = null;

        // Removing each click listener drops the view's reference to the listener and, through it,
        // to the fragment the listener captured.
        this.skipView.setOnClickListener(null);
        this.skipView = null;

        this.previousView.setOnClickListener(null);
        this.previousView = null;

        this.nextView.setOnClickListener(null);
        this.nextView = null;

        this.getStartedView.setOnClickListener(null);
        this.getStartedView = null;
    }
}
