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
import core.app.common.base.UpdaterView;
import core.app.di.component.AppComponent;
import e.f.c.a.i_2;

import javax.inject.Inject;

/**
 * Update-prompt screen. It hosts UpdaterFragment and opens the store page through the injected
 * navigator.
 */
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

    AppComponent.FragmentComponent component =
        (AppComponent.FragmentComponent) ComponentProvider.getInstance().getFragmentComponent();

    component.inject(this);
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    ComponentProvider.getInstance().fragmentComponent = null;
    presenter.detach();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Hides any progress indicator left visible when the user returns to this screen.
    setProgressVisible(false);
  }

  @Override
  public void openMarketPage() {
    Uri uri = Uri.parse(new StringBuilder().append("market://details?id=")
        .append(getPackageName()).toString());
    analyticsPresenter.openUrl(this, uri.toString());
  }

  @Override
  public void showUpdaterFragment() {
    i_2.f(this, R.id.updater_container, new UpdaterFragment());
  }
}
