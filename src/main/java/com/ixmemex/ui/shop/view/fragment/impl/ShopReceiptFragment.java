/*
 * Displays the receipt for a shop purchase from a product, order, payment summary, recipient and
 * funding source passed as fragment arguments. createReceiptFragment packs these into a Bundle.
 * onCreate builds a ShopReceiptPresenterImpl and attaches this fragment as its view, and
 * onViewCreated unpacks the arguments and passes them to the presenter's loadReceipt, which then
 * drives the setter, show and hide callbacks below. Sharing renders parts of the layout to images:
 * the whole receipt goes through ScreenshotHelper, while coupons are drawn to a Bitmap, saved
 * under the cache directory and sent to a share chooser through a FileProvider URI.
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
import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.ImageResize;
import core.app.common.util.Preconditions;
import app.core.ui.util.ScreenshotHelper;
import app.core.ui.util.SnackbarUtils;
import app.core.data.config.AppConfig;
import core.app.feature.shop.di.ShopModule;
import core.app.feature.shop.presenter.ShopReceiptPresenter;
import core.app.feature.shop.presenter.impl.ShopReceiptPresenterImpl;
import core.app.feature.shop.view.contract.ShopReceiptView;
import core.app.di.component.AppComponent;
import com.squareup.picasso.RequestCreator;
import app.core.common.base.BaseActivity;
import e.f.c.a.ImageLoader;

import java.io.File;
import java.util.Map;

/**
 * Shows the receipt for a shop transaction
 */
public class ShopReceiptFragment extends BaseFragment implements ShopReceiptView {

  /**
   * Contract the host activity must meet, because onCreate casts getActivity() to this type and a
   * host that does not implement it fails there with a ClassCastException. onFragmentResumed,
   * called from onResume, is not declared here, so it comes from BaseView or its parents.
   */
  public interface ReceiptListener extends BaseView {

    void onShareRequested();
  }

  /**
   * Bundle keys written by createReceiptFragment and read back in onViewCreated; both sides use
   * these same constants, and the five keys must stay distinct or one value would overwrite
   * another.
   */
  private static final String ARGUMENT_PRODUCT = "product";
  private static final String ARGUMENT_ORDER = "order";
  private static final String ARGUMENT_PAYMENT_SUMMARY = "payment_summary";
  private static final String ARGUMENT_RECIPIENT = "recipient";
  private static final String ARGUMENT_FUND_SOURCE = "fund_source";

  /**
   * The receipt name goes to ScreenshotHelper.capture; the coupon name is a fixed file in the
   * cache Pictures folder, so each coupon share overwrites the file from the previous one.
   */
  private static final String FILENAME_RECEIPT_SNAPSHOT = "receipt_snapshot.jpg";
  private static final String FILENAME_COUPON_SNAPSHOT = "coupon_snapshot.jpg";

