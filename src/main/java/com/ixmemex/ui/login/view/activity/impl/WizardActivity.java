package com.ixmemex.ui.login.view.activity.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.login.view.fragment.impl.WizardFragment;

import core.app.MainApplication;
import core.app.common.base.BaseActivity;
import core.app.common.misc.AnalyticsEvent;
import core.app.common.misc.CommonUtils;
import core.app.common.navigation.ActivityNavigator;
import core.app.di.component.DaggerAppComponent;
import core.app.mvp.login.presenter.WizardPresenter2;
import core.app.mvp.login.presenter.impl.WizardPresenterImpl2;
import core.app.mvp.login.view.contract.WizardView;
import e.f.c.a.i_2;

/**
 * Hosts the wizard. When the fragment reports it is finished, the router decides the next screen.
 */
public class WizardActivity extends BaseActivity implements WizardView,
  WizardFragment.WizardCallback {

  public WizardPresenter2 presenter;
  public ActivityNavigator router;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_new_wizard);

    DaggerAppComponent.ActivityComponentImpl component =
      (DaggerAppComponent.ActivityComponentImpl) MainApplication.getInstance().getActivityComponent();
    analyticsManager = component.appComponent.analyticsManagerProvider.get();
    configManager = component.appComponent.appConfigProvider.get();
    WizardPresenterImpl2 wizardPresenter = new WizardPresenterImpl2();
    CommonUtils.checkNotNull(wizardPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = wizardPresenter;
    router = component.appComponent.activityNavigatorProvider.get();

    // Attach after the router and config are set, so presenter callbacks can use them.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Clears the shared activity component before detaching, as the other screens here do.
    MainApplication.getInstance().activityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onFragmentAttached(Fragment fragment) {
    // The toolbar is shown for any attached fragment.
    setToolbarVisible(true);
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.NEW_WIZARD;
  }

  @Override
  public void onWizardFinished() {
    // This activity does not finish itself here.
    router.startAfterWizard(this);
  }

  @Override
  public void showWizardFragment() {
    i_2.w1(this, R.id.wizard_container, new WizardFragment());
  }
}
