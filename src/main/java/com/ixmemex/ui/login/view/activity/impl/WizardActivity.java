/*
 * Hosts the onboarding wizard. It uses the same component setup as the other screens, creates its
 * own presenter and attaches itself as the view. The presenter asks for the wizard fragment
 * through showWizardFragment, and the fragment reports completion through onWizardFinished, which
 * leaves navigation to the router. Unlike the login and registration screens, onCreate does not
 * check savedInstanceState or ask the presenter for an initial screen.
 */
package com.ixmemex.ui.login.view.activity.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.login.view.fragment.impl.WizardFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import core.app.di.component.AppComponent;
import core.app.mvp.login.presenter.WizardPresenter2;
import core.app.mvp.login.presenter.impl.WizardPresenterImpl2;
import core.app.mvp.login.view.contract.WizardView;
import e.f.c.a.ImageLoader;

public class WizardActivity extends BaseActivity implements WizardView,
  WizardFragment.WizardCallback {

  public WizardPresenter2 presenter;
  public ActivityNavigator router;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_new_wizard);

    AppComponent.ActivityComponentImpl component =
      (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    WizardPresenterImpl2 wizardPresenter = new WizardPresenterImpl2();
    // The presenter is built with a no-argument constructor, so this null check cannot fail.
    Preconditions.checkNotNull(wizardPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = wizardPresenter;
    router = component.appComponent.activityNavigatorProvider.get();

    // Attached after router and appConfig are set, so presenter callbacks can use them at once.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    ComponentProvider.getInstance().activityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // Every fragment shows the toolbar; the title and home button are left as the base activity
    // sets them.
    setToolbarVisible(true);
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.NEW_WIZARD;
  }

  @Override
  public void onWizardFinished() {
    // The router chooses the next screen, and this activity is not finished here.
    router.startAfterWizard(this);
  }

  @Override
  public void showWizardFragment() {
    ImageLoader.replaceFragment(this, R.id.wizard_container, new WizardFragment());
  }
}
