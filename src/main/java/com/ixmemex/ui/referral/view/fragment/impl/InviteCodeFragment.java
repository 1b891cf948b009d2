/*
 * Runs the screen where a user types an invite code and submits it. onCreate takes the
 * configuration, message helper and error subject from the referral component, builds the
 * presenter, and casts the host activity to InviteCodeListener. The presenter then drives the view
 * through the InviteCodeView callbacks: it reads the typed code through getInviteCode and reports
 * errors, links and loading state, which this fragment passes on to the host activity. A
 * submission starts from either the keyboard's Done action or the submit button wired in the view
 * binding. The presenter is detached when the view is destroyed.
 */
package com.ixmemex.ui.referral.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.core.domain.repository.MessageHelper;
import app.core.feature.referral.presenter.InviteCodePresenter;
import app.core.feature.referral.presenter.impl.InviteCodePresenterImpl;
import app.core.feature.referral.view.contract.InviteCodeView;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.subjects.Subject;

public class InviteCodeFragment extends BaseFragment implements InviteCodeView {
    @BindView(R.id.textViewInviteCodeMechanics)
    public HtmlTextView mHtmlTextViewInviteCodeMechanics;
    @BindView(R.id.editTextInviteCode)
    public TextView mTextViewInviteCode;

    /**
     * Created in onCreate. The view binding's submit click calls it directly, so it must be set
     * before any click arrives.
     */
    public InviteCodePresenter presenter;
    /**
     * The host activity; every error, link and loading callback is forwarded to it.
     */
    public InviteCodeListener listener;

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.INVITE_CODE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_invite_a_friend_code, container, false);
    }

    @OnEditorAction(R.id.editTextInviteCode)
    public boolean onBackUpEditorAction(int actionId) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE: {
                this.presenter.submitInviteCode();
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;

        // Throws ClassCastException if the host activity does not implement InviteCodeListener.
        this.listener = (InviteCodeListener) getActivity();

        // Dependencies are taken from the referral component.
        AppComponent.ReferralComponent referralComponent =
                (AppComponent.ReferralComponent) ComponentProvider.getInstance().getReferralComponent();
        // analyticsTracker is inherited from BaseFragment and is set here from the shared app
        // component.
        analyticsTracker = referralComponent.appComponent.analyticsTrackerProvider.get();
        AppConfig appConfig = referralComponent.appComponent.appConfigProvider.get();
        MessageHelper messageHelper = referralComponent.appComponent.getMessageHelper();
        Subject<IxmeMexError> errorSubject = referralComponent.appComponent.errorSubjectProvider.get();

        InviteCodePresenterImpl inviteCodePresenter =
                new InviteCodePresenterImpl(appConfig, messageHelper, errorSubject);
        Preconditions.checkNotNull(inviteCodePresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = inviteCodePresenter;
        // The presenter is attached here and again in onViewCreated, so it already holds a view
        // before the layout exists.
        inviteCodePresenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // Detached before the base class tears down the view, so presenter callbacks stop reaching
        // views that are about to go away.
        this.presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onFragmentResumed comes from BaseView, which InviteCodeListener extends.
        this.listener.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.presenter.attachView(this);
        // Called after attachView so the presenter has a view to push the mechanics text into.
        this.presenter.onViewReady();
    }

    @Override
    public void showGenericError() {
        // Both texts come from string resources, unlike showError, which passes the error object
        // on.
        listener.showErrorDialog(
                getString(R.string.referral_invite_code_error_title),
                getString(R.string.generic_error_cannot_proceed)
        );
    }

    @Override
    public void showError(IxmeMexError error) {
        listener.showErrorMessage(getString(R.string.referral_invite_code_error_title), error);
    }

    @Override
    public void showInviteCodeMechanics(String inviteCodeMechanics) {
        // The mechanics text is rendered as HTML, and tapped links are sent to the host activity
        // instead of being opened here.
        mHtmlTextViewInviteCodeMechanics.setTextHTML(inviteCodeMechanics);

        mHtmlTextViewInviteCodeMechanics.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
            @Override public void onLinkClick(String url, View view) {
                listener.openLink(url);
            }
        });
    }

    @Override
    public String getInviteCode() {
        // Surrounding whitespace is dropped, so "  AB12 " is returned as "AB12" and an all-space
        // entry as "".
        return this.mTextViewInviteCode.getText().toString().trim();
    }

    @Override
    public void hideProgress() {
        listener.hideLoading();
    }

    /**
     * Implemented by the host activity. showNoInviteCodeScreen is called from the binding's "don't
     * have a code" click handler.
     */
    public interface InviteCodeListener extends BaseView {
        void hideLoading();

        void showNoInviteCodeScreen();
        void showErrorDialog(String title, String description);

        void showErrorMessage(String title, IxmeMexError error);

        void openLink(String url);
    }
}
