/*
 * Wires the invite-friends layout to InviteFriendsFragment. It fills the code and mechanics fields
 * and sets debounced listeners on the share button and the code view. Each tap first logs a TAP
 * event labelled SHARE or COPY under INVITE_FRIENDS. It then reads the displayed code, trimmed,
 * and either passes it to the host for sharing or puts it on the clipboard. unbind removes both
 * listeners and drops every reference, and a second call throws.
 */
package com.ixmemex.ui.referral.view.fragment.impl;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class InviteFriendsFragment_ViewBinding implements Unbinder {
    public InviteFriendsFragment fragment;

    public View shareButton;
    public View copyButton;

    @UiThread
    public InviteFriendsFragment_ViewBinding(final InviteFriendsFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mTextViewInviteCode = Utils.findRequiredViewAsType(source,
                R.id.textViewInviteCode,
                "field 'mTextViewInviteCode'",
                TextView.class
        );

        fragment.mTextViewMechanics = Utils.findRequiredViewAsType(source,
                R.id.textViewMechanics,
                "field 'mTextViewMechanics'",
                HtmlTextView.class
        );

        shareButton = Utils.findRequiredView(source,
                R.id.buttonInviteFriends,
                "method 'onButtonInviteFriendsClicked'"
        );

        shareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Reads fragment.analyticsTracker at click time, so the click uses the tracker set
                // in the fragment's onCreate.
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.INVITE_FRIENDS);
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SHARE);
                analyticsTracker.track(activity, event);

                // Shares the text the view currently displays rather than a value held by the
                // presenter.
                fragment.listener.shareInviteCode(
                        fragment.mTextViewInviteCode.getText().toString().trim()
                );
            }
        });

        // The copy target is the surrounding invite-code view, not the text view itself.
        copyButton = Utils.findRequiredView(source,
                R.id.viewInviteCode,
                "method 'onViewInviteCodeClicked'"
        );

        copyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.INVITE_FRIENDS);
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.COPY);
                analyticsTracker.track(activity, event);

                // This is the clip's label, not part of the copied text.
                String copyLabel = "Invite Code";

                ClipboardManager clipboard = (ClipboardManager) fragment.getActivity()
                        .getSystemService(
                                Context.CLIPBOARD_SERVICE);

                // Trimmed like the shared value, so " AB12 " is copied as "AB12".
                String inviteCode = fragment.mTextViewInviteCode.getText().toString().trim();
                ClipData clip = ClipData.newPlainText(copyLabel, inviteCode);
                clipboard.setPrimaryClip(clip);

                // The toast uses fixed English text rather than a string resource.
                Toast.makeText(fragment.getActivity(),
                        "Copied Invite Code",
                        Toast.LENGTH_SHORT
                ).show();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IllegalStateException exception = new IllegalStateException("Bindings already cleared.");

        // fragment is null only after an earlier unbind, so a second call throws.
        if (fragment == null) {
            throw exception;
        }

        fragment.mTextViewInviteCode = null;
        fragment.mTextViewMechanics = null;
        fragment = null;

        // Listeners are cleared so the views stop referencing the anonymous classes that capture
        // the fragment.
        shareButton.setOnClickListener(null);
        shareButton = null;

        copyButton.setOnClickListener(null);
        copyButton = null;
    }
}