  /**
   * Starting anchor for the rows that showOrderDetails adds: the first generated label is
   * constrained below this barrier.
   */
  @BindView(R.id.barrier_transaction_details_product_name)
  public Barrier mTransactionDetailsProductNameBarrier;
  @BindView(R.id.barrier_recipient)
  public Group mGroupRecipient;
  @BindView(R.id.constraintlayout_scroll_container)
  public ConstraintLayout mScrollContainerLayout;
  @BindView(R.id.group_transaction_details_product)
  public Group mTransactionDetailsProductGroup;
  /**
   * Hidden just before the receipt capture so its views are left out of the image, and made
   * visible again in the capture callback.
   */
  @BindView(R.id.group_scroll_container_share_bottom_hide)
  public Group mScrollContainerShareHideGroup;
  @BindView(R.id.group_product_name)
  public ViewGroup mProductNameGroup;
  /**
   * Together with the center and start guidelines this splits each generated detail row into a
   * label column (start to center) and a value column (center to end).
   */
  @BindView(R.id.guideline_label_end)
  public Guideline mGuidelineLabelEnd;
  @BindView(R.id.guideline_label_center)
  public Guideline mGuidelineLabelCenter;
  @BindView(R.id.guideline_label_start)
  public Guideline mGuidelineLabelStart;
  /**
   * Given to ScreenshotHelper as its backgroundView while the receipt is captured.
   */
  @BindView(R.id.framelayout_background)
  public ImageView mImageLayoutBackground;
  @BindView(R.id.imageview_product_icon)
  public ImageView mImageViewProductIcon;
  @BindView(R.id.imageview_transaction_status)
  public ImageView mImageViewTransactionStatus;
  @BindView(R.id.textview_paid_value)
  public TextView mTextViewPaidValue;
  @BindView(R.id.textview_current_balance)
  public TextView mTextViewCurrentBalance;
  @BindView(R.id.textview_transaction_status)
  public TextView mTextViewTransactionStatusNote;
  @BindView(R.id.textview_transaction_title)
  public TextView mTextViewTitle;
  @BindView(R.id.textview_transaction_subtitle)
  public TextView mTextViewSubtitle;
  @BindView(R.id.textview_message)
  public TextView mTextViewMessage;
  @BindView(R.id.textview_recipient)
  public TextView mTextViewRecipient;
  @BindView(R.id.textview_recipient_label)
  public TextView mTextViewRecipientLabel;
  @BindView(R.id.textview_fund_source)
  public TextView mTextViewFundSource;
  @BindView(R.id.textview_package_name)
  public TextView mTextViewPackageName;
  @BindView(R.id.textview_transaction_details_product_name)
  public TextView mTransactionDetailsProductName;
  @BindView(R.id.constraintlayout_order_coupon_container)
  public ViewGroup mViewGroupOrderCouponContainer;
  /**
   * Hidden only for the instant the order coupon is drawn into its share bitmap, then shown again.
   */
  @BindView(R.id.constraintlayout_order_coupon_copy)
  public ViewGroup mViewGroupCopy;
  @BindView(R.id.textview_order_coupon_name)
  public TextView mTextViewOrderCouponName;
  @BindView(R.id.textview_order_coupon_code)
  public TextView mTextViewOrderCouponCode;
  @BindView(R.id.imageview_order_coupon_brand_icon)
  public ImageView mImageViewOrderCouponBrandIcon;
  @BindView(R.id.textview_order_coupon_description)
  public TextView mTextViewOrderCouponDescription;
  @BindView(R.id.textview_order_coupon_copy)
  public TextView mTextViewCopy;
  @BindView(R.id.constraintlayout_treats_coupon)
  public ViewGroup mViewGroupTreatsCoupon;
  @BindView(R.id.textview_treats_coupon_name)
  public TextView mTextViewTreatsCouponName;
  @BindView(R.id.textview_treats_coupon_code)
  public TextView mTextViewTreatsCouponCode;
  @BindView(R.id.imageview_treats_coupon_brand_icon)
  public ImageView mImageViewTreatsCouponBrandIcon;
  @BindView(R.id.textview_treats_coupon_description)
  public TextView mTextViewTreatsCouponDescription;
  @BindView(R.id.view_product_divider)
  public View mViewProductDivider;
  @BindView(R.id.textview_snackbar)
  public TextView mTextViewSnackbar;

  public boolean mAutoLoad = true;

  /**
   * Assigned in onCreate by casting the host activity, so it is set before onResume uses it.
   */
  public ReceiptListener mListener;

  /**
   * Created and attached in onCreate and detached in onDestroy; onViewCreated relies on it being
   * attached already.
   */
  public ShopReceiptPresenter mPresenter;
  public Handler mHandler;

