/*
 * Collects the amount for a pull-funds request and reports whether creating it succeeded. onCreate
 * builds the presenter from the add-money component and attaches this view, and onViewCreated asks
 * the presenter to load the partner and prepares the valid and invalid tints. The presenter
 * installs amount validation through showAmountHint, reads getAmount and the deep link, and
 * reports results through onCreateFailed or onPullFundsCreated. Those two methods log an analytics
 * event and then hand off to the activity through PartnerHost.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.content.res.ColorStateList;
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
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnEditorAction;

import androidx.appcompat.R;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.domain.model.$$AutoValue_IxmeMexError;
import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.app.common.text.AmountTextWatcher;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.addmoney.AddMoneyModule;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.feature.addmoney.presenter.PullFundsPartnerPresenter;
import app.core.feature.addmoney.presenter.impl.PullFundsPartnerPresenterImpl;
import app.core.feature.addmoney.view.contract.PullFundsPartnerView;

public class PullFundsPartnerFragment extends BaseFragment implements PullFundsPartnerView {

  public PullFundsPartnerPresenter presenter;

  /**
   * Cast from the activity in onCreate, so the activity must implement PartnerHost or that cast
   * throws ClassCastException.
   */
  public PartnerHost host;

  @BindView(com.ixmemex.R.id.edit_text_pull_funds_amount)
  public EditText mEditTextAmount;

  @BindView(com.ixmemex.R.id.text_view_pull_funds_hint)
  public TextView mTextViewHint;

  @BindView(com.ixmemex.R.id.button_pull_funds_continue)
  public Button mButtonContinue;

  @BindView(com.ixmemex.R.id.text_input_pull_funds_amount)
  public TextInputLayout mTextInputLayoutAmount;

  /**
   * Both tints are set in onViewCreated and read by the watcher callbacks that showAmountHint
   * installs.
   */
  public ColorStateList validTint;

  public ColorStateList invalidTint;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;

    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.FORM);

    host = (PartnerHost) getActivity();

    AppComponent.AddMoneyComponentImpl addMoneyComponentBuilder = ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = addMoneyComponentBuilder.appComponent.analyticsTrackerProvider.get();
    AddMoneyModule cardFormArgs = addMoneyComponentBuilder.addMoneyModule;
    AddMoneyModule addMoneyModule = AppComponent.provideAddMoneyModule(addMoneyComponentBuilder.appComponent);
    AppConfig appConfig = addMoneyComponentBuilder.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errorSubject = addMoneyComponentBuilder.appComponent.errorSubjectProvider.get();
    // the providing module must be present
    if (cardFormArgs == null) {
      // throw null raises a NullPointerException, so creation stops when the component has no
      // add-money module.
      throw null;
    }
    PullFundsPartnerPresenterImpl presenterImpl = new PullFundsPartnerPresenterImpl(addMoneyModule, appConfig, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(com.ixmemex.R.layout.fragment_pull_funds_partner, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    presenter.loadPartner();

    // The valid tint comes from resolveColor, given the theme's colorPrimary attribute and
    // bills_amount_valid, while the invalid tint is a plain color resource.
    validTint = ColorStateList.valueOf(e.f.c.a.ImageLoader.resolveColor(getContext(), R.attr.colorPrimary, com.ixmemex.R.color.bills_amount_valid));

    invalidTint = getResources().getColorStateList(com.ixmemex.R.color.bills_amount_invalid);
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

  @OnEditorAction(com.ixmemex.R.id.edit_text_pull_funds_amount)
  public boolean onAmountEditorAction(int actionId) {
    // Only the keyboard's Done action submits; any other action returns false, so the text view
    // handles it in the usual way.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      presenter.onContinueClicked();
      return true;
    }
    return false;
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.BPI;
  }

  @Override
  public String getAmount() {
    // The currency label, spaces and thousands separators are stripped; for example, "PHP
    // 1,234.50" becomes "1234.50".
    String tmp = mEditTextAmount.getText().toString();
    tmp = tmp.replace("PHP", "");
    tmp = tmp.replace(" ", "");
    tmp = tmp.replace(",", "");
    return tmp.trim();
  }

  @Override
  public void showInvalidAmount() {
    host.showErrorDialogWithTitle(getString(com.ixmemex.R.string.add_money_error_title_generic), getString(com.ixmemex.R.string.add_money_invalid_amount_message));
  }

  @Override
  public void markFromDeepLink(String orderId) {
    // Marks this screen's analytics as reached from a deep link, then clears the intent data so
    // later getDeepLink calls return null.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");

    getActivity().getIntent().setData(null);
  }

  @Override
  public String getDeepLink() {
    // getDataString returns null when the intent carries no data.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void showAmountHint(String amount, String currency, double minimum, double maximum) {
    mTextViewHint.setText(getString(com.ixmemex.R.string.add_money_amount_hint_min, amount, currency));

    // The watcher checks the typed amount against minimum and maximum; each call attaches another
    // watcher, and earlier ones stay attached.
    AmountTextWatcher baseWalletAmountTextWatcher = new AmountTextWatcher(mEditTextAmount, minimum, maximum);
    baseWalletAmountTextWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
      @Override
      public void onAmountValid() {
        // A valid amount gives the field and its hint the valid tint and enables continue; an
        // invalid one does the opposite.
        ViewCompat.setBackgroundTintList(mEditTextAmount, validTint);
        mTextInputLayoutAmount.setDefaultHintTextColor(validTint);
        mButtonContinue.setEnabled(true);
      }

      @Override
      public void onAmountInvalid() {
        ViewCompat.setBackgroundTintList(mEditTextAmount, invalidTint);
        mTextInputLayoutAmount.setDefaultHintTextColor(invalidTint);
        mButtonContinue.setEnabled(false);
      }
    };

    mEditTextAmount.addTextChangedListener(baseWalletAmountTextWatcher);
  }

  @Override
  public void onCreateFailed(IxmeMexError ixmeMexError) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.FAILURE;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.CREATE);
    // Reading code needs the error to be a $$AutoValue_IxmeMexError; any other IxmeMexError type
    // makes this cast throw ClassCastException.
    event.attributes.put(AnalyticsEvent.EventKey.REASON.key, (($$AutoValue_IxmeMexError) ixmeMexError).code);
    trackEvent(event);

    host.showErrorDialog(getString(com.ixmemex.R.string.add_money_error_title_generic), ixmeMexError);
  }

  @Override
  public void onPullFundsCreated(CreatePullFunds pullFunds) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.SUCCESS;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.CREATE);
    // Unlike the failure event, the success event carries no reason attribute.
    trackEvent(event);

    host.showPullFundsConfirmation(pullFunds);
  }

  /**
   * The contract the hosting activity must implement; onFragmentResumed comes from BaseView.
   */
  public interface PartnerHost extends BaseView {

    void showPullFundsConfirmation(CreatePullFunds pullFunds);

    void showErrorDialog(String title, IxmeMexError ixmeMexError);

    void showErrorDialogWithTitle(String title, String message);
  }
}
