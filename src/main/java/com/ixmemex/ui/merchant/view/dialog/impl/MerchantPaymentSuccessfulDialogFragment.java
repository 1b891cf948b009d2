/*
 * Shows a dialog confirming a finished merchant payment. newInstance turns a MerchantPayment into
 * four display strings and stores them in the arguments. onCreate builds the presenter and
 * attaches this view, and onCreateView inflates the layout and binds the text views. onViewCreated
 * then hands the strings to the presenter, which calls back into the show methods. Closing goes
 * through the host activity as a DialogCloseListener, both when the dialog is cancelled and when
 * the close button wired by the view binding is tapped.
 */
package com.ixmemex.ui.merchant.view.dialog.impl;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.features.merchant.presenter.MerchantPaymentSuccessfulPresenter;
import core.app.features.merchant.presenter.impl.MerchantPaymentSuccessfulPresenterImpl;
import core.app.features.merchant.view.dialog.MerchantPaymentSuccessfulView;
import core.app.di.component.AppComponent;
import core.app.common.util.Preconditions;

public class MerchantPaymentSuccessfulDialogFragment extends BaseDialogFragment implements MerchantPaymentSuccessfulView {

    @BindView(R.id.fragment_merchant_payment_successful_text_view_merchant_name)
    public TextView mTextViewMerchantName;
    @BindView(R.id.fragment_merchant_payment_successful_text_view_updated_balance)
    public TextView mTextViewUpdatedBalance;
    @BindView(R.id.fragment_merchant_payment_successful_text_view_amount)
    public TextView mTextViewAmount;
    @BindView(R.id.fragment_merchant_payment_successful_text_view_reference_id)
    public TextView mTextViewReferenceId;

    public MerchantPaymentSuccessfulPresenter presenter;
    /**
     * Assigned in onCreate by casting the host activity, so both ways of closing depend on that
     * activity implementing DialogCloseListener.
     */
    public MerchantPaymentSuccessfulDialogFragment.DialogCloseListener listener;

    /**
     * Amount and balance are prefixed with the currency and a space, so currency "USD" and amount
     * "12.50" store "USD 12.50". Java string concatenation would store a null currency as "null
     * 12.50". The keys written here must match the ones read in onViewCreated.
     */
    public static MerchantPaymentSuccessfulDialogFragment newInstance(com.ixmemex.domain.model.MerchantPayment payment) {
        Bundle args = new Bundle();
        args.putString("name", payment.merchantName);
        args.putString("amount", payment.currency + " " + payment.amount);
        args.putString("reference_id", payment.referenceId);
        args.putString("updated_balance", payment.currency + " " + payment.updatedBalance);
        MerchantPaymentSuccessfulDialogFragment fragment = new MerchantPaymentSuccessfulDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showMerchantName(String merchantName) {
        mTextViewMerchantName.setText(merchantName);
    }

    @Override
    public void showAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void showUpdatedBalance(String updatedBalance) {
        mTextViewUpdatedBalance.setText(updatedBalance);
    }

    @Override
    public void showReferenceId(String referenceId) {
        mTextViewReferenceId.setText(referenceId);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the dialog's own cancel handling, so a back press or an outside tap reaches
        // the host in the same way as a close-button tap.
        this.listener.closeDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host activity does not implement
        // DialogCloseListener.
        this.listener = (DialogCloseListener) getActivity();

        // Dependencies are taken straight from the merchant component.
        AppComponent.MerchantComponentImpl component =
                (AppComponent.MerchantComponentImpl) ComponentProvider.getInstance().getMerchantComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // Throwing null raises a NullPointerException, so creation stops when the merchant
        // component holds no merchant module.
        if (component.merchantModule == null) {
            throw null;
        }
        MerchantPaymentSuccessfulPresenterImpl presenterImpl = new MerchantPaymentSuccessfulPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;

        // Attaching comes last, so the presenter gets a view whose listener and analytics tracker
        // are already set.
        this.presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_merchant_payment_successful, container, false);
        // requestFeature must run before the dialog's content is set, and DialogFragment sets that
        // content from the view this method returns, so the call has to happen here.
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Binding here fills the text view fields before onViewCreated makes the presenter write
        // into them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Detaching before super drops the presenter's reference to this view during teardown.
        this.presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // DialogFragment shows the dialog in super.onStart, so the window exists by now.
            // MATCH_PARENT stretches the dialog to the screen width, and WRAP_CONTENT keeps its
            // height to the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, for example when the fragment is built without newInstance, the
        // presenter is never called and the text views keep their layout defaults.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String recipientName = bundle.getString("name");
            String amount = bundle.getString("amount");
            String referenceId = bundle.getString("reference_id");
            String balanceRemaining = bundle.getString("updated_balance");
            this.presenter.showPaymentDetails(recipientName, amount, referenceId, balanceRemaining);
        }
    }

    public interface DialogCloseListener {
        void closeDialog();
    }
}
