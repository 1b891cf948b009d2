/*
 * Displays the receipt of a finished bank transfer and lets the user add the recipient to
 * favorites, share the receipt or go home. onCreate gets its dependencies from the activity
 * component, picks one of two presenters by a feature flag and attaches itself to it.
 * onViewCreated then hands the transfer and favorite from the arguments to presenter.initialize.
 * From that point the presenter drives the screen through the setter and show/hide methods, and
 * the fragment passes navigation and error display on to the host activity. The presenter stays
 * attached from onCreate until onDestroy.
 */
package com.ixmemex.ui.banktransferv2.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.ui.util.ScreenshotHelper;
import app.core.ui.util.SnackbarUtils;
import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import core.app.di.component.AppComponent;
import app.core.ui.banktransfer.presenter.ReceiptPresenter;
import app.core.ui.banktransfer.presenter.impl.BankTransferReceiptPresenter;
import app.core.ui.banktransfer.presenter.impl.BankTransferReceiptPresenterV2;
import app.core.ui.banktransfer.view.contract.BankTransferReceiptView;

import java.io.File;

/**
 * BankTransferReceiptFragment_ViewBinding fills the bound view fields and sets them back to null
 * in its unbind, so the view methods below need a bound view.
 */
public class BankTransferReceiptFragment extends BaseFragment implements BankTransferReceiptView {

    /**
     * Host activity, cast in onCreate; errors, favorites and going home are passed to it.
     */
    public BankTransferReceiptNavigator navigator;
    /**
     * Declared with the raw ReceiptPresenter type; onCreate assigns it from a
     * ReceiptPresenter<BankTransferReceiptView>.
     */
    public ReceiptPresenter presenter;

    @BindView(R.id.processing_layout)
    public ImageView mProcessingImageView;
    @BindView(R.id.image_layout)
    public ImageView mImageLayoutBackground;
    @BindView(R.id.receipt_acc_name_text)
    public TextView mAccountNameText;
    @BindView(R.id.receipt_acc_number_text)
    public TextView mAccountNumberText;
    @BindView(R.id.receipt_amount_text)
    public TextView mAmountText;
    @BindView(R.id.receipt_fee_text)
    public TextView mTransferFeeText;
    @BindView(R.id.receipt_bank_text)
    public TextView mBankNameText;
    @BindView(R.id.receipt_recipient_acc_number_text)
    public TextView mRecipientAccountNumberText;
    @BindView(R.id.receipt_reference_number_text)
    public TextView mReferenceIdText;
    @BindView(R.id.receipt_purpose_text)
    public TextView mPurposeText;
    @BindView(R.id.receipt_updated_balance_text)
    public TextView mUpdatedBalanceText;
    @BindView(R.id.group_receipt_details)
    public Group mRecipientAccountGroup;
    /**
     * Bound to R.id.layout_add_to_favorites; the processing animation moves this container, and
     * the share button captures it as a screenshot.
     */
    @BindView(R.id.layout_add_to_favorites)
    public ConstraintLayout mScrollContainerLayout;
    @BindView(R.id.layout_general_details_add_to_favorites)
    public ViewGroup mAddToFavoritesViewGroup;
    /**
     * Views in this group are hidden while the receipt screenshot is taken.
     */
    @BindView(R.id.group_hide_for_share)
    public Group mScrollContainerShareHideGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;

        // Tags the inherited analyticsEvent with screen "bank_transfer", the same value the click
        // handlers in the view binding put on their own events.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "bank_transfer");

        // The host activity must implement BankTransferReceiptNavigator, or this cast throws
        // ClassCastException.
        navigator = (BankTransferReceiptNavigator) getActivity();

        // The cast to ActivityComponentImpl gives access to appComponent and its providers.
        AppComponent.ActivityComponentImpl activityComponent =
                (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
        FavoriteRepository favoriteRepository = AppComponent.getFavoriteRepository(activityComponent.appComponent);
        AppConfig appConfig = activityComponent.appComponent.appConfigProvider.get();

        // The presenter variant depends on the feature flag
        ReceiptPresenter<BankTransferReceiptView> receiptPresenter;
        // Both variants are built from the same FavoriteRepository; the flag only selects the
        // class.
        if (appConfig.getFeatureFlags().isNewBankTransferEnabled()) {
            receiptPresenter = new BankTransferReceiptPresenterV2(favoriteRepository);
        } else {
            receiptPresenter = new BankTransferReceiptPresenter(favoriteRepository);
        }
        Preconditions.checkNotNull(receiptPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = receiptPresenter;

        // Attaching in onCreate means the presenter already has its view when onViewCreated calls
        // initialize.
        receiptPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bank_transfer_receipt, container, false);
    }

