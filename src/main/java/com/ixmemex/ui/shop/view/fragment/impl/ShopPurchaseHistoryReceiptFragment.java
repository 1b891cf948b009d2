/*
 * Shows the receipt for one shop purchase. The purchase travels in the fragment arguments and is
 * handed to the presenter in onViewCreated; the presenter then fills the screen through the view
 * callbacks, which set texts, show or hide groups and add detail rows. onCreate must run before
 * the view is created, because it builds the presenter, attaches this fragment to it, casts the
 * activity to ReceiptHost and creates the Handler that onDestroy clears. Sharing either draws a
 * coupon container into a bitmap that is offered through a FileProvider URI, or passes the whole
 * scroll container to ScreenshotHelper. The companion binding class fills the view fields and
 * clears them again.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.ShopPurchaseHistory;

import e.f.c.a.ImageLoader;
import app.core.ComponentProvider;
import app.core.feature.shop.presenter.ShopPurchaseHistoryReceiptPresenter;
import app.core.feature.shop.presenter.impl.ShopPurchaseHistoryReceiptPresenterImpl;
import app.core.feature.shop.view.receipt.ShopPurchaseHistoryReceiptView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.ui.util.ScreenshotHelper;
import app.core.ui.util.SnackbarUtils;
import core.app.di.component.AppComponent;

import java.io.File;
import java.util.Map;

/**
 * Implements ShopPurchaseHistoryReceiptView so the presenter can push finished strings and
 * visibility changes. Every BindView field is null until the binding class has run and is null
 * again after unbind, so view callbacks may only come between those two points.
 */
