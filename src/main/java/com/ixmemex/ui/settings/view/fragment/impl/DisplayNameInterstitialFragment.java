/*
 * Shows an interstitial screen for the display name setting. It carries a SettingsDisplayName in
 * its arguments so that value can be returned to the host when the got-it button, wired by its
 * view binding, is tapped. The presenter is created and attached in onCreate, started once the
 * view exists, and detached in onDestroy. The hosting activity must implement Host, since onCreate
 * casts to it.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.SettingsDisplayName;

import core.app.feature.settings.presenter.impl.DisplayNameInterstitialPresenterImpl;
import core.app.feature.settings.presenter.DisplayNameInterstitialPresenter;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.base.UpdaterView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

public class DisplayNameInterstitialFragment extends BaseFragment implements UpdaterView {

  /**
   * onGotItClicked receives the same SettingsDisplayName that was passed to newInstance, read back
   * from the arguments.
   */
  public interface Host extends BaseView {
    void onGotItClicked(SettingsDisplayName displayName);
  }

  public Host host;

  public DisplayNameInterstitialPresenter presenter;

  /**
   * The fragment itself never reads the display name. It is stored only so the got-it handler can
   * pass it on, and it survives recreation because it lives in the arguments.
   */
  public static DisplayNameInterstitialFragment newInstance(SettingsDisplayName displayName) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("display_name", displayName);
    DisplayNameInterstitialFragment fragment = new DisplayNameInterstitialFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.host = (Host) getActivity();

    AppComponent.SettingsComponentImpl settingsComponent =
        (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
    analyticsTracker = settingsComponent.appComponent.analyticsTrackerProvider.get();
    // fail fast when the settings module is missing
    if (settingsComponent.module == null) {
      throw new NullPointerException();
    }
    DisplayNameInterstitialPresenterImpl interstitialPresenter = new DisplayNameInterstitialPresenterImpl();
    Preconditions.checkNotNull(interstitialPresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = interstitialPresenter;
    interstitialPresenter.attachView(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs each time the view is created, so the presenter starts again if the view is rebuilt.
    this.presenter.start();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_display_name_interstitial, parent, false);
  }

  @Override
  public void onDestroy() {
    this.presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Notifies the host on every resume.
    this.host.onFragmentResumed(this);
  }
}
