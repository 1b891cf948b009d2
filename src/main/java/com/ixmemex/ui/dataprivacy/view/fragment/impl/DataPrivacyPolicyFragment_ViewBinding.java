/*
 * Binds a DataPrivacyPolicyFragment's policy text, checkbox, collapsing toolbar, version text and
 * app bar, and wires four clicks. The checkbox tap and the agree button each build an analytics
 * event on the fragment's screen and send it through its tracker; agree then calls the presenter's
 * proceed, while the two link views call the fragment's own handlers. The constructor fills the
 * fields in order, and a missing required id stops it; unbind, allowed once, nulls the fields and
 * detaches every listener.
 */
package com.ixmemex.ui.dataprivacy.view.fragment.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class DataPrivacyPolicyFragment_ViewBinding implements Unbinder {
    public DataPrivacyPolicyFragment target;
    /**
     * One field per clickable view, each kept only so that unbind can remove its listener.
     */
    public View viewEnableDataAndPersonalization;
    public View viewTermsAndConditions;
    public View viewPrivacyPolicy;
    public View viewAgreeButton;

    @UiThread
    public DataPrivacyPolicyFragment_ViewBinding(final DataPrivacyPolicyFragment target, View source) {
        this.target = target;

        View view;
        target.mHtmlTextViewAgreeSpiel = Utils.findRequiredViewAsType(source, R.id.data_privacy_policy_and_terms_and_conditions_,
                "field 'mHtmlTextViewAgreeSpiel'", HtmlTextView.class);
        // The checkbox is looked up as a plain view so that the same reference can be cast into
        // the field and also used as the click source.
        view = Utils.findRequiredView(source,
                R.id.data_privacy_enable_all_cb_, "field 'mCheckBoxEnableDataAndPersonalization' and method 'onClickEnableAllDataAndPersonalization'");
        target.mCheckBoxEnableDataAndPersonalization = Utils.castView(view, R.id.data_privacy_enable_all_cb_,
                "field 'mCheckBoxEnableDataAndPersonalization'", CheckBox.class);
        viewEnableDataAndPersonalization = view;
        // Unlike the data and personalization fragment's checkbox, this handler only records the
        // tap and leaves the presenter untouched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                DataPrivacyPolicyFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // Track the tap together with the new check state.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getAnalyticsScreen());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.ENABLE_ALL);
                AnalyticsEvent.EventKey enabledAttribute = AnalyticsEvent.EventKey.ENABLED;
                // The checkbox has already toggled when the listener runs, so a tap that ticks the
                // box records the string true.
                String checked = String.valueOf(fragment.mCheckBoxEnableDataAndPersonalization.isChecked());
                event.attributes.put(enabledAttribute.key, checked);
                AnalyticsEvent.EventKey screenAttribute = AnalyticsEvent.EventKey.SCREEN;
                // primary distinguishes this screen from the secondary consent screen that sends
                // the same label.
                event.attributes.put(screenAttribute.key, "primary");
                tracker.track(activity, event);
            }
        });
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout,
                "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.T_A_C_version_, "field 'mTextViewVersion'",
                TextView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_, "field 'mAppBarLayout'",
                AppBarLayout.class);
        // The terms and privacy links bind no field, only a click that calls the fragment's method
        // directly instead of going through the presenter.
        view = Utils.findRequiredView(source, R.id.data_terms_and_conditions_, "method 'onClickTermsAndConditions'");
        viewTermsAndConditions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickTermsAndConditions();
            }
        });
        view = Utils.findRequiredView(source, R.id.data_privacy_policy_, "method 'onClickPrivacyPolicy'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.data_btn_agree_, "method 'onButtonAgree'");
        viewAgreeButton = view;
        // Debounced like the others, so a quick double tap on agree produces one event and one
        // proceed call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                DataPrivacyPolicyFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // Track the agreement with its source, then let the presenter continue.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getAnalyticsScreen());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.AGREE);
                AnalyticsEvent.EventKey sourceAttribute = AnalyticsEvent.EventKey.SOURCE;
                // fragment.source is read at tap time, so the value sent is whatever the fragment
                // holds when the user agrees.
                String agreeSource = fragment.source;
                event.attributes.put(sourceAttribute.key, agreeSource);
                tracker.track(activity, event);
                // proceed runs only after the event has been handed to the tracker.
                fragment.presenter.proceed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataPrivacyPolicyFragment target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mHtmlTextViewAgreeSpiel = null;
        target.mCheckBoxEnableDataAndPersonalization = null;
        target.mCollapsingToolbarLayout = null;
        target.mTextViewVersion = null;
        target.mAppBarLayout = null;

        // Listeners are removed after the fields are cleared; each removal ends an anonymous
        // listener's reference to the fragment.
        viewEnableDataAndPersonalization.setOnClickListener(null);
        viewEnableDataAndPersonalization = null;
        viewTermsAndConditions.setOnClickListener(null);
        viewTermsAndConditions = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewAgreeButton.setOnClickListener(null);
        viewAgreeButton = null;
    }
}
