/*
 * Shows a non-cancellable dialog where the user enters a password before the change-min form is
 * shown. onCreate takes the local store, message helper, password validator and error subject from
 * the settings component to build the presenter. It also casts the host activity to Listener and
 * attaches itself to the presenter, and onDestroy detaches it. The confirm button, wired in the
 * view binding, hands the typed password to the presenter. The view methods here are this dialog's
 * side of the presenter contract: success dismisses and asks the host for the change form with its
 * request id, and errors go to the host's error dialog.
 */
package com.ixmemex.ui.settings.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import app.core.data.local.LocalStore;
import core.app.di.component.AppComponent;
import app.core.domain.repository.MessageHelper;
import app.core.domain.common.PasswordValidator;
import app.core.feature.settings.presenter.ChangeMinPasswordPresenter;
import app.core.feature.settings.presenter.impl.ChangeMinPasswordPresenterImpl;
import app.core.feature.settings.view.dialog.ChangeMinPasswordView;
import core.app.common.view.BaseDialogFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import io.reactivex.rxjava3.subjects.Subject;

public class ChangeMinPasswordDialogFragment extends BaseDialogFragment
  implements ChangeMinPasswordView, ErrorDialogFragment.ErrorDialogListener {

  public interface Listener extends BaseView {

    void showChangeMinForm(String requestId);

    void showErrorDialog(String title, IxmeMexError error);

    void showErrorDialog(String title, IxmeMexError error, ErrorDialogFragment.ErrorDialogListener listener);

  }

  @BindView(R.id.textinputlayout_password)
  public TextInputLayout mPasswordEditTextLayout;

  @BindView(R.id.edittext_password)
  public EditText mPasswordEditText;

  public ChangeMinPasswordPresenter presenter;
  public Listener listener;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Dependencies are taken from the settings component
    AppComponent.SettingsComponentImpl component =
      (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    LocalStore localStore = component.appComponent.localStoreProvider.get();
    MessageHelper messageHelper = component.appComponent.getMessageHelper();
    PasswordValidator passwordValidator = component.appComponent.getPasswordValidator();
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    ChangeMinPasswordPresenterImpl presenterImpl =
      new ChangeMinPasswordPresenterImpl(localStore, messageHelper, passwordValidator, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // The cast throws ClassCastException if the host activity does not implement Listener.
    listener = (Listener) getActivity();
    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(
    @NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup container,
    @Nullable final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_change_min_password, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    listener.onFragmentResumed(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      int width = ViewGroup.LayoutParams.MATCH_PARENT;
      int height = ViewGroup.LayoutParams.WRAP_CONTENT;
      dialog.getWindow().setLayout(width, height);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle bundle = getArguments();

    // Outside touches and back presses are blocked, so the dialog closes only through the cancel
    // button, a successful update or onDismiss.
    getDialog().setCanceledOnTouchOutside(false);
    setCancelable(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
  }

  @Override
  public void onError(IxmeMexError error) {
    // Plain errors open the host's error dialog without a listener, and this dialog is left as it
    // is.
    listener.showErrorDialog(getString(R.string.change_min_password_error_title), error);
  }

  @Override
  public void onPasswordUpdated(String password, String requestId) {
    // Dismiss first, then hand the change the password opened to the host.
    dismiss();
    listener.showChangeMinForm(requestId);
  }

  @Override
  public void onRetryableError(IxmeMexError error) {
    // Retryable errors pass this fragment as the error dialog's listener, so that dialog's
    // onDismiss callback reaches this fragment.
    listener.showErrorDialog(getString(R.string.change_min_password_error_title), error, this);
  }

  /**
   * ErrorDialogListener callback that closes this dialog along with the error dialog.
   */
  @Override
  public void onDismiss() {
    dismiss();
  }

  @Override
  public void showEmptyPasswordError() {
    // The error stays until the text changes, when the binding's text watcher clears it.
    mPasswordEditTextLayout.setError(getString(R.string.settings_check_and_retry));
  }

  @Override
  public void hideDialog() {
    // hide() only makes the window invisible. The fragment and its presenter stay attached, unlike
    // after dismiss().
    if (getDialog() != null) {
      getDialog().hide();
    }
  }

}
