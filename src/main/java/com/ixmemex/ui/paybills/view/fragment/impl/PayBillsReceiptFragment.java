/*
 * Shows the receipt after a bill payment. onCreate builds a ReceiptPresenterImpl from the pay
 * bills dependency component and attaches this fragment as its view. onViewCreated hands the
 * presenter the BillerTransaction from the arguments, and the presenter fills the screen through
 * the ReceiptView setters. Errors and progress calls are routed back to the presenter. Error
 * snackbars pass through showSnackbar, where snackbarPending lets one show until a favorite error
 * resets it. The hosting activity must implement ReceiptHost, which receives share, back-to-home
 * and favorite-added requests.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.main.data.receipt.ReceiptRepository;
import core.app.di.component.AppComponent;
import app.core.data.repository.FavoriteRepository;
import core.app.feature.bills.presenter.PayBillsReceiptPresenter;
import core.app.feature.bills.presenter.impl.ReceiptPresenterImpl;
import core.app.feature.bills.view.contract.ReceiptView;
import app.core.common.base.BackPressHandler;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.DateUtils;
import app.core.ui.util.ScreenshotHelper;
import core.app.ui.util.SizeTransformation;
import app.core.ui.util.SnackbarUtils;
import core.app.common.util.Preconditions;
import e.f.c.a.ImageLoader;
import com.squareup.picasso.RequestCreator;

import org.joda.time.LocalDateTime;

public class PayBillsReceiptFragment extends BaseFragment implements ReceiptView, BackPressHandler {

  /**
   * Contract the hosting activity must satisfy: onCreate casts the activity to it, and onResume
   * also calls its inherited onFragmentResumed.
   */
  public interface ReceiptHost extends BaseView {

    void shareReceiptImage(String shareDialogTitle, String shareText, Uri imageUri);

    void backToHome();

    void onFavoriteAdded(BillerTransaction billerTransaction, FavoriteDetails favoriteDetails);
  }

  @BindView(R.id.snackbar_text_view)
  public TextView mTextViewSnackbar;

  @BindView(R.id.biller_name_text_view)
  public TextView mTextViewBillerName;

  @BindView(R.id.account_number_text_view)
  public TextView mTextViewAccountNumber;

  @BindView(R.id.amount_text_view)
  public TextView mTextViewAmount;

  @BindView(R.id.biller_logo_image_view)
  public ImageView mImageViewBiller;

  @BindView(R.id.updated_balance_text_view)
  public TextView mTextViewUpdatedBalance;

  @BindView(R.id.reference_id_text_view)
  public TextView mTextViewReferenceId;

  @BindView(R.id.fee_text_view)
  public TextView mTextViewFee;

  @BindView(R.id.dynamic_fields_view_group)
  public ViewGroup mViewGroupDynamicFields;

  @BindView(R.id.success_image_view)
  public ImageView mSuccessImageView;

  @BindView(R.id.scroll_container_layout)
  public ViewGroup mScrollContainerLayout;

  @BindView(R.id.add_to_favorites_view_group)
  public ViewGroup mViewGroupAddToFavorites;

  @BindView(R.id.scroll_container_share_hide_group)
  public Group mScrollContainerShareHideGroup;

  @BindView(R.id.image_layout_background)
  public ImageView mImageLayoutBackground;

  /**
   * Starts true; showSnackbar clears it after the first error snackbar, so later ones are dropped,
   * and onAddFavoriteError sets it again so the next error can show.
   */
  public boolean snackbarPending = true;
  /**
   * Created and attached in onCreate and detached in onDestroy; the binding's click listeners read
   * it directly.
   */
  public PayBillsReceiptPresenter presenter;

  public ReceiptHost host;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Turns on the base fragment's screen tracking and tags its screen event with "pay_bills".
    screenTrackingEnabled = true;
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "pay_bills");

    // The cast throws ClassCastException if the activity does not implement ReceiptHost; doing it
    // in onCreate sets host before onResume, back presses or clicks use it.
    host = (ReceiptHost) getActivity();

    // Builds the presenter from the pay bills component's dependencies
    AppComponent.PayBillsComponentImpl component =
        (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
    // Fills the inherited analyticsTracker from the app component before the presenter is built.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    ReceiptRepository receiptRepository = component.appComponent.receiptRepositoryProvider.get();
    FavoriteRepository favoriteRepository = AppComponent.getFavoriteRepository(component.appComponent);
    ReceiptPresenterImpl receiptPresenter = new ReceiptPresenterImpl(receiptRepository, favoriteRepository);
    Preconditions.checkNotNull(receiptPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = receiptPresenter;
    // The presenter is attached in onCreate and paired with detachView in onDestroy, so it stays
    // attached for the whole fragment lifetime, not just while the view exists.
    receiptPresenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_pays_bills_receipt, container, false);
  }

  @Override
  public void onDestroy() {
    // Detaches before the base class tears down, so the presenter releases this view first.
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();

    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Bundle arguments = getArguments();
    if (arguments != null) {
      // Without an arguments bundle the presenter is never given a transaction.
      BillerTransaction billerTransaction = arguments.getParcelable("biller_transaction");
      presenter.setBillerTransaction(billerTransaction);
    }

    // Slides the receipt container from getSlideDistance() to 0 together with the success image;
    // the layout's scroll container must be a ConstraintLayout or this cast throws.
    SnackbarUtils.animate((ConstraintLayout) mScrollContainerLayout, getSlideDistance(), 0.0F, mSuccessImageView);
  }

  @Override
  public boolean onBackPressed() {
    // Back always goes home, and returning true consumes the press so the default back handling
    // does not also run.
    host.backToHome();
    return true;
  }

  @Override
  public void setBillerName(String billerName) {
    mTextViewBillerName.setText(billerName);
  }

  @Override
  public void setAccountNumber(String accountNumber) {
    mTextViewAccountNumber.setText(getString(R.string.activity_pay_bills_receipt_account_number_placeholder, accountNumber));
  }

  @Override
  public void setAccountNumberLabel(String accountNumberLabel, String billerName) {
    // A label that already ends in ":" selects the template without a colon so it is not doubled,
    // e.g. "Account No.:" uses the without-colon string and "Account No." the with-colon one. This
    // writes the same view as setAccountNumber, so whichever runs last wins.
    String formattedLabel = getString(accountNumberLabel.endsWith(":")
        ? R.string.activity_pay_bills_receipt_account_number_placeholder_without_colon
        : R.string.activity_pay_bills_receipt_account_number_placeholder_with_colon,
        accountNumberLabel, billerName);
    mTextViewAccountNumber.setText(formattedLabel);
  }

  @Override
  public void setAmount(String amount) {
    mTextViewAmount.setText(amount);
  }

  @Override
  public void setUpdatedBalance(String updatedBalance) {
    mTextViewUpdatedBalance.setText(updatedBalance);
  }

  @Override
  public void setFee(String fee) {
    mTextViewFee.setText(fee);
  }

  @Override
  public void setFeeFree() {
    // A zero fee shows a fixed "free" string rather than a formatted amount.
    mTextViewFee.setText(getString(R.string.activity_pay_bills_receipt_fee_free));
  }

  @Override
  public void setReferenceId(String referenceId) {
    mTextViewReferenceId.setText(referenceId);
  }

  @Override
  public void addDynamicField(String label, String value) {
    // Inflated with attachToRoot false and added explicitly below; each call appends a new row, so
    // repeated labels produce repeated rows.
    View view = getLayoutInflater().inflate(R.layout.row_send_money_receipt, mViewGroupDynamicFields, false);

    TextView labelTextView = view.findViewById(R.id.label_text_view);
    TextView valueTextView = view.findViewById(R.id.value_text_view);

    labelTextView.setText(label);
    valueTextView.setText(value);

    mViewGroupDynamicFields.addView(view);
  }

  @Override
  public void loadBillerLogo(String url) {
    Context context = getContext();
    // Skipped while detached, since the pixel size needs a context for display density.
    if (context != null) {
      // 56 dp is converted to pixels and used for both sides of the resize, giving a square logo.
      int imageSize = ImageLoader.dpToPx(context, 56);

      RequestCreator requestBuilder = ComponentProvider.getAppComponent().picassoProvider.get()
          .load(url == null ? null : Uri.parse(url));
      requestBuilder.placeholder(R.drawable.ico_placeholder_circle_with_border);
      requestBuilder.transform(new SizeTransformation(imageSize, imageSize));

      // No callback is passed, so load success or failure is not reported back.
      requestBuilder.into(mImageViewBiller, null);
    }
  }

  @Override
  public void hideAddToFavorites() {
    mViewGroupAddToFavorites.setVisibility(View.GONE);
  }

  @Override
  public void showAddToFavorites() {
    mViewGroupAddToFavorites.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    // Progress hiding is delegated to the presenter rather than handled on views here.
    presenter.onHideProgress();
  }

  @Override
  public void showGenericError() {
    // All three error methods go through showSnackbar, so only the first shows while
    // snackbarPending is false.
    showSnackbar(R.string.activity_generic_receipt_generic_error, R.color.colorError);
  }

  @Override
  public void showServerError() {
    showSnackbar(R.string.activity_generic_receipt_server_error, R.color.colorServerError);
  }

  @Override
  public void showNoConnectionError() {
    showSnackbar(R.string.activity_generic_receipt_no_connection_error, R.color.colorError);
  }

  @Override
  public void showError(IxmeMexError ixmeMexError) {
    // The error is returned to the presenter to decide how to present it.
    presenter.onError(ixmeMexError);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.RECEIPT;
  }

  @Override
  public void onFavoriteAdded(BillerTransaction billerTransaction, FavoriteDetails favoriteDetails) {
    host.onFavoriteAdded(billerTransaction, favoriteDetails);
  }

  @Nullable
  @Override
  public FavoriteDetails getFavoriteDetails() {
    // Stays null when there are no arguments or no "favorite_details" entry.
    FavoriteDetails favoriteDetails = null;
    Bundle arguments = getArguments();
    if (arguments != null) {
      favoriteDetails = arguments.getParcelable("favorite_details");
    }

    return favoriteDetails;
  }

  @Override
  public void shareReceipt(String billerName, String accountNumberLabel, String amount) {
    // The timestamp is the moment of sharing, not of the payment.
    String formattedDateTime = DateUtils.formatDate(LocalDateTime.now().toDateTime());

    // The callback runs once the capture has produced a file; it builds the share text from the
    // receipt values and passes the file's URI to the host.
    ScreenshotHelper screenshotHelper = new ScreenshotHelper((ConstraintLayout) mScrollContainerLayout,
        file -> host.shareReceiptImage("Share Receipt",
            getString(R.string.activity_send_money_share_receipt_text_placeholder,
                billerName, accountNumberLabel, amount, formattedDateTime),
            ScreenshotHelper.getUriForFile(getActivity(), file)));
    screenshotHelper.padding = getResources().getDimensionPixelSize(R.dimen.dimen_screenshot_border_radius);
    screenshotHelper.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorBackgroundWhite));
    screenshotHelper.backgroundView = mImageLayoutBackground;
    // Hides the views in the share-hide group so they are left out of the captured image.
    screenshotHelper.setViewsVisible(false, mScrollContainerShareHideGroup);
    screenshotHelper.capture("receipt_snapshot.jpg", 1080, 0);
  }

  public final void showSnackbar(@StringRes int textResId, @ColorRes int colorResId) {
    // Only the first call while pending shows anything; later calls are ignored until
    // onAddFavoriteError resets the flag.
    if (snackbarPending) {
      mTextViewSnackbar.setText(textResId);
      // The color resource is loaded as a drawable to serve as the background; getContext() must
      // be non-null here.
      mTextViewSnackbar.setBackground(ContextCompat.getDrawable(getContext(), colorResId));
      snackbarPending = false;
      SnackbarUtils.showAnimated(mTextViewSnackbar, 5000, true);
    }
  }

  /** The favorite was added (result 6 of request 600): the offer goes, and a note says so. */
  @Override
  public void onAddFavoriteSuccess() {
    hideAddToFavorites();
    // Bypasses showSnackbar, so this note shows whatever snackbarPending holds and leaves the flag
    // unchanged.
    mTextViewSnackbar.setText(R.string.activity_pay_bills_receipt_favorite_added);
    mTextViewSnackbar.setBackground(ContextCompat.getDrawable(getContext(), R.color.colorBackgroundWhite));
    SnackbarUtils.showAnimated(mTextViewSnackbar, 5000, true);
  }

  /** The favorite was not added (result 7): the offer stays, and the error says why. */
  @Override
  public void onAddFavoriteError(IxmeMexError error) {
    // Resetting before onError stops an earlier error snackbar from suppressing one raised while
    // the presenter handles this error.
    snackbarPending = true;
    presenter.onError(error);
  }
}
