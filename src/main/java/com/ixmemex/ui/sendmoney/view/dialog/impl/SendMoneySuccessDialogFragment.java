/*
 * Shows a dialog that summarises a completed transfer and cannot be cancelled, then returns
 * control to the hosting activity when closed. onCreate builds a presenter from the app config and
 * attaches this fragment as its view. onViewCreated passes the parcelled Transfer from the
 * arguments to the presenter, which then calls the setters and label methods below to fill the
 * text views. Closing goes through the presenter to closeDialog, which finishes the host activity,
 * and onDestroy detaches the presenter.
 */
package com.ixmemex.ui.sendmoney.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Transfer;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.features.sendmoney.presenter.SendMoneySuccessPresenter;
import core.app.features.sendmoney.presenter.impl.SendMoneySuccessPresenterImpl;
import core.app.features.sendmoney.view.dialog.SendMoneySuccessView;
import core.app.di.component.AppComponent;

public class SendMoneySuccessDialogFragment extends BaseDialogFragment
                                            implements SendMoneySuccessView {

    /**
     * Created in onCreate and detached in onDestroy. The view binding's close listener calls its
     * onClose.
     */
    public SendMoneySuccessPresenter presenter;
    @BindView(R.id.fragment_sendmoney_success_dialog_textview_recipient)
    public TextView mTextViewRecipient;
    @BindView(R.id.fragment_sendmoney_success_dialog_textview_accounttype)
    public TextView mTextViewAccountType;
    @BindView(R.id.fragment_sendmoney_success_dialog_textview_amount)
    public TextView mTextViewAmount;
    @BindView(R.id.fragment_sendmoney_success_dialog_textview_transferfee)
    public TextView mTextViewTransferFee;
    @BindView(R.id.fragment_sendmoney_success_dialog_textview_referenceid)
    public TextView mTextViewReferenceId;
    @BindView(R.id.fragment_sendmoney_success_dialog_textview_updatedbalance)
    public TextView mTextViewUpdatedBalance;
    @BindView(R.id.fragment_sendmoney_success_dialog_textview_message)
    public TextView mTextViewMessage;
    /**
     * The owning activity, cast in onCreate. The activity must implement FinishListener, or the
     * cast throws ClassCastException.
     */
    public FinishListener host;

    /*
        interface
     */
    public interface FinishListener {

        /**
         * Called from closeDialog to end the host's flow once the success dialog is done.
         */
        void finish();
    }

    /*
        lifecycle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inject
        AppComponent.SendMoneyActivityComponent component
                = (AppComponent.SendMoneyActivityComponent) ComponentProvider.getInstance().getSendMoneyComponent();
        // Stored in the inherited analyticsTracker field and taken from the shared send-money
        // component.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        // The presenter is built here directly with the app config instead of being taken from the
        // component.
        SendMoneySuccessPresenterImpl successPresenter = new SendMoneySuccessPresenterImpl(appConfig);
        Preconditions.checkNotNull(successPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = successPresenter;

        // get host
        host = (FinishListener) getActivity();

        // connect
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sendmoney_success_dialog,
                container,
                false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // customize dialog
        Dialog dialog = getDialog();
        // Touches outside the dialog and the back button are both disabled, so the dialog can only
        // be left through the close control.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);

        // hide title
        Window window = dialog.getWindow();
        // Asks for a window without a title bar.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        // data
        Bundle extras = getArguments();
        if (null != extras) {
            // The key must match the one used when the arguments were built. A missing key yields
            // null, which is handed to the presenter unchanged.
            Transfer transfer = extras.getParcelable("transfer_dialog");
            presenter.setTransfer(transfer);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // resize dialog
        Dialog dialog = getDialog();
        if (null != dialog) {
            // Done in onStart, when the dialog window exists, so that the dialog spans the full
            // width and fits its content's height. The null check covers a fragment shown without
            // a dialog.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base class runs its own teardown.
        presenter.detach();

        super.onDestroy();
    }

    /*
        mvp
     */
    @Override
    public void closeDialog() {
        // Finishes the host activity rather than only dismissing the dialog.
        host.finish();
    }

    @Override
    public void setRecipient(String recipient) {
        mTextViewRecipient.setText(recipient);
    }

    @Override
    public void showAccountTypeLabelOne() {
        // The presenter picks one of the four label methods. Each one sets a fixed string resource
        // on the same view.
        mTextViewAccountType.setText(getString(R.string.label_savings_account));
    }

    @Override
    public void showAccountTypeLabelTwo() {
        mTextViewAccountType.setText(getString(R.string.label_openloop_account));
    }

    @Override
    public void showAccountTypeLabelThree() {
        mTextViewAccountType.setText(getString(R.string.label_credit_account));
    }

    @Override
    public void showAccountTypeLabelFour() {
        mTextViewAccountType.setText(getString(R.string.label_account));
    }

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void setReferenceId(String referenceId) {
        mTextViewReferenceId.setText(referenceId);
    }

    @Override
    public void setUpdatedBalance(String updatedBalance) {
        mTextViewUpdatedBalance.setText(updatedBalance);
    }

    @Override
    public void setMessage(String message) {
        // Newlines become br tags so that Html.fromHtml keeps them as line breaks, and toString
        // then drops any styling. For example, "Sent\n<b>Done</b>" shows as two plain lines,
        // "Sent" and "Done". A null message throws here.
        String text = Html.fromHtml(message.replace("\n", "<br />")).toString();
        mTextViewMessage.setText(text);
    }

    @Override
    public void hideMessage() {
        // Removes the view from the layout entirely instead of only clearing its text.
        mTextViewMessage.setVisibility(View.GONE);
    }

    @Override
    public boolean isShortcut() {
        // False when there are no arguments or the "shortcut" flag was never set, because
        // getBoolean defaults to false.
        return null != getArguments() && getArguments().getBoolean("shortcut");
    }

    @Override
    public void setTransferFee(String transferFee) {
        mTextViewTransferFee.setText(transferFee);
    }
}
