/*
 * Shows the confirmation page of a shop purchase before the order is placed. onCreate reads the
 * product and payment summary from the arguments, builds the presenter from the KYC activity
 * component and attaches this fragment. onViewCreated then asks the presenter to load them, and
 * the presenter fills the page through the setters and show/hide methods here. When the order is
 * ready, the presenter calls submitOrder, which passes every detail to the host activity through
 * ShopConfirmationCallbacks; errors and messages reach the host the same way.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.ComponentProvider;
import app.core.feature.negosyo.di.KycActivityModule;
import e.a.a.s.b.ShopConfirmationPresenter;
import e.a.a.s.b.e0.ShopConfirmationPresenterImpl;
import e.a.a.s.c.d.ShopConfirmationView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.util.ViewUtils;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import e.a.k.b.AccountBalanceUseCase;
import app.core.domain.usecase.ContactUseCase;
import e.a.k.b.OrderRepository;
import e.a.k.b.PaymentRepository;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.subjects.Subject;

public class NegosyoShopConfirmationFragment extends BaseFragment implements
  ShopConfirmationView {

  public ShopConfirmationPresenter presenter;
  public ShopConfirmationCallbacks callbacks;
  /**
   * Both come from the arguments in onCreate and stay null if the fragment has none, in which case
   * getReferenceNumber throws NullPointerException.
   */
  public PaymentSummary paymentSummary;
  public Product product;

  @BindView(R.id.text_view_package_name)
  public TextView mTextViewPackageName;

  @BindView(R.id.text_view_package_value)
  public TextView mTextViewPackageValue;

  @BindView(R.id.image_view_banner)
  public ImageView mImageViewBanner;

  @BindView(R.id.text_view_product_previous_price)
  public TextView mTextViewPreviousProductPrice;

  @BindView(R.id.text_view_mobile_number_label)
  public TextView mTextViewMobileNumberLabel;

  @BindView(R.id.text_view_mobile_number)
  public TextView mTextViewMobileNumber;

  @BindView(R.id.group_message)
  public Group mGroupMessage;

  @BindView(R.id.text_view_message_label)
  public TextView mTextViewMessageLabel;

  @BindView(R.id.text_view_message)
  public TextView mTextViewMessage;

  @BindView(R.id.group_fund_source)
  public Group mGroupFundSource;

  @BindView(R.id.text_view_fund_source_label)
  public TextView mTextViewFundSourceLabel;

  @BindView(R.id.text_view_fund_source)
  public TextView mTextViewFundSource;

  @BindView(R.id.text_view_gift_spiel)
  public TextView mTextViewGiftSpiel;

  @BindView(R.id.group_recipient)
  public Group mGroupRecipient;

  @Override
  public void loadBanner(String imageUrl) {
    ImageLoader.loadImage(getActivity(), imageUrl, mImageViewBanner, R.drawable.ic_promo_expiring_soon_icon);
  }

  @Override
  public void showPreviousProductPrice() {
    // The old price's visibility and its text are set by separate calls. setPreviousProductPrice
    // only fills the text and strikes it through.
    mTextViewPreviousProductPrice.setVisibility(View.VISIBLE);
  }

  @Override
  public String getReferenceNumber() {
    return paymentSummary.referenceNumber;
  }

  /**
   * For the gift layout, the message and recipient groups are hidden and the gift text is shown in
   * their place.
   */
  @Override
  public void showGiftSpiel() {
    mGroupMessage.setVisibility(View.GONE);
    mGroupRecipient.setVisibility(View.GONE);
    mTextViewGiftSpiel.setVisibility(View.VISIBLE);
  }

  @Override
  public void setMessage(String message) {
    mTextViewMessage.setText(message);
  }

  @Override
  public void hidePreviousProductPrice() {
    mTextViewPreviousProductPrice.setVisibility(View.GONE);
  }

  @Override
  public void setPreviousProductPrice(String productPrice) {
    mTextViewPreviousProductPrice.setText(productPrice);
    ViewUtils.applyStrikeThrough(mTextViewPreviousProductPrice);
  }

  @Override
  public void setMessageColor() {
    // The theme is passed as null, so the colour resource is resolved without a theme.
    mTextViewMessage.setTextColor(
      ResourcesCompat.getColor(getResources(), R.color.nshop_gift_message, null));
  }

  /**
   * The alternate and default setters only change which string resource labels the mobile number.
   * The number itself is set by setMobileNumber.
   */
  @Override
  public void setMobileLabelAlternate() {
    mTextViewMobileNumberLabel.setText(R.string.nshop_label_gift_recipient);
  }

  @Override
  public void setMobileLabelDefault() {
    mTextViewMobileNumberLabel.setText(R.string.nshop_label_recipient);
  }

  @Override
  public void setMobileNumber(String recipientNumber) {
    mTextViewMobileNumber.setText(recipientNumber);
  }

  @Override
  public void setPackageName(String productName) {
    mTextViewPackageName.setText(productName);
  }

  @Override
  public void setPackageValue(String productValue) {
    mTextViewPackageValue.setText(productValue);
  }

  @Override
  public void setFundSource(String fundSource) {
    mTextViewFundSource.setText(fundSource);
  }

  @Override
  public void hideFundSource() {
    mGroupFundSource.setVisibility(View.GONE);
  }

  /**
   * Unlike hideFundSource, this keeps the fund source group and relabels it. It also hides the
   * message and recipient groups and reuses the gift text view for a default message.
   */
  @Override
  public void showFundSourceOnly(String fundSource) {
    mTextViewFundSource.setText(fundSource);
    mTextViewFundSourceLabel.setText(R.string.bank_transfer_favorite_add_button);
    mGroupMessage.setVisibility(View.GONE);
    mGroupRecipient.setVisibility(View.GONE);
    mTextViewGiftSpiel.setVisibility(View.VISIBLE);
    mTextViewGiftSpiel.setText(R.string.nshop_default_message);
  }

  /**
   * The recipient line is relabelled as a plain mobile number and only the message group is
   * hidden, so the recipient group stays visible.
   */
  @Override
  public void showMobileNumberOnly(String recipientNumber) {
    mTextViewMobileNumber.setText(recipientNumber);
    mTextViewMobileNumberLabel.setText(getString(R.string.nshop_label_mobile_number));
    mGroupMessage.setVisibility(View.GONE);
  }

  /**
   * Both error paths use the same title, and the host decides how to show them.
   */
  @Override
  public void showMissingInfoError() {
    String message = getString(R.string.nshop_error_missing_info);
    callbacks.showMessage(getString(R.string.nshop_error_title), message);
  }

  @Override
  public void showError(IxmeMexError error) {
    callbacks.showErrorMessage(getString(R.string.nshop_error_title), error);
  }

  @Override
  public void submitOrder(Order order, String name, String description, String mobileNumber,
    String fundSource, String entryPoint, String referenceNumber, String imageUrl,
    String accountNumber, String message,
    String packageValue, String packageName, boolean isGift, String suffix) {
    // Every argument is passed through unchanged and in the same order, and the host places the
    // order.
    callbacks.proceedWithOrder(order, name, description, mobileNumber, fundSource,
      entryPoint, referenceNumber, imageUrl, accountNumber, message, packageValue, packageName,
      isGift, suffix);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The arguments are read before the presenter exists, so product and paymentSummary are ready
    // when onViewCreated calls load.
    Bundle bundle = getArguments();
    if (bundle != null) {
      this.product = bundle.getParcelable("negosyo_product");
      this.paymentSummary = bundle.getParcelable("payment_summary");
    }

    // This throws ClassCastException if the host does not implement ShopConfirmationCallbacks.
    this.callbacks = (ShopConfirmationCallbacks) getActivity();

    AppComponent.KycActivityComponent component =
      (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    KycActivityModule kycActivityModule = component.kycActivityModule;
    AppConfig appConfig = component.appComponent.appConfigProvider.get();
    OrderRepository orderRepository = AppComponent.getOrderRepository(component.appComponent);
    ContactUseCase contactUseCase = AppComponent.getContactUseCase(component.appComponent);
    PaymentRepository paymentRepository = AppComponent.getPaymentRepository(component.appComponent);
    AccountBalanceUseCase accountBalanceUseCase =
      AppComponent.getAccountBalanceUseCase(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    // throw null raises a NullPointerException, so a component without its KycActivityModule fails
    // here before the presenter is built.
    if (kycActivityModule == null) {
      throw null;
    }
    // The repositories and use cases come from the app component. Only the presenter is created
    // new for each fragment.
    ShopConfirmationPresenterImpl presenterImpl = new ShopConfirmationPresenterImpl(appConfig,
      orderRepository, contactUseCase, paymentRepository, accountBalanceUseCase, errorSubject);
    Preconditions.checkNotNull(presenterImpl,
      "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    return inflater
      .inflate(R.layout.fragment_negosyo_shop_confirmation, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    // onFragmentResumed is declared by BaseView, which ShopConfirmationCallbacks extends.
    callbacks.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    // The presenter is released before the base class tears down.
    presenter.destroy();
    super.onDestroy();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This runs on each view creation, so coming back to the fragment with a new view loads and
    // fills the page again.
    presenter.load(product, paymentSummary);
  }

  @Override
  public void onScreenEntered(AnalyticsEvent event) {
    super.onScreenEntered(event);
    // An extra content-view event with an empty bundle is logged on top of the base screen-entered
    // handling.
    Bundle bundle = new Bundle();
    analyticsTracker.logEvent(getActivity(), "fb_mobile_content_view", bundle);
  }

  /**
   * The host activity must implement this interface, since onCreate casts the activity to it.
   */
  public interface ShopConfirmationCallbacks extends BaseView {

    void showMessage(String header, String message);

    void showErrorMessage(String header, IxmeMexError error);

    void proceedWithOrder(Order order, String name, String description, String mobileNumber,
      String fundSource, String entryPoint, String referenceNumber, String imageUrl,
      String accountNumber, String message,
      String packageValue, String packageName, boolean isGift, String suffix);
  }

  /**
   * These argument keys must match the ones read in onCreate.
   */
  public static NegosyoShopConfirmationFragment newInstance(Product product,
    PaymentSummary paymentSummary) {
    Bundle args = new Bundle();
    args.putParcelable("payment_summary", paymentSummary);
    args.putParcelable("negosyo_product", product);
    NegosyoShopConfirmationFragment fragment = new NegosyoShopConfirmationFragment();
    fragment.setArguments(args);
    return fragment;
  }
}
