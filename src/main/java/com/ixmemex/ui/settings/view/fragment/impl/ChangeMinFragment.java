/*
 * Shows the user's current mobile number and offers the entry points for changing it. onCreate
 * casts the host activity to ChangeMinNavigator and builds a ChangeMinPresenterImpl from the app
 * config and the user and settings repositories, and onViewCreated starts it. The presenter
 * answers through this view: showCurrentMobileNumber fills the label, and each navigation or error
 * method forwards a single call to the navigator.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.main.feature.settings.di.ChangeMinModule;
import app.main.feature.settings.presenter.ChangeMinPresenter;
import app.main.feature.settings.presenter.impl.ChangeMinPresenterImpl;
import app.main.feature.settings.view.fragment.ChangeMinView;

public class ChangeMinFragment extends BaseFragment
    implements ChangeMinView {

  /**
   * Set in onCreate; the change-mobile button's binding calls onChangeMobileSelected on it.
   */
  public ChangeMinPresenter presenter;

  @BindView(R.id.text_current_mobile_number) public TextView mCurrentMobileNumberText;

  /**
   * The host activity; onCreate throws a ClassCastException if it does not implement
   * ChangeMinNavigator. The binding's click handlers call it too.
   */
  public ChangeMinNavigator navigator;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    navigator = (ChangeMinNavigator) getActivity();

    AppComponent.ActivityComponentImpl component =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    ChangeMinModule module = component.changeMinModule;
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    // Creation stops with a NullPointerException when the activity component lacks a change-min
    // module.
    if (module == null) {
      throw null;
    }
    // A new one is made for each fragment instance and
    // attached before the view exists.
    ChangeMinPresenterImpl presenterImpl =
        new ChangeMinPresenterImpl(appConfig, AppComponent.getUserRepository(component.appComponent),
            AppComponent.getSettingsRepository(component.appComponent));
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_change_min, container, false);
  }

  @Override
  public void onDestroy() {
    // Paired with the attach in onCreate rather than with the view's lifetime.
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    navigator.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs every time the view is created, so a return from the back stack starts the presenter
    // again.
    presenter.start();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.MOBILE_NUMBER;
  }

  @Override
  public void showCurrentMobileNumber(final String currentMobileNumber) {
    mCurrentMobileNumberText.setText(currentMobileNumber);
  }

  @Override
  public void navigateToSettings() {
    // Leads to the change-min reminders through the navigator.
    navigator.showChangeMinReminders();
  }

  @Override
  public void navigateBack() {
    navigator.popBackStackFragment();
  }

  @Override
  public void showUpgrade() {
    navigator.showUpgradeChangeMin();
  }

  @Override
  public void showError(IxmeMexError error) {
    // Every error gets the generic something-went-wrong title; the error object is passed to the
    // host unchanged.
    navigator.showRequestErrorDialog(getString(R.string.global_something_went_wrong), error);
  }

  /**
   * openSimLostHelp and openChangeMobileHelp are called from the view binding's link handlers.
   * showChangeMinReminders is reached through navigateToSettings.
   */
  public interface ChangeMinNavigator extends BaseView {

    void openSimLostHelp();

    void openChangeMobileHelp();

    void showChangeMinReminders();

    void popBackStackFragment();

    void showUpgradeChangeMin();

    void showRequestErrorDialog(String title, IxmeMexError error);
  }
}
