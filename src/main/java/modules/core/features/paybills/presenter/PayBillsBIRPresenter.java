/*
 * Declares the tax payment form's presenter. initialize resolves the biller and loads it once a
 * view is attached. The on… callbacks feed field changes and choices in, and onContinueClick
 * checks the form and submits it. retry reloads the biller after a failed load, and getBalance
 * fills the balance row independently of the form.
 */
package modules.core.features.paybills.presenter;

import com.ixmemex.domain.model.UIComponent;

import app.core.base.mvp.ViewAttachablePresenter;
import io.reactivex.rxjava3.disposables.Disposable;
import modules.core.features.paybills.ui.view.PayBillsBIRView;

/**
 * The tax (BIR) payment form.
 */
public interface PayBillsBIRPresenter extends ViewAttachablePresenter<PayBillsBIRView> {

    void initialize();

    void getBalance();

    void onAccountNumberChanged(String accountNumber);

    void onAmountChanged(String amount);

    void onAmountFocusChange(boolean hasFocus);

    void onComponentValueChanged(UIComponent component, String value);

    void onComponentTextChanged(UIComponent component, String value);

    void onFormTypeSelected(String formSeries, String formType);

    void onFormSeriesSelected(String formSeries);

    void onContinueClick();

    void retry();

    void addDisposables(Disposable... disposables);
}
