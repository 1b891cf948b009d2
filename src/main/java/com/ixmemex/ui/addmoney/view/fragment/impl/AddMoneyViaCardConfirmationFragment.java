/*
 * Shows the confirmation screen of a card top-up and submits it. newInstance packs a
 * CreatePullFunds and a card state into the arguments, and onViewCreated reads both back and hands
 * them to the presenter. The setters here are the AddMoneyViaCardConfirmationView methods that
 * place the amount, fee, masked card, scheme image and spiel text. Submission starts from the
 * button click wired in the generated binding. The result comes back as onSubmitSuccess,
 * onSubmitFailure or showError, and each forwards to the activity cast in onCreate.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.ExecutePullFunds;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.ViewUtils;
import app.core.feature.addmoney.presenter.AddMoneyViaCardConfirmationPresenter;
import app.core.feature.addmoney.presenter.impl.AddMoneyViaCardConfirmationPresenterImpl;
import core.app.di.component.AppComponent;
import app.core.feature.addmoney.view.fragment.AddMoneyViaCardConfirmationView;

import javax.inject.Inject;

public class AddMoneyViaCardConfirmationFragment extends BaseFragment
        implements AddMoneyViaCardConfirmationView {

  @BindView(R.id.textViewAmount)
  public TextView mTextViewAmount;

  @BindView(R.id.textViewCurrency)
  public TextView mTextViewCurrency;

  @BindView(R.id.textViewDeductedAmount)
  public TextView mTextViewDeductedAmount;

  @BindView(R.id.textViewConvenienceFee)
  public TextView mTextViewConvenienceFee;

  @BindView(R.id.textViewCardNumber)
  public TextView mTextViewCardNumber;

  @BindView(R.id.imageViewCardScheme)
  public ImageView mImageViewCardScheme;

  @BindView(R.id.imageViewInformation)
  public ImageView mImageViewInformation;

  @BindView(R.id.textViewSubSpiel)
  public TextView mTextViewSubSpiel;

  @BindView(R.id.textViewSpiel)
  public TextView mTextViewSpiel;

  /**
   * Cast from getActivity() in onCreate; the activity must implement AddMoneyViaCardHost.
   */
  public AddMoneyViaCardHost host;

  @Inject
  public AddMoneyViaCardConfirmationPresenter presenter;

  /**
   * Restored from the arguments in onViewCreated; the submit button's click handler passes this
   * field to presenter.submit.
   */
  public CreatePullFunds createPullFunds;

  public interface AddMoneyViaCardHost extends BaseView {

    void showErrorDialog(String title, IxmeMexError error);

    void onFailure(ExecutePullFunds pullFunds);

    void show3dsWeb(ExecutePullFunds pullFunds);
  }

  public AddMoneyViaCardConfirmationFragment() {}

  /**
   * The card state is stored as a plain int; onViewCreated falls back to 3 when the key is absent.
   */
  public static AddMoneyViaCardConfirmationFragment newInstance(CreatePullFunds pullFunds, int cardState) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("createPullFunds", pullFunds);
    bundle.putInt("cardState", cardState);

    AddMoneyViaCardConfirmationFragment fragment = new AddMoneyViaCardConfirmationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.VIA_CARD_CONFIRMATION);
    screenTrackingEnabled = true;

    AppComponent.AddMoneyComponentImpl component = ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // Device info is read from the activity once here and given to the presenter at construction.
    presenter = new AddMoneyViaCardConfirmationPresenterImpl(component.addMoneyModule,
        component.appComponent.errorSubjectProvider.get(), ViewUtils.getDeviceInfo(getActivity()));

    host = (AddMoneyViaCardHost) getActivity();

    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_add_money_via_card_confirmation, container,
            false);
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

    // getArguments() is used without a null check, which holds when the fragment is built through
    // newInstance.
    createPullFunds = getArguments().getParcelable("createPullFunds");
    int cardState = getArguments().getInt("cardState", 3);
    presenter.setCardState(createPullFunds, cardState);
  }

  @Override
  public void showAltSpiel() {
    // The alternate spiel shows the sub-spiel, while showDefaultSpiel hides it with GONE so it
    // takes no space.
    mTextViewSpiel.setText(R.string.add_money_spiel_alt);
    mTextViewSubSpiel.setText(R.string.add_money_spiel_sub_alt);
    mTextViewSubSpiel.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDefaultSpiel() {
    mTextViewSpiel.setText(R.string.add_money_spiel);
    mTextViewSubSpiel.setVisibility(View.GONE);
  }

  @Override
  public void setAmountAndCurrency(String amount, String currency) {
    // Only the amount goes through ViewUtils.formatAmount; the currency is shown as given.
    mTextViewAmount.setText(ViewUtils.formatAmount(amount));
    mTextViewCurrency.setText(currency);
  }

  @Override
  public void setDeductedAmount(String deductedAmount) {
    mTextViewDeductedAmount.setText(deductedAmount);
  }

  @Override
  public void setConvenienceFee(String convenienceFee) {
    mTextViewConvenienceFee.setText(convenienceFee);
  }

  @Override
  public void setCardNumber(String maskedCardNumber) {
    mTextViewCardNumber.setText(maskedCardNumber);
  }

  @Override
  public void setCardSchemeImageA() {
    mImageViewCardScheme.setImageResource(R.drawable.card_scheme_a);
  }

  @Override
  public void setCardSchemeImageB() {
    mImageViewCardScheme.setImageResource(R.drawable.card_scheme_b);
  }

  @Override
  public void setCardSchemeImageC() {
    mImageViewCardScheme.setImageResource(R.drawable.card_scheme_c);
  }

  @Override
  public void onSubmitSuccess(ExecutePullFunds executePullFunds) {
    // A successful submit moves on to the 3DS web step through the host, carrying the
    // ExecutePullFunds result.
    host.show3dsWeb(executePullFunds);
  }

  @Override
  public void onSubmitFailure(ExecutePullFunds executePullFunds) {
    host.onFailure(executePullFunds);
  }

  @Override
  public void showError(IxmeMexError ixmeMexError) {
    // The host shows the error in a dialog titled with the add-money title string.
    host.showErrorDialog(getString(R.string.add_money_title), ixmeMexError);
  }

  @Override
  public void trackEvent(AnalyticsEvent analyticsEvent) {
    // After the base tracking, each event tracked through this fragment also logs one fixed-name
    // event with an empty parameter bundle.
    super.trackEvent(analyticsEvent);

    Bundle params = new Bundle();
    analyticsTracker.logEvent(getActivity(), "fb_mobile_spent_credits", params);
  }
}
