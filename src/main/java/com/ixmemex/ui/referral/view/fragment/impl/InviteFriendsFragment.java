/*
 * Shows the user's own referral code and the mechanics text. It supplies content, generic error
 * and network error layouts to BaseFragment2, which switches among them. onCreate builds a
 * ReferralRepository on the client API and passes it, with the config and error subject, to a new
 * presenter. onViewCreated attaches the presenter and asks it for the referral code; the presenter
 * then calls back showLoading, showInviteCode, showMechanics, showContent or
 * showReferralCodeError. The presenter can also read the launching intent's data through
 * getDeepLinkData and call consumeDeepLink once that data is handled. Screen appearances and link
 * taps are logged to the analytics tracker, while opening links and sharing are left to the host
 * activity.
 */
package com.ixmemex.ui.referral.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.core.domain.repository.ReferralRepository;
import app.core.feature.referral.presenter.InviteFriendsPresenter;
import app.core.feature.referral.presenter.impl.InviteFriendsPresenterImpl;
import app.core.feature.referral.view.contract.InviteFriendsView;
import core.app.di.component.AppComponent;
import e.a.h.c.BaseFragment2;
import io.reactivex.rxjava3.subjects.Subject;

public class InviteFriendsFragment extends BaseFragment2 implements InviteFriendsView {
    /**
     * Set in onCreate but attached to this view only in onViewCreated, unlike InviteCodeFragment,
     * which also attaches it in onCreate.
     */
    public InviteFriendsPresenter presenter;

    @BindView(R.id.textViewInviteCode)
    public TextView mTextViewInviteCode;
    @BindView(R.id.textViewMechanics)
    public HtmlTextView mTextViewMechanics;

    /**
     * The host activity is cast in onCreate, so a host that does not implement
     * InviteFriendsListener fails there with ClassCastException.
     */
    public InviteFriendsListener listener;

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.INVITE_FRIENDS;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invite_friends, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_error_generic, container, false);
    }

    @Override
    public View createNetworkErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_error_network, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;

        this.listener = (InviteFriendsListener) getActivity();

        // Dependencies are taken from the referral component.
        AppComponent.ReferralComponent referralComponent =
                (AppComponent.ReferralComponent) ComponentProvider.getInstance().getReferralComponent();
        analyticsTracker = referralComponent.appComponent.analyticsTrackerProvider.get();
        AppConfig appConfig = referralComponent.appComponent.appConfigProvider.get();
        IxmeMexClientApi api = referralComponent.appComponent.ixmeMexClientApiProvider.get();
        // A new repository is built for each fragment, directly on the API taken from the
        // component.
        ReferralRepository referralRepository = new ReferralRepository(api);
        Preconditions.checkNotNull(referralRepository, "Cannot return null from a non-@Nullable @Provides method");
        Subject<IxmeMexError> errorSubject = referralComponent.appComponent.errorSubjectProvider.get();

        InviteFriendsPresenterImpl inviteFriendsPresenter =
                new InviteFriendsPresenterImpl(appConfig, referralRepository, errorSubject);
        Preconditions.checkNotNull(inviteFriendsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = inviteFriendsPresenter;
    }

    @Override
    public void onDestroyView() {
        // Detached before the base teardown, so late results from getReferralCode do not reach
        // views that are being destroyed.
        this.presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.listener.onFragmentResumed(this);

        // Logged as a user-initiated APPEAR event on every resume, including returns from another
        // screen.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.userInitiated = true;
        trackEvent(event);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.presenter.attachView(this);
        // Requested after attachView, so the presenter can report loading, content or errors to
        // this view.
        this.presenter.getReferralCode();
    }

    @Override
    public void showInviteCode(String inviteCode) {
        this.mTextViewInviteCode.setText(inviteCode);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public String getDeepLinkData() {
        // Returns null when the activity was started without data.
        return getActivity().getIntent().getDataString();
    }

    @Override
    public void consumeDeepLink(String inviteCode) {
        // Marks this screen's analytics event as reached through a deep link.
        this.analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        // Clearing the intent data makes later getDeepLinkData calls on this activity return null,
        // so the same link is not handled again.
        getActivity().getIntent().setData(null);
    }

    @Override
    public void showContent() {
        showContentView();
    }

    @Override
    public void showMechanics(String mechanics) {
        this.mTextViewMechanics.setTextHTML(mechanics);

        mTextViewMechanics.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url, View view) {
                // Logs a LEARN_MORE tap under INVITE_FRIENDS before handing the URL to the host
                // activity.
                InviteFriendsFragment fragment = InviteFriendsFragment.this;
                AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.INVITE_FRIENDS);
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.LEARN_MORE);
                analyticsTracker.track(activity, event);

                listener.openLink(url);
            }
        });
    }

    @Override
    public void showReferralCodeError(int error, String reason) {
        // The click listener does nothing, so this error view offers no retry.
        showErrorView(error, reason, new View.OnClickListener() {
            @Override public void onClick(View p0) {
                // Nothing to do on click.
            }
        });
    }

    /**
     * Implemented by the host activity. shareInviteCode is called from the binding's share button.
     */
    public interface InviteFriendsListener extends BaseView {
        void openLink(String url);

        void shareInviteCode(String inviteCode);
    }
}
