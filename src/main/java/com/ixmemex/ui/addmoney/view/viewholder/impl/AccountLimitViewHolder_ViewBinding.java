/*
 * Looks up the account-limit row's views in the item layout, assigns them to the holder's fields,
 * and attaches a debounced click handler to the learn-more text. On a tap, the handler goes from
 * the holder's presenter back to the holder's listener, a LoadUpPartnerFragment. It records a
 * user-initiated TAP analytics event and navigates through the fragment's AddMoneyActivity host.
 * unbind clears the holder's view fields and the click listener, and can run only once per
 * binding.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.activity.impl.AddMoneyActivity;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerFragment;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import app.core.data.config.AppConfig;
import shared.app.feature.addmoney.presenter.impl.AccountLimitPresenter;

public class AccountLimitViewHolder_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, and a null target marks the bindings as already cleared.
     */
    public AccountLimitViewHolder target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    public View learnMoreView;

    @UiThread
    public AccountLimitViewHolder_ViewBinding(final AccountLimitViewHolder target, View source) {
        this.target = target;

        View view;
        target.mViewTopBorder = Utils.findRequiredView(source, R.id.view_top_border,
            "field 'mViewTopBorder'");
        target.mTextViewLimitHeaderText =
            Utils.findRequiredViewAsType(source, R.id.text_view_limit_header_text,
                "field 'mTextViewLimitHeaderText'", TextView.class);
        target.mTextViewLimitText =
            Utils.findRequiredViewAsType(source, R.id.text_view_limit_text,
                "field 'mTextViewLimitText'", TextView.class);
        // The view is looked up once as a plain View, so the same reference serves both the field
        // cast and the click listener.
        view = Utils.findRequiredView(source, R.id.text_view_learn_more,
            "field 'mTextViewLearnMore' and method 'onLearnMoreClicked'");
        target.mTextViewLearnMore = Utils.castView(view, R.id.text_view_learn_more,
            "field 'mTextViewLearnMore'", TextView.class);
        learnMoreView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap does not track or navigate twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AccountLimitPresenter presenter = target.presenter;
                AnalyticsEvent.EventAction action = AnalyticsEvent.EventAction.TAP;
                // The flag is read on every tap, so a config change takes effect on the next click
                // without rebinding the row.
                AppConfig config = presenter.mPreference;
                // Shows the limits screen when enabled in the config, otherwise the FAQ page
                if (config.isLimitsEnabled()) {
                    // The fragment is reached through presenter.mView rather than through target,
                    // so this relies on the presenter having been built with this holder, as the
                    // holder's constructor does.
                    LoadUpPartnerFragment fragment =
                        (LoadUpPartnerFragment) ((AccountLimitViewHolder) presenter.mView).listener;
                    AnalyticsTracker tracker = fragment.analyticsTracker;
                    FragmentActivity activity = fragment.getActivity();
                    // Both branches build the event from the fragment's event source and differ
                    // only in the label and the destination.
                    AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                    event.action = action;
                    event.userInitiated = true;
                    event.setLabel(AnalyticsEvent.EventLabel.VIEW_LIMITS);
                    tracker.track(activity, event);
                    AddMoneyActivity host = (AddMoneyActivity) fragment.host;
                    // Navigation goes through the host activity's navigator, and the activity
                    // itself is passed as the first argument.
                    host.navigator.showAccountLimits(host);
                } else {
                    LoadUpPartnerFragment fragment =
                        (LoadUpPartnerFragment) ((AccountLimitViewHolder) presenter.mView).listener;
                    AnalyticsTracker tracker = fragment.analyticsTracker;
                    FragmentActivity activity = fragment.getActivity();
                    AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                    event.action = action;
                    event.userInitiated = true;
                    event.setLabel(AnalyticsEvent.EventLabel.LEARN_MORE);
                    tracker.track(activity, event);
                    AddMoneyActivity host = (AddMoneyActivity) fragment.host;
                    // Opens a support page in a web view, and the two boolean flags are handed to
                    // the navigator as they stand.
                    host.navigator.openWebView(host, "https://www.wallet.example/support#faq10", false, true);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target has been set to
        // null.
        AccountLimitViewHolder target = this.target;
        if (target == null) {
            // A second call to unbind fails here instead of touching the views again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mViewTopBorder = null;
        target.mTextViewLimitHeaderText = null;
        target.mTextViewLimitText = null;
        target.mTextViewLearnMore = null;

        // Removing the listener drops the anonymous handler's reference to target.
        learnMoreView.setOnClickListener(null);
        learnMoreView = null;
    }
}
