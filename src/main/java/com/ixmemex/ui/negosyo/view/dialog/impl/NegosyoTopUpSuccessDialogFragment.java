/*
 * Shows the result of a finished top-up in a full-width dialog that back presses and outside
 * touches cannot close. onCreate takes the host activity as the close listener, pulls the
 * analytics tracker from the activity component and attaches a new presenter; onDestroy detaches
 * it. onViewCreated reads the transaction parcelable from the arguments and hands it to
 * presenter.setUpTransaction. The setters below are the view calls available for filling the
 * reference, account type, amount, recipient, fee and balance fields.
 */
package com.ixmemex.ui.negosyo.view.dialog.impl;

import com.ixmemex.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.domain.model.NegosyoTopUpTransaction;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.presentation.negosyo.presenter.NegosyoTopUpSuccessPresenter;
import core.app.presentation.negosyo.presenter.impl.NegosyoTopUpSuccessPresenterImpl;
import core.app.presentation.negosyo.view.dialog.NegosyoTopUpSuccessView;

public class NegosyoTopUpSuccessDialogFragment extends BaseDialogFragment implements
    NegosyoTopUpSuccessView {

  @BindView(R.id.text_view_top_up_reference) public TextView mTextViewReferenceNumber;

  @BindView(R.id.text_view_top_up_account_type) public TextView mTextViewAccountType;

  @BindView(R.id.text_view_top_up_success_amount) public TextView mTextViewAmount;

  @BindView(R.id.text_view_top_up_recipient) public TextView mTextViewRecipient;

  @BindView(R.id.text_view_top_up_success_fee)
  public TextView mTextViewTransferFee;

  @BindView(R.id.text_view_top_up_updated_balance) public TextView mTextViewUpdatedBalance;

  public NegosyoTopUpSuccessPresenter presenter;

  /**
   * Set in onCreate by casting the host activity, which throws ClassCastException if the activity
   * does not implement this interface.
   */
  public CloseDialogListener listener;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    listener = (CloseDialogListener) getActivity();
    AppComponent.KycActivityComponent component =
        (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // The module is required to provide the presenter
    if (component.kycActivityModule == null) {
      // Throwing null raises a NullPointerException and aborts creation when the component has no
      // module.
      throw null;
    }
    NegosyoTopUpSuccessPresenterImpl presenterImpl = new NegosyoTopUpSuccessPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = presenterImpl;
    // Paired with detachView in onDestroy, so the presenter holds this view from creation until
    // destruction.
    presenterImpl.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(
        R.layout.dialog_negosyo_top_up_success, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    final Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Applied in onStart, once the window exists, to stretch the dialog to full width with its
      // height fitting the content.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Together with the next line this leaves no way to dismiss the dialog by back press or
    // outside touch.
    setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // Null when the key is missing, and that null is handed to setUpTransaction unchecked.
      NegosyoTopUpTransaction negosyoTopUpTransaction = bundle
          .getParcelable("negosyo_top_up_execute");

      presenter.setUpTransaction(negosyoTopUpTransaction);
    }
  }

  @Override
  public String getSuccessMessage() {
    // Resolved from resources here, so callers of the view interface get the text without needing
    // a Context.
    return getString(R.string.negosyo_top_up_success);
  }

  @Override
  public void setReferenceNumber(String referenceNumber) {
    mTextViewReferenceNumber.setText(referenceNumber);
  }

  @Override
  public void setAccountType(String accountType) {
    mTextViewAccountType.setText(accountType);
  }

  @Override
  public void setAmount(String amount) {
    mTextViewAmount.setText(amount);
  }

  @Override
  public void setRecipient(String recipient) {
    mTextViewRecipient.setText(recipient);
  }

  @Override
  public void setTransferFee(String amount) {
    mTextViewTransferFee.setText(amount);
  }

  @Override
  public void setUpdatedBalance(String updatedBalance) {
    mTextViewUpdatedBalance.setText(updatedBalance);
  }

  /**
   * Implemented by the host activity, which onCreate casts to this type.
   */
  public interface CloseDialogListener {

    void closeDialog();
  }

}
