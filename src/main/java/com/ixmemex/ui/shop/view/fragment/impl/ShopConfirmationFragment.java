/*
 * Shows the shop purchase confirmation card and relays its events between a presenter and the host
 * activity. The order, product and payment summary arrive in the arguments bundle. onCreate reads
 * them, builds the presenter from the shop component's dependencies and attaches this view.
 * onViewCreated then asks the presenter to initialize with the product and payment summary. The
 * presenter fills in or hides the card's text views and groups through the view contract methods,
 * while navigation, errors and dialogs are forwarded to the activity, which must implement
 * Listener. onDestroy detaches the presenter again.
 */
package com.ixmemex.ui.shop.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Order;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PaymentSummary;
import com.ixmemex.domain.model.Product;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;
import e.a.k.b.AccountBalanceUseCase;
import app.core.domain.usecase.ContactUseCase;
import e.a.k.b.OrderRepository;
import e.a.k.b.PaymentRepository;
import core.app.feature.shop.presenter.ShopConfirmationPresenter;
import core.app.feature.shop.presenter.impl.ShopConfirmationPresenterImpl;
import io.reactivex.rxjava3.subjects.Subject;
import core.app.feature.shop.view.contract.ShopConfirmationView;
import core.app.di.component.AppComponent;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.f.c.a.ImageLoader;

import java.util.Map;

public class ShopConfirmationFragment extends BaseFragment implements ShopConfirmationView {
    /**
     * Implemented by the host activity. onCreate casts the activity to this type, so an activity
     * that lacks it makes that cast throw ClassCastException. Titles reach these methods already
     * resolved from string resources by the fragment.
     */
    public interface Listener extends BaseView {
        void navigateToCheckout(Order order, String amount, String productName, String productCode, String fundSource, String charge, String message, String recipient,
                                String accountNumber, String productDescription, String iconUrl, String orderRefId, boolean isTreats, String network);
        void navigateToReceipt(Order order, Product product, PaymentSummary paymentSummary, String recipient, String fundSource);
        void showError(String title, IxmeMexError error);
        void showDialog(String title, String message, String buttonLabel, boolean closeWhenClicked);
        void showMessage(String title, String message);
    }

    /**
     * Set in onCreate from the activity; every navigation, error, dialog and message call goes
     * through it.
     */
    public Listener listener;
    public ShopConfirmationPresenter presenter;

    /**
     * Null when the fragment was created with newInstanceWithoutOrder or without arguments.
     */
    public Order order;
    public Product product;
    public PaymentSummary paymentSummary;

    @BindView(R.id.tv_shop_confirm_package_name)
    public TextView mTextViewPackageName;
    @BindView(R.id.tv_shop_confirm_package_value)
    public TextView mTextViewPackageValue;
    @BindView(R.id.tv_shop_funds_source)
    public TextView mTextViewFundSourceLabel;
    @BindView(R.id.tv_shop_funds_source_value)
    public TextView mTextViewFundSource;
    /**
     * Holds one inflated row per dynamic field; rows are only ever appended, never removed here.
     */
    @BindView(R.id.ll_shop_dynamic_fields_container)
    public LinearLayout mLinearLayoutDynamicFields;
    @BindView(R.id.group_message)
    public Group mGroupMessage;
    @BindView(R.id.group_fund_source)
    public Group mGroupFundSource;
    @BindView(R.id.group_shop_confirm_recipient)
    public Group mGroupRecipient;
    /**
     * Shared label: showMobileNumberLabel, showRecipientLabel and showMobileNumberRecipient each
     * overwrite its text, so the last call wins.
     */
    @BindView(R.id.tv_shop_mobile_number_label)
    public TextView mTextViewMobileNumberLabel;
    @BindView(R.id.tv_shop_mobile_number_value)
    public TextView mTextViewMobileNumber;
    @BindView(R.id.tv_shop_message_label)
    public TextView mTextViewMessageLabel;
    @BindView(R.id.tv_shop_message_value)
    public TextView mTextViewMessage;
    @BindView(R.id.tv_shop_product_previous_price)
    public TextView mTextViewPreviousProductPrice;
    @BindView(R.id.iv_shop_confirm_banner)
    public ImageView mImageViewBanner;
    @BindView(R.id.tv_shop_gift_spiel)
    public TextView mTextViewGiftSpiel;

