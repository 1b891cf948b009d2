/*
 * A biller's payment form as its view drives it. onViewReady loads the form, and the value and
 * focus callbacks record what the user enters. onContinueClicked checks the entries before going
 * on. onRetryClicked loads the biller again after a failure.
 */
package core.app.feature.paybills.presenter;

import com.ixmemex.domain.model.UIComponent;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.paybills.view.form.PayBillsView;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * A biller's payment form.
 */
public interface PayBillsPresenter extends ViewAttachablePresenter<PayBillsView> {

    void onViewReady();

    void getBalance();

    void setAccountNumber(String accountNumber);

    void setAmount(String amount);

    void onInputValueChanged(UIComponent component, String value);

    void onSpinnerValueSelected(UIComponent component, String value);

    void onAccountNumberError();

    void onAmountValid();

    void onAmountFocusChanged(boolean hasFocus);

    void onBarcodeClicked();

    void onContinueClicked();

    void onRetryClicked();

    void addDisposables(Disposable... disposables);
}
