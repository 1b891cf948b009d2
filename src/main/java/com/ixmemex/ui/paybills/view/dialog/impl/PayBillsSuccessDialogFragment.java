/*
 * Shows a non-cancelable success dialog for a paid bill and keeps its fields filled by a
 * presenter. onCreate takes the host activity as DialogListener, fetches the analytics tracker
 * from the pay bills component and attaches a fresh presenter. onViewCreated passes the presenter
 * the BillerTransaction stored under "biller_transaction", and the presenter fills in biller,
 * account, paid, balance, reference and fee through the setters. Close informs the listener and
 * then dismisses. Share logs a tap event under the pay bills source and hands the displayed values
 * to the presenter.
 */
package com.ixmemex.ui.paybills.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmemex.R;
import com.ixmemex.domain.model.BillerTransaction;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import core.app.common.view.BaseDialogFragment;
import core.app.di.component.AppComponent;
import app.core.feature.paybills.presenter.PayBillsSuccessPresenter;
import app.core.feature.paybills.presenter.impl.PayBillsSuccessPresenterImpl;
import app.core.feature.paybills.view.dialog.PayBillsSuccessView;

public class PayBillsSuccessDialogFragment extends BaseDialogFragment implements PayBillsSuccessView {

  public PayBillsSuccessPresenter presenter;

  /**
   * Set from the host activity in onCreate and used both for closing and for every formatted
   * message.
   */
  public PayBillsSuccessDialogFragment.DialogListener listener;

  @BindView(R.id.text_view_biller_name_pay_bills)
  public TextView mTextViewBillerName;
  @BindView(R.id.text_view_account_number_label)
  public TextView mTextViewAccountNumberLabel;
  @BindView(R.id.text_view_account_number)
  public TextView mTextViewAccountNumber;
  @BindView(R.id.text_view_paid_pay_bills)
  public TextView mTextViewPaid;
  @BindView(R.id.text_view_updated_balance_pay_bills)
  public TextView mTextViewUpdatedBalance;
  @BindView(R.id.text_view_reference_id_pay_bills)
  public TextView mTextViewReferenceId;
  @BindView(R.id.text_view_fee_pay_bills)
  public TextView mTextViewFee;
  @BindView(R.id.group_fee_pay_bills)
  public Group mGroupFee;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Creating this fragment in an activity that does not implement DialogListener throws
    // ClassCastException here.
    listener = (PayBillsSuccessDialogFragment.DialogListener) getActivity();

    // Resolve the tracker and presenter from the pay bills component
    AppComponent.PayBillsComponentImpl component =
        (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // The presenter is built by hand from the pay bills component, so its constructor arguments
    // must follow the implementation's signature.
    // The dialog only formats the paid transaction: its presenter needs nothing from the graph.
    PayBillsSuccessPresenterImpl payBillsSuccessPresenter = new PayBillsSuccessPresenterImpl();
    presenter = payBillsSuccessPresenter;

    payBillsSuccessPresenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    return inflater
        .inflate(R.layout.dialog_pay_bills_success, container, false);
  }

  @Override
  public void onDestroy() {

    // This call is paired with attachView in onCreate.
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // Back presses and outside taps are both ignored, so the user must use the close button.
    setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    Bundle bundle = getArguments();

    // With no arguments the presenter gets no transaction, and the views keep their layout text.
    if (bundle != null) {

      BillerTransaction transaction = bundle.getParcelable("biller_transaction");

      presenter.setBillerTransaction(transaction);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();

    // The resize is skipped when the dialog or its window is absent. Otherwise the width fills the
    // parent and the height wraps the content.
    if (dialog != null && dialog.getWindow() != null) {

      dialog.getWindow()
          .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void setUpdatedBalance(String updatedBalance) {
    mTextViewUpdatedBalance.setText(updatedBalance);
  }

  @Override
  public void setBillerName(String billerName) {
    mTextViewBillerName.setText(billerName);
  }

  @Override
  public void setAccountInfo(String accountNumberLabel, String accountNumber) {
    mTextViewAccountNumberLabel.setText(accountNumberLabel);
    mTextViewAccountNumber.setText(accountNumber);
  }

  @Override
  public void setFee(String feeAmount) {
    mTextViewFee.setText(feeAmount);
  }

  @Override
  public void setPaid(String paid) {
    mTextViewPaid.setText(paid);
  }

  @Override
  public void setReferenceId(String referenceId) {
    mTextViewReferenceId.setText(referenceId);
  }

  @Override
  public void showSuccessMessage(String tin, String paid, String billerName, String status) {

    // The arguments go paid, TIN, biller name, status rather than in parameter order, matching the
    // BIR format resource used here.
    String message = getString(R.string.format_bir_success_message, paid, tin, billerName, status);

    listener.showMessage(message);
  }

  @Override
  public void showPaymentMessage(String tin, String paid, String billerName,
      String accountNumber, String status) {

    // The arguments go biller name, TIN, paid, account number, status.
    String message = getString(R.string.format_biller_payment_message, billerName, tin, paid,
        accountNumber,
        status);

    listener.showMessage(message);
  }

  @Override
  public void hideFeeGroup() {
    // GONE removes every view the Group references from the layout, not just hiding them, so the
    // surrounding rows close up.
    mGroupFee.setVisibility(View.GONE);
  }

  @Override
  public void showFeeGroup() {
    mGroupFee.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.button_close_pay_bills)
  void onCloseClick() {

    listener.closeDialog();

    dismiss();
  }

  @OnClick(R.id.button_share_pay_bills)
  void onShareClick() {

    // Values are read back from the views, so a field the presenter never set is shared with its
    // layout text.
    String billerName = mTextViewBillerName.getText().toString();
    String accountNumber = mTextViewAccountNumber.getText().toString();
    String paid = mTextViewPaid.getText().toString();
    String referenceId = mTextViewReferenceId.getText().toString();

    // Unlike the BIR dialog, the event source is fixed to PAY_BILLS here. Only the biller name is
    // attached.
    AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.PAY_BILLS);
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.SHARE);
    event.attributes.put(AnalyticsEvent.EventKey.BILLER.key, billerName);

    analyticsTracker.track(getActivity(), event);

    // The account number takes the second argument, where the BIR dialog passes the TIN.
    presenter.shareTransaction(billerName, accountNumber, paid, referenceId);
  }

  public interface DialogListener {

    void closeDialog();

    void showMessage(String message);
  }
}
