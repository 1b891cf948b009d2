package com.ixmemex.ui.sendmoney.view.fragment.impl;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;

import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;

import app.core.ComponentProvider;
import e.a.a.b.a.BasePresenter;
import e.a.a.b.a.a.ReceiptPresenterDefault;
import e.a.a.b.a.a.ReceiptPresenterSecure;
import e.a.a.b.c.ReceiptDataHolder;
import e.a.a.b.d.d.ReceiptView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.ui.util.SnackbarUtils;
import app.core.common.util.DateUtils;
import app.core.common.util.ImageLoadListener;
import core.app.common.util.Preconditions;
import app.core.ui.util.ScreenshotHelper;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.data.repository.FavoriteRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import org.joda.time.LocalDateTime;

import io.reactivex.rxjava3.core.Observable;
import e.f.c.a.ImageLoader;

public class SendMoneyReceiptFragment extends BaseFragment implements ReceiptView {

    private static final int CONTACTS_PERMISSION_REQUEST = 801;

    @BindView(2131365729)
    public ConstraintLayout mScrollContainerLayout;

    @BindView(2131362989)
    public ConstraintLayout mContainerLayout;

    @BindView(2131364081)
    public ImageView mImageLayoutBackground;

    @BindView(2131362008)
    public View mViewAddtoContacts;

    @BindView(2131362015)
    public View mViewAddToFavorites;

    @BindView(2131365439)
    public ImageView mRecipientDisplayPhoto;

    @BindView(2131365460)
    public TextView mRecipientText;

    @BindView(2131362886)
    public TextView mContactNameText;

    @BindView(2131364359)
    public TextView mMobileNumberText;

    @BindView(2131362148)
    public TextView mAmountText;

    @BindView(2131364300)
    public TextView mMessageText;

    @BindView(2131365519)
    public TextView mReferenceIdText;

    @BindView(2131366097)
    public ImageView mSuccessImageView;

    @BindView(2131366637)
    public ImageView mVerifiedBadgeImage;

    @BindView(2131363786)
    public ImageView mIxmeMexLogoImage;

    @BindView(2131366528)
    public TextView mUpdatedBalanceText;

    @BindView(2131366474)
    public TextView mTransferFeeText;

    @BindView(2131365722)
    public Group mScrollContainerShareHideGroup;

    public ReceiptNavigator navigator;

