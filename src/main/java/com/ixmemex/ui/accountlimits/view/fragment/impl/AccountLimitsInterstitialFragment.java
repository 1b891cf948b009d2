/*
 * Shows an interstitial that comes before the account limits themselves. In onCreate it takes the
 * host activity as its Listener, then builds and attaches a presenter that needs no dependencies.
 * The got-it button, wired by its view binding, calls onInterstitialDismissed, and the activity
 * then replaces this fragment with the limits fragment.
 */
package com.ixmemex.ui.accountlimits.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.feature.accountlimits.presenter.AccountLimitsInterstitialPresenter;
import app.core.feature.accountlimits.presenter.impl.AccountLimitsInterstitialPresenterImpl;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

public class AccountLimitsInterstitialFragment extends BaseFragment {

    /**
     * Host activities must implement this, because onCreate casts getActivity() to it.
     */
    public interface Listener extends BaseView {
        void onInterstitialDismissed();
    }

    public AccountLimitsInterstitialPresenter presenter;
    public Listener listener;

    @Override
    public void onResume() {
        super.onResume();
        // The activity answers by hiding the toolbar home button while this fragment is on screen.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listener = (Listener) getActivity();
        // Resolve dependencies from the account limits component
        AppComponent.AccountLimitsComponentImpl component =
            (AppComponent.AccountLimitsComponentImpl) ComponentProvider.getInstance().getAccountLimitsComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // The module is checked only for presence; a missing one throws a NullPointerException
        // before the presenter is built.
        if (component.accountLimitsModule == null) {
            throw null;
        }
        AccountLimitsInterstitialPresenterImpl presenterImpl = new AccountLimitsInterstitialPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // Attached here and detached in onDestroy, so the presenter's view lasts exactly as long
        // as this fragment.
        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_limits_interstitial, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