  /**
   * Any argument may be null here; the three model objects go in as Parcelables and the two
   * strings as plain strings, under the keys that onViewCreated reads.
   */
  public static ShopReceiptFragment createReceiptFragment(Product product,
                                                          PaymentSummary paymentSummary,
                                                          Order order,
                                                          String recipient,
                                                          String fundSource) {
    Bundle arguments = new Bundle();
    arguments.putParcelable(ARGUMENT_PRODUCT, product);
    arguments.putParcelable(ARGUMENT_PAYMENT_SUMMARY, paymentSummary);
    arguments.putParcelable(ARGUMENT_ORDER, order);
    arguments.putString(ARGUMENT_RECIPIENT, recipient);
    arguments.putString(ARGUMENT_FUND_SOURCE, fundSource);
    ShopReceiptFragment fragment = new ShopReceiptFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment machinery adds the returned view to the container
    // itself.
    View fragmentView = inflater.inflate(R.layout.fragment_receipt, container, false);

    return fragmentView;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // With no arguments nothing is loaded, yet the entry animation below still runs.
    if (getArguments() != null) {
      Bundle arguments = getArguments();
      Product product = arguments.getParcelable(ARGUMENT_PRODUCT);
      Order order = arguments.getParcelable(ARGUMENT_ORDER);
      PaymentSummary paymentSummary = arguments.getParcelable(ARGUMENT_PAYMENT_SUMMARY);
      String recipient = arguments.getString(ARGUMENT_RECIPIENT);
      String fundSource = arguments.getString(ARGUMENT_FUND_SOURCE);
      // The presenter was attached in onCreate, which runs before this method, so its callbacks
      // into this fragment can start here.
      mPresenter.loadReceipt(order, product, paymentSummary, recipient, fundSource);
    }

    // Animates from getSlideDistance() to 0f, whether or not a receipt was loaded.
    SnackbarUtils.animate(mScrollContainerLayout, getSlideDistance(), 0f,
        mImageViewTransactionStatus);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.RECEIPT;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Turns on screen tracking and tags the shared analytics event with the screen value shop.
    screenTrackingEnabled = true;
    analyticsEvent.attributes.put(
        AnalyticsEvent.EventKey.SCREEN.key,
        "shop");

    mListener = (ReceiptListener) getActivity();

    // The analytics tracker, shop module and app config all come from the shop component held by
    // ComponentProvider.
    AppComponent.ShopComponentImpl componentHolder =
        ComponentProvider.getInstance().getShopComponent();
    analyticsTracker = componentHolder.appComponent.analyticsTrackerProvider.get();
    ShopModule shopModule = componentHolder.shopModule;
    AppConfig appConfig = componentHolder.appComponent.appConfigProvider.get();
    // A missing shop module ends creation here: throwing null raises a NullPointerException.
    if (shopModule == null) {
      throw null;
    }
    // The presenter only receives the app config; the receipt data reaches it later through
    // loadReceipt.
    ShopReceiptPresenterImpl presenter = new ShopReceiptPresenterImpl(appConfig);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    mPresenter = presenter;
    // Must happen before onViewCreated calls loadReceipt, since the presenter reports its results
    // to this view.
    presenter.attachView(this);

    // Created on the thread running onCreate; onDestroy clears every callback and message queued
    // on it.
    mHandler = new Handler();
  }

  @Override
  public void onResume() {
    super.onResume();
    // mListener was set in onCreate, which always precedes onResume.
    mListener.onFragmentResumed(this);
  }

  @Override
  public void shareReceipt() {
    // The completion callback restores the hidden group and then hands the saved file to
    // ScreenshotHelper.shareFile with the title Share Receipt.
    final ScreenshotHelper screenshotHelper = new ScreenshotHelper(mScrollContainerLayout,
        savedFile -> {
          mScrollContainerShareHideGroup.setVisibility(View.VISIBLE);
          ScreenshotHelper.shareFile(getActivity(), "Share Receipt", savedFile);
        });
    // Padding equals the app bar height, and the capture gets a white background plus the
    // background image view.
    screenshotHelper.padding = getResources().getDimensionPixelSize(R.dimen.height_app_bar);
    screenshotHelper.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
    screenshotHelper.backgroundView = mImageLayoutBackground;
    // The group must be hidden before capture starts so those views are absent from the snapshot;
    // only the callback makes it visible again.
    mScrollContainerShareHideGroup.setVisibility(View.GONE);
    screenshotHelper.capture(FILENAME_RECEIPT_SNAPSHOT, 1080, 0);
  }