    public BasePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        AnalyticsEvent screenEvent = this.analyticsEvent;
        AnalyticsEvent.EventKey screenKey = AnalyticsEvent.EventKey.SCREEN;
        screenEvent.attributes.put(screenKey.key, "send_money");
        navigator = (ReceiptNavigator) getActivity();
        AppComponent.SendMoneyActivityComponent component =
                (AppComponent.SendMoneyActivityComponent) ComponentProvider.getInstance()
                        .getSendMoneyComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        ReceiptDataHolder dataHolder = component.receiptDataHolder;
        FavoriteRepository favoriteRepository = AppComponent.getFavoriteRepository(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        ReceiptTransferProvider transferProvider = AppComponent.getReceiptTransferProvider(component.appComponent);
        if (dataHolder == null) {
            throw null;
        }
        // The presenter implementation depends on the configured feature flag
        BasePresenter<ReceiptView> receiptPresenter;
        if (appConfig.getFeatureFlags().isSecureReceiptEnabled()) {
            receiptPresenter = new ReceiptPresenterSecure(appConfig, favoriteRepository, transferProvider);
        } else {
            receiptPresenter = new ReceiptPresenterDefault(appConfig, favoriteRepository, transferProvider);
        }
        Preconditions.checkNotNull(receiptPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = receiptPresenter;
        receiptPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(2131558790, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Transfer transfer = bundle.getParcelable("transfer");
            TransferRecipient recipient = bundle.getParcelable("transfer_recipient");
            FavoriteDetails details = bundle.getParcelable("transfer_favorite_details");
            presenter.setReceiptDetails(transfer, recipient, details);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        navigator.navigateBack();
    }

    @Override
    public void showPlainMobileNumber(String mobileNumber) {
        TextViewCompat.setTextAppearance(mMobileNumberText, 2132017416);
        mMobileNumberText.setText(mobileNumber);
    }

    @Override
    public void showContactName(String contactName) {
        mContactNameText.setVisibility(View.VISIBLE);
        mContactNameText.setText(contactName);
    }

    @Override
    public void showRecipientName(String recipientName) {
        mRecipientText.setText(recipientName);
    }

    @Override
    public void hideAddToFavorites() {
        mViewAddToFavorites.setVisibility(View.GONE);
    }

    @Override
    public void showVerifiedBadge() {
        mVerifiedBadgeImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideAddToContacts() {
        mViewAddtoContacts.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        mMessageText.setText(message);
    }

    @Override
    public void hideMessage() {
        mMessageText.setVisibility(View.GONE);
    }

    @Override
    public void showReferenceId(String referenceId) {
        mReferenceIdText.setText(referenceId);
    }

    @Override
    public void showAmount(String amount) {
        mAmountText.setText(amount);
    }

    @Override
    public void showUpdatedBalance(String updatedBalance) {
        mUpdatedBalanceText.setText(updatedBalance);
    }

    @Override
    public void showMobileNumber(String mobileNumber) {
        TextViewCompat.setTextAppearance(mMobileNumberText, 2132017404);
        mMobileNumberText.setText(mobileNumber);
    }

    @Override
    public void showRecipientPhoto(String recipientPic) {
        mRecipientDisplayPhoto.setBackground(ContextCompat.getDrawable(getActivity(),
                2131231005));
        Picasso picasso = ComponentProvider.getAppComponent().picassoProvider.get();
        RequestCreator request = picasso.load(Uri.parse(recipientPic));
        request.transform(new ImageLoadListener());
        request.into(mRecipientDisplayPhoto, null);
    }

    @Override
    public void showFavoriteDetails(FavoriteDetails details, TransferRecipient recipient) {
        navigator.openFavoriteDetails(details, recipient);
    }

    @Override
    public void showDefaultPhoto() {
        mRecipientDisplayPhoto.setBackground(ContextCompat.getDrawable(getActivity(),
                2131231005));
        mRecipientDisplayPhoto.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                2131231120));
    }

    @Override
    public void showEmptyPhotoBackground() {
        mRecipientDisplayPhoto.setBackground(ContextCompat.getDrawable(getActivity(),
                2131231119));
    }

    @Override
    public void shareReceipt(String amount, String recipient, String referenceNumber) {
        String timestamp = DateUtils.formatDate(LocalDateTime.now().toDateTime());
        ConstraintLayout scrollContainerLayout = this.mScrollContainerLayout;
        ScreenshotHelper.ShareCallback callback = (File file) -> navigator
                .shareImage("Share Receipt",
                        getString(2131952777, amount, recipient,
                                referenceNumber, timestamp),
                        ScreenshotHelper.getUriForFile(getActivity(), file));
        ScreenshotHelper screenshotHelper = new ScreenshotHelper(scrollContainerLayout, callback);
        screenshotHelper.padding = getResources().getDimensionPixelSize(2131165648);
        screenshotHelper.setBackgroundColor(ContextCompat.getColor(getContext(), 2131099847));
        screenshotHelper.backgroundView = mImageLayoutBackground;
        screenshotHelper.setViewsVisible(false, mScrollContainerShareHideGroup, mViewAddtoContacts);
        screenshotHelper.capture("receipt_snapshot.jpg", 1080, 0);
    }

    @Override
    public void showGenericError() {
        navigator.showToast(getString(2131952320));
    }

    @Override
    public void showLoadError() {
        navigator.showToast(getString(2131952825));
    }

    @Override
    public void showUnknownError() {
        navigator.showErrorToast(getString(2131952824));
    }

    @Override
    public void reload() {
        presenter.onReload();
    }

    @Override
    public void showError(IxmeMexError error) {
        presenter.handleError(error);
    }

    @Override
    public Observable<e.o.a.a> getSessionObservable() {
        return ImageLoader.activityEvents(getActivity());
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.RECEIPT;
    }

    @Override
    public void showFavoriteAdded(String nickname) {
        navigator.showFavoriteAddedMessage(nickname);
    }

    @Override
    public void showTransferFee(String transferFee) {
        mTransferFeeText.setText(String.format(getResources().getString(2131952882), transferFee));
    }

    @Override
    public void showSuccessAnimation() {
        SnackbarUtils.animate(mScrollContainerLayout, getSlideDistance(), 0.0F, mSuccessImageView);
    }

    @Override
    public void addToContacts(String name, String mobileNumber) {
        navigator.addToContacts(name, mobileNumber);
    }

    @Override
    public void requestContactsPermission() {
        requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION_REQUEST);
    }

    /** Once the contacts may be read, the tap that asked goes on to add the contact. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CONTACTS_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.addToContacts();
        }
    }

    @Override
    public void onFavoriteAdded() {
        presenter.onFavoriteAdded();
    }

    @Override
    public void onFavoriteAddFailed(IxmeMexError error) {
        presenter.onFavoriteAddFailed(error);
    }

    @Override
    public void onContactSaved() {
        presenter.onContactSaved();
    }

    @Override
    public void showAddToContacts() {
        mViewAddtoContacts.setVisibility(View.VISIBLE);
    }

    @Override
    public void retryLoad() {
        presenter.onRetryLoad();
    }

    @Override
    public void showAddToFavorites() {
        mViewAddToFavorites.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRecipientText() {
        mRecipientText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRecipientText() {
        mRecipientText.setVisibility(View.GONE);
    }

    public interface ReceiptNavigator extends BaseView {

        void shareImage(String title, String description, Uri uri);

        void navigateBack();

        void openFavoriteDetails(FavoriteDetails favoriteDetails, TransferRecipient recipient);

        void showFavoriteAddedMessage(String nickname);

        void addToContacts(String name, String mobileNumber);

        void showErrorToast(String message);

        void showToast(String message);
    }
}
