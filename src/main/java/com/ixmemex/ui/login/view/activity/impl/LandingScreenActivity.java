/*
 * Hosts the landing screen. On create it takes the analytics tracker, config and navigator from
 * the shared activity component, builds its own presenter and attaches itself as that presenter's
 * view. The presenter then drives it through the LandingView callbacks: show the landing fragment,
 * or leave for the wizard, the welcome flow or login. The presenter is detached in onDestroy, so
 * view callbacks are expected only between create and destroy.
 */
package com.ixmemex.ui.login.view.activity.impl;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.login.view.fragment.impl.LandingScreenFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import core.app.di.component.AppComponent;
import core.app.mvp.login.presenter.LandingPresenter;
import core.app.mvp.login.presenter.impl.LandingPresenterImpl;
import core.app.mvp.login.view.contract.LandingView;
import e.f.c.a.ImageLoader;
import e.o.a.a;

import io.reactivex.rxjava3.core.Observable;

public class LandingScreenActivity extends BaseActivity implements LandingView,
  LandingScreenFragment.LandingScreenNavigator {

  public LandingPresenter presenter;
  public ActivityNavigator router;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.landing_screen_layout);

    // The cast requires the component to be an ActivityComponentImpl; any other type throws
    // ClassCastException before any field here is set.
    AppComponent.ActivityComponentImpl component =
      (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    LandingPresenterImpl landingPresenter = new LandingPresenterImpl();
    // The presenter comes from a constructor, so this null check cannot fail; it only keeps the
    // provider-style contract.
    Preconditions.checkNotNull(landingPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = landingPresenter;
    router = component.appComponent.activityNavigatorProvider.get();

    // Attaching comes last so that router and appConfig are already set when the presenter first
    // calls back, for example into openWelcomeFlow.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Drops the activity component held by ComponentProvider. Every screen in this package clears it
    // in onDestroy before detaching its presenter.
    ComponentProvider.getInstance().activityComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showLandingFragment() {
    ImageLoader.replaceFragment(this, R.id.landing_container, new LandingScreenFragment());
  }

  @Override
  public void openWizard() {
    // finish() drops the landing screen once the wizard starts, so Back from the wizard does not
    // return here. openLogin does not finish, so Back from login does return here.
    startActivity(new Intent(getApplicationContext(), WizardActivity.class));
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
  public Observable<a> requestSmsPermission() {
    // Requests RECEIVE_SMS at runtime and exposes the answer as an Observable for the presenter to
    // subscribe to.
    return Preconditions.asObservable(new e.o.a.d(this).a(Manifest.permission.RECEIVE_SMS));
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.WELCOME;
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // Only the landing fragment hides the toolbar and swaps the window background, while the
    // full-screen check below runs for every fragment.
    if (fragment instanceof LandingScreenFragment) {
      setToolbarVisible(false);
      getWindow().setBackgroundDrawableResource(R.drawable.landing_screen_background);
    }

    if (this.appConfig.getDisplaySettings().isFullScreen()) {
      enterFullScreen();
    }
  }
}
