/*
 * Shows a money-in code as text, with the amount, a name, expiry text, optional HTML steps and an
 * optional padala section, and warns the user when the code expires. onCreate builds a presenter
 * from the add-money component, attaches this fragment as its view, and takes the host activity as
 * the MoneyInCodeListener. onViewCreated hands the parcelable arguments to the presenter. Expiry
 * runs on a java.util.Timer with an ExpiryTimerTask built on this fragment. The timer is cancelled
 * on pause and while the cancel dialog is open, and restartExpiryTimer rebuilds it from expiryDate
 * on resume or after the user declines cancelling.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInCode;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeCancelDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeExpiredDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import core.app.features.addmoney.presenter.MoneyInCodePresenter;
import core.app.features.addmoney.presenter.impl.MoneyInCodePresenterImpl;
import core.app.features.addmoney.ui.view.MoneyInCodeView;
import core.app.features.addmoney.ui.view.task.ExpiryTimerTask;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.HtmlImageGetter;
import core.app.common.util.HtmlLinkHandler;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.data.service.AddMoneyService;
import app.core.common.base.BackPressHandler;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.Date;
import java.util.Timer;

public class MoneyInCodeFragment extends BaseFragment implements MoneyInCodeView,
        HtmlTextView.OnLinkClickListener, CodeExpiredDialogFragment.ExpiredListener,
        CodeCancelDialogFragment.ConfirmListener, ErrorDialogFragment.ErrorDialogListener,
        BackPressHandler {

  @BindView(R.id.textview_code_amount) public TextView mTextViewAmount;
  @BindView(R.id.textview_expiry) public TextView mTextViewExpiry;
  @BindView(R.id.textview_money_in_code) public TextView mTextViewCode;
  @BindView(R.id.textview_name) public TextView mTextViewName;
  @BindView(R.id.htmltextview_code_steps) public HtmlTextView mHtmlTextViewSteps;
  @BindView(R.id.group_code_steps) public Group stepsGroups;
  /**
   * This section is toggled by showPadalaGroup and hidePadalaGroup, and its button is wired by the
   * binding class to the listener's onPadalaClick.
   */
  @BindView(R.id.group_padala) public Group mPadalaGroup;

  public MoneyInCodeListener listener;
  public MoneyInCodePresenter presenter;

  /**
   * This stays null until setExpiryDate runs, so restartExpiryTimer does nothing before an expiry
   * is known.
   */
  public Timer expiryTimer;
  public Date expiryDate;
  /**
   * This is true while the cancel dialog is in play, and it blocks showExpiredDialog.
   */
  public boolean cancelled = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.CODE);
    // The cast throws ClassCastException when the host does not implement MoneyInCodeListener.
    listener = (MoneyInCodeFragment.MoneyInCodeListener) getActivity();

    // Build the presenter from the add-money component's dependencies
    AppComponent.AddMoneyComponentImpl component =
        (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    AddMoneyService addMoneyService = AppComponent.getAddMoneyService(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    MoneyInCodePresenterImpl presenterImpl = new MoneyInCodePresenterImpl(addMoneyService, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attaching lets the presenter call back into this fragment, and onDestroy detaches it again.
    presenterImpl.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_money_in_code, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      // This fragment reads the code under the key "moneyIn".
      MoneyInCode moneyInCode = arguments.getParcelable("moneyIn");
      LoadUpPartner loadUpPartner = arguments.getParcelable("loadUpPartner");
      presenter.loadData(moneyInCode, loadUpPartner);
    }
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
    // The timer is rebuilt on every resume because onPause cancels it.
    restartExpiryTimer();
  }

  @Override
  public void onPause() {
    if (expiryTimer != null) {
      expiryTimer.cancel();
    }

    super.onPause();
  }

  @Override
  public boolean onBackPressed() {
    // Returning true consumes the back press and opens the cancel dialog instead of leaving.
    showCancelDialog();
    return true;
  }

  @Override
  public void setName(String s) {
    mTextViewName.setText(s);
  }

  @Override
  public void setAmount(String s) {
    mTextViewAmount.setText(s);
  }

  @Override
  public void setCode(String s) {
    mTextViewCode.setText(s);
  }

  @Override
  public void setExpiry(String s) {
    mTextViewExpiry.setText(s);
  }

  @Override
  public void setExpiryDate(Date date) {
    // The date is cloned so later changes to the caller's object cannot shift the stored expiry.
    // Each call creates a new Timer without cancelling a previous one.
    expiryDate = (Date) date.clone();
    expiryTimer = new Timer();
    ExpiryTimerTask expiryTimerTask = new ExpiryTimerTask(this);
    expiryTimer.schedule(expiryTimerTask, date);
  }

  @Override
  public void showSteps(String s) {
    HtmlLinkHandler htmlLinkHandler = new HtmlLinkHandler(getContext(), mHtmlTextViewSteps);
    mHtmlTextViewSteps.setHtml(s, new HtmlImageGetter(), htmlLinkHandler);
    mHtmlTextViewSteps.setOnLinkClickListener(this);
  }

  @Override
  public void hideSteps() {
    stepsGroups.setVisibility(View.GONE);
  }

  @Override
  public void hidePadalaGroup() {
    mPadalaGroup.setVisibility(View.GONE);
  }

  @Override
  public void showPadalaGroup() {
    mPadalaGroup.setVisibility(View.VISIBLE);
  }

  @Override
  public void onLinkClick(String url, View view) {
    listener.openUrl(url);
  }

  @Override
  public void showDefaultError() {
    // Routes the default resource message through the same retry dialog used for padala errors.
    showPadalaError(getString(R.string.add_money_code_error_message));
  }

  @Override
  public void showPadalaError(String errorMsg) {
    // The click action asks the presenter for a new code, and this fragment is passed as the
    // ErrorDialogListener.
    listener.showErrorDialogWithAction(
            getString(R.string.add_money_code_error_title),
            errorMsg,
            getString(R.string.settings_retry),
            view -> presenter.generateNewCode(),
            MoneyInCodeFragment.this);
  }

  @Override
  public void onGenerateClicked() {
    FragmentActivity activity = getActivity();
    AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.MONEY_IN);
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.GENERATE_NEW_CODE);
    analyticsTracker.track(activity, event);
    presenter.generateNewCode();
  }

  @Override
  public void onYesClicked() {
    listener.finish();
  }

  @Override
  public void onNoClicked() {
    // Clearing the flag lets the expired dialog appear again, and the restart fires at once if the
    // stored date has already passed.
    cancelled = false;
    restartExpiryTimer();
  }

  /**
   * A cancelled Timer cannot take new tasks, so the old one is cancelled and replaced, and the
   * task is scheduled for the stored date. Timer.schedule runs a task immediately when that date
   * is already in the past.
   */
  public final void restartExpiryTimer() {
    if (expiryTimer != null) {
      expiryTimer.cancel();
      Date date = expiryDate;
      expiryTimer = new Timer();
      ExpiryTimerTask expiryTimerTask = new ExpiryTimerTask(this);
      expiryTimer.schedule(expiryTimerTask, date);
    }
  }

  @Override
  public void onCancelClicked() {
    listener.finish();
  }

  @Override
  public void trackEvent(AnalyticsEvent analyticsEvent) {
    // After the base tracking, a second named event is logged with an empty parameter bundle.
    super.trackEvent(analyticsEvent);
    final Bundle parameter = new Bundle();
    analyticsTracker.logEvent(getActivity(), "fb_mobile_add_to_cart", parameter);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.MONEY_IN;
  }

  @Override
  public String getAmount() {
    // Strips the currency text, spaces and commas; for example, "PHP 2,000" becomes "2000".
    return mTextViewAmount.getText().toString()
        .replace("PHP", "")
        .replace(" ", "")
        .replace(",", "")
        .trim();
  }

  public void showCancelDialog() {
    // Cancelling the timer and setting the flag first keeps an expiry from opening the expired
    // dialog over the cancel dialog.
    if (expiryTimer != null) {
      expiryTimer.cancel();
    }
    cancelled = true;
    CodeCancelDialogFragment codeCancelDialogFragment = CodeCancelDialogFragment.newInstance(
            "moneyIn");
    codeCancelDialogFragment.listener = this;
    codeCancelDialogFragment.show(getActivity().getSupportFragmentManager(),
            "cancel_fragment");
  }

  @Override
  public void onDismiss() {
    // A dismissal reopens the expired dialog unless one is already showing or the cancel dialog is
    // in play.
    showExpiredDialog();
  }

  public void showExpiredDialog() {
    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
    // The tag lookup keeps a second expired dialog from stacking on an existing one.
    Fragment dfFragment = fragmentManager.findFragmentByTag("expired_dialog");
    if (dfFragment == null && !cancelled) {
      CodeExpiredDialogFragment expiredDialog = CodeExpiredDialogFragment.newInstance(
              "moneyIn");
      expiredDialog.listener = this;
      expiredDialog.show(getActivity().getSupportFragmentManager(),
          "expired_dialog");
    }
  }

  /**
   * This is the host activity's contract; onEditAmount and onPadalaClick are called from the
   * binding class's click handlers.
   */
  public interface MoneyInCodeListener extends BaseView {
    void onPadalaClick();

    void openUrl(String url);

    void finish();

    void showErrorDialogWithAction(
            String title,
            String message,
            String negativeButtonText,
            View.OnClickListener listener,
            ErrorDialogFragment.ErrorDialogListener errorListener);

    void onEditAmount();
  }
}