    /**
     * Each parcelable is stored under the key that onCreate reads back, so the keys in both places
     * must match exactly.
     */
    public static ShopConfirmationFragment newInstance(Order order, Product product, PaymentSummary paymentSummary) {
        Bundle args = new Bundle();
        args.putParcelable("order", order);
        args.putParcelable("product", product);
        args.putParcelable("payment_summary", paymentSummary);

        ShopConfirmationFragment fragment = new ShopConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Omits the order key, so onCreate leaves order null and getOrder returns null.
     */
    public static ShopConfirmationFragment newInstanceWithoutOrder(Product product, PaymentSummary paymentSummary) {
        Bundle args = new Bundle();
        args.putParcelable("product", product);
        args.putParcelable("payment_summary", paymentSummary);

        ShopConfirmationFragment fragment = new ShopConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getArguments();
        // Without arguments all three fields stay null, and the presenter is initialized with
        // nulls.
        if (extras != null) {
            order = extras.getParcelable("order");
            product = extras.getParcelable("product");
            paymentSummary = extras.getParcelable("payment_summary");
        }
        listener = (Listener) getActivity();

        // Builds the presenter from the dependencies held by the shop component
        AppComponent.ShopComponentImpl shopComponent = ComponentProvider.getInstance().getShopComponent();
        // Sets the inherited analyticsTracker field, which trackEvent and the buy click handler
        // both use.
        analyticsTracker = shopComponent.appComponent.analyticsTrackerProvider.get();
        AppConfig appConfig = shopComponent.appComponent.appConfigProvider.get();
        OrderRepository orderRepository = AppComponent.getOrderRepository(shopComponent.appComponent);
        ContactUseCase contactUseCase = AppComponent.getContactUseCase(shopComponent.appComponent);
        PaymentRepository paymentRepository = AppComponent.getPaymentRepository(shopComponent.appComponent);
        AccountBalanceUseCase accountBalanceUseCase = AppComponent.getAccountBalanceUseCase(shopComponent.appComponent);
        Subject<IxmeMexError> errorSubject = shopComponent.appComponent.errorSubjectProvider.get();
        // The presenter is built here rather than injected, from the shop component's app
        // component: config, order, contact, payment and balance sources, plus the shared error
        // subject.
        ShopConfirmationPresenterImpl presenterImpl = new ShopConfirmationPresenterImpl(appConfig, orderRepository, contactUseCase,
                paymentRepository, accountBalanceUseCase, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // The view is attached here, before any layout exists; initialize, which fills the layout,
        // waits for onViewCreated.
        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.card_view_shop_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the layout has been inflated, so the presenter's calls can fill the bound
        // views.
        presenter.initialize(product, paymentSummary);
    }

    @Override
    public void onDestroy() {
        // Detaching before super pairs with the attach in onCreate, so the presenter is released
        // when the fragment is destroyed, not when its view is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onFragmentResumed comes from the BaseView type that Listener extends; the fragment
        // reports itself to the host each time it resumes.
        listener.onFragmentResumed(this);
    }

    @Override
    public void navigateToReceipt(Order order, Product product, PaymentSummary paymentSummary, String recipient, String fundSource) {
        listener.navigateToReceipt(order, product, paymentSummary, recipient, fundSource);
    }

    @Override
    public void showError(IxmeMexError error) {
        // Only the title is resolved here; the error object is passed through unchanged.
        listener.showError(getString(R.string.shop_purchase_error_title), error);
    }

    @Override
    public void showDialog(String message) {
        // closeWhenClicked is passed as false.
        listener.showDialog(getString(R.string.shop_purchase_dialog_title),
                message, getString(R.string.shop_purchase_dialog_dismiss), false);
    }

    @Override
    public void navigateToCheckout(Order order, String amount, String productName, String productCode, String fundSource, String charge, String message,
                                   String recipient, String accountNumber, String productDescription, String iconUrl, String orderRefId, boolean isTreats, String network) {
        listener.navigateToCheckout(order, amount, productName, productCode, fundSource, charge, message, recipient, accountNumber, productDescription, iconUrl, orderRefId, isTreats, network);
    }

    @Override
    public void setPackageName(String packageName) {
        mTextViewPackageName.setText(packageName);
    }

    @Override
    public void setPackageValue(String packageValue) {
        mTextViewPackageValue.setText(packageValue);
    }

    @Override
    public void showPreviousProductPrice(String prvPrice) {
        mTextViewPreviousProductPrice.setText(prvPrice);
        // OR-ing keeps the paint flags already set and adds strike-through, so calling this again
        // leaves the flags unchanged. Visibility is handled separately by
        // showPreviousProductPriceVisible.
        mTextViewPreviousProductPrice.setPaintFlags(mTextViewPreviousProductPrice.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void hideGiftSpiel() {
        mTextViewGiftSpiel.setVisibility(View.GONE);
    }

    @Override
    public void showPreviousProductPriceVisible() {
        mTextViewPreviousProductPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePreviousProductPrice() {
        mTextViewPreviousProductPrice.setVisibility(View.GONE);
    }

    @Override
    public void hideFundSource() {
        mGroupFundSource.setVisibility(View.GONE);
    }

    @Override
    public void showFundSourceGift(String fundSource) {
        // Switches the card to gift mode: the label changes to the gift text, the message and
        // recipient groups are hidden, and the gift spiel is shown with its text. showGiftMode
        // does the same hiding without setting any text.
        mTextViewFundSource.setText(fundSource);
        mTextViewFundSourceLabel.setText(R.string.shop_confirm_fund_source_gift);
        mGroupMessage.setVisibility(View.GONE);
        mGroupRecipient.setVisibility(View.GONE);
        mTextViewGiftSpiel.setVisibility(View.VISIBLE);
        mTextViewGiftSpiel.setText(R.string.shop_confirm_gift_spec);
    }

    @Override
    public void hideRecipient() {
        mGroupRecipient.setVisibility(View.GONE);
    }

    @Override
    public void hideMessage() {
        mGroupMessage.setVisibility(View.GONE);
    }

    @Override
    public void showDynamicFields() {
        mLinearLayoutDynamicFields.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDynamicFields() {
        mLinearLayoutDynamicFields.setVisibility(View.GONE);
    }

    @Override
    public void addDynamicFields(Map<String, String> fields) {
        // Rows are appended to whatever the container already holds, so a second call with the
        // same map adds its rows again. An empty map adds nothing, and rows appear in the map's
        // iteration order.
        LayoutInflater inflater = getLayoutInflater();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Inflated with the container as parent so it gets the right layout params, but not
            // attached; it is added explicitly at the end of the loop.
            ConstraintLayout constraintLayout = (ConstraintLayout) inflater
                    .inflate(R.layout.layout_data_item, mLinearLayoutDynamicFields, false);
            TextView textViewFieldName = constraintLayout.findViewById(R.id.tv_key);
            TextView textViewFieldValue = constraintLayout.findViewById(R.id.tv_value);
            // Each key goes through the colon_format string resource; each value is shown as it
            // is.
            textViewFieldName.setText(getString(R.string.colon_format, field.getKey()));
            textViewFieldValue.setText(field.getValue());
            mLinearLayoutDynamicFields.addView(constraintLayout);
        }
    }

    @Override
    public void setFundSource(String fundSource) {
        mTextViewFundSource.setText(fundSource);
    }

    @Override
    public String getFundSource() {
        // Read from the payment summary passed in the arguments, not from the text view, so text
        // set through setFundSource does not affect the result.
        return paymentSummary.getFundSource();
    }

    @Override
    public void showMobileNumberRecipient(String mobileNumber) {
        mTextViewMobileNumber.setText(mobileNumber);
        mTextViewMobileNumberLabel.setText(getString(R.string.shop_confirm_mobile_number));
        // Fills in the number, sets its label and hides the message group, but leaves the
        // recipient group as it is.
        mGroupMessage.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMessage() {
        // The shop_error_title string is used as the message body, shown under the purchase error
        // title.
        String message = getString(R.string.shop_error_title);
        listener.showMessage(getString(R.string.shop_purchase_error_title), message);
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        mTextViewMobileNumber.setText(mobileNumber);
    }

    @Override
    public void setMessage(String message) {
        mTextViewMessage.setText(message);
    }

    @Override
    public void showMobileNumberLabel() {
        mTextViewMobileNumberLabel.setText(R.string.shop_mobile_number);
    }

    @Override
    public void showRecipientLabel() {
        mTextViewMobileNumberLabel.setText(R.string.shop_recipient);
    }

    @Override
    public void loadBanner(String imageUrl) {
        // Loads into the banner view with the activity as context and ic_brand as the drawable
        // argument.
        ImageLoader.loadImage(getActivity(), imageUrl, mImageViewBanner, R.drawable.ic_brand);
    }

    @Override
    public void showGiftMode() {
        mGroupMessage.setVisibility(View.GONE);
        mGroupRecipient.setVisibility(View.GONE);
        mTextViewGiftSpiel.setVisibility(View.VISIBLE);
    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        // After the base class tracks the event, a second event with a fixed name and an empty
        // bundle is logged for every event passed in, whatever its label.
        super.trackEvent(event);

        Bundle bundle = new Bundle();
        analyticsTracker.logEvent(getActivity(), "fb_mobile_content_view", bundle);
    }

    @Override
    public void setMessageColorDefault() {
        // A null theme is passed, so the colour is resolved without theme attributes.
        mTextViewMessage.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_shop_message_no_message, null));
    }
}
