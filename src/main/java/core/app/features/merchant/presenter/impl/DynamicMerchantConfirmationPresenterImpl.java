/*
 * Reuses the static confirmation flow, loading and paying the same way, and changes only where the
 * result goes: success goes to showPayment and a payment_closed failure to the dialog that ends
 * the flow, with every other failure handled as in the parent.
 */
package core.app.features.merchant.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.MerchantPayment;

import core.app.data.repository.MerchantRepository;
import core.app.features.merchant.presenter.DynamicMerchantConfirmationPresenter;
import core.app.features.merchant.view.fragment.DynamicMerchantConfirmationView;
import core.app.storage.preference.PreferenceStore;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Pay pays the merchant's own payment; the backend moves the money. A payment that can no longer be
 * paid (already paid, unknown) ends the flow.
 */
public class DynamicMerchantConfirmationPresenterImpl extends MerchantConfirmationPresenterImpl
        implements DynamicMerchantConfirmationPresenter {

    /**
     * Kept besides the parent's own reference because only this type has showPayment and
     * showErrorDialog.
     */
    private DynamicMerchantConfirmationView dynamicView;

    public DynamicMerchantConfirmationPresenterImpl(PreferenceStore preferenceStore,
            MerchantRepository merchantRepository, Subject<IxmeMexError> errorStream) {
        super(preferenceStore, merchantRepository, errorStream);
    }

    @Override
    public void attachView(DynamicMerchantConfirmationView view) {
        dynamicView = view;
        super.attachView(view);
    }

    @Override
    protected void showPaid(MerchantPayment paid) {
        dynamicView.showPayment(paid);
    }

    @Override
    protected void showFailure(IxmeMexError error) {
        // The error code alone decides; any other code, null included, falls back to the parent's
        // showError.
        if ("payment_closed".equals(error.code())) {
            dynamicView.showErrorDialog(error);
        } else {
            super.showFailure(error);
        }
    }
}