    @Override
    public boolean onBackPressed() {
        // Back goes straight home rather than to the previous screen, and returning true reports
        // the press as handled.
        navigator.navigateHome();
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();

        // Without arguments, initialize is never called and the receipt fields keep their layout
        // defaults.
        if (bundle != null) {
            // Bundle.get returns null for a missing key, so null can reach the presenter; a value
            // of another type throws ClassCastException here.
            BankTransfer bankTransfer = (BankTransfer) bundle.get("bank_transfer");
            FavoriteDetails favoriteToUpdate = (FavoriteDetails) bundle.get("bank_favorite_to_update");
            presenter.initialize(bankTransfer, favoriteToUpdate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Detaching here pairs with attachView in onCreate, so the presenter stops calling back
        // into a destroyed fragment.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void loadReceipt() {
        presenter.loadReceipt();
    }

    @Override
    public void setAccountName(String accountName) {
        mAccountNameText.setText(accountName);
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        mAccountNumberText.setText(accountNumber);
    }

    @Override
    public void setAmount(String amount) {
        mAmountText.setText(amount);
    }

    @Override
    public void setTransferFee(String transferFee) {
        // The fee is inserted into the bank_transfer_transfer_fee format string. For a format such
        // as "Fee: %s" and a fee of "15.00", the text reads "Fee: 15.00".
        String transferFeeString = String.format(getResources().getString(R.string.bank_transfer_transfer_fee), transferFee);
        mTransferFeeText.setText(transferFeeString);
    }

    @Override
    public void setBankName(String bankName) {
        mBankNameText.setText(bankName);
    }

    @Override
    public void setRecipientAccountNumber(String recipientAccountNumber) {
        mRecipientAccountNumberText.setText(recipientAccountNumber);
    }

    @Override
    public void setReferenceId(String referenceId) {
        mReferenceIdText.setText(referenceId);
    }

    @Override
    public void setPurpose(String purpose) {
        mPurposeText.setText(purpose);
    }

    @Override
    public void setUpdatedBalance(String updatedBalance) {
        mUpdatedBalanceText.setText(updatedBalance);
    }

    @Override
    public void showProcessingAnimation() {
        // For a view 1920 px tall, 1920 and 0.0 are passed as the slide's start and end. Before
        // the view exists the height is 0, so start and end match.
        float containerHeight = getContainerHeight();

        SnackbarUtils.animate(mScrollContainerLayout, containerHeight, 0.0F, mProcessingImageView);
    }

    @Override
    public void showGenericError() {
        // Generic and network errors use navigator.showError, while timeouts use
        // navigator.showErrorAlert.
        navigator.showError(getString(R.string.something_went_wrong));
    }

    @Override
    public void showError(IxmeMexError ixmeMexError) {
        // The fragment does not show an IxmeMexError itself; the presenter's handleError decides
        // which of the show methods to call back.
        presenter.handleError(ixmeMexError);
    }

    @Override
    public void showTimeoutError() {
        String timeoutMessage = getString(R.string.Error_500);
        navigator.showErrorAlert(timeoutMessage);
    }

    @Override
    public void showNetworkError() {
        String networkError = getString(R.string.error_network_feature);
        navigator.showError(networkError);
    }

    @Override
    public void showAddToFavorites() {
        mAddToFavoritesViewGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddToFavorites() {
        // GONE, unlike INVISIBLE, also frees the space the row takes in the layout.
        mAddToFavoritesViewGroup.setVisibility(View.GONE);
    }

    @Override
    public void hideRecipientAccountGroup() {
        // Hiding a Group sets the visibility of every view it references.
        mRecipientAccountGroup.setVisibility(View.GONE);
    }

    @Override
    public void addToFavorites(FavoriteDetails bankFavorite) {
        // The host activity carries out the add.
        navigator.addToFavorites(bankFavorite);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.RECEIPT;
    }

    @Override
    public void onFavoriteAdded() {
        presenter.onFavoriteAdded();
    }

    @Override
    public void onAddFavoriteFailed(IxmeMexError ixmeMexError) {
        // A failed favorite add takes the same presenter error path as showError.
        presenter.handleError(ixmeMexError);
    }

    /** How far the receipt slides in from: the height of the screen's content. */
    public float getContainerHeight() {
        // getHeight is also 0 until the view has been laid out.
        return getView() == null ? 0 : getView().getHeight();
    }

    public void shareReceiptFile(File file) {
        // The share button's screenshot callback in the view binding calls this with the captured
        // file.
        ScreenshotHelper.shareFile(getActivity(), "Share Receipt", file);
    }

    /**
     * Callbacks the host activity must provide; onFragmentResumed, called in onResume, comes from
     * BaseView.
     */
    public interface BankTransferReceiptNavigator extends BaseView {
        void showErrorAlert(String errorMessage);

        void showError(String errorMsg);

        void navigateHome();

        void addToFavorites(FavoriteDetails bankFavorite);
    }
}
