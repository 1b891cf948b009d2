/*
 * Shows the maintenance screen. onCreate sets the layout, injects the presenter and navigator from
 * the component held by ComponentProvider, then attaches the presenter. The presenter can then
 * call showMaintenanceFragment to place a MaintenanceFragment in main_container. The fragment's
 * retry and close callbacks go to the navigator's retry and restartFlow. Back moves the task to
 * the background. onDestroy clears the provider's component and detaches the presenter.
 */
package com.ixmemex.ui.common.view.activity.impl;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.ui.common.view.fragment.impl.MaintenanceFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.main.feature.common.presenter.MaintenancePresenter;
import app.main.feature.common.view.activity.MaintenanceView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import javax.inject.Inject;

public class MaintenanceActivity extends BaseActivity
    implements MaintenanceView, MaintenanceFragment.MaintenanceCallbacks {

  @Inject
  public MaintenancePresenter presenter;

  @Inject
  public ActivityNavigator analyticsPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_maintenance);

    // The cast throws ClassCastException if the provider currently holds a component of another
    // type.
    AppComponent.OtpFragmentComponent component =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();

    // Injection must come before attachView, since presenter is null until inject fills it.
    component.inject(this);
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Clears the component shared through the provider, so it is not reused once this screen is
    // gone.
    ComponentProvider.getInstance().fragmentComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void showMaintenanceFragment() {
    ImageLoader.replaceFragment(this, R.id.main_container, new MaintenanceFragment());
  }

  @Override
  public void onBackPressed() {
    // Send the app to the background instead of leaving this screen.
    moveTaskToBack(true);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Hides the progress indicator each time the screen comes back to the front.
    setProgressVisible(false);
  }

  @Override
  public void onRetry() {
    analyticsPresenter.retry(this);
  }

  @Override
  public void onClose() {
    analyticsPresenter.restartFlow(this);
  }
}