public class ShopPurchaseHistoryReceiptFragment extends BaseFragment implements
        ShopPurchaseHistoryReceiptView {

    @BindView(R.id.group_recipient)
    public Group mGroupRecipient;
    @BindView(R.id.group_account_number)
    public Group mGroupAccountNumber;
    @BindView(R.id.iv_layout_background)
    public ImageView mImageLayoutBackground;
    @BindView(R.id.iv_order_coupon_brand_icon)
    public ImageView mImageViewOrderCouponBrandIcon;
    @BindView(R.id.iv_treats_coupon_brand_icon)
    public ImageView mImageViewTreatsCouponBrandIcon;
    @BindView(R.id.is_transaction_details_product_name_group_barrier)
    public Barrier mTransactionDetailsProductNameBarrier;
    @BindView(R.id.is_transaction_details_product_name_group)
    public Group mTransactionDetailsProductNameGroup;
    @BindView(R.id.guideline_vert_label_start)
    public Guideline mGuidelineLabelStart;
    @BindView(R.id.guideline_vert_label_center)
    public Guideline mGuidelineLabelCenter;
    @BindView(R.id.guideline_vert_label_end)
    public Guideline mGuidelineLabelEnd;
    @BindView(R.id.cl_scroll_container_layout)
    public ConstraintLayout mScrollContainerLayout;
    @BindView(R.id.tv_account_number)
    public TextView mTextViewAccountNumber;
    @BindView(R.id.vg_copy)
    public ViewGroup mViewGroupCopy;
    @BindView(R.id.vg_treats_coupon)
    public ViewGroup mViewGroupTreatsCoupon;
    @BindView(R.id.vg_order_coupon_container)
    public ViewGroup mViewGroupOrderCouponContainer;
    @BindView(R.id.tv_account_number_label)
    public TextView mTextViewAccountNumberLabel;
    @BindView(R.id.tv_date)
    public TextView mTextViewDate;
    @BindView(R.id.tv_recipient)
    public TextView mTextViewRecipient;
    @BindView(R.id.tv_reference_id)
    public TextView mTextViewReferenceId;
    @BindView(R.id.tv_paid_value)
    public TextView mTextViewPaidValue;
    @BindView(R.id.tv_transaction_details_product_name)
    public TextView mTransactionDetailsProductName;
    @BindView(R.id.tv_order_coupon_code)
    public TextView mTextViewOrderCouponCode;
    @BindView(R.id.tv_treats_coupon_code)
    public TextView mTextViewTreatsCouponCode;
    @BindView(R.id.tv_copy)
    public TextView mTextViewCopy;
    @BindView(R.id.tv_order_coupon_name)
    public TextView mTextViewOrderCouponName;
    @BindView(R.id.tv_treats_coupon_name)
    public TextView mTextViewTreatsCouponName;
    @BindView(R.id.tv_order_coupon_description)
    public TextView mTextViewOrderCouponDescription;
    @BindView(R.id.tv_treats_coupon_description)
    public TextView mTextViewTreatsCouponDescription;
    @BindView(R.id.tv_snackbar)
    public TextView mTextViewSnackbar;
    @BindView(R.id.tv_transaction_status_note)
    public TextView mTextViewTransactionStatusNote;
    @BindView(R.id.tv_title)
    public TextView mTextViewTitle;
    @BindView(R.id.view_product_coupon_divider)
    public View mViewProductCouponDivider;
    /**
     * Created in onCreate and detached in onDestroy; a call through it before onCreate fails with
     * a NullPointerException.
     */
    public ShopPurchaseHistoryReceiptPresenter presenter;
    /**
     * Shared with the copy click handler in the binding class, which posts delayed work on it;
     * onDestroy removes everything still queued.
     */
    public Handler handler;
    /**
     * The hosting activity, cast in onCreate; the close button and onResume call through it.
     */
    public ReceiptHost host;

    /**
     * Gates the copy feedback: a copy tap shows the snackbar only while this is true and sets it
     * to false; the tap also posts a ReenableCopyRunnable built with this fragment.
     */
    public boolean copyFeedbackEnabled = true;

    /**
     * The purchase is stored under the key "shop_purchase_history", and onViewCreated reads the
     * same key, so both strings must stay equal.
     */
    public static ShopPurchaseHistoryReceiptFragment newInstance(
            ShopPurchaseHistory shopPurchaseHistory) {

        Bundle arguments = new Bundle();
        arguments.putParcelable("shop_purchase_history", shopPurchaseHistory);

        ShopPurchaseHistoryReceiptFragment fragment = new ShopPurchaseHistoryReceiptFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;

        // Tags the inherited analytics event with the screen value "shop" before any tracking
        // happens.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "shop");

        // The activity must implement ReceiptHost, otherwise this cast throws ClassCastException
        // and the fragment cannot be created.
        host = (ReceiptHost) getActivity();

        AppComponent.ShopComponentImpl componentHolder =
                ComponentProvider.getInstance().getShopComponent();
        AppComponent appComponent = componentHolder.appComponent;

        analyticsTracker = appComponent.analyticsTrackerProvider.get();

        // The presenter gets the app config from the shop component's app component; the analytics
        // tracker comes from the same component.
        ShopPurchaseHistoryReceiptPresenterImpl presenterImpl =
                new ShopPurchaseHistoryReceiptPresenterImpl(appComponent.appConfigProvider.get());
        Preconditions.checkNotNull(presenterImpl,
                "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // Attaching here, before onViewCreated calls loadPurchaseHistory, is what lets the
        // presenter's callbacks reach this fragment.
        presenterImpl.attachView(this);

        // The no-argument Handler binds to the looper of the calling thread; onCreate runs on the
        // main thread, so delayed work posted on it runs on the UI thread.
        handler = new Handler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shop_purchase_history_receipt, container, false);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.RECEIPT;
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // A null token removes every pending callback and message, including the task posted
            // by a copy tap, so none of them runs after the fragment is destroyed.
            handler.removeCallbacksAndMessages(null);
        }

        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Called on every resume, not only the first one, so the host is told again after
        // returning from the share chooser.
        host.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments nothing is loaded and the views keep their layout defaults; if the key
        // is missing, getParcelable returns null and that null is passed on to the presenter.
        if (getArguments() != null) {
            ShopPurchaseHistory shopPurchaseHistory = getArguments()
                    .getParcelable("shop_purchase_history");

            presenter.loadPurchaseHistory(shopPurchaseHistory);
        }

        // Runs after the load so the scroll container is animated with its content already filled
        // in, from getSlideDistance() to 0 with no listener.
        SnackbarUtils.animate(mScrollContainerLayout, getSlideDistance(), 0.f, null);
    }

    @Override
    public void setRecipient(String recipient) {
        mTextViewRecipient.setText(recipient);
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        mTextViewAccountNumber.setText(accountNumber);
    }

    @Override
    public void setDate(String date) {
        mTextViewDate.setText(date);
    }

    @Override
    public void setReferenceId(String referenceId) {
        mTextViewReferenceId.setText(referenceId);
    }

    @Override
    public void setPaidValue(String paidValue) {
        mTextViewPaidValue.setText(paidValue);
    }

    @Override
    public void setTreatsCouponDescription(String description) {
        mTextViewTreatsCouponDescription.setText(description);
    }

    @Override
    public void setTreatsCouponCode(String code) {
        mTextViewTreatsCouponCode.setText(code);
    }

    @Override
    public void setOrderCouponName(String name) {
        mTextViewOrderCouponName.setText(name);
    }

    @Override
    public void setOrderCouponDescription(String description) {
        mTextViewOrderCouponDescription.setText(description);
    }

    @Override
    public void setOrderCouponCode(String code) {
        mTextViewOrderCouponCode.setText(code);
    }

    @Override
    public void setTreatsCouponName(String name) {
        mTextViewTreatsCouponName.setText(name);
    }

    @Override
    public void setProductName(String productName) {
        mTransactionDetailsProductName.setText(productName);
    }

    @Override
    public void loadOrderCouponBrandIcon(String imageUrl) {
        // The order and treats icons pass the same drawable resource to the loader, so both coupon
        // kinds use the same default image.
        ImageLoader.loadImage(getActivity(), imageUrl, mImageViewOrderCouponBrandIcon, R.drawable.ic_promo_expiring_soon_icon);
    }

    @Override
    public void loadTreatsCouponBrandIcon(String imageUrl) {
        ImageLoader.loadImage(getActivity(), imageUrl, mImageViewTreatsCouponBrandIcon, R.drawable.ic_promo_expiring_soon_icon);
    }

    @Override
    public void shareOrderCoupon() {
        // The bitmap takes the container's current size, so this must run after layout; with a
        // width or height of 0, createBitmap throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(
                mViewGroupOrderCouponContainer.getWidth(),
                mViewGroupOrderCouponContainer.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The copy button is hidden so that it is not part of the shared image
        mViewGroupCopy.setVisibility(View.GONE);
        // draw renders synchronously, so the copy button can be made visible again on the next
        // line without appearing in the bitmap.
        mViewGroupOrderCouponContainer.draw(canvas);
        mViewGroupCopy.setVisibility(View.VISIBLE);

        shareCouponBitmap(bitmap);
    }

    @Override
    public void shareTreatsCoupon() {
        Bitmap bitmap = Bitmap.createBitmap(
                mViewGroupTreatsCoupon.getWidth(),
                mViewGroupTreatsCoupon.getHeight(),
                Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The treats coupon container is drawn as it is, with no child views hidden.
        mViewGroupTreatsCoupon.draw(canvas);

        shareCouponBitmap(bitmap);
    }

    /**
     * Writes the bitmap to Pictures/coupon_snapshot.jpg in the app cache and opens a share chooser
     * for it. Both coupon kinds use the same file name, so each share overwrites the previous
     * snapshot.
     */
    public final void shareCouponBitmap(Bitmap bitmap) {
        File externalCacheFilePath = new File(getContext().getCacheDir(), "Pictures");
        // mkdirs returns false when the folder already exists, and that case is fine here.
        externalCacheFilePath.mkdirs();
        File externalCacheFile = new File(externalCacheFilePath, "coupon_snapshot.jpg");
        ImageLoader.saveBitmap(bitmap, externalCacheFile);

        // The authority is the package name plus ".fileprovider"; it must match a provider
        // declared in the manifest whose paths cover this cache folder, otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri fileUri = FileProvider.getUriForFile(
                getContext(),
                getContext().getPackageName() + ".fileprovider",
                externalCacheFile);

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Without this read grant, the receiving app could not open the content URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The MIME type comes from the FileProvider, which derives it from the file extension, so
        // ".jpg" yields image/jpeg.
        sharingIntent.setDataAndType(fileUri, getContext().getContentResolver().getType(fileUri));

        startActivity(Intent.createChooser(sharingIntent, "Share Coupon"));
    }

    @Override
    public void showRecipient() {
        mGroupRecipient.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAccountNumber() {
        mGroupAccountNumber.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearRecipientDrawable() {
        // Zero for all four sides removes every compound drawable from the recipient text.
        mTextViewRecipient.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void hideRecipient() {
        mGroupRecipient.setVisibility(View.GONE);
    }

    @Override
    public void hideAccountNumber() {
        mGroupAccountNumber.setVisibility(View.GONE);
    }

    @Override
    public void showTreatsCoupon() {
        mViewGroupTreatsCoupon.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTreatsCoupon() {
        mViewGroupTreatsCoupon.setVisibility(View.GONE);
    }

    @Override
    public void hideOrderCoupon() {
        mViewGroupOrderCouponContainer.setVisibility(View.GONE);
    }

    @Override
    public void showOrderCoupon() {
        mViewGroupOrderCouponContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProductName() {
        mTransactionDetailsProductNameGroup.setVisibility(View.GONE);
    }

    @Override
    public void hideProductCouponDivider() {
        mViewProductCouponDivider.setVisibility(View.GONE);
    }

    @Override
    public void showProductName() {
        mTransactionDetailsProductNameGroup.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one label and value pair per map entry, in the map's iteration order. Labels sit
     * between the start and center guidelines and values between the center and end guidelines.
     * For {A=1, B=2}, label A goes below the barrier, value 1 sits on A's baseline, label B goes
     * below value 1, value 2 sits on B's baseline, and the account number label then moves below
     * value 2. With an empty map, the account label is anchored to the barrier. A second call
     * appends more rows and does not remove the first ones.
     */
    @Override
    public void addDetailRows(Map<String, String> details) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Each label/value row is chained below the value view of the previous row
        View lastTopView = mTransactionDetailsProductNameBarrier;

        for (Map.Entry<String, String> entry : details.entrySet()) {
            TextView productDetailsLabel =
                    (TextView) inflater.inflate(R.layout.item_transaction_details, mScrollContainerLayout, false);
            // Constraints refer to views by id, and every inflated row would otherwise carry the
            // id from the item layout, so each row gets a fresh unique id.
            productDetailsLabel.setId(ViewCompat.generateViewId());
            productDetailsLabel.setText(entry.getKey());

            // A width of 0 means match-constraint, so the label stretches from the start guideline
            // to the center guideline.
            ConstraintLayout.LayoutParams labelParams =
                    new ConstraintLayout.LayoutParams(
                            0,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
            labelParams.topToBottom = lastTopView.getId();
            labelParams.startToStart = mGuidelineLabelStart.getId();
            labelParams.endToEnd = mGuidelineLabelCenter.getId();
            labelParams.topMargin = getResources().getDimensionPixelSize(R.dimen.margin_container_medium);

            TextView productDetailsValue =
                    (TextView) inflater.inflate(R.layout.item_transaction_details_info, mScrollContainerLayout, false);
            // The next row is anchored to the bottom of this value view, not to the label, so the
            // order stays label, value, next label.
            lastTopView = productDetailsValue;
            productDetailsValue.setId(ViewCompat.generateViewId());
            productDetailsValue.setText(entry.getValue());

            ConstraintLayout.LayoutParams valueParams =
                    new ConstraintLayout.LayoutParams(
                            0,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT);
            valueParams.baselineToBaseline = productDetailsLabel.getId();
            valueParams.startToStart = mGuidelineLabelCenter.getId();
            valueParams.endToEnd = mGuidelineLabelEnd.getId();

            // The views were inflated with attachToRoot false, so they are added here together
            // with the constraint params built above.
            mScrollContainerLayout.addView(productDetailsLabel, labelParams);
            mScrollContainerLayout.addView(productDetailsValue, valueParams);
        }

        ConstraintLayout.LayoutParams accountNumberLabelParams =
                (ConstraintLayout.LayoutParams) mTextViewAccountNumberLabel.getLayoutParams();
        // The account number label's top is re-anchored under the last added row, so the rows push
        // the account section down instead of overlapping it.
        accountNumberLabelParams.topToBottom = lastTopView.getId();
        mTextViewAccountNumberLabel.setLayoutParams(accountNumberLabelParams);
    }

    @Override
    public void showFailedStatus() {
        mTextViewTransactionStatusNote.setText(getString(R.string.message_receipt_failed));
        // The status icon is set as the left drawable; the success and failed variants differ only
        // in their text and icon.
        mTextViewTransactionStatusNote.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_status_note_failed,
                0,
                0,
                0);
    }

    @Override
    public void showSuccessStatus() {
        mTextViewTransactionStatusNote.setText(getString(R.string.message_receipt_success));
        mTextViewTransactionStatusNote.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_status_note_success,
                0,
                0,
                0);
    }

    @Override
    public void showFailedTitle() {
        mTextViewTitle.setText(getString(R.string.label_transaction_failed_title));
    }

    @Override
    public void showSuccessTitle() {
        mTextViewTitle.setText(getString(R.string.label_transaction_title));
    }

    @Override
    public void shareReceipt() {
        // The capture covers the scroll container, and the callback passes the resulting file to a
        // chooser titled "Share Receipt".
        ScreenshotHelper screenshotHelper = new ScreenshotHelper(mScrollContainerLayout, file ->
                ScreenshotHelper.shareFile(getActivity(), "Share Receipt", file));
        // Padding, background color and background view are set on the helper before capture is
        // called.
        screenshotHelper.padding = getResources().getDimensionPixelSize(R.dimen.vouchers_receipt_screenshot_padding);
        screenshotHelper.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.vouchers_receipt_background));
        screenshotHelper.backgroundView = mImageLayoutBackground;
        screenshotHelper.capture("receipt_snapshot.jpg", 1080, 0);
    }

    /**
     * The activity hosting this fragment must implement this interface. onCloseReceipt is called
     * by the close button, while onFragmentResumed, used in onResume, is declared by BaseView,
     * since this interface declares nothing else.
     */
    public interface ReceiptHost extends BaseView {

        void onCloseReceipt();
    }
}
