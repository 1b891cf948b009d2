package com.ixmemex.ui.login.view.activity.impl;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.login.view.fragment.impl.LandingScreenFragment;

import core.app.MainApplication;
import core.app.common.base.BaseActivity;
import core.app.common.misc.AnalyticsEvent;
import core.app.common.misc.CommonUtils;
import core.app.common.navigation.ActivityNavigator;
import core.app.di.component.DaggerAppComponent;
import core.app.mvp.login.presenter.LandingPresenter;
import core.app.mvp.login.presenter.impl.LandingPresenterImpl;
import core.app.mvp.login.view.contract.LandingView;
import e.f.c.a.i_2;
import e.o.a.a;

import q.b.d0.b.j_2;

/**
 * Hosts the landing screen. The presenter is attached in onCreate and drives the screen through
 * the LandingView methods below.
 */
public class LandingScreenActivity extends BaseActivity implements LandingView,
  LandingScreenFragment.LandingScreenNavigator {

  public LandingPresenter presenter;
  public ActivityNavigator router;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.landing_screen_layout);

    // The shared activity component is cast to its concrete type so the app-level providers can be
    // read directly. The presenter is built here rather than taken from the component.
    DaggerAppComponent.ActivityComponentImpl component =
      (DaggerAppComponent.ActivityComponentImpl) MainApplication.getInstance().getActivityComponent();
    analyticsManager = component.appComponent.analyticsManagerProvider.get();
    configManager = component.appComponent.appConfigProvider.get();
    LandingPresenterImpl landingPresenter = new LandingPresenterImpl();
    CommonUtils.checkNotNull(landingPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = landingPresenter;
    router = component.appComponent.activityNavigatorProvider.get();

    // Attach last, after analytics, config and router are set, so any callback the presenter makes
    // during attach finds them ready.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Drops the activity component held by MainApplication. Every screen in this package clears it
    // in onDestroy before detaching its presenter.
    MainApplication.getInstance().activityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showLandingFragment() {
    i_2.w1(this, R.id.landing_container, new LandingScreenFragment());
  }

  @Override
  public void openWizard() {
    startActivity(new Intent(getApplicationContext(), WizardActivity.class));
    // Finishing here means back from the wizard does not return to the landing screen.
    finish();
  }

  @Override
  public void openWelcomeFlow() {
    router.startWelcome(this);
  }

  @Override
  public void openLogin() {
    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
  }

  @Override
  public j_2<a> requestSmsPermission() {
    // Asks for RECEIVE_SMS at runtime and hands the result to the presenter as an observable.
    return CommonUtils.toObservable(new e.o.a.d(this).a(Manifest.permission.RECEIVE_SMS));
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.WELCOME;
  }

  @Override
  public void onFragmentAttached(Fragment fragment) {
    if (fragment instanceof LandingScreenFragment) {
      setToolbarVisible(false);
      getWindow().setBackgroundDrawableResource(R.drawable.landing_screen_background);
    }

    // Runs for every attached fragment, not only the landing one, so full-screen mode follows the
    // display setting whichever fragment attached.
    if (this.configManager.getDisplaySettings().isFullScreen()) {
      enterFullScreen();
    }
  }
}
