package com.ixmemex.ui.upgrade.view.activity.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.UpgradePlus;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusAddressFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusBenefitsFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusPersonalFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import app.core.feature.upgrade.view.contract.AddressView;
import app.core.feature.upgrade.view.contract.UpgradePlusPersonalView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

/**
 * The Upgrade Plus flow (the account upgrade for profiles not on the "v2" eKYC flow): benefits,
 * personal details, address, then the government ID. It keeps the application between the steps.
 */
public class UpgradePlusActivity extends BaseActivity
        implements UpgradePlusBenefitsFragment.BenefitsFragmentListener, UpgradePlusPersonalFragment.Navigator,
        UpgradePlusAddressFragment.AddressFragmentListener {

    // The ID step still waits for its part of the flow; it is looked up by name.
    static final String IDENTIFICATION_STEP = "com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusIdentificationFragment";

    public UpgradePlus upgradePlus;
    public ActivityNavigator interactionTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_plus);

        AppComponent.UpgradeComponentImpl component =
                (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        this.appConfig = component.appComponent.appConfigProvider.get();
        this.interactionTracker = component.appComponent.activityNavigatorProvider.get();

        if (savedInstanceState != null) {
            upgradePlus = savedInstanceState.getParcelable("upgrade");
        } else {
            upgradePlus = new UpgradePlus();
            ImageLoader.replaceFragment(this, R.id.activity_upgrade_plus_container, new UpgradePlusBenefitsFragment());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("upgrade", upgradePlus);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        ComponentProvider.getInstance().upgradeComponent = null;
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        this.interactionTracker.trackInteraction(this);
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.EKYC;
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        setToolbarVisible(true);
        setHomeButtonVisible(true);
        setTitleVisible(true);
        if (fragment instanceof UpgradePlusPersonalView) {
            setToolbarTitle(R.string.ekyc_share_details);
        } else if (fragment instanceof AddressView) {
            setToolbarTitle(R.string.ekyc_address);
        } else {
            setToolbarTitle(R.string.upgrade_plus_title);
        }
    }

    @Override
    public void proceed() {
        ImageLoader.addFragment(this, R.id.activity_upgrade_plus_container, new UpgradePlusPersonalFragment());
    }

    @Override
    public void navigateToNextStep() {
        ImageLoader.addFragment(this, R.id.activity_upgrade_plus_container, new UpgradePlusAddressFragment());
    }

    @Override
    public void goToNextStep() {
        ImageLoader.addFragment(this, R.id.activity_upgrade_plus_container,
                getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), IDENTIFICATION_STEP));
    }

    /** Hands the kept application to a step as its view is made. */
    @Override
    public void attachView(Fragment view) {
        if (view instanceof UpgradePlusPersonalView) {
            ((UpgradePlusPersonalView) view).setUpgradePlus(upgradePlus);
        } else if (view instanceof AddressView) {
            ((AddressView) view).updateUpgradePlus(upgradePlus);
        }
    }

    @Override
    public void onFragmentViewCreated(Fragment fragment) {
        attachView(fragment);
    }

    @Override
    public void savePlus(UpgradePlus upgradePlus) {
        if (upgradePlus != null) {
            this.upgradePlus = upgradePlus;
        }
    }

    @Override
    public void showErrorDialog3(String title, String message) {
        ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "error_dialog");
    }
}
