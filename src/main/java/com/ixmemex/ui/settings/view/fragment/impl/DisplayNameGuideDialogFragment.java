/*
 * Shows a guide dialog about display names, and its only behaviour is lifecycle wiring. A
 * presenter is created and attached in onCreate, started once the view exists, and detached in
 * onDestroy. The hosting activity must implement Host and is notified on every resume. Each time
 * the dialog starts, its window is stretched to full width.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import core.app.feature.settings.presenter.impl.DisplayNameGuidePresenterImpl;
import core.app.feature.settings.presenter.DisplayNameGuidePresenter;
import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import app.core.common.base.BaseView;
import core.app.common.view.SimpleView;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

public class DisplayNameGuideDialogFragment extends BaseDialogFragment implements SimpleView {

  /**
   * Adds no methods to BaseView, but the cast in onCreate still requires the activity to implement
   * it.
   */
  public interface Host extends BaseView {
    // empty
  }

  public Host host;

  public DisplayNameGuidePresenter presenter;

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
    DisplayNameGuidePresenterImpl guidePresenter = new DisplayNameGuidePresenterImpl();
    Preconditions.checkNotNull(guidePresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = guidePresenter;
    guidePresenter.attachView(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs after onCreateView, so the layout exists by the time the presenter starts.
    this.presenter.start();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_display_name_guide, parent, false);
  }

  @Override
  public void onDestroy() {
    this.presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Sent on every resume, including when the dialog returns from the background.
    this.host.onFragmentResumed(this);
  }

  @Override
  public void onStart() {
    super.onStart();

    // getDialog is null when the fragment is shown embedded rather than as a dialog, and the
    // resize is skipped then.
    Dialog dialog = getDialog();
    if (null != dialog) {
      // The window exists by onStart. The width fills the parent and the height wraps the content.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }
}
