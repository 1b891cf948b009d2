/*
 * Shows the change-password form and turns the presenter's results into dialogs and navigation on
 * the host activity. onCreate casts the host to ChangePasswordListener, enables an options menu,
 * builds a ChangePasswordPresenterImpl from the message helper, app config and error subject, and
 * attaches this view. The presenter reads the three password fields through the getters, hears
 * when the user presses done on the retype field, and answers through the show methods. Each
 * validation failure becomes an info dialog with the shared error title and its own message, and a
 * link in the criteria text opens the blacklisted-password list.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.repository.MessageHelper;
import app.main.feature.settings.di.ChangeMinModule;
import app.main.feature.settings.presenter.ChangePasswordPresenter;
import app.main.feature.settings.presenter.impl.ChangePasswordPresenterImpl;
import app.main.feature.settings.view.fragment.ChangePasswordView;
import io.reactivex.rxjava3.subjects.Subject;

public class ChangePasswordFragment extends BaseFragment
    implements ChangePasswordView {

  /**
   * Set in onCreate and detached in onDestroy, so it stays attached while the fragment's view is
   * recreated.
   */
  public ChangePasswordPresenter presenter;

  @BindView(R.id.edittext_current_password) public EditText mEditTextCurrentPassword;
  @BindView(R.id.edittext_new_password) public EditText mEditTextNewPassword;
  @BindView(R.id.edittext_retype_new_password) public EditText mEditTextRetypeNewPassword;
  @BindView(R.id.htmltextview_password_criteria) public HtmlTextView mHtmlTextViewPasswordCriteria;

  /**
   * The host activity; onCreate throws a ClassCastException if it does not implement
   * ChangePasswordListener.
   */
  public ChangePasswordListener listener;

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    // Registers this fragment for the activity's options-menu callbacks.
    setHasOptionsMenu(true);

    listener = (ChangePasswordListener) getActivity();

    AppComponent.ActivityComponentImpl component =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    ChangeMinModule module = component.changeMinModule;
    MessageHelper messageHelper = component.appComponent.getMessageHelper();
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    // A missing change-min module aborts with a NullPointerException before the presenter is
    // created.
    if (module == null) {
      throw null;
    }
    ChangePasswordPresenterImpl presenterImpl =
        new ChangePasswordPresenterImpl(messageHelper, appConfig, errorSubject);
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
    return inflater.inflate(R.layout.fragment_change_password, container, false);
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
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    presenter.start();

    // Every link in the criteria text ignores its url and opens the blacklisted-password list; the
    // host is called before the WHATS_THIS tap is tracked.
    mHtmlTextViewPasswordCriteria.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
      @Override
      public void onLinkClick(final String url, final View linkView) {
        listener.showBlacklistedPasswords();
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.WHATS_THIS);
        trackEvent(event);
      }
    });
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.CHANGE_PASSWORD;
  }

  @OnEditorAction(R.id.edittext_retype_new_password)
  public boolean onChangePasswordRetypePasswordEditorAction(int actionId) {
    // Only the done action is consumed and passed to the presenter; any other action, such as
    // next, returns false and is left to the default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      presenter.onRetypeDone();
      return true;
    } else {
      return false;
    }
  }

  @Override
  public String getCurrentPassword() {
    // The getters return the raw text without trimming, so "abc " reaches the presenter with its
    // trailing space.
    return mEditTextCurrentPassword.getText().toString();
  }

  @Override
  public String getNewPassword() {
    return mEditTextNewPassword.getText().toString();
  }

  @Override
  public String getRetypePassword() {
    return mEditTextRetypeNewPassword.getText().toString();
  }

  @Override
  public void showPasswordChanged(final String message) {
    // The success dialog is requested before the form is closed, so the host gets both calls in
    // that order.
    listener.showSuccessDialog(getString(R.string.alert_title_success), message);
    listener.popBackStackFragment();
  }

  @Override
  public void showPasswordChangeError(final IxmeMexError response) {
    // Change errors and unexpected errors share the same title but reach the host through
    // different methods, showErrorDialog and showRequestErrorDialog.
    listener.showErrorDialog(getString(R.string.title_error_pop_up), response);
  }

  @Override
  public void showPasswordMismatch() {
    // The mismatch, invalid-old, invalid-new and retype-mismatch cases all share one error title
    // and differ only in their message.
    listener.showInfoDialog(getString(R.string.title_error_pop_up),
        getString(R.string.dialog_message_new_password_mismatch_details));
  }

  @Override
  public void showOldPasswordInvalid() {
    listener.showInfoDialog(getString(R.string.title_error_pop_up),
        getString(R.string.dialog_message_old_password_mismatch));
  }

  @Override
  public void showNewPasswordInvalid() {
    listener.showInfoDialog(getString(R.string.title_error_pop_up),
        getString(R.string.dialog_message_specify_password));
  }

  @Override
  public void showRetypeMismatch() {
    listener.showInfoDialog(getString(R.string.title_error_pop_up),
        getString(R.string.dialog_message_password_retype_mismatch));
  }

  @Override
  public void showPasswordCriteria() {
    // Rendered as HTML so that its link reaches the listener set in onViewCreated.
    mHtmlTextViewPasswordCriteria.setTextHTML(getString(R.string.change_password_criteria));
  }

  @Override
  public void showUnexpectedError(final IxmeMexError response) {
    listener.showRequestErrorDialog(getString(R.string.title_error_pop_up), response);
  }

  public interface ChangePasswordListener extends BaseView {

    void showInfoDialog(String title, String message);

    void showErrorDialog(String title, IxmeMexError response);

    void showRequestErrorDialog(String title, IxmeMexError response);

    void showSuccessDialog(String title, String message);

    /**
     * Opened from the criteria link set up in onViewCreated.
     */
    void showBlacklistedPasswords();

    /**
     * Called right after the success dialog in showPasswordChanged to close the form.
     */
    void popBackStackFragment();
  }
}
