/*
 * Displays a licences page bundled with the app in a WebView. The presenter is created and
 * attached in onCreate and started once the view exists. The page loads only when the presenter
 * calls loadLicenses, and the presenter is detached in onDestroy. No Host contract is needed, so
 * any activity implementing BaseView can host it.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;

import core.app.feature.settings.presenter.impl.LicensesPresenterImpl;
import core.app.feature.settings.presenter.LicensesPresenter;
import core.app.feature.settings.view.contract.LicensesView;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

public class LicensesFragment extends BaseFragment implements LicensesView {

  /**
   * Assigned by the view binding, so it is usable only while the view exists.
   */
  @BindView(R.id.wv_licenses) public WebView mWebView;

  /**
   * Typed as plain BaseView, so the activity only has to provide the base callbacks such as
   * onFragmentResumed.
   */
  public BaseView host;
  public LicensesPresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.host = (BaseView) getActivity();

    AppComponent.SettingsComponentImpl settingsComponent =
        (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
    analyticsTracker = settingsComponent.appComponent.analyticsTrackerProvider.get();
    // fail fast when the settings module is missing
    if (settingsComponent.module == null) {
      throw new NullPointerException();
    }
    LicensesPresenterImpl licensesPresenter = new LicensesPresenterImpl();
    Preconditions.checkNotNull(licensesPresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = licensesPresenter;
    licensesPresenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_licenses, parent, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Started only after the view exists, because loadLicenses uses mWebView.
    this.presenter.start();
  }

  @Override
  public void onDestroy() {
    this.presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    this.host.onFragmentResumed(this);
  }

  @Override
  public void loadLicenses() {
    this.mWebView.loadUrl("file:///android_asset/licenses.html");
  }
}
