/*
 * Shows the form where the user enters a new mobile number and passes the presenter's results to
 * the hosting activity. onCreate builds a ChangeMinFormPresenterImpl from the activity component's
 * app config, number validator and error subject, then attaches this fragment to it. onViewCreated
 * starts the presenter and hands it the "id" argument. As the user types, a PhoneNumberFormatter
 * switches the message under the field between grey hint text and a scarlet error. Dialogs, the
 * cancel confirmation and the step to verification all go to the activity through
 * ChangeMinFormListener, so the activity must implement that interface.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.main.common.text.PhoneNumberFormatter;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.main.domain.usecase.MobileNumberValidator;
import app.main.feature.settings.di.ChangeMinModule;
import app.main.feature.settings.presenter.ChangeMinFormPresenter;
import app.main.feature.settings.presenter.impl.ChangeMinFormPresenterImpl;
import app.main.feature.settings.view.fragment.ChangeMinFormView;
import app.support.view.text.EditTextUtils;
import io.reactivex.rxjava3.subjects.Subject;

public class ChangeMinFormFragment extends BaseFragment
    implements ChangeMinFormView {

  /**
   * Assigned in onCreate and detached in onDestroy; the continue button's binding calls
   * onContinueClick on it.
   */
  public ChangeMinFormPresenter presenter;

  @BindView(R.id.edittext_new_mobile_number) public EditText mNewMobileNumberEditText;
  @BindView(R.id.view_divider) public View mNewMobileNumberDivider;
  @BindView(R.id.textview_message) public TextView mMessageText;
  @BindView(R.id.button_continue) public Button mContinueButton;

  /**
   * The hosting activity, cast in onCreate; a host that does not implement ChangeMinFormListener
   * fails there with a ClassCastException.
   */
  public ChangeMinFormListener listener;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    listener = (ChangeMinFormListener) getActivity();

    AppComponent.ActivityComponentImpl component =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    ChangeMinModule module = component.changeMinModule;
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    MobileNumberValidator validator = AppComponent.getMobileNumberValidator(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    // A missing change-min module stops creation with a NullPointerException before any presenter
    // exists, so presenter stays null.
    if (module == null) {
      throw null;
    }
    ChangeMinFormPresenterImpl presenterImpl =
        new ChangeMinFormPresenterImpl(appConfig, validator, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    // The view is attached before any layout exists, and the matching detachView runs only in
    // onDestroy, so the presenter stays attached while the fragment's view is destroyed and
    // recreated.
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(
      final LayoutInflater inflater,
      @Nullable final ViewGroup container,
      @Nullable final Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_change_min_form, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, not only the first showing, so the host hears of this fragment each
    // time it returns to the foreground.
    listener.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The presenter is started before the id is loaded, so start() runs with no id yet; without
    // arguments loadId is never called, and a bundle lacking "id" passes null.
    presenter.start();

    Bundle arguments = getArguments();
    if (arguments != null) {
      presenter.loadId(arguments.getString("id"));
    }
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.ENTER_NEW_MOBILE_NUMBER;
  }

  @Override
  public void showNormalMessage() {
    // Grey state: the divider and the message are both silver-chalice, with the standard
    // change-mobile hint; the formatter calls this when the number becomes valid.
    mNewMobileNumberDivider.setBackgroundColor(
        getResources().getColor(R.color.colorSilverChalice));
    mMessageText.setTextColor(getResources().getColor(R.color.colorSilverChalice));
    mMessageText.setText(getString(R.string.change_mobile_message));
  }

  @Override
  public void showError(final IxmeMexError error) {
    listener.showErrorDialog(getString(R.string.change_mobile_dialog_title), error);
  }

  /**
   * Error counterpart of showNormalMessage: colors the divider and message scarlet and shows the
   * given string resource. It reads the fragment's bound fields, so it works only while the views
   * are bound.
   */
  public static void showMessage(final ChangeMinFormFragment fragment, @StringRes final int message) {
    fragment.mNewMobileNumberDivider.setBackgroundColor(
        fragment.getResources().getColor(R.color.colorScarlet));
    fragment.mMessageText.setTextColor(fragment.getResources().getColor(R.color.colorScarlet));
    fragment.mMessageText.setText(fragment.getString(message));
  }

  @Override
  public void addPhoneNumberFormatter(final String number) {
    // Numbers are formatted against a "+63" prefix. Each call adds one more watcher to the field,
    // and watchers added earlier stay attached.
    PhoneNumberFormatter phoneNumberFormatter = new PhoneNumberFormatter("+63", number);
    phoneNumberFormatter.callback = new PhoneNumberFormatter.Callback() {
      @Override
      public void onInvalidNumber(@StringRes int message) {
        showMessage(ChangeMinFormFragment.this, message);
      }

      @Override
      public void onValidNumber() {
        showNormalMessage();
      }
    };
    mNewMobileNumberEditText.addTextChangedListener(phoneNumberFormatter);
  }

  @Override
  public void showDialog(final String title, final String message) {
    listener.showInfoDialog(title, message);
  }

  @Override
  public String getNewMobileNumber() {
    return EditTextUtils.getText(mNewMobileNumberEditText);
  }

  @Override
  public void onBackPressed() {
    // Back press does not leave the form directly; the host is asked to show a cancel confirmation
    // instead.
    listener.showConfirmCancelDialog();
  }

  @Override
  public void showVerification(final String requestId, final String mobileNumber) {
    // The request id and number go to the host, which opens the verification form with them.
    listener.showVerificationForm(requestId, mobileNumber);
  }

  public interface ChangeMinFormListener extends BaseView {

    /**
     * Each listener method is reached from exactly one fragment method: showError, showDialog,
     * onBackPressed and showVerification, in that order.
     */
    void showErrorDialog(String title, IxmeMexError error);

    void showInfoDialog(String title, String message);

    void showConfirmCancelDialog();

    void showVerificationForm(String requestId, String mobileNumber);
  }
}
