/*
 * Asks for a new backup email in a single field, can check it while the user types, and passes
 * results or the next step to the host. Unlike the other recovery screens, it sets itself up from
 * a fragment argument. onViewCreated reads is_use_different_email and hands it to
 * presenter.setUpScreen, and this class starts no presenter setup when there are no arguments. The
 * presenter's outcomes reach the view as title and reminder changes, dialogs, navigateToEmail or
 * onUseDifferentEmail, each forwarded to the host activity. addEmailValidator installs live
 * checking on the field when it is called.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.widget.EmailTextWatcher;
import app.core.data.config.AppConfig;
import app.support.view.text.EditTextUtils;
import core.app.di.component.AppComponent;
import app.core.domain.repository.AccountRepository;
import core.app.domain.repository.EkycProfileStore;
import app.core.domain.repository.MessageHelper;
import app.core.presentation.settings.presenter.AccountRecoveryV2Presenter;
import app.core.presentation.settings.presenter.impl.AccountRecoveryV2PresenterImpl;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.presentation.settings.view.contract.AccountRecoveryV2View;

public class AccountRecoveryV2Fragment extends BaseFragment implements AccountRecoveryV2View {

  public HostCallbacks host;

  public AccountRecoveryV2Presenter presenter;

  @BindView(R.id.text_view_title)
  public TextView mTextViewTitle;

  @BindView(R.id.text_view_reminder)
  public TextView mTextViewReminder;

  @BindView(R.id.edit_text_backup_email_address)
  public EditText mEditTextBackupEmailAddress;

  @BindView(R.id.text_view_backup_email_address_error)
  public TextView mTextViewBackupEmailAddressError;

  @BindView(R.id.button_submit)
  public Button mButtonSubmit;

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.ACCOUNT_RECOVERY;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // Throws ClassCastException at creation if the activity does not implement HostCallbacks.
    host = (HostCallbacks) getActivity();
    // Resolves the dependencies from the settings component and attaches the presenter
    AppComponent.SettingsComponentImpl component =
        (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(component.appComponent);
    AccountRepository accountRepository = AppComponent.getAccountRepository(component.appComponent);
    MessageHelper messageHelper = component.appComponent.getMessageHelper();
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    AccountRecoveryV2PresenterImpl presenterImpl = new AccountRecoveryV2PresenterImpl(ekycProfileStore,
        accountRepository, messageHelper, appConfig, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attached before inflation; setup happens later in onViewCreated, and only when arguments are
    // present.
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_account_recovery_v2, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // getBoolean returns false when the key is missing, so a bundle without it sets up the
      // screen in the false mode.
      boolean isUseDifferentEmail = arguments.getBoolean("is_use_different_email");
      presenter.setUpScreen(isUseDifferentEmail);
    }
  }

  @Override
  public void showTitleWithoutReminder() {
    mTextViewTitle.setText(R.string.use_different_email_description);
    // GONE also removes the reminder from layout space; showTitleWithReminder makes it visible
    // again.
    mTextViewReminder.setVisibility(View.GONE);
  }

  @Override
  public void showTitleWithReminder() {
    mTextViewTitle.setText(R.string.account_recovery_backup_email_reminder);
    mTextViewReminder.setVisibility(View.VISIBLE);
  }

  @Override
  public void showConfirmDialog() {
    // Labels follow the host's positive, negative, neutral order: okay, reenter, cancel.
    host.showConfirmDialog(this,
        getString(R.string.are_you_sure),
        getString(R.string.account_reattempt_or_confirm_use_different_email_message),
        getString(R.string.okay),
        getString(R.string.reenter),
        getString(R.string.cancel));
  }

  @Override
  public void showGenericError(IxmeMexError error) {
    host.showErrorDialog(getString(R.string.global_something_went_wrong), error);
  }

  @Override
  public void navigateToEmail(String email, boolean isExistingAccount) {
    // Passes the existing-account flag through unchanged.
    host.navigateToEmail(email, isExistingAccount);
  }

  @Override
  public void showInfoDialog() {
    host.showInfoDialog(getString(R.string.global_fresh_chat_subject_update_email_address), getString(R.string.global_unmatched_email_credentials));
  }

  @Override
  public void showRequestError(IxmeMexError error) {
    // Unlike the first recovery screen, request errors here use the generic title instead of the
    // toolbar title.
    host.showRequestErrorDialog(getString(R.string.global_something_went_wrong), error);
  }

  @Override
  public void showInvalidEmailError() {
    host.showInfoDialog(getString(R.string.global_something_went_wrong), getString(R.string.global_generic_invalid_email_address_error));
  }

  @Override
  public String getBackupEmail() {
    // Read at call time; this screen has no confirmation field to compare against.
    return EditTextUtils.getText(mEditTextBackupEmailAddress);
  }

  @Override
  public void addEmailValidator(String fieldLabel) {
    // Each call adds another watcher and removes none, so calling it twice makes both watchers run
    // on every edit.
    EmailTextWatcher emailTextWatcher = new EmailTextWatcher(fieldLabel);
    emailTextWatcher.listener = new EmailTextWatcher.EmailTextWatcherListener() {
      @Override
      public void onValidEmail() {
        // A valid entry hides the error label; an invalid one shows the watcher's message in it.
        mTextViewBackupEmailAddressError.setVisibility(View.GONE);
      }

      @Override
      public void onInvalidEmail(String message) {
        mTextViewBackupEmailAddressError.setText(message);
        mTextViewBackupEmailAddressError.setVisibility(View.VISIBLE);
      }
    };
    mEditTextBackupEmailAddress.addTextChangedListener(emailTextWatcher);
  }

  @Override
  public void onUseDifferentEmail() {
    host.onUseDifferentEmail();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request code 400 with RESULT_OK is forwarded; the "input" extra is null if absent, and
    // that null is passed on.
    if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
      String input = data.getStringExtra("input");
      presenter.onConfirmDialogResult(input);
    }
  }

  @OnEditorAction(R.id.edit_text_backup_email_address)
  public boolean onConfirmBackUpActionDone(int actionId) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      presenter.onSubmit();
    } else {
      return false;
    }
    return true;
  }

  /**
   * Host contract; navigateToEmail and onUseDifferentEmail are the routes by which this screen's
   * outcomes leave it.
   */
  public interface HostCallbacks extends BaseView {
    void showInfoDialog(String title, String message);

    void showRequestErrorDialog(String title, IxmeMexError error);

    void showConfirmDialog(Fragment fragment, String title, String message, String positiveButtonLabel, String negativeButtonLabel, String neutralButtonLabel);

    void showErrorDialog(String title, IxmeMexError error);

    void navigateToEmail(String email, boolean isExistingAccount);

    void onUseDifferentEmail();
  }
}
