/*
 * Shows the amount step for a dynamic merchant payment. It starts either from a scanned QRMerchant
 * or from a payment id, each stored in the arguments by its own factory. After onCreate builds the
 * presenter and attaches this view, onViewCreated locks the amount field, hides the balance group
 * and tells the presenter the view is ready. The presenter can read the merchant or the id through
 * the getters and push a name, an amount, an error or a loaded payment back. Loaded payments and
 * errors go on to the host activity through PaymentHost, while onStart and onStop move the action
 * bar's elevation onto the balance group and back.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.ixmemex.R;
import com.ixmemex.domain.model.MerchantPayment;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRMerchant;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import core.app.data.repository.MerchantRepository;
import core.app.features.merchant.presenter.DynamicMerchantPaymentPresenter;
import core.app.features.merchant.presenter.impl.DynamicMerchantPaymentPresenterImpl;
import core.app.features.merchant.view.fragment.DynamicMerchantPaymentView;
import core.app.di.component.AppComponent;
import core.app.common.util.Preconditions;

public class DynamicMerchantPaymentFragment extends BaseFragment implements DynamicMerchantPaymentView {

    /**
     * These argument keys are shared by the factories and the getters. Each factory writes only
     * one of them, so the other getter returns null.
     */
    private static final String MERCHANT = "merchant";
    private static final String PAYMENT_ID = "payment_id";

    @BindView(R.id.layout_activity_base_toolbar_view_group_balance)
    public ViewGroup mViewGroupBalance;
    @BindView(R.id.fragment_dynamic_merchant_payment_image_view_merchant_success)
    public ImageView mImageViewMerchant;
    @BindView(R.id.fragment_dynamic_merchant_payment_text_view_merchant_name)
    public TextView mTextViewMerchantName;
    @BindView(R.id.fragment_dynamic_merchant_text_input_edit_text_amount)
    public TextInputEditText mEditTextAmount;

    @BindView(R.id.fragment_dynamic_merchant_payment_container)
    public ViewGroup mContainer;

    public DynamicMerchantPaymentPresenter presenter;
    public PaymentHost listener;

    public static DynamicMerchantPaymentFragment newInstance(QRMerchant merchant) {
        Bundle args = new Bundle();
        args.putParcelable(MERCHANT, merchant);
        DynamicMerchantPaymentFragment dynamicMerchantPaymentFragment = new DynamicMerchantPaymentFragment();
        dynamicMerchantPaymentFragment.setArguments(args);
        return dynamicMerchantPaymentFragment;
    }

    public static DynamicMerchantPaymentFragment newInstanceById(String paymentId) {
        Bundle args = new Bundle();
        args.putString(PAYMENT_ID, paymentId);
        DynamicMerchantPaymentFragment dynamicMerchantPaymentFragment = new DynamicMerchantPaymentFragment();
        dynamicMerchantPaymentFragment.setArguments(args);
        return dynamicMerchantPaymentFragment;
    }

    @Override
    public QRMerchant getMerchant() {
        // Returns null when there are no arguments or when the fragment was built with
        // newInstanceById.
        return this.getArguments() == null ? null : (QRMerchant) this.getArguments().getParcelable(MERCHANT);
    }

    @Override
    public String getPaymentId() {
        // Returns null when there are no arguments or when the fragment was built with
        // newInstance.
        return this.getArguments() == null ? null : this.getArguments().getString(PAYMENT_ID);
    }

    @Override
    public void hideContainer() {
        // GONE also frees the container's space in the layout, where INVISIBLE would keep it.
        mContainer.setVisibility(View.GONE);
    }

    @Override
    public void showName(String name) {
        mTextViewMerchantName.setText(name);
    }

    @Override
    public void onMerchantLoaded(MerchantPayment payment) {
        this.listener.onMerchantLoaded(payment);
    }

    @Override
    public void showError(IxmeMexError error) {
        this.listener.showError(this.getString(R.string.content_generic_error_message), error);
    }

    @Override
    public void showAmount(String amount) {
        mEditTextAmount.setText(amount);
    }

    /**
     * Returns the action bar's elevation only when shouldElevate holds, and otherwise 0f.
     */
    public float getToolbarElevation() {
        if (this.shouldElevate()) {
            return ((AppCompatActivity) this.getActivity()).getSupportActionBar().getElevation();
        }
        return 0f;
    }

    /**
     * True only when StringUtils.isEmpty is false for the activity's support action bar and the
     * device runs API 21 (Lollipop) or newer, which View.setElevation in onStart requires. The
     * cast means the host must be an AppCompatActivity.
     */
    public boolean shouldElevate() {
        return !StringUtils.isEmpty(((AppCompatActivity) this.getActivity()).getSupportActionBar())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.screenTrackingEnabled = true;

        // Dependencies are taken straight from the merchant component.
        AppComponent.MerchantComponentImpl component =
                (AppComponent.MerchantComponentImpl) ComponentProvider.getInstance().getMerchantComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        MerchantRepository merchantRepository = AppComponent.createMerchantRepository(component.appComponent);
        io.reactivex.rxjava3.subjects.Subject<IxmeMexError> errorStream = component.appComponent.errorSubjectProvider.get();
        // Throwing null raises a NullPointerException, so creation stops when the merchant module
        // is absent.
        if (component.merchantModule == null) {
            throw null;
        }
        DynamicMerchantPaymentPresenterImpl presenterImpl =
                new DynamicMerchantPaymentPresenterImpl(merchantRepository, errorStream);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;

        // The cast throws ClassCastException unless the host activity implements PaymentHost.
        this.listener = (PaymentHost) this.getActivity();

        this.presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_merchant_payment, container, false);
    }

    @Override
    public void onDestroy() {
        this.presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        this.listener.onFragmentResumed(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The toolbar's elevation moves onto the balance group and the action bar drops to 0f. A
        // bar at 8f, for example, leaves the group at 8f and the bar flat. The value is read
        // before flattening, because afterwards getToolbarElevation would return 0f.
        if (this.shouldElevate()) {
            float elevation = this.getToolbarElevation();
            mViewGroupBalance.setElevation(elevation);
            elevation = this.getToolbarElevation();
            if (this.shouldElevate()) {
                ((AppCompatActivity) this.getActivity()).getSupportActionBar().setElevation(0f);
            }
        }
    }

    @Override
    public void onStop() {
        float elevation = this.getToolbarElevation();
        // Puts back the elevation that onStart copied onto the balance group, so in the example
        // the bar returns to 8f. This runs before super.onStop.
        if (this.shouldElevate()) {
            ((AppCompatActivity) this.getActivity()).getSupportActionBar().setElevation(mViewGroupBalance.getElevation());
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The amount field is read-only, so it changes only through showAmount. The balance group
        // is hidden as well.
        mEditTextAmount.setEnabled(false);
        mViewGroupBalance.setVisibility(View.GONE);
        // onViewReady runs after the field setup above, so presenter updates land on a view that
        // is already prepared.
        this.presenter.onViewReady();
    }

    /**
     * The host activity's contract. onFragmentResumed, used in onResume, comes from BaseView.
     */
    public interface PaymentHost extends BaseView {

        void onMerchantLoaded(MerchantPayment payment);

        void showError(String title, IxmeMexError error);

    }
}
