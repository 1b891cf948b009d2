package app.core.feature.addmoney.view.fragment;

import com.ixmemex.domain.model.ExecutePullFunds;
import com.ixmemex.domain.model.IxmeMexError;

/** The confirmation of a card top-up: amount, fee, what the card is charged, and the card. */
public interface AddMoneyViaCardConfirmationView {

    void showAltSpiel();

    void showDefaultSpiel();

    void setAmountAndCurrency(String amount, String currency);

    void setDeductedAmount(String deductedAmount);

    void setConvenienceFee(String convenienceFee);

    void setCardNumber(String maskedCardNumber);

    void setCardSchemeImageA();

    void setCardSchemeImageB();

    void setCardSchemeImageC();

    void onSubmitSuccess(ExecutePullFunds executePullFunds);

    void onSubmitFailure(ExecutePullFunds executePullFunds);

    void showError(IxmeMexError ixmeMexError);
}
