/*
 * Shows a receipt for money added by card, in a dialog as wide as the screen. onCreate casts the
 * host activity to CloseListener, takes the analytics tracker from the shared add-money component,
 * then builds and attaches the presenter. onCreateView inflates the layout and binds the fields
 * through ButterKnife. onViewCreated passes the "mode" and "pullFunds" arguments to the presenter,
 * which fills the receipt by calling the view methods at the bottom. A close click and a cancel
 * both dismiss the dialog and notify the host, and onDestroy releases the presenter.
 */
package com.ixmemex.ui.addmoney.view.dialog.impl;

import com.ixmemex.R;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.ComponentProvider;
import core.app.common.util.Preconditions;
import core.app.common.view.BaseDialogFragment;
import core.app.di.component.AppComponent;
import core.app.ui.addmoney.presenter.AddMoneyViaCardReceiptPresenter;
import core.app.ui.addmoney.presenter.impl.AddMoneyViaCardReceiptPresenterImpl;
import core.app.ui.addmoney.view.dialog.AddMoneyViaCardReceiptView;

public class AddMoneyViaCardReceiptDialogFragment extends BaseDialogFragment implements AddMoneyViaCardReceiptView {
    /**
     * The host activity implements this. onCreate casts getActivity() to it, so a host that does
     * not implement it makes creation fail with ClassCastException.
     */
    public interface CloseListener {
        void closeDialog();
    }

    /**
     * Set in onCreate, before any view exists, so every later lifecycle callback can use it
     * without a null check.
     */
    public AddMoneyViaCardReceiptPresenter presenter;

    @BindView(R.id.text_view_receipt_fund_source)
    public TextView mTextViewFundSource;

    @BindView(R.id.text_view_receipt_amount)
    public TextView mTextViewAmount;

    @BindView(R.id.text_view_receipt_fee)
    public TextView mTextViewConvenienceFee;

    @BindView(R.id.text_view_receipt_reference)
    public TextView mTextViewReferenceId;

    @BindView(R.id.image_view_receipt_status)
    public ImageView mImageViewStatus;

    @BindView(R.id.text_view_receipt_status)
    public TextView mTextViewStatus;

    @BindView(R.id.image_view_receipt_card_scheme)
    public ImageView mImageViewCardScheme;

    @BindView(R.id.text_view_add_money_receipt_title)
    public TextView mTextViewAddMoneyReceipt;

    public CloseListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast runs at creation, so a host of the wrong type fails here and not on the first
        // close.
        listener = (CloseListener) getActivity();

        // late dependency injection
        AppComponent.AddMoneyComponentImpl addMoneyComponentBuilder =
                (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
        analyticsTracker = addMoneyComponentBuilder.appComponent.analyticsTrackerProvider.get();
        // Throwing null raises a NullPointerException, so the fragment cannot be created while the
        // add-money component has no module.
        if (addMoneyComponentBuilder.addMoneyModule == null) {
            throw null;
        }
        AddMoneyViaCardReceiptPresenterImpl presenterImpl = new AddMoneyViaCardReceiptPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        // The presenter holds the view from this point, before any view is inflated. Receipt data
        // only reaches it later, through loadReceipt in onViewCreated.
        presenterImpl.attachView(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_money_via_card_receipt, container, false);
        // Removes the dialog's title bar so that only the inflated layout shows.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Fills every @BindView field and wires the close image to onCloseClick.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed before super, so it stops calling back while the fragment is
        // still whole.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog() is null when the fragment is shown without a dialog, and the window may also
        // be null, so both are checked before resizing.
        if (dialog != null && dialog.getWindow() != null) {
            // The width fills the screen and the height follows the content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        // With no arguments the presenter is never asked to load, and the receipt views keep their
        // layout defaults.
        if (args != null) {
            // A missing "mode" reads as 0 and a missing "pullFunds" as null. Both are handed to
            // the presenter unchanged.
            int mode = args.getInt("mode");
            ExecutePullFunds pullFunds = args.getParcelable("pullFunds");

            presenter.loadReceipt(mode, pullFunds);
        }
    }

    /**
     * Reached through the close image's click listener. The dialog is dismissed first, and then
     * the host is told.
     */
    void onCloseClick() {
        dismiss();
        listener.closeDialog();
    }

    /**
     * Runs on a back press or an outside touch. It dismisses and notifies the host, just as a
     * close click does.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        dismiss();
        listener.closeDialog();
    }


    /* AddMoneyViaCardReceiptView */

    @Override
    public void hideReceiptTitle() {
        mTextViewAddMoneyReceipt.setVisibility(View.GONE);
    }

    @Override
    public void setFundSource(String sourceDesc) {
        mTextViewFundSource.setText(sourceDesc);
    }

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void setAmountHighlighted(String amount) {
        mTextViewAmount.setText(amount);
        // The highlight colour stays once set. A later setAmount changes only the text, not the
        // colour.
        mTextViewAmount.setTextColor(ContextCompat.getColor(getActivity(), R.color.bills_bcf_info));
    }

    @Override
    public void setConvenienceFee(String fee) {
        mTextViewConvenienceFee.setText(fee);
    }

    @Override
    public void setReferenceId(String walletReferenceId) {
        mTextViewReferenceId.setText(walletReferenceId);
    }

    @Override
    public void setReferenceIdHighlighted(String walletReferenceId) {
        mTextViewReferenceId.setText(walletReferenceId);
        mTextViewReferenceId.setTextColor(ContextCompat.getColor(getActivity(), R.color.bills_bcf_info));
    }

    @Override
    public void showSuccessStatus() {
        // Success and failure change only the status icon, while pending and error change only the
        // status text.
        mImageViewStatus.setImageResource(R.drawable.ic_payment_success);
    }

    @Override
    public void showPendingStatus() {
        mTextViewStatus.setText(getString(R.string.add_money_receipt_pending));
    }

    @Override
    public void showFailedStatus() {
        mImageViewStatus.setImageResource(R.drawable.ic_payment_error);
    }

    @Override
    public void showErrorStatus() {
        mTextViewStatus.setText(getString(R.string.add_money_receipt_error));
    }

    @Override
    public void showDebitCardScheme() {
        // All three card-scheme methods write the same image view, so the last call decides the
        // icon.
        mImageViewCardScheme.setImageResource(R.drawable.ic_card_scheme_debit);
    }

    @Override
    public void showCreditCardScheme() {
        mImageViewCardScheme.setImageResource(R.drawable.ic_card_scheme_credit);
    }

    @Override
    public void showPrepaidCardScheme() {
        mImageViewCardScheme.setImageResource(R.drawable.ic_card_scheme_prepaid);
    }
}
