/*
 * Shows the result of a padala transfer in a dialog that cannot be cancelled. newInstance puts the
 * PadalaTransfer into the arguments, onCreate builds a PadalaSuccessPresenter and attaches this
 * view, and onViewCreated hands the transfer to that presenter. The five show methods are the view
 * calls that put text into the bound TextViews. The hosting activity must implement Listener,
 * because onCreate casts it and onDismiss notifies it. The presenter is detached again in
 * onDestroy.
 */
package com.ixmemex.ui.negosyo.view.dialog.impl;

import com.ixmemex.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.domain.model.PadalaTransfer;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.feature.negosyo.presenter.PadalaSuccessPresenter;
import core.app.feature.negosyo.presenter.impl.PadalaSuccessPresenterImpl;
import core.app.feature.negosyo.view.dialog.PadalaSuccessView;

public class PadalaSuccessDialogFragment extends BaseDialogFragment implements PadalaSuccessView {

    @BindView(R.id.text_view_padala_reference)
    public TextView mTextViewReferenceNo;

    @BindView(R.id.text_view_padala_balance)
    public TextView mTextViewBalance;

    @BindView(R.id.text_view_padala_commission)
    public TextView mTextViewCommission;

    @BindView(R.id.text_view_padala_amount)
    public TextView mTextViewAmount;

    @BindView(R.id.text_view_padala_fee)
    public TextView mTextViewTransferFee;

    public PadalaSuccessPresenter presenter;

    public Listener listener;

    public PadalaSuccessDialogFragment() {}

    /**
     * The transfer travels in the argument bundle under the key padala_transfer, and onViewCreated
     * reads it back under the same key.
     */
    public 	static PadalaSuccessDialogFragment newInstance(PadalaTransfer transfer) {
        Bundle args = new Bundle();
        args.putParcelable("padala_transfer", transfer);
        PadalaSuccessDialogFragment fragment = new PadalaSuccessDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void showBalance(String balance) {
        mTextViewBalance.setText(balance);
    }

    @Override
    public void showTransferFee(String transferFee) {
        mTextViewTransferFee.setText(transferFee);
    }

    @Override
    public void showCommission(String commissionEarned) {
        mTextViewCommission.setText(commissionEarned);
    }

    @Override
    public void showReferenceNumber(String referenceNo) {
        mTextViewReferenceNo.setText(referenceNo);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The host is notified first, and the base class then handles the dismissal.
        listener.onDialogDismissed();
        super.onDismiss(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This throws a ClassCastException if the host activity does not implement Listener.
        listener = (Listener) getActivity();
        // The cast assumes the provider returns a KycActivityComponent. analyticsTracker is not
        // declared in this class, so it is inherited.
        AppComponent.KycActivityComponent component = (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        PadalaSuccessPresenterImpl presenterImpl = new PadalaSuccessPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // The presenter is attached before the layout exists. The transfer is only passed to it
        // later, in onViewCreated, once the view is there.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_padala_success, container, false);
    }

    @Override
    public void onDestroy() {
        // This pairs with attachView in onCreate, so the presenter stops referencing this
        // fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Setting the width to MATCH_PARENT stretches the dialog across the screen. getDialog and
        // getWindow can return null, so both are checked first.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Back press and taps outside are both disabled, so the dialog closes only through
        // dismiss, such as from the close button.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Without arguments, for example when the fragment is built through the empty constructor,
        // the presenter never receives a transfer.
        if (getArguments() != null) {
            presenter.loadTransfer((PadalaTransfer) getArguments().getParcelable("padala_transfer"));
        }
    }

    /**
     * Implemented by the hosting activity and called on every dismissal of this dialog.
     */
    public interface Listener {
        void onDialogDismissed();
    }
}
