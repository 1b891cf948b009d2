/*
 * Shows the reference number of a submitted upgrade and hands it to the host when the user
 * continues. newInstance stores the number in the arguments Bundle, and onViewCreated reads it
 * back and passes it to the presenter. showReferenceId stores the value and renders it as HTML.
 * The next button sends the stored value to the host through SuccessCallback.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.ui.upgrade.presenter.UpgradePlusSuccessPresenter;
import app.core.ui.upgrade.presenter.impl.UpgradePlusSuccessPresenterImpl;
import app.core.ui.upgrade.view.fragment.UpgradePlusSuccessView;

public class UpgradePlusSuccessFragment extends BaseFragment implements UpgradePlusSuccessView {

    /**
     * Host activity contract, since onCreate casts getActivity() to it.
     */
    public interface SuccessCallback extends BaseView {
        void navigateToNext(String referenceId);
    }

    @BindView(R.id.upgrade_plus_success_htmlTextView_referenceId)
    public HtmlTextView mHtmlTextViewReferenceId;

    public UpgradePlusSuccessPresenter presenter;

    public SuccessCallback callback;

    /**
     * Set only in showReferenceId; if that never runs it stays null, and onNextClick then passes
     * null to the host.
     */
    public String referenceId;

    /**
     * The empty public constructor lets the framework recreate the fragment, and the reference
     * number survives because it lives in the arguments rather than a constructor parameter.
     */
    public UpgradePlusSuccessFragment() {

    }

    public static UpgradePlusSuccessFragment newInstance(String referenceId) {
        UpgradePlusSuccessFragment fragment = new UpgradePlusSuccessFragment();
        Bundle arguments = new Bundle();
        // This key must match the one read in onViewCreated.
        arguments.putString("referenceId", referenceId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.callback = (SuccessCallback) getActivity();

        // Resolve dependencies from the application's presenter component
        AppComponent.UpgradeComponentImpl presenterComponent =
                (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
        analyticsTracker = presenterComponent.appComponent.analyticsTrackerProvider.get();
        // Unlike the review presenter, this one is built with no dependencies.
        UpgradePlusSuccessPresenterImpl presenterImpl = new UpgradePlusSuccessPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;

        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade_plus_success, container, false);
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.callback.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Without arguments the presenter is never asked to load, so the reference text keeps its
        // inflated content.
        if (arguments != null) {
            this.presenter.loadReferenceId(arguments.getString("referenceId"));
        }
    }

    @Override
    public void showReferenceId(String referenceId) {
        this.referenceId = referenceId;
        // The number is substituted into the format string resource first, so markup in that
        // resource is rendered together with it.
        this.mHtmlTextViewReferenceId.setTextHTML(getString(R.string.upgrade_plus_success_referenceNumber_text, referenceId));
    }

    @OnClick(R.id.upgrade_plus_success_button_next)
    public void onNextClick() {
        this.callback.navigateToNext(this.referenceId);
    }
}
