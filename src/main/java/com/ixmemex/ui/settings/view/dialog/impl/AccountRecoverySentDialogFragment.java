/*
 * Shows a non-cancellable dialog telling the user that an account recovery message was sent to an
 * email address. onCreate takes the analytics tracker from the settings component, creates the
 * presenter, casts the host activity to Listener and attaches itself to the presenter, and
 * onDestroy detaches it again. onViewCreated passes the "email" and "is_use_different_email"
 * arguments to the presenter, and setEmailMessage shows the email in bold inside the sent message.
 * onDone and onResend dismiss the dialog and then ask the host activity to show the next screen.
 */
package com.ixmemex.ui.settings.view.dialog.impl;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import app.core.feature.settings.presenter.AccountRecoveryPresenter;
import app.core.feature.settings.presenter.impl.AccountRecoveryPresenterImpl;
import app.core.feature.settings.view.dialog.AccountRecoveryView;
import core.app.common.view.BaseDialogFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;

public class AccountRecoverySentDialogFragment extends BaseDialogFragment
  implements AccountRecoveryView {

  @BindView(R.id.imageview_close)
  public ImageView mImageViewClose;

  @BindView(R.id.messageEmail_text)
  public TextView mMessageEmailText;

  public AccountRecoveryPresenter presenter;
  /**
   * Set to the host activity in onCreate, and the cast throws ClassCastException if that activity
   * does not implement Listener.
   */
  public Listener listener;

  /**
   * Callbacks the host activity must provide; onFragmentResumed, called from onResume, is not
   * declared here, so it comes from BaseView.
   */
  public interface Listener extends BaseView {
    void showAccountRecoveryV2();

    void showAccountRecoveryEmail();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Dependencies are taken from the settings component
    AppComponent.SettingsComponentImpl component =
      (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    AccountRecoveryPresenterImpl presenterImpl = new AccountRecoveryPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    listener = (Listener) getActivity();
    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(
    @NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup container,
    @Nullable final Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_account_recovery_sent, container, false);
  }

  @Override
  public void onDestroy() {
    // Detaching before super.onDestroy releases the presenter's link to this view before the
    // fragment is torn down.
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
    // getDialog() is null when the fragment is not shown as a dialog, so the layout is applied
    // only when a dialog exists. It then spans the full width and wraps its content height.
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

    getDialog().setCanceledOnTouchOutside(false);
    // Outside touches and the back key are both blocked, so the dialog closes only through its own
    // callbacks.
    setCancelable(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    // Without arguments the presenter is never given an email, and the message text keeps its
    // inflated content.
    if (bundle != null) {
      String email = bundle.getString("email");
      boolean isUseDifferentEmail = bundle.getBoolean("is_use_different_email");
      presenter.loadEmail(email, isUseDifferentEmail);
    }
  }

  @Override
  public void setEmailMessage(String email) {
    String message = String.format(getString(R.string.account_recovery_sent_message), email);

    SpannableString spannableString = new SpannableString(message);
    spannableString.setSpan(new StyleSpan(Typeface.BOLD), message.length() - email.length(), message.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    mMessageEmailText.setText(spannableString);
  }

  /**
   * Dismisses first and then has the host show the recovery email screen, while onResend below
   * routes to showAccountRecoveryV2 instead.
   */
  @Override
  public void onDone() {
    dismiss();
    listener.showAccountRecoveryEmail();
  }

  @Override
  public void onResend() {
    dismiss();
    listener.showAccountRecoveryV2();
  }

}
