/*
 * Asks for the password before a change to the public name setting is saved. The requested on or
 * off state travels in the arguments. The binding's confirm button sends the typed password and
 * that state to the presenter. The presenter answers through the DisplayNamePasswordView
 * callbacks: an inline invalid-password error, error dialogs shown by the host, or success, which
 * logs an analytics event and asks the host for a success dialog. Back press, the cancel button
 * and onDismiss each notify the optional CancelListener.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import core.app.feature.settings.presenter.impl.DisplayNamePasswordPresenterImpl;
import core.app.feature.settings.presenter.DisplayNamePasswordPresenter;
import core.app.feature.settings.di.DisplayNamePasswordModule;
import core.app.feature.settings.view.contract.DisplayNamePasswordView;
import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.domain.repository.MessageHelper;
import app.core.data.repository.SettingsRepository;
import io.reactivex.rxjava3.subjects.Subject;

public class DisplayNamePasswordDialogFragment extends BaseDialogFragment implements
    DisplayNamePasswordView,
    ErrorDialogFragment.ErrorDialogListener {

  /**
   * Assigned by the view binding and nulled on unbind, so these are usable only while the view
   * exists.
   */
  @BindView(R.id.ted_password_edit_text_layout) public TextInputLayout mPasswordEditTextLayout;
  @BindView(R.id.ed_password) public EditText mPasswordEditText;

  public DisplayNamePasswordPresenter presenter;
  public Host host;
  /**
   * Optional and set from outside; while it is null, cancellation is not reported to anyone.
   */
  public CancelListener cancelListener;

  /**
   * The hosting activity must implement this, since onCreate casts to it. The activity, not this
   * fragment, shows the error and success dialogs.
   */
  public interface Host extends BaseView {
    void showErrorDialog(String title, IxmeMexError error, ErrorDialogFragment.ErrorDialogListener listener);

    void showRequestErrorDialog(String title, IxmeMexError error);

    void showSuccessDialog(String title, String message);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.host = (Host) getActivity();

    AppComponent.SettingsComponentImpl settingsComponent =
        (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
    analyticsTracker = settingsComponent.appComponent.analyticsTrackerProvider.get();
    DisplayNamePasswordModule module = settingsComponent.module;
    // This presenter needs the settings repository, the message helper and the app-wide error
    // subject, all of which are read from the app component rather than the module.
    SettingsRepository settingsRepository = AppComponent.getSettingsRepository(settingsComponent.appComponent);
    MessageHelper messageHelper = settingsComponent.appComponent.getMessageHelper();
    Subject<IxmeMexError> errorSubject = settingsComponent.appComponent.errorSubjectProvider.get();
    // fail fast when the settings module is missing
    if (module == null) {
      throw new NullPointerException();
    }
    DisplayNamePasswordPresenterImpl passwordPresenter =
        new DisplayNamePasswordPresenterImpl(settingsRepository, messageHelper, errorSubject);
    Preconditions.checkNotNull(passwordPresenter, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = passwordPresenter;
    passwordPresenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_display_name_password, parent, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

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
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();
    if (null != dialog) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onCancel(@NonNull DialogInterface dialog) {
    // Runs on back press or a touch outside the dialog. dismiss() does not trigger onCancel, which
    // is why the cancel button and onDismiss notify the listener themselves.
    super.onCancel(dialog);
    if (null != this.cancelListener) {
      this.cancelListener.onCancel();
    }
  }

  @Override
  public void onDismiss() {
    // Removes the whole fragment, unlike hideDialog, which only hides the window and keeps the
    // fragment alive.
    dismiss();
    if (null != this.cancelListener) {
      this.cancelListener.onCancel();
    }
  }

  @Override
  public void showRequestError(IxmeMexError error) {
    this.host.showRequestErrorDialog(getString(R.string.display_name_title_success), error);
  }

  @Override
  public void showError(IxmeMexError error) {
    // Passing this fragment as the listener lets the error dialog call back into it through
    // ErrorDialogListener.
    this.host.showErrorDialog(getString(R.string.display_name_title_success), error, this);
  }

  @Override
  public void showInvalidPasswordError() {
    // The error appears inline on the input layout, not in a dialog, and stays there until
    // something clears it.
    this.mPasswordEditTextLayout.setError(getString(R.string.dialog_display_name_password_error));
  }

  @Override
  public void onPublicNameSettingSaved() {
    AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.SET_PUBLIC_NAME);
    event.action = AnalyticsEvent.EventAction.SUCCESS;
    event.userInitiated = true;
    // Records the requested state from the arguments; for example, newInstance(true) logs "on"
    // here.
    event.attributes.put(AnalyticsEvent.EventKey.SETTING.key, isEnabled() ? "on" : "off");
    this.analyticsTracker.track(getActivity(), event);

    this.host.showSuccessDialog(getString(R.string.settings_display_name),
        getString(R.string.success_used_already));
  }

  @Override
  public void hideDialog() {
    if (null != getDialog()) {
      // hide only makes the window invisible; the Dialog and the fragment stay alive.
      getDialog().hide();
    }
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.SET_PUBLIC_NAME;
  }

  public static DisplayNamePasswordDialogFragment newInstance(boolean isEnabledArg) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_enabled", isEnabledArg);
    DisplayNamePasswordDialogFragment fragment = new DisplayNamePasswordDialogFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Without arguments this defaults to false. The confirm handler would then request turning the
   * public name off, and analytics would report "off".
   */
  public final boolean isEnabled() {
    if (getArguments() != null) {
      return getArguments().getBoolean("is_enabled");
    }
    return false;
  }

  /**
   * Single-method callback fired on back press, on the cancel button, or from onDismiss.
   */
  public interface CancelListener {
    void onCancel();
  }
}
