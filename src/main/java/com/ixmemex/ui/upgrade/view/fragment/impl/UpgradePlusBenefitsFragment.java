/*
 * Shows the upgrade benefits screen as the view of a BenefitsPresenter, while the host activity,
 * through BenefitsFragmentListener, moves the flow on. onCreate takes the analytics tracker from
 * the upgrade component, builds the presenter and attaches it, and onDestroy detaches it. The
 * presenter can read the activity's launching URI through getDeepLinkUrl and, through
 * markOpenedFromDeepLink, tag analytics and clear that URI.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.feature.upgrade.presenter.BenefitsPresenter;
import app.core.feature.upgrade.presenter.impl.BenefitsPresenterImpl;
import app.core.feature.upgrade.view.contract.BenefitsView;
import core.app.di.component.AppComponent;

public class UpgradePlusBenefitsFragment extends BaseFragment implements BenefitsView {

    public BenefitsPresenter presenter;
    public BenefitsFragmentListener listener;

    /**
     * Returns the same screen that onCreate sets on analyticsEvent.
     */
    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.BENEFITS;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.BENEFITS);

        // Throws ClassCastException if the hosting activity does not implement
        // BenefitsFragmentListener.
        this.listener = ((BenefitsFragmentListener) getActivity());
        // Manual injection through the upgrade component
        AppComponent.UpgradeComponentImpl component =
                (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        BenefitsPresenterImpl benefitsPresenter = new BenefitsPresenterImpl();
        Preconditions.checkNotNull(benefitsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = benefitsPresenter;
        benefitsPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upgrade_plus_benefits, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        listener.onFragmentResumed(this);
    }

    @Override
    public String getDeepLinkUrl() {
        // Returns null when the launching intent carries no data URI, including after
        // markOpenedFromDeepLink has cleared it.
        return getActivity().getIntent().getDataString();
    }

    @Override
    public void markOpenedFromDeepLink(String deeplinkUrl) {
        // Marks the event as coming from a deep link, then clears the intent's data so that later
        // getDeepLinkUrl calls return null and the same link is not counted again.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        getActivity().getIntent().setData(null);
    }

    public interface BenefitsFragmentListener extends BaseView {

        /**
         * Called by the binding's next button.
         */
        void proceed();
    }
}
