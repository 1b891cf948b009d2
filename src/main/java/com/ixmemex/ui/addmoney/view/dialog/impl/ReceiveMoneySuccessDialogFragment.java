/*
 * Shows a result dialog after money has been received, and the user can leave it only through its
 * close button. onCreate takes the host activity as the listener, then builds and attaches the
 * presenter by hand. onViewCreated passes the transaction from the arguments to the presenter. The
 * show methods are the view interface handed to that presenter, and each one writes its string
 * into a bound text view. The binding's close handler calls the listener's closeDialog before
 * dismissing.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.WesternUnionTransaction;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import core.app.di.component.AppComponent;
import core.app.feature.addmoney.presenter.ReceiveMoneySuccessPresenter;
import core.app.feature.addmoney.presenter.impl.ReceiveMoneySuccessPresenterImpl;
import core.app.feature.addmoney.view.dialog.ReceiveMoneySuccessView;

public class ReceiveMoneySuccessDialogFragment extends BaseDialogFragment
    implements ReceiveMoneySuccessView {

  public ReceiveMoneySuccessPresenter presenter;
  /**
   * Set from the host activity in onCreate and used by the binding's close handler.
   */
  public ReceiveMoneySuccessListener listener;

  @BindView(R.id.text_view_mtcn)
  public TextView mTextViewMtcn;

  @BindView(R.id.text_view_sender)
  public TextView mTextViewSender;

  @BindView(R.id.text_view_amount)
  public TextView mTextViewAmount;

  @BindView(R.id.text_view_reference_id)
  public TextView mTextViewReferenceId;

  @BindView(R.id.text_view_updated_balance)
  public TextView mTextViewUpdatedBalance;

  public ReceiveMoneySuccessDialogFragment() {
  }

  /**
   * Implemented by the host activity. closeDialog runs on a close tap, just before the dialog is
   * dismissed.
   */
  public interface ReceiveMoneySuccessListener {

    void closeDialog();
  }

  @Override
  public void showMtcn(final String mtcn) {

    // Needs the binding to have filled the field first. Before binding or after unbind it is null
    // and this call throws.
    mTextViewMtcn.setText(mtcn);
  }

  @Override
  public void showAmount(final String amount) {

    mTextViewAmount.setText(amount);
  }

  @Override
  public void showSender(final String sender) {

    mTextViewSender.setText(sender);
  }

  @Override
  public void showReferenceId(final String referenceId) {

    mTextViewReferenceId.setText(referenceId);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // The host activity must implement ReceiveMoneySuccessListener, or this cast fails with
    // ClassCastException.
    listener = (ReceiveMoneySuccessListener) getActivity();
    // Injection done by hand: base dependency from the app component, presenter from the module
    final AppComponent.AddMoneyComponentImpl component = (AppComponent.AddMoneyComponentImpl)
        ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // A missing module stops creation here, although the presenter below does not use it.
    if (component.addMoneyModule == null) {

      throw new NullPointerException();
    }
    final ReceiveMoneySuccessPresenterImpl presenterImpl = new ReceiveMoneySuccessPresenterImpl();
    Preconditions.checkNotNull(presenterImpl,
        "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {

    final View rootView = inflater.inflate(R.layout.fragment_receive_money_success,
        container, false);
    return rootView;
  }

  @Override
  public void onDestroy() {

    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);
    // Blocks both Back and outside taps, which leaves the close button as the only way to leave
    // the dialog.
    setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    if (getArguments() != null) {

      // If the arguments lack this key, getParcelable returns null and the presenter receives
      // null.
      final WesternUnionTransaction transaction = getArguments()
          .getParcelable("western_union");
      presenter.setTransaction(transaction);
    }
  }

  @Override
  public void showUpdatedBalance(final String updatedBalance) {

    // Like the other show methods, this writes to a field the binding sets, so it depends on
    // binding having run.
    mTextViewUpdatedBalance.setText(updatedBalance);
  }
}
