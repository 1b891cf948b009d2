/*
 * Shows a purchase receipt as a non-cancelable dialog. onViewCreated reads the arguments written
 * by ShopActivity.navigateToCheckout and hands them to ShopPurchaseReceiptPresenter.bindReceipt.
 * The view methods this class implements set text, icons and visibility for the message, the
 * recipient, and the order and treats coupon groups. The presenter is built and attached in
 * onCreate and detached in onDestroy, so it is attached when bindReceipt runs. Coupons are shared
 * as files through a FileProvider URI, and onDestroy empties the cache "Pictures" directory.
 */
package com.ixmemex.ui.shop.view.dialog.impl;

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

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import core.app.feature.shop.presenter.ShopPurchaseReceiptPresenter;
import core.app.feature.shop.presenter.impl.ShopPurchaseReceiptPresenterImpl;
import core.app.feature.shop.view.dialog.ShopPurchaseReceiptView;
import core.app.common.view.BaseDialogFragment;
import core.app.common.util.Preconditions;
import e.f.c.a.ImageLoader;

import java.io.File;

public class ShopPurchaseReceiptDialogFragment extends BaseDialogFragment implements ShopPurchaseReceiptView {

  /**
   * Each Group toggles all of its member views together with one setVisibility call.
   */
  @BindView(R.id.group_recipient) public Group mGroupRecipient;
  @BindView(R.id.group_order_coupon) public Group mGroupOrderCoupon;
  @BindView(R.id.group_treats_coupon) public Group mGroupTreatsCoupon;
  @BindView(R.id.text_view_recipient_label) public TextView mTextViewRecipientLabel;
  @BindView(R.id.constraintLayoutOrderCoupon) public ViewGroup mConstraintLayoutOrderCoupon;
  @BindView(R.id.constraintLayoutTreatsCoupon) public ViewGroup mConstraintLayoutTreatsCoupon;
  @BindView(R.id.text_view_recipient) public TextView mTextViewRecipient;
  @BindView(R.id.textViewOrderCouponName) public TextView mTextViewOrderCouponName;
  @BindView(R.id.textViewTreatsCouponName) public TextView mTextViewTreatsCouponName;
  @BindView(R.id.textViewOrderCouponDescription) public TextView mTextViewOrderCouponDescription;
  @BindView(R.id.textViewTreatsCouponDescription) public TextView mTextViewTreatsCouponDescription;
  @BindView(R.id.text_view_paid_value) public TextView mTextViewPaidValue;
  @BindView(R.id.text_view_fund_source) public TextView mTextViewFundSource;
  @BindView(R.id.text_view_message) public TextView mTextViewMessage;
  @BindView(R.id.text_view_current_balance) public TextView mTextViewCurrentBalance;
  @BindView(R.id.imageViewOrderCouponBrandIcon) public ImageView mImageViewOrderCouponBrandIcon;
  @BindView(R.id.imageViewTreatsCouponBrandIcon) public ImageView mImageViewTreatsCouponBrandIcon;
  @BindView(R.id.textViewOrderCouponCode) public TextView mTextViewOrderCouponCode;
  @BindView(R.id.textViewTreatsCouponCode) public TextView mTextViewTreatsCouponCode;
  @BindView(R.id.text_view_package_name) public TextView mTextViewPackageName;

  /**
   * The host activity, cast to CloseDialogListener in onCreate.
   */
  public CloseDialogListener mListener;
  public ShopPurchaseReceiptPresenter mPresenter;
  /**
   * Starts empty, then takes the "product_code" argument in onViewCreated, which is null if that
   * key is absent.
   */
  public String productCode = "";

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.dialog_purchase_shop, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The host activity must implement CloseDialogListener or this cast throws ClassCastException;
    // ShopActivity does.
    mListener = (CloseDialogListener)getActivity();

    // Takes the analytics tracker from the same shop component that ShopActivity uses.
    AppComponent.ShopComponentImpl componentHolder = ComponentProvider.getInstance().getShopComponent();
    analyticsTracker = componentHolder.appComponent.analyticsTrackerProvider.get();
    ShopPurchaseReceiptPresenterImpl presenter = new ShopPurchaseReceiptPresenterImpl();
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    mPresenter = presenter;
    // Attaching here in onCreate means the presenter already has its view when onViewCreated calls
    // bindReceipt.
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Detaches the presenter first, pairing the attach in onCreate.
    mPresenter.detachView();

    // Remove the cached "Pictures" entry
    File delete = new File(getContext().getCacheDir(), "Pictures");
    // listFiles returns null if the path is not a directory or cannot be read. Only direct
    // children are deleted, and the final delete of the directory succeeds only if it is then
    // empty; for example, a leftover non-empty subdirectory keeps it in place.
    if (delete.exists()) {
      File[] files = delete.listFiles();
      if (files != null) {
        for (File file : files) {
          file.delete();
        }
      }
      delete.delete();
    }

    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Outside touches and back presses do not close the dialog, and the window drops its title
    // bar.
    getDialog().setCanceledOnTouchOutside(false);
    setCancelable(false);
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    Bundle bundle = getArguments();

