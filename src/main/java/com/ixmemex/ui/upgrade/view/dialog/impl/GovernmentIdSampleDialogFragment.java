/*
 * Shows a dialog of sample government IDs with options to take a photo, pick from the library or
 * view the full list. onCreate takes the host activity as the Callbacks listener, builds the
 * presenter and attaches this view. onViewCreated then locks the dialog and calls
 * presenter.onViewReady, and onDestroy detaches the presenter. The GovernmentIdSampleView methods
 * either close the dialog and hand the choice to the listener, or return permission Observables;
 * the click handling lives in the binding class.
 */
package com.ixmemex.ui.upgrade.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import core.app.di.component.AppComponent;
import app.core.ui.upgrade.presenter.GovernmentIdSamplePresenter;
import app.core.ui.upgrade.presenter.impl.GovernmentIdSamplePresenterImpl;
import app.core.ui.upgrade.view.dialog.GovernmentIdSampleView;
import com.ixmemex.R;
import e.f.c.a.ImageLoader;

import io.reactivex.rxjava3.core.Observable;

public class GovernmentIdSampleDialogFragment extends BaseDialogFragment implements GovernmentIdSampleView {

  public GovernmentIdSamplePresenter presenter;
  public GovernmentIdSampleDialogFragment.Callbacks listener;

  @Override
  public void openCamera() {
    // The dialog is dismissed before the listener is told, so the listener's follow-up does not
    // run over this dialog.
    dismiss();
    listener.onTakePhoto();
  }

  @Override
  public void openLibrary() {
    dismiss();
    listener.onChooseFromLibrary();
  }

  @Override
  public Observable<e.o.a.a> requestStoragePermissions() {
    return new e.o.a.d(this.getActivity()).a(android.Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  @Override
  public Observable<e.o.a.a> requestCameraPermissions() {
    return ImageLoader.requestCameraPermissions(this.getActivity());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The host activity must implement Callbacks, or this cast throws ClassCastException and
    // creation fails.
    listener = (GovernmentIdSampleDialogFragment.Callbacks) getActivity();
    AppComponent.UpgradeComponentImpl component =
        (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // the presenter module has to be present
    if (component.presenterModule == null) {
      // throw null raises a NullPointerException, so a component without a presenter module stops
      // creation here.
      throw null;
    }
    GovernmentIdSamplePresenterImpl presenterImpl = new GovernmentIdSamplePresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attaching in onCreate and detaching in onDestroy ties the presenter's view reference to the
    // fragment's whole lifetime.
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialogfragment_government_id_sample, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // getDialog is null when the fragment is not shown as a dialog; otherwise super.onStart has
    // shown it, so it is sized to full width and content height.
    if (dialog != null) {
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      int height = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setLayout(width, height);
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Outside taps no longer cancel the dialog, so it closes through its own options or the back
    // key.
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Called last, once the view exists and the dialog is configured.
    presenter.onViewReady();
  }

  /**
   * The host activity implements these; the binding class calls them when an option is tapped.
   */
  public interface Callbacks {
    void onViewGovernmentIdList();
    void onTakePhoto();
    void onChooseFromLibrary();
  }
}
