/*
 * Shows a non-cancelable success dialog for a paid transaction. onCreate casts the host activity
 * to DialogListener, takes the analytics tracker from the pay bills component and attaches a new
 * presenter. onViewCreated hands the presenter the BillerTransaction parcelled under
 * "biller_transaction". The presenter then pushes formatted strings back through the setters, the
 * fee-group toggles and the dynamic rows. The close button tells the listener before dismissing,
 * and the share button reads the displayed texts back, logs a tap event and forwards them to the
 * presenter.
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
import app.core.feature.paybills.presenter.BIRSuccessPresenter;
import app.core.feature.paybills.presenter.impl.BIRSuccessPresenterImpl;
import app.core.feature.paybills.view.dialog.BIRSuccessView;

public class BIRSuccessDialogFragment extends BaseDialogFragment implements BIRSuccessView {

  public BIRSuccessPresenter presenter;

  /**
   * Holds the host activity, which receives the close notice and every formatted message.
   */
  public DialogListener listener;

  @BindView(R.id.text_view_biller_name)
  public TextView mTextViewBillerName;
  @BindView(R.id.text_view_tin)
  public TextView mTextViewTIN;
  @BindView(R.id.text_view_paid)
  public TextView mTextViewPaid;
  @BindView(R.id.text_view_updated_balance)
  public TextView mTextViewUpdatedBalance;
  @BindView(R.id.text_view_reference_id)
  public TextView mTextViewReferenceId;
  @BindView(R.id.text_view_fee)
  public TextView mTextViewFee;
  @BindView(R.id.group_fee)
  public Group mGroupFee;
  @BindView(R.id.view_group_dynamic_fields)
  public ViewGroup mViewGroupDynamicFields;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The host activity must implement DialogListener, or this cast throws ClassCastException when
    // the fragment is created.
    listener = (BIRSuccessDialogFragment.DialogListener) getActivity();

    // Resolve the tracker and presenter from the pay bills component
    AppComponent.PayBillsComponentImpl component =
        (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // The presenter is built by hand from the pay bills component rather than injected, so its
    // constructor arguments must follow the implementation's signature.
    // The dialog only formats the paid transaction: its presenter needs nothing from the graph.
    BIRSuccessPresenterImpl birSuccessPresenter = new BIRSuccessPresenterImpl();
    presenter = birSuccessPresenter;

    birSuccessPresenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    return inflater
        .inflate(R.layout.dialog_form_success, container, false);
  }

  @Override
  public void onDestroy() {

    // The presenter was attached in onCreate, so it is detached in the matching onDestroy, before
    // the base teardown.
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // Neither a back press nor a tap outside closes the dialog, so the close button is the way out
    // offered here.
    setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    Bundle bundle = getArguments();

    // Without arguments the presenter never receives a transaction, and every field keeps its
    // layout text.
    if (bundle != null) {

      BillerTransaction transaction = bundle.getParcelable("biller_transaction");

      presenter.setBillerTransaction(transaction);
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    Dialog dialog = getDialog();

    // The dialog and its window may be absent, in which case the resize is skipped. Otherwise the
    // width fills the parent and the height wraps the content.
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
  public void setFee(String feeAmount) {
    mTextViewFee.setText(feeAmount);
  }

  @Override
  public void setTin(String tin) {
    mTextViewTIN.setText(tin);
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

    // The format arguments go paid, TIN, biller name, status, which differs from the parameter
    // order. The resource's positional placeholders must follow this order.
    String message = getString(R.string.format_bir_success_message, paid, tin, billerName, status);

    listener.showMessage(message);
  }

  @Override
  public void showPaymentMessage(String tin, String paid, String billerName,
      String accountNumber, String status) {

    // Here the order is biller name, TIN, paid, account number, status.
    String message = getString(R.string.format_biller_payment_message, billerName, tin, paid,
        accountNumber,
        status);

    listener.showMessage(message);
  }

  @Override
  public void hideFeeGroup() {
    mGroupFee.setVisibility(View.GONE);
  }

  @Override
  public void showFeeGroup() {
    mGroupFee.setVisibility(View.VISIBLE);
  }

  @Override
  public void addDynamicField(String label, String value) {

    // Inflating with attachToRoot false gives the row the container's layout params without adding
    // it. addView then appends it, so each call adds one more row and repeated labels are not
    // merged.
    View view = getLayoutInflater().inflate(R.layout.view_dynamic_field, mViewGroupDynamicFields, false);

    ((TextView) view.findViewById(R.id.text_view_label)).setText(label);
    ((TextView) view.findViewById(R.id.text_view_value)).setText(value);

    mViewGroupDynamicFields.addView(view);
  }

  @OnClick(R.id.button_close)
  void onCloseClick() {

    // The listener is told first, and then the dialog dismisses itself.
    listener.closeDialog();

    dismiss();
  }

  @OnClick(R.id.button_share)
  void onShareClick() {

    // Sharing reads back what the setters displayed, so a field the presenter never set is shared
    // as its layout's default text.
    String billerName = mTextViewBillerName.getText().toString();
    String tin = mTextViewTIN.getText().toString();
    String paid = mTextViewPaid.getText().toString();
    String referenceId = mTextViewReferenceId.getText().toString();

    // The event source comes from the base class, and the biller name is the only attribute
    // recorded.
    AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.SHARE);
    event.attributes.put(AnalyticsEvent.EventKey.BILLER.key, billerName);

    analyticsTracker.track(getActivity(), event);

    // The second argument passed here is the TIN.
    presenter.shareTransaction(billerName, tin, paid, referenceId);
  }

  public interface DialogListener {

    void closeDialog();

    void showMessage(String message);
  }
}