    // With no arguments, bindReceipt is not called. Missing string keys come back as null, and a
    // missing "is_treats_mode" comes back as false.
    if (bundle != null) {
      productCode = bundle.getString("product_code");
      String productName = bundle.getString("product_name");
      String price = bundle.getString("price");
      String fundSource = bundle.getString("fund_source");
      String accountBalance = bundle.getString("account_balance");
      String message = bundle.getString("message");
      String recipient = bundle.getString("recipient");
      String accountNumber = bundle.getString("account_number");
      String productDescription = bundle.getString("product_description");
      String iconUrl = bundle.getString("icon_url");
      String orderRefId = bundle.getString("order_code");
      boolean isTreats = bundle.getBoolean("is_treats_mode");
      String network = bundle.getString("network");

      // The argument order must match bindReceipt's parameter order; all but one are Strings, so a
      // swap would still compile.
      mPresenter.bindReceipt(
          productName,
          price,
          fundSource,
          accountBalance,
          message,
          recipient,
          accountNumber,
          productDescription,
          iconUrl,
          orderRefId,
          isTreats,
          network
      );
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    // Done in onStart, once the dialog window exists, to stretch it to full width with content
    // height; both the dialog and its window are null-checked first.
    if ((dialog != null) && dialog.getWindow() != null) {
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void setCurrentBalance(String currentBalance) {
    mTextViewCurrentBalance.setText(currentBalance);
  }

  @Override
  public void setFundSource(String fundSource) {
    mTextViewFundSource.setText(fundSource);
  }

  @Override
  public void setMessage(String message) {
    // The message is parsed as HTML by ImageLoader.fromHtml before display, while
    // setDefaultMessage uses a fixed string resource instead.
    mTextViewMessage.setText(ImageLoader.fromHtml(message));
  }

  @Override
  public void showMessage() {
    mTextViewMessage.setVisibility(View.VISIBLE);
  }

  @Override
  public void setDefaultMessage() {
    mTextViewMessage.setText(R.string.purchase_product_formatted);
  }

  @Override
  public void hideMessage() {
    mTextViewMessage.setVisibility(View.GONE);
  }

  @Override
  public void setRecipient(String recipient) {
    mTextViewRecipient.setText(recipient);
    // Shows the same recipient text as setRecipientLabelOne; only the label differs, mobile_number
    // here and account_number there.
    mTextViewRecipientLabel.setText(R.string.mobile_number);
  }

  @Override
  public void setRecipientLabelOne(String recipient) {
    mTextViewRecipient.setText(recipient);
    mTextViewRecipientLabel.setText(R.string.account_number);
  }

  @Override
  public void hideRecipientGroup() {
    mGroupRecipient.setVisibility(View.GONE);
  }

  @Override
  public void setPackageName(String packageName) {
    mTextViewPackageName.setText(packageName);
  }

  @Override
  public void showRecipientGroup() {
    mGroupRecipient.setVisibility(View.VISIBLE);
  }

  @Override
  public void setOrderCouponName(String description) {
    mTextViewOrderCouponName.setText(description);
  }

  @Override
  public void setTreatsCouponName(String description) {
    mTextViewTreatsCouponName.setText(description);
  }

  @Override
  public void setOrderCouponDescription(String description) {
    mTextViewOrderCouponDescription.setText(description);
  }

  @Override
  public void setTreatsCouponDescription(String description) {
    mTextViewTreatsCouponDescription.setText(description);
  }

  @Override
  public void setPaidValue(String paidValue) {
    mTextViewPaidValue.setText(paidValue);
  }

  @Override
  public void showOrderCouponGroup() {
    mGroupOrderCoupon.setVisibility(View.VISIBLE);
  }

  @Override
  public void showTreatsCouponGroup() {
    mGroupTreatsCoupon.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideOrderCouponGroup() {
    mGroupOrderCoupon.setVisibility(View.GONE);
  }

  @Override
  public void hideTreatsCouponGroup() {
    mGroupTreatsCoupon.setVisibility(View.GONE);
  }

  @Override
  public void setOrderCouponCode(String code) {
    mTextViewOrderCouponCode.setText(code);
  }

  @Override
  public void setTreatsCouponCode(String code) {
    mTextViewTreatsCouponCode.setText(code);
  }

  /**
   * Implemented by ShopActivity, whose closeDialog finishes the activity.
   */
  public interface CloseDialogListener {

    void closeDialog();
  }

  @Override
  public void shareCoupon(File file) {

    // The authority is the app package name plus ".fileprovider" and must match the FileProvider
    // declared for the app; getUriForFile throws IllegalArgumentException when the file lies
    // outside that provider's configured paths.
    Uri uri = FileProvider.getUriForFile(
        getContext(),
        getContext().getPackageName() + ".fileprovider",
        file
    );

    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    // The read grant lets the receiving app open the content URI without storage access of its
    // own.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

    // The MIME type is looked up from the content resolver, and setDataAndType sets it together
    // with the URI because setType alone would clear the data.
    intent.setDataAndType(uri, getContext().getContentResolver().getType(uri));
    // A chooser titled "Share Coupon" lets the user pick the target app each time.
    startActivity(Intent.createChooser(intent, "Share Coupon"));
  }

  @Override
  public void loadOrderCouponIcon(String url) {
    // R.drawable.placeholder_shop is passed as the placeholder image for the order coupon icon,
    // and the treats icon uses the same one.
    ImageLoader.loadImage(getActivity(), url, mImageViewOrderCouponBrandIcon, R.drawable.placeholder_shop);
  }

  @Override
  public void loadTreatsCouponIcon(String url) {
    ImageLoader.loadImage(getActivity(), url, mImageViewTreatsCouponBrandIcon, R.drawable.placeholder_shop);
  }
}
