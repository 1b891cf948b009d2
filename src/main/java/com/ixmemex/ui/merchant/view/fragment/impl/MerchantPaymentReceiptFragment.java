/*
 * Shows the receipt after a merchant payment. The MerchantPayment is read from the arguments and
 * handed to a MerchantPaymentReceiptPresenter, which fills in the merchant name, amount, reference
 * id and updated balance, and chooses the button label, through the show methods. The presenter
 * has no dependencies; it is attached in onCreate, fed in onViewCreated and detached in onDestroy.
 * The host activity must implement ReceiptHost. Back presses and the back-to-home button close it
 * through host.finish, and a share request ends in shareReceipt.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.MerchantPayment;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import app.core.feature.merchant.presenter.MerchantPaymentReceiptPresenter;
import app.core.feature.merchant.presenter.impl.MerchantPaymentReceiptPresenterImpl;
import app.core.feature.merchant.view.contract.MerchantPaymentReceiptView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.ui.util.ScreenshotHelper;
import app.core.ui.util.SnackbarUtils;

import java.io.File;

public class MerchantPaymentReceiptFragment extends BaseFragment implements
        MerchantPaymentReceiptView, app.core.common.base.BackPressHandler {

    /**
     * Argument key for the payment parcelable, written by newInstance and read in onViewCreated.
     */
    private static final String MERCHANT_PAYMENT = "merchant_payment";

    @BindView(R.id.text_view_receipt_merchant_name)
    public TextView mMerchantNameText;
    @BindView(R.id.text_view_amount)
    public TextView mAmountText;
    @BindView(R.id.text_view_reference_id)
    public TextView mReferenceIdText;
    @BindView(R.id.text_view_updated_balance)
    public TextView mUpdatedBalanceText;
    @BindView(R.id.image_view_success)
    public ImageView mSuccessImageView;
    /**
     * The action-button group that the binding hides from the receipt screenshot.
     */
    @BindView(R.id.group_action_buttons)
    public Group mScrollContainerShareHideGroup;
    @BindView(R.id.image_layout_background)
    public ImageView mImageLayoutBackground;
    @BindView(R.id.text_view_back_to_home)
    public AppCompatTextView mTextViewBackToHome;

    @BindView(R.id.layout_scroll_container)
    public ConstraintLayout mScrollContainerLayout;

    public MerchantPaymentReceiptPresenter presenter;

    /**
     * Cast from the activity in onCreate; a host that does not implement ReceiptHost throws
     * ClassCastException there.
     */
    public ReceiptHost host;

    public interface ReceiptHost extends BaseView {

        void finish();

        boolean handleBackPressed();
    }

    public static MerchantPaymentReceiptFragment newInstance(MerchantPayment merchantPayment) {
        MerchantPaymentReceiptFragment fragment = new MerchantPaymentReceiptFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(MERCHANT_PAYMENT, merchantPayment);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // Tags the inherited screen event with SCREEN = "qr_pay", the same attribute the binding
        // adds to each tap event.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "qr_pay");
        host = ((ReceiptHost) getActivity());
        AppComponent.MerchantComponentImpl component =
                (AppComponent.MerchantComponentImpl) ComponentProvider.getInstance()
                        .getMerchantComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        MerchantPaymentReceiptPresenterImpl presenterImpl = new MerchantPaymentReceiptPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        // presenterImpl and presenter are the same object, so detachView in onDestroy undoes this
        // attach.
        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant_payment_receipt, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // Unlike the payment screen, missing arguments are tolerated: the presenter then never
        // gets a payment, and the views keep their inflated content.
        if (arguments != null) {
            MerchantPayment merchantPayment = arguments.getParcelable(MERCHANT_PAYMENT);
            presenter.loadPayment(merchantPayment);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        host.onFragmentResumed(this);
    }

    @Override
    public boolean onBackPressed() {
        // Back always finishes the host and consumes the event, so no earlier screen is shown.
        host.finish();
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        // A separate hook that returns the host's own answer unchanged.
        return host.handleBackPressed();
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        // Events read through getEventSource report this screen as RECEIPT.
        return AnalyticsEvent.EventSource.RECEIPT;
    }

    @Override
    public void showMerchantName(String merchantName) {
        mMerchantNameText.setText(merchantName);
    }

    @Override
    public void showAmount(String amount) {
        mAmountText.setText(amount);
    }

    @Override
    public void showReferenceId(String referenceId) {
        mReferenceIdText.setText(referenceId);
    }

    @Override
    public void showUpdatedBalance(String updatedBalance) {
        mUpdatedBalanceText.setText(updatedBalance);
    }

    @Override
    public void showSuccessAnimation() {
        SnackbarUtils.animate(mScrollContainerLayout,
                getSlideDistance(),
                0.0F,
                mSuccessImageView);
    }

    @Override
    public void showBackToHomeButton() {
        // This method and showDoneButton write to the same text view, so the presenter's last call
        // sets the label.
        mTextViewBackToHome.setText(getString(R.string.text_back_to_home));
    }

    @Override
    public void showDoneButton() {
        mTextViewBackToHome.setText(getString(R.string.text_done));
    }

    public void shareReceipt(File file) {
        // Called from the binding's screenshot callback with the captured file. The chooser title
        // is a literal string, not a resource.
        ScreenshotHelper.shareFile(getActivity(), "Share Receipt", file);
    }
}
