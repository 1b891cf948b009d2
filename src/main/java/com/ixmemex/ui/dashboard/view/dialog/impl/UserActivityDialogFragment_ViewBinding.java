/*
 * Connects the user activity dialog's layout to its fragment. The constructor looks up each view
 * by id and stores it in a field of the fragment. It wires the close view to dismiss the dialog
 * and the share view to build a share message from the fragment's arguments, the text the view
 * currently shows, the biller cache and a feature flag. unbind clears every field and listener it
 * set. The constructor needs an inflated layout that contains every id, and unbind may run only
 * once.
 */
package com.ixmemex.ui.dashboard.view.dialog.impl;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_Biller;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.UserActivity;

import app.core.common.util.DateUtils;
import app.core.data.cache.BillerStore;
import app.core.feature.inbox.presenter.activity.UserActivityPresenter;
import app.core.feature.inbox.view.dialog.UserActivityView;

public class UserActivityDialogFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also makes any second unbind throw.
     */
    public UserActivityDialogFragment target;

    /**
     * Kept only so unbind can remove the close listener.
     */
    public View closeView;

    /**
     * Kept only so unbind can remove the share listener, because the share view has no field on
     * the fragment.
     */
    public View shareView;

    @UiThread
    public UserActivityDialogFragment_ViewBinding(final UserActivityDialogFragment target, View source) {
        this.target = target;

        // Reused for the two views that get click listeners.
        View view;
        // The quoted description names both the field and the handler, and it appears in the error
        // thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.user_activity_dialog_view_close, "field 'mViewClose' and method 'onCloseClicked'");
        // The same view is stored on the fragment and in closeView, so unbind clears both.
        target.mViewClose = view;
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Close goes straight to dismiss, without the presenter.
                target.dismiss();
            }
        });
        // The typed lookup fails with an error naming the field if the view with this id is not an
        // ImageView.
        target.mImageViewPhoto = Utils.findRequiredViewAsType(source, R.id.image_view_user_activity_photo, "field 'mImageViewPhoto'", ImageView.class);
        target.mTextViewActionAndTarget = Utils.findRequiredViewAsType(source, R.id.text_view_action_target, "field 'mTextViewActionAndTarget'", TextView.class);
        target.mTextViewPaymentConfirmationReceipt = Utils.findRequiredViewAsType(source, R.id.text_view_payment_confirmation_receipt, "field 'mTextViewPaymentConfirmationReceipt'", TextView.class);
        // The mView fields are bound as plain View with no cast, so the layout may use any view
        // type for these ids.
        target.mViewRecipient = Utils.findRequiredView(source, R.id.user_activity_dialog_view_recipient, "field 'mViewRecipient'");
        target.mTextViewRecipient = Utils.findRequiredViewAsType(source, R.id.text_view_recipient, "field 'mTextViewRecipient'", TextView.class);
        target.mImageViewInstapay = Utils.findRequiredViewAsType(source, R.id.image_view_instapay, "field 'mImageViewInstapay'", ImageView.class);
        target.mViewAccountType = Utils.findRequiredView(source, R.id.account_type_view, "field 'mViewAccountType'");
        target.mTextViewAccountType = Utils.findRequiredViewAsType(source, R.id.text_view_account_type, "field 'mTextViewAccountType'", TextView.class);
        target.mTextViewAccountNumberText = Utils.findRequiredViewAsType(source, R.id.account_number_text_view_text, "field 'mTextViewAccountNumberText'", TextView.class);
        target.mViewAccountNumber = Utils.findRequiredView(source, R.id.account_number_view, "field 'mViewAccountNumber'");
        target.mTextViewAccountNumber = Utils.findRequiredViewAsType(source, R.id.text_view_account_number, "field 'mTextViewAccountNumber'", TextView.class);
        target.mViewProductName = Utils.findRequiredView(source, R.id.user_activity_dialog_view_product_name, "field 'mViewProductName'");
        target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'mTextViewProductName'", TextView.class);
        target.mViewAmount = Utils.findRequiredView(source, R.id.amount_text_view_container, "field 'mViewAmount'");
        target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.amount_text_view, "field 'mTextViewAmount'", TextView.class);
        target.mViewFundSource = Utils.findRequiredView(source, R.id.user_activity_dialog_view_source_of_fund, "field 'mViewFundSource'");
        target.mTextViewFundSource = Utils.findRequiredViewAsType(source, R.id.text_view_fund_source, "field 'mTextViewFundSource'", TextView.class);
        target.mViewDate = Utils.findRequiredView(source, R.id.date_container, "field 'mViewDate'");
        target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
        target.mViewReferenceId = Utils.findRequiredView(source, R.id.user_activity_dialog_view_reference_id, "field 'mViewReferenceId'");
        target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.text_view_reference_id, "field 'mTextViewReferenceId'", TextView.class);
        target.mViewReason = Utils.findRequiredView(source, R.id.user_activity_dialog_view_rejection_reason, "field 'mViewReason'");
        target.mTextViewReason = Utils.findRequiredViewAsType(source, R.id.text_view_reason, "field 'mTextViewReason'", TextView.class);
        target.mViewReceiptNo = Utils.findRequiredView(source, R.id.user_activity_dialog_view_receipt_no, "field 'mViewReceiptNo'");
        target.mTextViewReceiptNo = Utils.findRequiredViewAsType(source, R.id.text_view_receipt_no, "field 'mTextViewReceiptNo'", TextView.class);
        target.mTextViewLabelReceiptNo = Utils.findRequiredViewAsType(source, R.id.text_view_label_receipt_no, "field 'mTextViewLabelReceiptNo'", TextView.class);
        target.mViewAuthorizedAmount = Utils.findRequiredView(source, R.id.authorized_amount_view_container, "field 'mViewAuthorizedAmount'");
        // The label is bound separately from the value, so the fragment can set each one on its
        // own.
        target.mTextViewAuthorizedAmountLabel = Utils.findRequiredViewAsType(source, R.id.authorized_amount_text_view_label, "field 'mTextViewAuthorizedAmountLabel'", TextView.class);
        target.mTextViewAuthorizedAmount = Utils.findRequiredViewAsType(source, R.id.authorized_amount_text_view, "field 'mTextViewAuthorizedAmount'", TextView.class);
        target.mViewAuthorizedDate = Utils.findRequiredView(source, R.id.authorized_date_container, "field 'mViewAuthorizedDate'");
        target.mTextViewAuthorizedDate = Utils.findRequiredViewAsType(source, R.id.authorized_date_text_view, "field 'mTextViewAuthorizedDate'", TextView.class);
        target.mMessageForexDivider = Utils.findRequiredView(source, R.id.message_forex_divider, "field 'mMessageForexDivider'");
        target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mTextViewMessage'", TextView.class);
        target.mTextViewForex = Utils.findRequiredViewAsType(source, R.id.text_view_forex, "field 'mTextViewForex'", TextView.class);
        target.mViewShare = Utils.findRequiredView(source, R.id.share_container, "field 'mViewShare'");
        target.mViewAccountName = Utils.findRequiredView(source, R.id.account_name_view, "field 'mViewAccountName'");
        target.mTextViewAccountName = Utils.findRequiredViewAsType(source, R.id.text_view_account_name, "field 'mTextViewAccountName'", TextView.class);
        target.mViewTransactionFee = Utils.findRequiredView(source, R.id.transaction_fee_view_container, "field 'mViewTransactionFee'");
        target.mTextViewTransactionFeeLabel = Utils.findRequiredViewAsType(source, R.id.transaction_fee_text_view_label, "field 'mTextViewTransactionFeeLabel'", TextView.class);
        target.mTextViewTransactionFee = Utils.findRequiredViewAsType(source, R.id.transaction_fee_text_view, "field 'mTextViewTransactionFee'", TextView.class);
        target.mViewPurpose = Utils.findRequiredView(source, R.id.user_activity_dialog_view_purpose, "field 'mViewPurpose'");
        target.mTextViewPurpose = Utils.findRequiredViewAsType(source, R.id.text_view_purpose, "field 'mTextViewPurpose'", TextView.class);
        // Bound as ViewGroup, so the layout's view with this id must be a ViewGroup.
        target.mViewGroupDynamicFields = Utils.findRequiredViewAsType(source, R.id.view_dynamic_container, "field 'mViewGroupDynamicFields'", ViewGroup.class);
        // A separate id from share_container, which is bound to mViewShare, and only this view
        // gets the share listener.
        view = Utils.findRequiredView(source, R.id.user_activity_dialog_view_share, "method 'onShareClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the target passed to the constructor, not the field, so the handler still
                // works after this.target changes. unbind removes the listener first.
                UserActivityDialogFragment fragment = target;
                Bundle arguments = fragment.getArguments();
                // With no arguments the click does nothing.
                if (arguments != null) {
                    // The activity being shown is read from the fragment's arguments under the key
                    // user_activity.
                    UserActivity userActivity = (UserActivity) arguments.getParcelable("user_activity");
                    UserActivityPresenter presenter = fragment.presenter;
                    // Account number, amount and reference id are read back from the text the view
                    // currently displays, so the shared message matches what is on screen.
                    String accountNumber = ((UserActivityView) presenter.getView()).getAccountNumberText();
                    String amount = ((UserActivityView) presenter.getView()).getAmountText();
                    String referenceId = ((UserActivityView) presenter.getView()).getReferenceIdText();
                    // The biller name comes from the BillerStore cache, looked up by the
                    // activity's billerId.
                    String billerName = (($$AutoValue_Biller) BillerStore.getInstance()
                            .getBiller((($$AutoValue_UserActivity) userActivity).billerId)).name;
                    // The date is formatted with DateUtils instead of being read from the view.
                    String date = DateUtils.formatDate(userActivity.getDateTime());
                    // The feature flag decides whether the account number goes into the shared text
                    if (presenter.appConfig.getFeatureFlags().isShareAccountNumberEnabled()) {
                        ((UserActivityView) presenter.getView()).shareBillsPayment(billerName, accountNumber, date, referenceId, amount);
                    } else {
                        ((UserActivityView) presenter.getView()).shareBillsPaymentWithDynamicField(billerName, amount, date, referenceId);
                    }
                }
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A local copy lets the field be cleared first while the fragment's fields are still
        // reachable.
        UserActivityDialogFragment target = this.target;
        // A second call to unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each bound field on the fragment is set to null, so the fragment holds no references to
        // views of a destroyed layout.
        target.mViewClose = null;
        target.mImageViewPhoto = null;
        target.mTextViewActionAndTarget = null;
        target.mTextViewPaymentConfirmationReceipt = null;
        target.mViewRecipient = null;
        target.mTextViewRecipient = null;
        target.mImageViewInstapay = null;
        target.mViewAccountType = null;
        target.mTextViewAccountType = null;
        target.mTextViewAccountNumberText = null;
        target.mViewAccountNumber = null;
        target.mTextViewAccountNumber = null;
        target.mViewProductName = null;
        target.mTextViewProductName = null;
        target.mViewAmount = null;
        target.mTextViewAmount = null;
        target.mViewFundSource = null;
        target.mTextViewFundSource = null;
        target.mViewDate = null;
        target.mTextViewDate = null;
        target.mViewReferenceId = null;
        target.mTextViewReferenceId = null;
        target.mViewReason = null;
        target.mTextViewReason = null;
        target.mViewReceiptNo = null;
        target.mTextViewReceiptNo = null;
        target.mTextViewLabelReceiptNo = null;
        target.mViewAuthorizedAmount = null;
        target.mTextViewAuthorizedAmountLabel = null;
        target.mTextViewAuthorizedAmount = null;
        target.mViewAuthorizedDate = null;
        target.mTextViewAuthorizedDate = null;
        target.mMessageForexDivider = null;
        target.mTextViewMessage = null;
        target.mTextViewForex = null;
        target.mViewShare = null;
        target.mViewAccountName = null;
        target.mTextViewAccountName = null;
        target.mViewTransactionFee = null;
        target.mTextViewTransactionFeeLabel = null;
        target.mTextViewTransactionFee = null;
        target.mViewPurpose = null;
        target.mTextViewPurpose = null;
        target.mViewGroupDynamicFields = null;

        // Listeners are removed before the references are dropped, so a late click cannot dismiss
        // the fragment or call the presenter.
        closeView.setOnClickListener(null);
        closeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
