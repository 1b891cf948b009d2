/*
 * Shows the prompt to update the app. It sets up the same way as the maintenance screen: layout,
 * injection from the provider's component, then attaching the presenter. The presenter can call
 * showUpdaterFragment to place an UpdaterFragment in updater_container. When the fragment asks for
 * an update, the navigator opens the app's store page. onDestroy clears the shared component and
 * detaches the presenter.
 */
package com.ixmemex.ui.common.view.activity.impl;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.ui.common.view.fragment.impl.UpdaterFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.main.feature.common.presenter.UpdaterPresenter;
import app.main.feature.common.view.activity.UpdaterView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import javax.inject.Inject;

public class UpdaterActivity extends BaseActivity
    implements UpdaterView, UpdaterFragment.UpdaterCallbacks {

  @Inject
  public UpdaterPresenter presenter;

  @Inject
  public ActivityNavigator analyticsPresenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_updater);

    AppComponent.OtpFragmentComponent component =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();

    component.inject(this);
    // Must follow inject, which fills presenter.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Clears the component shared through the provider once this screen is destroyed.
    ComponentProvider.getInstance().fragmentComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Hides any progress indicator each time the screen returns to the front.
    setProgressVisible(false);
  }

  @Override
  public void onUpdateRequested() {
    Uri uri = Uri.parse(new StringBuilder().append("market://details?id=")
        .append(getPackageName()).toString());
    analyticsPresenter.openUrl(this, uri.toString());
  }

  @Override
  public void showUpdaterFragment() {
    ImageLoader.replaceFragment(this, R.id.updater_container, new UpdaterFragment());
  }
}
