/*
 * Shows the confirmation step for a merchant payment. The MerchantPayment passed to newInstance is
 * read back in onViewCreated and given to the presenter, which fills the name and price through
 * the show methods. The presenter reports confirmation, payment and error results back through
 * this view, and each result is forwarded to the host activity through DynamicConfirmationHost,
 * with errors given a generic title string. Back handling is also delegated to the host. onCreate
 * must run before onViewCreated, because it builds the presenter and sets the listener.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.MerchantPayment;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.ViewUtils;
import core.app.data.repository.MerchantRepository;
import core.app.features.merchant.presenter.DynamicMerchantConfirmationPresenter;
import core.app.features.merchant.presenter.impl.DynamicMerchantConfirmationPresenterImpl;
import core.app.features.merchant.view.fragment.DynamicMerchantConfirmationView;
import core.app.di.component.AppComponent;
import core.app.storage.preference.PreferenceStore;
import core.app.common.util.Preconditions;

public class DynamicMerchantConfirmationFragment extends BaseFragment implements DynamicMerchantConfirmationView, app.core.common.base.BackPressHandler {

    @BindView(R.id.fragment_dynamic_merchant_confirmation_text_view_merchant_name)
    public TextView mTextViewName;
    @BindView(R.id.fragment_dynamic_merchant_confirmation_text_view_price)
    public TextView mTextViewPrice;
    @BindView(R.id.fragment_dynamic_merchant_confirmation_text_view_currency)
    public TextView mTextViewCurrency;

    public DynamicMerchantConfirmationPresenter presenter;
    /**
     * Cast from the host activity in onCreate, and every result and back event passes through it.
     */
    public DynamicMerchantConfirmationFragment.DynamicConfirmationHost listener;

    /**
     * The payment is stored as a Parcelable under "merchant", the same key that onViewCreated
     * reads.
     */
    public static DynamicMerchantConfirmationFragment newInstance(MerchantPayment payment) {
        Bundle args = new Bundle();
        args.putParcelable("merchant", payment);
        DynamicMerchantConfirmationFragment dynamicMerchantConfirmationFragment = new DynamicMerchantConfirmationFragment();
        dynamicMerchantConfirmationFragment.setArguments(args);
        return dynamicMerchantConfirmationFragment;
    }

    @Override
    public void showErrorDialog(IxmeMexError error) {
        // Both error paths use the same generic message as the title and differ only in which host
        // method displays it.
        this.listener.showErrorDialog(this.getString(R.string.content_generic_error_message), error);
    }

    @Override
    public void showPayment(MerchantPayment payment) {
        this.listener.showPayment(payment);
    }

    @Override
    public void showName(String name) {
        mTextViewName.setText(name);
    }

    @Override
    public void showError(IxmeMexError error) {
        this.listener.showError(this.getString(R.string.content_generic_error_message), error);
    }

    @Override
    public boolean handleBack() {
        // Returns the host's own answer, so the host decides whether the back press is consumed.
        return this.listener.handleBack();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true after telling the host marks the press as handled, so whoever calls this
        // does not go on to default back handling.
        listener.onBack();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dependencies are taken straight from the merchant component.
        AppComponent.MerchantComponentImpl component =
                (AppComponent.MerchantComponentImpl) ComponentProvider.getInstance().getMerchantComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        PreferenceStore preferenceStore = component.appComponent.preferenceStoreProvider.get();
        // The repository is created through AppComponent.createMerchantRepository each time
        // onCreate runs, instead of coming from a provider.
        MerchantRepository merchantRepository = AppComponent.createMerchantRepository(component.appComponent);
        io.reactivex.rxjava3.subjects.Subject<IxmeMexError> errorStream = component.appComponent.errorSubjectProvider.get();
        // Throwing null raises a NullPointerException, so creation stops when the merchant module
        // is absent.
        if (component.merchantModule == null) {
            throw null;
        }
        DynamicMerchantConfirmationPresenterImpl presenterImpl =
                new DynamicMerchantConfirmationPresenterImpl(preferenceStore, merchantRepository, errorStream);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;

        // The listener is set before attachView, so any presenter callback made during attachment
        // finds it in place.
        this.listener = (DynamicMerchantConfirmationFragment.DynamicConfirmationHost) this.getActivity();

        this.presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dynamic_merchant_confirmation, container, false);
    }

    @Override
    public void onDestroy() {
        this.presenter.detach();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onFragmentResumed is not declared in DynamicConfirmationHost, so it comes from BaseView,
        // which that interface extends.
        this.listener.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        // Without arguments the presenter never loads a payment, and the text views stay as
        // inflated.
        if (bundle != null) {
            MerchantPayment payment = bundle.getParcelable("merchant");
            this.presenter.loadPayment(payment);
        }
    }

    @Override
    public void showConfirmation(MerchantPayment payment) {
        this.listener.showConfirmation(payment);
    }

    @Override
    public void showPrice(String price, String currency) {
        // The price goes through ViewUtils.formatAmount, while the currency is shown unchanged in
        // its own text view.
        mTextViewPrice.setText(ViewUtils.formatAmount(price));
        mTextViewCurrency.setText(currency);
    }

    /**
     * The contract the host activity must fulfil. Through BaseView it also supplies
     * onFragmentResumed.
     */
    public interface DynamicConfirmationHost extends BaseView {

        void showConfirmation(MerchantPayment item);

        void showPayment(MerchantPayment payment);

        void showError(String title, IxmeMexError error);

        void showErrorDialog(String title, IxmeMexError error);

        void onBack();

        boolean handleBack();

    }
}
