/*
 * Shows one voucher's details and handles the actions on it. newInstance stores a voucher id,
 * onCreate reads it back and attaches the injected presenter, and onViewCreated asks the presenter
 * to load that voucher. The presenter then drives the screen through the VoucherDetailsView
 * callbacks: it switches between the loading, content and error views, fills the texts, loads
 * images with Picasso, and picks the monetary or promo layout. User actions go back to the
 * presenter or out to the host through VoucherDetailsListener. Reminders become
 * ScheduledNotification objects with a one-shot pending intent into DeepLinkActivity.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmemex.R;
import com.ixmemex.common.receiver.ScheduledNotificationReceiver;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.$$AutoValue_ScheduledNotification;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.ScheduledNotification;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.domain.model.VoucherRedeemTransaction;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import core.app.feature.vouchers.presenter.VoucherDetailsPresenter;
import core.app.feature.vouchers.view.fragment.VoucherDetailsView;
import e.f.c.a.ImageLoader;

import javax.inject.Inject;

public class VoucherDetailsFragment extends BaseFragment2 implements VoucherDetailsView,
    HtmlTextView.OnLinkClickListener {

  /**
   * Contract that the host activity must implement. Both onAttach and onCreate cast to it, so any
   * other host fails with ClassCastException. onFragmentResumed, which onResume calls, comes
   * through BaseView.
   */
  public interface VoucherDetailsListener extends BaseView {

    void onMechanicsLinkClick(String url);

    void showError(String title, IxmeMexError error);

    void onTransactionReceived(VoucherRedeemTransaction voucherRedeemTransaction);

    void openSupport();
  }

  public VoucherDetailsListener listener;

  @BindView(R.id.iv_banner)
  public ImageView mImageViewBanner;
  @BindView(R.id.v_loading_banner)
  public View mViewLoadingBanner;
  @BindView(R.id.iv_image)
  public ImageView mImageViewIcon;
  @BindView(R.id.v_loading_icon)
  public View mViewLoadingIcon;
  @BindView(R.id.tv_amount)
  public TextView mTextViewAmount;
  @BindView(R.id.tv_campaign)
  public TextView mTextViewCampaign;
  @BindView(R.id.tv_validity)
  public TextView mTextViewValidity;
  @BindView(R.id.tv_mechanics)
  public HtmlTextView mHtmlTextViewMechanics;
  @BindView(R.id.tv_voucher_code)
  public TextView mTextViewVoucherCode;
  @BindView(R.id.tv_voucher_code_promo)
  public TextView mTextViewVoucherPromo;
  @BindView(R.id.tv_voucher_code_promo_value)
  public TextView mTextViewVoucherPromoCode;
  @BindView(R.id.v_group_monetary_voucher)
  public Group mGroupMonetaryVoucher;
  @BindView(R.id.v_group_claimed_promo_voucher)
  public Group mGroupClaimedPromoVoucher;
  @BindView(R.id.b_claim)
  public Button mButtonClaim;
  @BindView(R.id.cb_voucher_reminder)
  public AppCompatCheckBox mVoucherReminderIcon;
  /**
   * Read from the "voucher" argument in onCreate. It stays null if no arguments were set, and the
   * retry action in showRetryError reuses it.
   */
  public String voucherId;

  public static VoucherDetailsFragment newInstance(String voucherId) {
    Bundle arguments = new Bundle();
    // This key must match the one onCreate reads back.
    arguments.putString("voucher", voucherId);

    VoucherDetailsFragment vouchersDetailsFragment = new VoucherDetailsFragment();
    vouchersDetailsFragment.setArguments(arguments);
    return vouchersDetailsFragment;
  }

  @Inject
  public VoucherDetailsPresenter presenter;

  @Inject
  public Picasso picasso;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    listener = (VoucherDetailsListener) context;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      voucherId = arguments.getString("voucher");
    }
    // The instance is kept across configuration changes, so onCreate, injection and attachView run
    // once while the view is rebuilt. The detachView call in onDestroy pairs with this single
    // attach.
    setRetainInstance(true);
    listener = (VoucherDetailsListener) getActivity();
    // Injection must come before attachView, because presenter and picasso stay null until the
    // vouchers component sets them.
    ComponentProvider.getInstance().getVouchersComponent().inject(this);
    presenter.attachView(this);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_voucher_details, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_loading, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_error_generic, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mHtmlTextViewMechanics.setOnLinkClickListener(this);
    // Runs on every view creation, so a rebuilt view, for example after rotation, loads the
    // voucher again into the fresh widgets.
    presenter.loadVoucher(voucherId);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    listener.onFragmentResumed(this);
  }

  @Override
  public void onLinkClick(String url, View view) {
    listener.onMechanicsLinkClick(url);
  }

  @Override
  public void showError(IxmeMexError ixmeMexError) {
    // The error is forwarded to the host together with the vouchers error title string.
    listener.showError(getString(R.string.vouchers_error_title), ixmeMexError);
  }

  @Override
  public void hideLoading() {
    // hideLoading and showLoading map the presenter's loading state onto the base fragment's
    // content and loading views from createContentView and createLoadingView.
    showContentView();
  }

  @Override
  public void showLoading() {
    showLoadingView();
  }

  @Override
  public void showClaimedLabel() {
    mButtonClaim.setText(getString(R.string.vouchers_claimed));
  }

  @Override
  public void disableClaimButton() {
    mButtonClaim.setEnabled(false);
  }

  @Override
  public void showClaimedPromoVoucher() {
    // Unlike showPromoVoucher, this also makes the claimed-promo group visible.
    mGroupMonetaryVoucher.setVisibility(View.GONE);
    mGroupClaimedPromoVoucher.setVisibility(View.VISIBLE);
    mTextViewVoucherPromo.setVisibility(View.VISIBLE);
  }

  @Override
  public void showClaimLabel() {
    mButtonClaim.setText(getString(R.string.vouchers_claim));
  }

  @Override
  public void onVoucherRedeemed(VoucherRedeemTransaction voucherRedeemTransaction) {
    listener.onTransactionReceived(voucherRedeemTransaction);
  }

  @Override
  public void showReminderEnabled() {
    // On the success path the subscribed message is shown, and a subscribe/success confirmation
    // event is tracked as user-initiated.
    ImageLoader.showSnackbar(getActivity(), R.string.vouchers_reminder_subscribed, R.color.vouchers_snackbar_success);
    AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VOUCHER_REMINDER);
    event.action = AnalyticsEvent.EventAction.CONFIRMATION;
    event.userInitiated = true;
    event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "subscribe");
    event.attributes.put(AnalyticsEvent.EventKey.STATUS.key, "success");
    analyticsTracker.track(getActivity(), event);
  }

  @Override
  public void showReminderDisabled() {
    // Only a snackbar is shown here. No analytics event is sent, unlike the subscribe-success and
    // unsubscribe-failure paths.
    ImageLoader.showSnackbar(getActivity(), R.string.vouchers_reminder_subscribe_failed, R.color.vouchers_snackbar_error);
  }

  @Override
  public void showReminderDisableFailed() {
    ImageLoader.showSnackbar(getActivity(), R.string.vouchers_reminder_unsubscribe_failed, R.color.vouchers_snackbar_error);
    AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VOUCHER_REMINDER);
    event.action = AnalyticsEvent.EventAction.CONFIRMATION;
    event.userInitiated = true;
    event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "unsubscribe");
    event.attributes.put(AnalyticsEvent.EventKey.STATUS.key, "failure");
    analyticsTracker.track(getActivity(), event);
  }

  @Override
  public void setReminderChecked(boolean isChecked) {
    mVoucherReminderIcon.setChecked(isChecked);
  }

  @Override
  public void showReminderIcon() {
    mVoucherReminderIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideReminderIcon() {
    mVoucherReminderIcon.setVisibility(View.GONE);
  }

  @Override
  public void loadIcon(String url) {
    // The loading overlay is shown before the request, and both Picasso callbacks hide it, so it
    // clears whether the image loads or fails. The placeholder drawable fills the view in the
    // meantime.
    mViewLoadingIcon.setVisibility(View.VISIBLE);
    RequestCreator requestBuilder = picasso.load(url);
    requestBuilder.placeholder(R.drawable.ic_voucher_placeholder);
    requestBuilder.into(mImageViewIcon, new Callback() {
      @Override
      public void onSuccess() {
        hideIconLoading();
      }

      @Override
      public void onError(Exception e) {
        hideIconLoading();
      }
    });
  }

  @Override
  public void loadBanner(String url) {
    // Same pattern as loadIcon, using the banner overlay and the banner placeholder.
    mViewLoadingBanner.setVisibility(View.VISIBLE);
    RequestCreator requestBuilder = picasso.load(url);
    requestBuilder.placeholder(R.drawable.bg_voucher_banner_placeholder);
    requestBuilder.into(mImageViewBanner, new Callback() {
      @Override
      public void onSuccess() {
        hideBannerLoading();
      }

      @Override
      public void onError(Exception e) {
        hideBannerLoading();
      }
    });
  }

  @Override
  public void setCampaign(String campaign) {
    mTextViewCampaign.setText(campaign);
    // The campaign name goes into both the campaign text and the promo text, so it appears
    // whichever one the monetary or promo layout shows.
    mTextViewVoucherPromo.setText(campaign);
  }

  @Override
  public void setMechanics(String mechanics) {
    mHtmlTextViewMechanics.setTextHTML(mechanics);
  }

  @Override
  public void hideValidity() {
    mTextViewValidity.setVisibility(View.GONE);
  }

  @Override
  public void showValidity() {
    mTextViewValidity.setVisibility(View.VISIBLE);
  }

  @Override
  public void setAmount(String amount) {
    mTextViewAmount.setText(amount);
  }

  @Override
  public void setVoucherCode(String code) {
    mTextViewVoucherCode.setText(code);
  }

  @Override
  public void setPromoCode(String promoCode) {
    mTextViewVoucherPromoCode.setText(promoCode);
  }

  @Override
  public void showActiveAmountStyle() {
    TextViewCompat.setTextAppearance(mTextViewAmount, R.style.TextAppearance_Vouchers_Amount_Active);
    // Clears any colour filter on the icon. The inactive style instead passes the icon to
    // ImageLoader.applyGrayscale.
    mImageViewIcon.clearColorFilter();
  }

  @Override
  public void showInactiveAmountStyle() {
    TextViewCompat.setTextAppearance(mTextViewAmount, R.style.TextAppearance_Vouchers_Amount_Inactive);
    ImageLoader.applyGrayscale(mImageViewIcon);
  }

  @Override
  public void showMonetaryVoucher() {
    // Shows the monetary group and hides the promo text. The claimed-promo group is left as it is.
    mGroupMonetaryVoucher.setVisibility(View.VISIBLE);
    mTextViewVoucherPromo.setVisibility(View.GONE);
  }

  @Override
  public void showPromoVoucher() {
    mGroupMonetaryVoucher.setVisibility(View.GONE);
    mTextViewVoucherPromo.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideIconLoading() {
    mViewLoadingIcon.setVisibility(View.GONE);
  }

  @Override
  public void hideBannerLoading() {
    mViewLoadingBanner.setVisibility(View.GONE);
  }

  @Override
  public void setMonetaryValidity(String remainingValidity) {
    // The remaining validity is inserted into a format string, and the string differs between
    // monetary and promo vouchers.
    mTextViewValidity.setText(getString(R.string.vouchers_monetary_validity, remainingValidity));
  }

  @Override
  public void setPromoValidity(String remainingValidity) {
    mTextViewValidity.setText(getString(R.string.vouchers_promo_validity, remainingValidity));
  }

  @Override
  public void showRetryError(String message) {
    // The retry action switches to the loading view and reloads the same voucherId, so a failed
    // load can be retried without leaving the screen.
    showErrorView(200, message,
        (View v) -> {
          showLoadingView();
          presenter.loadVoucher(voucherId);
        });
  }

  @Override
  public void cancelReminder(Voucher voucher, long selectedTime) {
    // Without a context neither the strings nor the pending intent can be built, so a fragment
    // with no context skips the cancel.
    if (getContext() != null) {
      $$AutoValue_ScheduledNotification.Builder builder =
          new $$AutoValue_ScheduledNotification.Builder();
      builder.channelId(getString(R.string.vouchers_reminder_channel));
      builder.id(voucher.id());
      // The key joins the voucher id and the time. For example, id 42 at time 5000 gives
      // "42_5000", so reminders set for different times on one voucher get different keys.
      builder.key(voucher.id() + "_" + selectedTime);
      builder.time = selectedTime;
      builder.title(getString(R.string.vouchers_reminder_title));
      builder.message(voucher.notificationSettings().message());
      builder.pendingIntent(createNotificationIntent(voucher, selectedTime));
      // Built with the same fields as in scheduleReminder, so the cancelled notification matches
      // the one scheduled for this voucher and time.
      ScheduledNotification scheduledNotification = builder.build();

      ScheduledNotificationReceiver.cancel(getContext(), scheduledNotification);
    }
  }

  @Override
  public void scheduleReminder(Voucher voucher, long selectedTime) {
    // Skipped when the fragment has no context, as in cancelReminder.
    if (getContext() != null) {
      $$AutoValue_ScheduledNotification.Builder builder =
          new $$AutoValue_ScheduledNotification.Builder();
      builder.channelId(getString(R.string.vouchers_reminder_channel));
      builder.id(voucher.id());
      builder.key(voucher.id() + "_" + selectedTime);
      builder.time = selectedTime;
      builder.title(getString(R.string.vouchers_reminder_title));
      builder.message(voucher.notificationSettings().message());
      builder.pendingIntent(createNotificationIntent(voucher, selectedTime));
      ScheduledNotification scheduledNotification = builder.build();

      ScheduledNotificationReceiver.schedule(getContext(), scheduledNotification);
    }
  }

  /**
   * Opens DeepLinkActivity with a link built from the voucher's code, campaign name and time.
   * voucher.id() is the request code, and the PendingIntent is one-shot and immutable.
   */
  public final PendingIntent createNotificationIntent(Voucher voucher, long selectedTime) {
    Intent notificationIntent = new Intent(getContext(), DeepLinkActivity.class);
    notificationIntent.setData(Uri.parse(
        ImageLoader.buildReminderLink(voucher.code(), voucher.campaignName(), selectedTime)
    ));
    return PendingIntent.getActivity(getContext(), voucher.id(), notificationIntent,
        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
  }

  /**
   * The checkbox has already toggled by the time this click handler runs, so isChecked gives the
   * state the user asked for.
   */
  @OnClick(R.id.cb_voucher_reminder)
  void onReminderChecked() {
    Voucher voucher = presenter.getVoucher();

    boolean isNotificationEnabled =
        ImageLoader.isNotificationChannelEnabled(
            getActivity(),
            getString(R.string.vouchers_reminder_channel)
        );

    // The presenter gets both the channel state and the requested state, and the box is unticked
    // again when the channel is off. For example, ticking with notifications off sends (voucher,
    // false, true) and leaves the box unchecked.
    presenter.updateReminder(voucher, isNotificationEnabled, mVoucherReminderIcon.isChecked());
    if (!isNotificationEnabled) {
      mVoucherReminderIcon.setChecked(false);
    }
  }

  @OnClick(R.id.b_claim) void onClaimClick() {
    // The voucher comes from the presenter, which holds the loaded one, not from a field in this
    // fragment.
    Voucher voucher = presenter.getVoucher();
    presenter.claimVoucher(voucher);
  }

  @OnClick(R.id.tv_voucher_report) void onReportIssueClick() {
    listener.openSupport();
  }

  @OnClick(R.id.b_copy_voucher_code) void onCopyCodeClicked() {
    Voucher voucher = presenter.getVoucher();

    ClipboardManager clipboardManager =
        (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
    // The promo code is trimmed before copying, so " AB12 " goes onto the clipboard as "AB12".
    ClipData clipData = ClipData.newPlainText(
        "Voucher Promo Code",
        voucher.promoCode().trim()
    );
    clipboardManager.setPrimaryClip(clipData);

    ImageLoader.showSnackbar(
        getActivity(),
        R.string.vouchers_code_copied,
        R.color.vouchers_snackbar_info);
  }
}
