/*
 * Shows a dialog that confirms a redeemed voucher and cannot be cancelled. The host activity
 * passes a VoucherRedeemTransaction under the "voucher_redeem" argument, and the fragment hands it
 * to the injected presenter, which fills the name, amount, date and reference fields through the
 * four setters. The presenter is attached in onCreate and detached in onDestroy. The close icon is
 * the only way out, and it tells the host activity through CloseListener before the dialog is
 * dismissed.
 */
package com.ixmemex.ui.vouchers.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmemex.R;
import com.ixmemex.domain.model.VoucherRedeemTransaction;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.feature.vouchers.presenter.VouchersClaimSuccessPresenter;
import core.app.feature.vouchers.view.dialog.VouchersClaimSuccessView;

import javax.inject.Inject;

public class VouchersClaimSuccessDialogFragment extends BaseDialogFragment implements
    VouchersClaimSuccessView {

  @Inject
  public VouchersClaimSuccessPresenter presenter;

  @BindView(R.id.tv_voucher_name)
  public TextView mTextViewVoucherName;
  @BindView(R.id.tv_amount_value)
  public TextView mTextViewAmount;
  @BindView(R.id.tv_date_value)
  public TextView mTextViewDate;
  @BindView(R.id.tv_reference_id_value)
  public TextView mTextViewReferenceId;

  /**
   * Callback that the host activity must implement. onCreate casts the activity to it, so a host
   * without it fails with ClassCastException.
   */
  public interface CloseListener {
    void closeDialog();
  }

  public CloseListener closeListener;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    closeListener = (CloseListener) getActivity();
    // Injection must run before attachView, because the presenter field stays null until the
    // vouchers component fills it.
    ComponentProvider.getInstance().getVouchersComponent().inject(this);
    presenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_fragment_vouchers_claim_success, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @OnClick(R.id.iv_close) void onCloseClick() {
    // The host is notified before dismiss, so closeDialog runs while this dialog is still
    // attached.
    closeListener.closeDialog();
    dismiss();
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // Both null checks guard the resize. When they pass, the dialog spans the full screen width
    // and wraps its content height.
    if (dialog != null && dialog.getWindow() != null) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Back presses and taps outside the dialog are both turned off, which leaves the close icon as
    // the only exit.
    setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    Bundle arguments = getArguments();
    if (arguments != null) {
      VoucherRedeemTransaction voucherTransaction =
          arguments.getParcelable("voucher_redeem");
      presenter.setVoucherRedeemTransaction(voucherTransaction);
    }
  }

  @Override
  public void setVoucherName(String voucherName) {
    mTextViewVoucherName.setText(voucherName);
  }

  @Override
  public void setAmount(String amount) {
    mTextViewAmount.setText(amount);
  }

  @Override
  public void setDate(String date) {
    mTextViewDate.setText(date);
  }

  @Override
  public void setReferenceId(String referenceId) {
    mTextViewReferenceId.setText(referenceId);
  }
}