  @Override
  public void setSender(String fulfillment) {
    mTextViewRecipient.setText(fulfillment);
    mTextViewRecipientLabel.setText(R.string.label_sender);
  }

  @Override
  public void showProcessingStatusNote() {
    mTextViewTransactionStatusNote.setText(getString(R.string.message_receipt_processing));
    // Sets the pending icon on the start side only; the zeros mean no top, end or bottom drawable.
    mTextViewTransactionStatusNote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_transaction_details_pending,
        0, 0, 0);
  }

  @Override
  public void setToBeSentSubtitle() {
    mTextViewSubtitle.setText(getString(R.string.label_transaction_to_be_sent));
  }

  @Override
  public void setOrderReceiptSubtitle() {
    mTextViewSubtitle.setText(getString(R.string.label_order_receipt_subtitle));
  }

  @Override
  public void hideSubtitle() {
    mTextViewSubtitle.setVisibility(View.GONE);
  }

  @Override
  public void setPaidValue(String paidValue) {
    mTextViewPaidValue.setText(paidValue);
  }

  @Override
  public void setCurrentBalance(String currentValue) {
    mTextViewCurrentBalance.setText(currentValue);
  }

  @Override
  public void setMessage(String message) {
    // The message passes through ImageLoader.fromHtml before display rather than being set as
    // plain text.
    mTextViewMessage.setText(ImageLoader.fromHtml(message));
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
  public void setPackageName(String name) {
    mTextViewPackageName.setText(name);
  }

  @Override
  public void setProductIcon(String imageUrl) {
    // getContext() is null once the fragment is detached; the image load is then skipped.
    if (getContext() != null) {
      // The same pixel size serves as both width and height of the ImageResize transform, so the
      // icon is loaded square.
      final int imageSize = ImageLoader.dpToPx(getContext(), 56);
      // Picasso comes from the app component; a placeholder shows until the URL loads, and into
      // gets a null callback, so load results are not observed.
      RequestCreator request = ComponentProvider.getAppComponent().picassoProvider.get().load(Uri.parse(imageUrl));
      request.placeholder(R.drawable.ic_promo_expiring_soon_icon);
      request.transform(new ImageResize(imageSize, imageSize));
      request.into(mImageViewProductIcon, null);
    }
  }

  @Override
  public void hideProductName() {
    mProductNameGroup.setVisibility(View.GONE);
  }

  @Override
  public void hideRecipient() {
    mGroupRecipient.setVisibility(View.GONE);
  }

  @Override
  public void setRecipient(String recipient) {
    mTextViewRecipient.setText(recipient);
    mTextViewRecipientLabel.setText(R.string.label_recipient);
  }

  @Override
  public void hideTransactionDetailsProduct() {
    mTransactionDetailsProductGroup.setVisibility(View.GONE);
  }

  @Override
  public void setTransactionTitle() {
    mTextViewTitle.setText(getString(R.string.label_transaction_title));
  }

  @Override
  public void showSubtitle() {
    mTextViewSubtitle.setVisibility(View.VISIBLE);
  }

  @Override
  public void setFailedTitle() {
    mTextViewTitle.setText(getString(R.string.label_transaction_failed_title));
  }

  @Override
  public void showFailureStatusIcon() {
    mImageViewTransactionStatus.setImageDrawable(ContextCompat.getDrawable(getActivity(),
        R.drawable.ic_transaction_details_failure));
  }

  @Override
  public void showSuccessStatusIcon() {
    mImageViewTransactionStatus.setImageDrawable(ContextCompat.getDrawable(getActivity(),
        R.drawable.ic_transaction_details_success));
  }

  @Override
  public void showSuccessStatusNote() {
    mTextViewTransactionStatusNote.setText(getString(R.string.message_receipt_success));
    // Success counterpart of showProcessingStatusNote, swapping both the text and the start icon.
    mTextViewTransactionStatusNote.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_status_note_success,
        0, 0, 0);
  }

  @Override
  public void setOrderCouponCode(String code) {
    mTextViewOrderCouponCode.setText(code);
  }

  @Override
  public void showOrderDetails(Map<String, String> orderDetails) {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    // Each entry adds a label below the previous row and a value baseline-aligned beside it.
    // Example with entries A=1 and B=2 in that iteration order: label A goes below the barrier,
    // value 1 beside it, label B below value 1, value 2 beside it, and the recipient label ends up
    // below value 2. With an empty map the recipient label is placed below the barrier. Rows
    // follow the map's iteration order and are only added, never removed.
    View lastLabelView = mTransactionDetailsProductNameBarrier;

    for (Map.Entry<String, String> detail : orderDetails.entrySet()) {
      // create a label line and a value line for each order detail
      TextView labelTextView = (TextView) layoutInflater.inflate(R.layout.item_transaction_details,
          mScrollContainerLayout, false);
      // Constraints point at view ids, and every inflated row starts with the same id from its
      // layout, so each needs a fresh generated one.
      labelTextView.setId(ViewCompat.generateViewId());
      // The key goes through a format string resource rather than being shown raw.
      labelTextView.setText(getString(R.string.label_transaction_details_plain, detail.getKey()));
      ConstraintLayout.LayoutParams labelLayoutParams = new ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
      labelLayoutParams.topToBottom = lastLabelView.getId();
      labelLayoutParams.startToStart = mGuidelineLabelStart.getId();
      labelLayoutParams.endToEnd = mGuidelineLabelCenter.getId();
      labelLayoutParams.topMargin = getResources().getDimensionPixelSize(
          R.dimen.margin_container_medium);

      TextView infoTextView = (TextView) layoutInflater.inflate(
          R.layout.item_transaction_details_info, mScrollContainerLayout, false);
      // The value view becomes the anchor, so the next label sits below this row; the value shares
      // the label's baseline, so both lines form one row.
      lastLabelView = infoTextView;
      infoTextView.setId(ViewCompat.generateViewId());
      infoTextView.setText(detail.getValue());
      ConstraintLayout.LayoutParams infoLayoutParams = new ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
      infoLayoutParams.baselineToBaseline = labelTextView.getId();
      infoLayoutParams.startToStart = mGuidelineLabelCenter.getId();
      infoLayoutParams.endToEnd = mGuidelineLabelEnd.getId();

      // Both views are added only after their params are complete, so each joins the layout with
      // its constraints already set.
      mScrollContainerLayout.addView(labelTextView, labelLayoutParams);
      mScrollContainerLayout.addView(infoTextView, infoLayoutParams);
    }

    // re-constrain the recipient section to position below the order details
    ConstraintLayout.LayoutParams recipientLayoutParams = (ConstraintLayout.LayoutParams)
        mTextViewRecipientLabel.getLayoutParams();
    // Without this the recipient section would stay attached to its original anchor and overlap
    // the generated rows.
    recipientLayoutParams.topToBottom = lastLabelView.getId();
    mTextViewRecipientLabel.setLayoutParams(recipientLayoutParams);
  }

  @Override
  public void hideProductDivider() {
    mViewProductDivider.setVisibility(View.GONE);
  }

  @Override
  public void setOrderCouponDescription(String description) {
    mTextViewOrderCouponDescription.setText(description);
  }

  @Override
  public void setOrderCouponName(String couponCode) {
    mTextViewOrderCouponName.setText(couponCode);
  }

  @Override
  public void setOrderCouponBrandIcon(String imageUrl) {
    ImageLoader.loadImage(getActivity(), imageUrl, mImageViewOrderCouponBrandIcon,
        R.drawable.ic_promo_expiring_soon_icon);
  }

  @Override
  public void showOrderCoupon() {
    mViewGroupOrderCouponContainer.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideOrderCoupon() {
    mViewGroupOrderCouponContainer.setVisibility(View.GONE);
  }

  @Override
  public void setTransactionDetailsProductName(String productName) {
    mTransactionDetailsProductName.setText(productName);
  }

  @Override
  public void shareOrderCoupon() {
    // The bitmap takes the container's current size; before layout that size is zero, and
    // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
    Bitmap snapshot = Bitmap.createBitmap(mViewGroupOrderCouponContainer.getWidth(),
        mViewGroupOrderCouponContainer.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(snapshot);
    // draw is synchronous, so hiding the copy control just for this call keeps it out of the image
    // without the change ever reaching the screen.
    mViewGroupCopy.setVisibility(View.GONE);
    mViewGroupOrderCouponContainer.draw(canvas);
    mViewGroupCopy.setVisibility(View.VISIBLE);
    shareCouponImage(snapshot);
  }

  // region - Treats coupon
  @Override
  public void setTreatsCouponBrandIcon(String imageUrl) {
    ImageLoader.loadImage(getActivity(), imageUrl, mImageViewTreatsCouponBrandIcon,
        R.drawable.ic_promo_expiring_soon_icon);
  }

  @Override
  public void setTreatsCouponCode(String code) {
    mTextViewTreatsCouponCode.setText(code);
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
  public void setTreatsCouponName(String couponCode) {
    mTextViewTreatsCouponName.setText(couponCode);
  }

  @Override
  public void setTreatsCouponDescription(String description) {
    mTextViewTreatsCouponDescription.setText(description);
  }

  @Override
  public void shareTreatsCoupon() {
    // Unlike the order coupon, the treats coupon is drawn whole, with nothing hidden during the
    // draw.
    Bitmap snapshot = Bitmap.createBitmap(mViewGroupTreatsCoupon.getWidth(),
        mViewGroupTreatsCoupon.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(snapshot);
    mViewGroupTreatsCoupon.draw(canvas);
    shareCouponImage(snapshot);
  }
  // endregion - Treats coupon

  @Override
  public void setFundSource(String fundSource) {
    mTextViewFundSource.setText(fundSource);
  }

  /**
   * Shares the coupon snapshot
   */
  public final void shareCouponImage(Bitmap snapshot) {
    // Writes into a Pictures folder under the app cache, so the FileProvider configuration must
    // expose that path for getUriForFile to succeed.
    final File cacheDir = new File(getContext().getCacheDir(), "Pictures");
    //noinspection ResultOfMethodCallIgnored
    cacheDir.mkdirs();
    final File file = new File(cacheDir, FILENAME_COUPON_SNAPSHOT);

    ImageLoader.saveBitmap(snapshot, file);

    // The authority is the package name plus .fileprovider and must match the provider declared in
    // the manifest, or getUriForFile throws IllegalArgumentException.
    Uri contentUri = FileProvider.getUriForFile(getContext(),
        getContext().getPackageName() + ".fileprovider", file);

    Intent shareIntent = new Intent(Intent.ACTION_SEND);
    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
    // Without the read grant the receiving app could not open the content URI.
    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    // The MIME type is taken from the content resolver for the URI instead of being fixed in code.
    shareIntent.setDataAndType(contentUri, getContext().getContentResolver().getType(contentUri));
    startActivity(Intent.createChooser(shareIntent, "Share Coupon"));
  }

  @Override
  public void onDestroy() {
    // mHandler is null if onCreate stopped before creating it, such as when the shop module was
    // missing.
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
    // Detaches the presenter before the base class tears down, so no presenter callback reaches a
    // destroyed view.
    mPresenter.detachView();
    super.onDestroy();
  }
}
