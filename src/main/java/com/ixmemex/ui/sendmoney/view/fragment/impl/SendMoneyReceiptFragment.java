/*
 * Shows the receipt after a money transfer and serves as the view for a receipt presenter.
 * onCreate builds that presenter from the send-money component, picking the secure or default
 * implementation by a feature flag, and attaches this fragment to it. onViewCreated then hands the
 * presenter the transfer, recipient and favourite details taken from the arguments. The presenter
 * drives the screen through the show and hide methods, while navigation, toasts, sharing and
 * contact saving go to the host activity as ReceiptNavigator. The presenter is detached in
 * onDestroy.
 */
package com.ixmemex.ui.sendmoney.view.fragment.impl;

import com.ixmemex.R;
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

    /**
     * Request code for the contacts permission; onRequestPermissionsResult only acts on results
     * that carry this value.
     */
    private static final int CONTACTS_PERMISSION_REQUEST = 801;

    @BindView(R.id.send_money_receipt_scroll_container)
    public ConstraintLayout mScrollContainerLayout;

    @BindView(R.id.send_money_receipt_container)
    public ConstraintLayout mContainerLayout;

    @BindView(R.id.send_money_receipt_background)
    public ImageView mImageLayoutBackground;

    @BindView(R.id.send_money_receipt_add_to_contacts)
    public View mViewAddtoContacts;

    @BindView(R.id.send_money_receipt_add_to_favorites)
    public View mViewAddToFavorites;

    @BindView(R.id.send_money_receipt_photo)
    public ImageView mRecipientDisplayPhoto;

    @BindView(R.id.send_money_receipt_recipient)
    public TextView mRecipientText;

    @BindView(R.id.send_money_receipt_contact_name)
    public TextView mContactNameText;

    @BindView(R.id.send_money_receipt_mobile_number)
    public TextView mMobileNumberText;

    @BindView(R.id.send_money_receipt_amount)
    public TextView mAmountText;

    @BindView(R.id.send_money_receipt_message)
    public TextView mMessageText;

    @BindView(R.id.send_money_receipt_reference_id)
    public TextView mReferenceIdText;

    @BindView(R.id.send_money_receipt_success_image)
    public ImageView mSuccessImageView;

    @BindView(R.id.send_money_receipt_verified_badge)
    public ImageView mVerifiedBadgeImage;

    @BindView(R.id.send_money_receipt_logo)
    public ImageView mIxmeMexLogoImage;

    @BindView(R.id.send_money_receipt_updated_balance)
    public TextView mUpdatedBalanceText;

    @BindView(R.id.send_money_receipt_transfer_fee)
    public TextView mTransferFeeText;

    /**
     * Views in this group are hidden while the share screenshot is taken.
     */
    @BindView(R.id.send_money_receipt_share_hide_group)
    public Group mScrollContainerShareHideGroup;

    /**
     * The host activity, cast in onCreate. Every navigation, toast, share and contact call goes
     * through it.
     */
    public ReceiptNavigator navigator;

    /**
     * Built in onCreate and used by the lifecycle and view callbacks, so no callback may run
     * before onCreate.
     */
    public BasePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen tracking is switched on, and the shared screen event is tagged with the screen
        // name send_money before the presenter is built.
        screenTrackingEnabled = true;
        AnalyticsEvent screenEvent = this.analyticsEvent;
        AnalyticsEvent.EventKey screenKey = AnalyticsEvent.EventKey.SCREEN;
        screenEvent.attributes.put(screenKey.key, "send_money");
        // The host activity must implement ReceiptNavigator; any other activity makes this cast
        // throw ClassCastException.
        navigator = (ReceiptNavigator) getActivity();
        AppComponent.SendMoneyActivityComponent component =
                (AppComponent.SendMoneyActivityComponent) ComponentProvider.getInstance()
                        .getSendMoneyComponent();
        // The tracker, favourite repository, config and transfer provider all come from the app
        // component reached through the send-money component.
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
        // Both implementations receive the same three dependencies, so the flag changes only which
        // receipt logic runs.
        if (appConfig.getFeatureFlags().isSecureReceiptEnabled()) {
            receiptPresenter = new ReceiptPresenterSecure(appConfig, favoriteRepository, transferProvider);
        } else {
            receiptPresenter = new ReceiptPresenterDefault(appConfig, favoriteRepository, transferProvider);
        }
        Preconditions.checkNotNull(receiptPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = receiptPresenter;
        // Attached before the view exists, so presenter calls that touch bound views have to wait
        // until the view has been created.
        receiptPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_send_money_receipt, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the presenter is never given receipt details. Each parcelable read
        // returns null when its key is absent, and that null is passed on to the presenter.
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
        // Tells the host each time this fragment comes back to the foreground.
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Detached before the superclass teardown, so the presenter stops calling into this
        // fragment first.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        navigator.navigateBack();
    }

    @Override
    public void showPlainMobileNumber(String mobileNumber) {
        // Plain and formatted mobile numbers share one TextView. Each call resets the text
        // appearance, so whichever of this method and showMobileNumber ran last decides the style.
        TextViewCompat.setTextAppearance(mMobileNumberText, R.style.TextAppearance_SendMoney_MobileNumber_Plain);
        mMobileNumberText.setText(mobileNumber);
    }

    @Override
    public void showContactName(String contactName) {
        // The contact name is made visible here and has no matching hide method, so once shown it
        // stays visible.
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
        TextViewCompat.setTextAppearance(mMobileNumberText, R.style.TextAppearance_SendMoney_MobileNumber);
        mMobileNumberText.setText(mobileNumber);
    }

    @Override
    public void showRecipientPhoto(String recipientPic) {
        // The background drawable is set first and stays behind the loaded image. The string is
        // parsed as a Uri and loaded by Picasso with no completion callback.
        mRecipientDisplayPhoto.setBackground(ContextCompat.getDrawable(getActivity(),
                R.drawable.bg_send_money_receipt_photo));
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
        // Sets the same background as showRecipientPhoto plus a bundled default drawable, with no
        // network load.
        mRecipientDisplayPhoto.setBackground(ContextCompat.getDrawable(getActivity(),
                R.drawable.bg_send_money_receipt_photo));
        mRecipientDisplayPhoto.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.ic_send_money_default_photo));
    }

    @Override
    public void showEmptyPhotoBackground() {
        // Changes only the background; any image drawable set earlier stays in place.
        mRecipientDisplayPhoto.setBackground(ContextCompat.getDrawable(getActivity(),
                R.drawable.bg_send_money_receipt_photo_empty));
    }

    @Override
    public void shareReceipt(String amount, String recipient, String referenceNumber) {
        // The timestamp is the device's local time at the moment of sharing, not the time of the
        // transfer.
        String timestamp = DateUtils.formatDate(LocalDateTime.now().toDateTime());
        ConstraintLayout scrollContainerLayout = this.mScrollContainerLayout;
        // Runs once the screenshot file is ready and shares it with a message built from the
        // amount, recipient, reference number and that timestamp.
        ScreenshotHelper.ShareCallback callback = (File file) -> navigator
                .shareImage("Share Receipt",
                        getString(R.string.send_money_receipt_share_message, amount, recipient,
                                referenceNumber, timestamp),
                        ScreenshotHelper.getUriForFile(getActivity(), file));
        ScreenshotHelper screenshotHelper = new ScreenshotHelper(scrollContainerLayout, callback);
        screenshotHelper.padding = getResources().getDimensionPixelSize(R.dimen.vouchers_receipt_screenshot_padding);
        screenshotHelper.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vouchers_receipt_background));
        screenshotHelper.backgroundView = mImageLayoutBackground;
        // The share-hide group and the add-to-contacts view are hidden for the capture, so neither
        // appears in the shared image.
        screenshotHelper.setViewsVisible(false, mScrollContainerShareHideGroup, mViewAddtoContacts);
        // Captures the scroll container into the named file, using the padding, background colour
        // and background view set above.
        screenshotHelper.capture("receipt_snapshot.jpg", 1080, 0);
    }

    @Override
    public void showGenericError() {
        // Generic and load errors use showToast, while unknown errors use showErrorToast.
        navigator.showToast(getString(R.string.send_money_receipt_error_generic));
    }

    @Override
    public void showLoadError() {
        navigator.showToast(getString(R.string.send_money_receipt_error_load));
    }

    @Override
    public void showUnknownError() {
        navigator.showErrorToast(getString(R.string.send_money_receipt_error_unknown));
    }

    /**
     * reload and retryLoad call different presenter methods, onReload and onRetryLoad, so they are
     * not interchangeable.
     */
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
        // Session events come from ImageLoader.activityEvents for the host activity.
        return ImageLoader.activityEvents(getActivity());
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        // Tags this screen's analytics events with the RECEIPT source.
        return AnalyticsEvent.EventSource.RECEIPT;
    }

    @Override
    public void showFavoriteAdded(String nickname) {
        navigator.showFavoriteAddedMessage(nickname);
    }

    @Override
    public void showTransferFee(String transferFee) {
        // The fee string fills the format argument of the transfer-fee resource text.
        mTransferFeeText.setText(String.format(getResources().getString(R.string.send_money_receipt_transfer_fee), transferFee));
    }

    @Override
    public void showSuccessAnimation() {
        // Animates the scroll container from getSlideDistance() to 0, together with the success
        // image.
        SnackbarUtils.animate(mScrollContainerLayout, getSlideDistance(), 0.0F, mSuccessImageView);
    }

    @Override
    public void addToContacts(String name, String mobileNumber) {
        navigator.addToContacts(name, mobileNumber);
    }

    @Override
    public void requestContactsPermission() {
        // Asks only for READ_CONTACTS; the answer arrives in onRequestPermissionsResult with the
        // request code above.
        requestPermissions(new String[] {Manifest.permission.READ_CONTACTS}, CONTACTS_PERMISSION_REQUEST);
    }

    /** Once the contacts may be read, the tap that asked goes on to add the contact. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results array is empty when the request is interrupted, hence the length check. Only
        // the first entry is read because one permission was requested, and a denial does nothing.
        if (requestCode == CONTACTS_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.addToContacts();
        }
    }

    /**
     * These callbacks report the outcome of favourite and contact work and are forwarded to the
     * presenter unchanged.
     */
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

    /**
     * Contract the host activity must implement, since onCreate casts the activity to it.
     */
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
