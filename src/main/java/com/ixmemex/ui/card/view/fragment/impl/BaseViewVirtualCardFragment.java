/*
 * Shows one virtual card's details and its status overlays. The screen is driven by a presenter
 * that onCreate builds from the application component and attaches to this fragment; onDestroy
 * detaches it. The presenter calls back into the setters and show/hide methods below. Navigation,
 * error dialogs and card-detail protection go to the host activity, which must implement
 * VirtualCardListener. The fields are filled by the companion binding class, which also wires the
 * payment, how-to-link, add-money and renew taps. The card is requested both when the view is
 * created and on every resume.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.card.view.widget.CouponsBanner;

import app.core.ComponentProvider;
import e.a.a.k.b.VirtualCardPresenter;
import e.a.a.k.b.s.VirtualCardPresenterImpl;
import e.a.a.k.c.d.VirtualCardView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import e.a.k.b.AccountBalanceUseCase;
import e.a.k.b.AuthModule;
import e.a.k.b.VirtualCardRepository;

import io.reactivex.rxjava3.subjects.Subject;

public class BaseViewVirtualCardFragment extends BaseFragment2 implements VirtualCardView, CouponsBanner.CouponsBannerListener {

  @BindView(R.id.text_view_account_number)
  public TextView mTextViewAccountNumber;
  @BindView(R.id.text_view_date)
  public TextView mTextViewDate;
  @BindView(R.id.text_view_cvv2)
  public TextView mTextViewCVV2;
  @BindView(R.id.text_view_account_name)
  public TextView mTextViewAccountName;
  @BindView(R.id.text_view_address_street)
  public TextView mTextViewAddressStreet;
  @BindView(R.id.text_view_address_city)
  public TextView mTextViewAddressCity;
  @BindView(R.id.text_view_address_country)
  public TextView mTextViewAddressCountry;
  @BindView(R.id.text_view_overlay_message)
  public HtmlTextView mTextViewOverlayMessage;
  @BindView(R.id.group_renew_overlay_container)
  public Group mGroupRenewOverlayContainer;
  @BindView(R.id.group_overlay_container)
  public Group mGroupOverlayContainer;
  @BindView(R.id.coupons_banner)
  public CouponsBanner mCouponsBanner;
  @BindView(R.id.group_expiry_notification)
  public Group mGroupExpiryNotification;
  @BindView(R.id.text_view_days_before_expiry)
  public TextView mTextViewDaysBeforeExpiry;
  @BindView(R.id.constraint_layout)
  public ConstraintLayout mConstraintLayout;
  @BindView(R.id.scrollView)
  public ScrollView mScrollView;
  @BindView(R.id.card_view)
  public View mCardView;

  /**
   * Set in onCreate and used by the lifecycle methods, the retry handler and the binding's renew
   * taps, so none of these may run before onCreate.
   */
  public VirtualCardPresenter presenter;
  /**
   * The host activity, cast in onCreate; an activity that does not implement VirtualCardListener
   * makes that cast throw ClassCastException.
   */
  public VirtualCardListener listener;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // These inherited fields mark the screen for tracking under the VIEW screen name before any
    // event is sent.
    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.VIEW);

    listener = (VirtualCardListener) getActivity();

    // Builds the presenter from the application component.
    AppComponent.OtpFragmentComponent presenterComponent =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
    // Stored in the inherited field so that the binding's renew click handlers can read
    // fragment.analyticsTracker at tap time.
    analyticsTracker = presenterComponent.appComponent.analyticsTrackerProvider.get();
    VirtualCardRepository virtualCardRepository =
        AppComponent.getVirtualCardRepository(presenterComponent.appComponent);
    AccountBalanceUseCase accountBalanceUseCase =
        AppComponent.getAccountBalanceUseCase(presenterComponent.appComponent);
    AuthModule authModule = AppComponent.provideAuthModule(presenterComponent.appComponent);
    Subject<IxmeMexError> errorSubject = presenterComponent.appComponent.errorSubjectProvider.get();
    // The presenter is built directly from four dependencies read off the application component,
    // not requested from it as one ready object.
    VirtualCardPresenterImpl presenterImpl = new VirtualCardPresenterImpl(
        virtualCardRepository, accountBalanceUseCase, authModule, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attaching here, before the view exists, lets the loadVirtualCard calls in onViewCreated and
    // onResume reach a presenter that already has its view.
    presenterImpl.attachView(this);
  }

  @Override
  public void onDestroy() {
    // Detaching before super.onDestroy stops the presenter from calling setters on a fragment that
    // is being torn down.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Tells the host which fragment is now in front.
    listener.onFragmentResumed(this);
    // Reloads on every resume so the card is current after returning to the screen; on first
    // display onViewCreated has already asked once, so the presenter gets two requests.
    presenter.loadVirtualCard();
    // Each resume records one user-initiated APPEAR event through the inherited trackEvent.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.APPEAR;
    event.userInitiated = true;
    trackEvent(event);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mCouponsBanner.setCouponsBannerListener(this);
    // The card's number and CVV2 show here: the host keeps them out of screenshots.
    listener.keepCardDetailsSecure();
    presenter.loadVirtualCard();
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    // The "brand" argument holds a layout resource id, so each brand can supply its own card
    // layout. Without arguments getArguments() returns null and this throws; without the key
    // getInt returns 0 and inflating 0 fails.
    int mBrandResourceId = getArguments().getInt("brand");
    return inflater.inflate(mBrandResourceId, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    return inflater.inflate(R.layout.view_virtual_card_loading, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle b) {
    return inflater.inflate(R.layout.view_virtual_card_error, container, false);
  }

  @Override
  public String getDeepLinkUrl() {
    // Returns the launching intent's data URI as a string, or null when the intent has none.
    return getActivity().getIntent().getDataString();
  }

  @Override
  public void onDeepLinkHandled(String deeplinkUrl) {
    // Tags later analytics with FROM_DEEP_LINK, then clears the intent data so getDeepLinkUrl
    // returns null afterwards and the same link is not handled again.
    analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
    getActivity().getIntent().setData(null);
  }

  @Override
  public void goBack() {
    listener.goBack();
  }

  @Override
  public void setAccountName(String accountName) {
    mTextViewAccountName.setText(accountName);
  }

  @Override
  public void setExpiryDate(String date) {
    mTextViewDate.setText(date);
  }

  @Override
  public void setCvv2(String cvv2) {
    mTextViewCVV2.setText(cvv2);
  }

  @Override
  public void setAccountNumber(String accountNumber) {
    mTextViewAccountNumber.setText(accountNumber);
  }

  @Override
  public void setAddressStreet(String street) {
    mTextViewAddressStreet.setText(street);
  }

  @Override
  public void setAddressCity(String city) {
    mTextViewAddressCity.setText(city);
  }

  @Override
  public void setAddressCountry(String country) {
    mTextViewAddressCountry.setText(country);
  }

  @Override
  public void setOverlayMessage(String message) {
    // The message goes through setTextHTML, so markup in it is rendered rather than shown as text.
    mTextViewOverlayMessage.setTextHTML(message);
  }

  @Override
  public void showErrorDialog(String description) {
    // Every error dialog from this screen uses the same virtual-card title; only the description
    // varies.
    listener.showErrorDialog(
        getString(R.string.card_virtual_error_title),
        description
    );
  }

  @Override
  public void showOverlay() {
    mGroupOverlayContainer.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the card's space in the layout, so the surrounding views do
    // not shift while an overlay covers it.
    mCardView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideOverlay() {
    mGroupOverlayContainer.setVisibility(View.GONE);
    // Both overlays drive the same card view, so hiding either one makes the card visible even if
    // the other overlay is still showing.
    mCardView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showRenewOverlay() {
    mGroupRenewOverlayContainer.setVisibility(View.VISIBLE);
    mCardView.setVisibility(View.INVISIBLE);
  }

  @Override
  public void hideRenewOverlay() {
    mGroupRenewOverlayContainer.setVisibility(View.GONE);
    mCardView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showExpiryNotification(int daysBeforeExpiry) {
    mGroupExpiryNotification.setVisibility(View.VISIBLE);

    // getQuantityString picks the plural form from the count and formats the count into it: 1
    // selects the singular form, 3 selects the plural form with "3" in it.
    mTextViewDaysBeforeExpiry.setText(
        getResources().getQuantityString(R.plurals.card_days_before_expiry,
            daysBeforeExpiry, daysBeforeExpiry));
  }

  @Override
  public void hideExpiryNotification() {
    mGroupExpiryNotification.setVisibility(View.GONE);
  }

  @Override
  public void showRetryableError(int errorCode, String description) {
    // The retry click first switches to the loading view, then asks the presenter for the card
    // again, which later leads to hideLoading or another error.
    showErrorView(errorCode, description, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showLoadingView();
        presenter.loadVirtualCard();
      }
    });
  }

  @Override
  public void showCouponsBanner() {
    // After a delay, anchors the coupons banner to the bottom, below the scroll view.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning copies the layout's current constraints, so only the three connections below
        // change.
        constraintSet.clone(mConstraintLayout);

        // Ties the scroll view's bottom to the banner's top and pins the banner below the scroll
        // view and on the parent's bottom, so the scroll view ends where the banner begins.
        constraintSet.connect(
            R.id.scrollView, ConstraintSet.BOTTOM, R.id.coupons_banner,
            ConstraintSet.TOP);
        constraintSet.connect(
            R.id.coupons_banner, ConstraintSet.TOP, R.id.scrollView,
            ConstraintSet.BOTTOM);
        constraintSet.connect(
            R.id.coupons_banner, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM);

        // On API 19 and above the constraint change is animated; older devices apply it at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
          TransitionManager.beginDelayedTransition(mConstraintLayout);
        }
        constraintSet.applyTo(mConstraintLayout);
      }
    }, 5000);
  }

  @Override
  public void hideLoading() {
    // Loading ends by switching to the content view; errors take the separate showErrorView path.
    showContentView();
  }

  @Override
  public void showLoading() {
    showLoadingView();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.VIRTUAL_CARD;
  }

  /** The coupons banner's deals: the deals page. */
  @Override
  public void checkDeals() {
    listener.openDeals();
  }

  /**
   * The host's side of this screen. The fragment calls goBack, keepCardDetailsSecure,
   * showErrorDialog and openDeals; the binding's taps call openPaymentInformation, openHowToLink
   * and addMoney.
   */
  public interface VirtualCardListener extends BaseView {
    void goBack();
    void addMoney();
    void keepCardDetailsSecure();
    void openHowToLink();
    void showErrorDialog(String title, String message);
    void openPaymentInformation();
    void openDeals();
  }
}
