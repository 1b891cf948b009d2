/*
 * Shows the outcome of a bank pull-funds transfer as a receipt screen, following the card
 * receipt's pattern with bank-specific view ids. onCreate attaches a new presenter. onViewCreated
 * passes the mode and ExecutePullFunds from the arguments to it, tags the screen for analytics and
 * starts the entrance slide animation itself. Mode 0 names the screen add_money_via_bank_success
 * and any other value add_money_via_bank_failed, in both the screen event and the tap events.
 * Back-to-home and the back press finish the host; share snapshots the receipt container and
 * shares the file.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmemex.R;
import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import app.core.features.addmoney.presenter.BankPullFundsReceiptPresenter;
import app.core.features.addmoney.presenter.impl.BankPullFundsReceiptPresenterImpl;
import app.core.features.addmoney.view.fragment.BankPullFundsReceiptView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.ui.util.ScreenshotHelper;
import app.core.ui.util.SnackbarUtils;

import java.io.File;

public class BankPullFundsReceiptFragment extends BaseFragment
    implements BankPullFundsReceiptView {

  /**
   * The hosting activity must implement this; onCreate casts getActivity() to it, failing with
   * ClassCastException otherwise.
   */
  public interface BankPullFundsReceiptHost extends BaseView {

    void finish();

  }

  /**
   * Bound by the companion view binding to the _bank ids and cleared to null on unbind.
   */
  @BindView(R.id.status_image_bank)
  public ImageView mStatusImage;

  @BindView(R.id.status_text_bank)
  public TextView mStatusText;

  @BindView(R.id.amount_text_bank)
  public TextView mAmountText;

  @BindView(R.id.fee_bank)
  public TextView mFee;

  @BindView(R.id.processing_text_bank)
  public TextView mProcessingText;

  @BindView(R.id.reference_id_text_bank)
  public TextView mReferenceIdText;

  @BindView(R.id.container_layout_bank)
  public ConstraintLayout mScrollContainerLayout;

  @BindView(R.id.image_layout_background_bank)
  public ImageView mImageLayoutBackground;

  public BankPullFundsReceiptPresenter presenter;

  public BankPullFundsReceiptHost host;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_bank_pull_funds_receipt, container, false);
  }

  @OnClick(R.id.back_to_home_bank)
  protected void onBackToHomeButtonClick() {
    // The arguments must exist here since they are read without a check; a missing "mode" key
    // reads as 0 and gives the success label.
    int mode = getArguments().getInt("mode");

    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
    event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key,
        mode == 0 ?
            "add_money_via_bank_success" :
            "add_money_via_bank_failed");
    // Tracked before finish so the event is recorded while the fragment is still attached to its
    // host.
    trackEvent(event);

    host.finish();
  }

  @OnClick(R.id.share_bank)
  protected void onShareButtonClick() {
    int mode = getArguments().getInt("mode");

    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.SHARE);
    event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key,
        mode == 0 ?
            "add_money_via_bank_success" :
            "add_money_via_bank_failed");
    // Logged before the capture, so the tap counts even if capturing or sharing fails later.
    trackEvent(event);

    // The container is captured and shareReceiptFile receives the resulting file.
    ScreenshotHelper helper = new ScreenshotHelper(mScrollContainerLayout,
        this::shareReceiptFile);
    helper.padding = getResources().getDimensionPixelSize(R.dimen.padding_medium);
    helper.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.green_3));
    helper.backgroundView = mImageLayoutBackground;
    // The file name receipt_snapshot.jpg is shared with the card receipt.
    helper.capture("receipt_snapshot.jpg", 1080, 0);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // onCreate has already attached the presenter; without arguments neither initialize nor the
    // screen attribute runs.
    if (getArguments() != null) {
      int mode = getArguments().getInt("mode");
      ExecutePullFunds funds = getArguments().getParcelable("pullFunds");
      presenter.initialize(mode, funds);

      // Mode 1, for example, sets add_money_via_bank_failed on the inherited screen event.
      analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key,
          mode == 0 ?
              "add_money_via_bank_success" :
              "add_money_via_bank_failed");
    }

    // Runs even when the arguments are null, so the slide-in plays on every view creation.
    SnackbarUtils.animate(mScrollContainerLayout, getSlideDistance(), 0, mStatusImage);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    host = (BankPullFundsReceiptHost) getActivity();

    // Inject dependencies from the add-money component.
    AppComponent.AddMoneyComponentImpl addMoneyComponent =
        ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = addMoneyComponent.appComponent.analyticsTrackerProvider.get();
    // `throw null` raises a NullPointerException when the add-money module is absent, before the
    // presenter is created.
    if (addMoneyComponent.addMoneyModule == null) {
      throw null;
    }
    BankPullFundsReceiptPresenterImpl presenterImpl = new BankPullFundsReceiptPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // attachView connects the presenter to this fragment; onDestroy detaches it.
    presenterImpl.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Notifies the host, through its BaseView contract, that this fragment is resumed.
    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.RECEIPT;
  }

  @Override
  public void showProcessingStatus() {
    mStatusText.setText(getString(R.string.message_processing));
  }

  @Override
  public void showErrorIcon() {
    mStatusImage
        .setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_payment_error));
  }

  @Override
  public void showAmount(String amount) {
    mAmountText.setText(amount);
  }

  @Override
  public void showHighlightedAmount(String amount) {
    // The enlarged appearance remains on the view for later showAmount calls.
    TextViewCompat.setTextAppearance(mAmountText, R.style.TextAppearance_Large);
    mAmountText.setText(amount);
  }

  @Override
  public void showFee(String fee) {
    // Uses the transfer-fee format resource; the fee string fills its placeholder using the
    // default locale.
    mFee.setText(String.format(getString(R.string.text_transfer_fee_pesos), fee));
  }

  @Override
  public void showReferenceId(String id) {
    mReferenceIdText.setText(id);
  }

  @Override
  public void hideProcessingText() {
    mProcessingText.setVisibility(View.GONE);
  }

  @Override
  public void showSuccessIcon() {
    mStatusImage.setImageDrawable(
        ContextCompat.getDrawable(getActivity(), R.drawable.ic_payment_success));
  }

  @Override
  public void showFailedStatus() {
    mStatusText.setText(getString(R.string.message_failed));
  }

  @Override
  public boolean onBackPressed() {
    // Returning true tells the caller the back press was handled.
    host.finish();
    return true;
  }

  /**
   * Shares the captured receipt file from the current activity under the title Share Receipt.
   */
  public void shareReceiptFile(File file) {
    ScreenshotHelper.shareFile(getActivity(),
        "Share Receipt", file);
  }

}
