/*
 * Shows the outcome of a card add-money transfer as a receipt screen. newInstance packs the
 * ExecutePullFunds result and an int mode into the fragment arguments. onCreate creates the
 * presenter and attaches this fragment as its view. onViewCreated then passes mode and funds to
 * the presenter, which fills the layout through the show/hide methods below. Mode 0 labels
 * analytics as the success screen and any other value as the failed screen; back-to-home and the
 * back press close the host, while share snapshots the receipt and shares the image file.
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
import app.core.features.addmoney.presenter.AddMoneyViaCardReceiptPresenter;
import app.core.features.addmoney.presenter.impl.AddMoneyViaCardReceiptPresenterImpl;
import app.core.features.addmoney.view.fragment.AddMoneyViaCardReceiptView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.ui.util.ScreenshotHelper;
import app.core.ui.util.SnackbarUtils;

import java.io.File;

public class AddMoneyViaCardReceiptFragment extends BaseFragment
    implements AddMoneyViaCardReceiptView {

  /**
   * Contract the hosting activity must implement; onCreate casts getActivity() to it, so an
   * activity without it fails with a ClassCastException when the fragment is created.
   */
  public interface ReceiptHost extends BaseView {

    void finish();

  }

  /**
   * The view fields below are assigned by the companion view binding from the inflated layout and
   * set back to null on unbind, so they hold views only between those two points.
   */
  @BindView(R.id.status_image)
  public ImageView mStatusImage;

  @BindView(R.id.status_text)
  public TextView mStatusText;

  @BindView(R.id.amount_text)
  public TextView mAmountText;

  @BindView(R.id.fee)
  public TextView mFee;

  @BindView(R.id.processing_text)
  public TextView mProcessingText;

  @BindView(R.id.bank_logo)
  public ImageView mBankLogoImage;

  @BindView(R.id.fund_source_text)
  public TextView mFundSourceText;

  @BindView(R.id.reference_id_text)
  public TextView mReferenceIdText;

  @BindView(R.id.container_layout)
  public ConstraintLayout mScrollContainerLayout;

  @BindView(R.id.image_layout_background)
  public ImageView mImageLayoutBackground;

  /**
   * Created and attached in onCreate, detached in onDestroy.
   */
  public AddMoneyViaCardReceiptPresenter presenter;

  /**
   * Set in onCreate, so it is available to onResume, both click handlers and onBackPressed.
   */
  public ReceiptHost host;

  /**
   * Stores the result under "pullFunds" and the mode under "mode", the two keys read back by
   * onViewCreated and the click handlers; for example newInstance(funds, 1) makes every analytics
   * label on this screen add_money_via_card_failed.
   */
  public static AddMoneyViaCardReceiptFragment newInstance(ExecutePullFunds pullFunds, int mode) {
    AddMoneyViaCardReceiptFragment fragment = new AddMoneyViaCardReceiptFragment();

    Bundle bundle = new Bundle();
    bundle.putParcelable("pullFunds", pullFunds);
    bundle.putInt("mode", mode);
    fragment.setArguments(bundle);

    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.view_add_money_via_card_receipt, container, false);
  }

  @OnClick(R.id.back_to_home)
  protected void onBackToHomeButtonClick() {
    // Reads the arguments without a null check, so the fragment must have been created with
    // arguments; Bundle.getInt returns 0 for a missing key, which picks the success label.
    int mode = getArguments().getInt("mode");

    // Records a user tap on back-to-home, tagged with the same screen name onViewCreated uses,
    // before the host is closed.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
    event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key,
        mode == 0 ?
            "add_money_via_card_success" :
            "add_money_via_card_failed");
    trackEvent(event);
    host.finish();
  }

  @OnClick(R.id.share)
  protected void onShareButtonClick() {
    int mode = getArguments().getInt("mode");

    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.SHARE);
    event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key,
        mode == 0 ?
            "add_money_via_card_success" :
            "add_money_via_card_failed");
    // The tap is tracked before the capture starts, so it is logged even if capturing or sharing
    // fails afterwards.
    trackEvent(event);

    // The receipt container is the view captured, and shareReceiptFile is passed in as the
    // callback that receives the resulting file.
    ScreenshotHelper helper = new ScreenshotHelper(mScrollContainerLayout,
        this::shareReceiptFile);
    // Pixel padding from a dimension resource, a fixed green background colour and the background
    // image view are set on the helper before capture is called.
    helper.padding = getResources().getDimensionPixelSize(R.dimen.padding_medium);
    helper.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.green_3));
    helper.backgroundView = mImageLayoutBackground;
    // Every capture uses the same file name, receipt_snapshot.jpg.
    helper.capture("receipt_snapshot.jpg", 1080, 0);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after onCreate, so the presenter is already attached when initialize is called; with no
    // arguments the presenter is never initialized and the screen attribute stays unset.
    if (getArguments() != null) {
      int mode = getArguments().getInt("mode");
      ExecutePullFunds funds = getArguments().getParcelable("pullFunds");
      presenter.initialize(mode, funds);

      // Sets the screen attribute on the analytics event inherited from the base fragment; mode 0
      // gives add_money_via_card_success, mode 2 gives add_money_via_card_failed.
      analyticsEvent.attributes.put(AnalyticsEvent.EventKey.SCREEN.key,
          mode == 0 ?
              "add_money_via_card_success" :
              "add_money_via_card_failed");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;

    host = (ReceiptHost) getActivity();

    // Inject dependencies from the add-money component.
    AppComponent.AddMoneyComponentImpl addMoneyComponent =
        ComponentProvider.getInstance().getAddMoneyComponent();
    // The analytics tracker comes from the app component reached through the add-money component.
    analyticsTracker = addMoneyComponent.appComponent.analyticsTrackerProvider.get();
    // `throw null` raises a NullPointerException, so a missing add-money module stops creation
    // before any presenter exists.
    if (addMoneyComponent.addMoneyModule == null) {
      throw null;
    }
    AddMoneyViaCardReceiptPresenterImpl presenterImpl = new AddMoneyViaCardReceiptPresenterImpl();
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Links the presenter to this fragment so its calls reach the show methods; onDestroy undoes
    // this with detachView.
    presenterImpl.attachView(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tells the host activity that this fragment is now resumed, through the method the host
    // inherits from BaseView.
    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    // The presenter is detached before the base class teardown runs.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    // Both receipt fragments report the RECEIPT source for their analytics events.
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
    // The large text appearance stays on the view, so a later showAmount call still shows the
    // enlarged style.
    TextViewCompat.setTextAppearance(mAmountText, R.style.TextAppearance_Large);
    mAmountText.setText(amount);
  }

  @Override
  public void showFee(String fee) {
    // The fee string is substituted into the raw-fee format resource, which must hold a
    // placeholder for it; String.format here uses the default locale.
    mFee.setText(String.format(getString(R.string.text_raw_fee_pesos), fee));
  }

  @Override
  public void showReferenceId(String id) {
    mReferenceIdText.setText(id);
  }

  @Override
  public void hideProcessingText() {
    // GONE removes the view from layout entirely, not just from sight.
    mProcessingText.setVisibility(View.GONE);
  }

  @Override
  public void showSuccessIcon() {
    mStatusImage.setImageDrawable(
        ContextCompat.getDrawable(getActivity(), R.drawable.ic_payment_success));
  }

  @Override
  public void showFundSource(String source) {
    mFundSourceText.setText(source);
  }

  @Override
  public void showFailedStatus() {
    mStatusText.setText(getString(R.string.message_failed));
  }

  @Override
  public void showBankCardLogo() {
    // The three logo methods all set the same bank logo image view, so whichever is called last
    // decides the logo shown.
    mBankLogoImage.setImageResource(R.drawable.logo_bank_circle_card);
  }

  @Override
  public void showBankLogo() {
    mBankLogoImage.setImageResource(R.drawable.logo_bank_circle);
  }

  @Override
  public void showMastercardLogo() {
    mBankLogoImage.setImageResource(R.drawable.logo_mastercard_circle);
  }

  @Override
  public void playEntranceAnimation() {
    // Slides the receipt container by the base fragment's slide distance, with the status image
    // passed along to the animation helper.
    SnackbarUtils.animate(mScrollContainerLayout, getSlideDistance(), 0, mStatusImage);
  }

  @Override
  public boolean onBackPressed() {
    // Returning true marks the back press as handled after closing the host.
    host.finish();
    return true;
  }

  /**
   * Called by the screenshot helper with the captured file, which is shared from the current
   * activity under the title Share Receipt.
   */
  public void shareReceiptFile(File file) {
    ScreenshotHelper.shareFile(getActivity(),
        "Share Receipt", file);
  }

}
