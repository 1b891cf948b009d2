/*
 * Shows a purchase receipt in a full-width dialog that cannot be cancelled, and lets the user
 * share a coupon from it. onCreate takes the host activity as the close listener, pulls the
 * analytics tracker from the activity component and attaches a new presenter. onViewCreated reads
 * the purchase details from the arguments and hands them to presenter.setUpReceipt; the setter,
 * show and hide methods below are the view calls it can make. The share handlers write coupon
 * snapshots into the cache's Pictures folder, and onDestroy deletes that folder after detaching
 * the presenter.
 */
package com.ixmemex.ui.negosyo.view.dialog.impl;

import com.ixmemex.R;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.presentation.negosyo.presenter.NegosyoShopPurchaseReceiptPresenter;
import core.app.presentation.negosyo.presenter.impl.NegosyoShopPurchaseReceiptPresenterImpl;
import core.app.presentation.negosyo.view.dialog.NegosyoShopPurchaseReceiptView;
import e.f.c.a.ImageLoader;

import java.io.File;

public class NegosyoShopPurchaseReceiptDialogFragment extends BaseDialogFragment implements
    NegosyoShopPurchaseReceiptView {

  @BindView(R.id.nshop_receipt_package_name) public TextView mTextViewPackageName;

  @BindView(R.id.nshop_receipt_group_recipient) public Group mGroupRecipient;

  @BindView(R.id.nshop_receipt_recipient_label) public TextView mTextViewRecipientLabel;

  @BindView(R.id.nshop_receipt_recipient) public TextView mTextViewRecipient;

  @BindView(R.id.nshop_receipt_paid_value) public TextView mTextViewPaidValue;

  @BindView(R.id.nshop_receipt_fund_source) public TextView mTextViewFundSource;

  @BindView(R.id.nshop_receipt_current_balance) public TextView mTextViewCurrentBalance;

  @BindView(R.id.nshop_receipt_message) public TextView mTextViewMessage;

  /**
   * The whole treats coupon card, whose drawn pixels become the shared image; the Group below only
   * toggles visibility.
   */
  @BindView(R.id.nshop_receipt_treats_coupon) public ViewGroup mConstraintLayoutTreatsCoupon;

  @BindView(R.id.nshop_receipt_group_treats_coupon) public Group mGroupTreatsCoupon;

  @BindView(R.id.nshop_receipt_treats_coupon_name) public TextView mTextViewTreatsCouponName;

  @BindView(R.id.nshop_receipt_treats_coupon_description) public TextView mTextViewTreatsCouponDescription;

  @BindView(R.id.nshop_receipt_treats_coupon_icon) public ImageView mImageViewTreatsCouponBrandIcon;

  @BindView(R.id.nshop_receipt_treats_coupon_code) public TextView mTextViewTreatsCouponCode;

  @BindView(R.id.nshop_receipt_order_coupon) public ViewGroup mConstraintLayoutOrderCoupon;

  @BindView(R.id.nshop_receipt_group_order_coupon) public Group mGroupOrderCoupon;

  @BindView(R.id.nshop_receipt_order_coupon_name) public TextView mTextViewOrderCouponName;

  @BindView(R.id.nshop_receipt_order_coupon_description) public TextView mTextViewOrderCouponDescription;

  @BindView(R.id.nshop_receipt_order_coupon_icon) public ImageView mImageViewOrderCouponBrandIcon;

  @BindView(R.id.nshop_receipt_order_coupon_code) public TextView mTextViewOrderCouponCode;

  public NegosyoShopPurchaseReceiptPresenter presenter;

  /**
   * The host activity, cast in onCreate; its closeDialog runs when the receipt's close button is
   * tapped.
   */
  public CloseDialogListener listener;

  /**
   * Starts empty but is replaced by the "product_code" argument, which is null when that key is
   * missing; it is sent as the product attribute of share analytics events.
   */
  public String productCode = "";

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The cast throws ClassCastException if the host activity does not implement
    // CloseDialogListener, so only such activities can show this dialog.
    listener = (CloseDialogListener) getActivity();
    AppComponent.KycActivityComponent component =
        (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
    // analyticsTracker is inherited from BaseDialogFragment and read by the share tap handlers, so
    // it must be set here before any share tap.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // The module is required to provide the presenter
    if (component.kycActivityModule == null) {
      // Throwing null raises a NullPointerException, which aborts creation when the component has
      // no module.
      throw null;
    }
    NegosyoShopPurchaseReceiptPresenterImpl presenterImpl = new NegosyoShopPurchaseReceiptPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = presenterImpl;
    // Paired with detachView in onDestroy, so the presenter holds this view for the fragment's
    // whole life.
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_negosyo_shop_purchase_receipt, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    // This is the folder the share handlers write coupon_snapshot.jpg into; it is emptied and
    // removed so snapshots do not outlive the dialog.
    File directory = new File(getContext().getCacheDir(), "Pictures");
    if (directory.exists()) {
      // listFiles returns null on an I/O error, hence the check. Only the folder's direct files
      // are deleted, so directory.delete succeeds only if nothing nested remains.
      File[] files = directory.listFiles();
      if (files != null) {
        for (File file : files) {
          file.delete();
        }
      }
      directory.delete();
    }
    super.onDestroy();
  }

  @Override
  public void onStart() {
    super.onStart();
    final Dialog dialog = getDialog();
    if (dialog != null && dialog.getWindow() != null) {
      // Done in onStart because the dialog window exists by then; it widens the dialog to the
      // screen width and fits its height to the content.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Outside touches and back presses are both blocked, so the dialog closes only through its
    // close button.
    getDialog().setCanceledOnTouchOutside(false);
    setCancelable(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing string key yields null, which is passed on to the presenter unchanged; a missing
      // is_treats_mode reads as false.
      productCode = bundle.getString("product_code");
      String packageName = bundle.getString("product_name");
      String paidValue = bundle.getString("price");
      String fundSource = bundle.getString("fund_source");
      String currentBalance = bundle.getString("account_balance");
      String message = bundle.getString("message");
      String recipient = bundle.getString("recipient");
      String accountNumber = bundle.getString("account_number");
      String couponDescription = bundle.getString("product_description");
      String couponIconUrl = bundle.getString("icon_url");
      String couponCode = bundle.getString("order_code");
      boolean isTreatsMode = bundle.getBoolean("is_treats_mode");
      String fundSourceNetwork = bundle.getString("network");

      // The argument order must match setUpReceipt's parameters exactly, since most are Strings
      // and a swap would still compile.
      presenter.setUpReceipt(
          packageName, paidValue, fundSource, currentBalance, message, recipient,
          accountNumber, couponDescription, couponIconUrl, couponCode, isTreatsMode,
          fundSourceNetwork
      );
    }
  }

  @Override
  public void setPackageName(String name) {
    mTextViewPackageName.setText(name);
  }

  @Override
  public void setPaidValue(String value) {
    mTextViewPaidValue.setText(value);
  }

  @Override
  public void setFundSource(String fundSource) {
    mTextViewFundSource.setText(fundSource);
  }

  @Override
  public void setCurrentBalance(String currentBalance) {
    mTextViewCurrentBalance.setText(currentBalance);
  }

  @Override
  public void setMessage(String message) {
    // The message goes through ImageLoader.fromHtml before display, so markup in it is rendered
    // rather than shown as raw tags.
    mTextViewMessage.setText(ImageLoader.fromHtml(message));
  }

  @Override
  public void showDefaultMessage() {
    // Replaces any message text with the default string resource.
    mTextViewMessage.setText(R.string.nshop_default_message);
  }

  @Override
  public void showOrderCoupon() {
    mGroupOrderCoupon.setVisibility(View.VISIBLE);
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
  public void loadOrderCouponIcon(String couponIconUrl) {
    ImageLoader.loadImage(
        getActivity(), couponIconUrl, mImageViewOrderCouponBrandIcon,
        R.drawable.ic_promo_expiring_soon_icon
    );
  }

  @Override
  public void setOrderCouponCode(String couponCode) {
    mTextViewOrderCouponCode.setText(couponCode);
  }

  @Override
  public void hideOrderCoupon() {
    mGroupOrderCoupon.setVisibility(View.GONE);
  }

  @Override
  public void showTreatsCoupon() {
    mGroupTreatsCoupon.setVisibility(View.VISIBLE);
  }

  @Override
  public void setTreatsCouponName(String name) {
    mTextViewTreatsCouponName.setText(name);
  }

  @Override
  public void setTreatsCouponDescription(String description) {
    mTextViewTreatsCouponDescription.setText(description);
  }

  @Override
  public void loadTreatsCouponIcon(String couponIconUrl) {
    ImageLoader.loadImage(
        getActivity(), couponIconUrl, mImageViewTreatsCouponBrandIcon,
        R.drawable.ic_promo_expiring_soon_icon
    );
  }

  @Override
  public void setTreatsCouponCode(String couponCode) {
    mTextViewTreatsCouponCode.setText(couponCode);
  }

  @Override
  public void hideTreatsCoupon() {
    mGroupTreatsCoupon.setVisibility(View.GONE);
  }

  @Override
  public void showMessage() {
    mTextViewMessage.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideMessage() {
    mTextViewMessage.setVisibility(View.GONE);
  }

  @Override
  public void showRecipient() {
    mGroupRecipient.setVisibility(View.VISIBLE);
  }

  @Override
  public void setRecipient(String recipient) {
    mTextViewRecipient.setText(recipient);
    // Writes the same value view as setRecipientAltLabel; only the label resource differs, so the
    // caller picks the label that fits the value.
    mTextViewRecipientLabel.setText(R.string.bank_transfer_favorite_add_button);
  }

  @Override
  public void hideRecipient() {
    mGroupRecipient.setVisibility(View.GONE);
  }

  @Override
  public void setRecipientAltLabel(String recipient) {
    mTextViewRecipient.setText(recipient);
    mTextViewRecipientLabel.setText(R.string.nshop_label_account_number);
  }

  @Override
  public void shareCouponImage(File imageFile) {
    // The authority is the package name plus ".fileprovider" and must match a FileProvider
    // declared in the manifest. getUriForFile throws IllegalArgumentException if the file lies
    // outside that provider's configured paths.
    Uri uri = FileProvider.getUriForFile(
        getContext(), getContext().getPackageName() + ".fileprovider", imageFile
    );
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    // Grants the receiving app read access to the content URI, which it could not open without
    // this flag.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // The MIME type comes from the provider, which derives it from the file extension; for the
    // .jpg snapshots that is an image type.
    intent.setDataAndType(uri, getContext().getContentResolver().getType(uri));
    startActivity(Intent.createChooser(intent, "Share Coupon"));
  }

  /**
   * Implemented by the host activity; the receipt's close button calls closeDialog and then
   * dismisses.
   */
  public interface CloseDialogListener {

    void closeDialog();
  }
}
