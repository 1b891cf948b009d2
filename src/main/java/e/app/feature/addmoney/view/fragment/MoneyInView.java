package e.app.feature.addmoney.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInCode;
import com.ixmemex.domain.model.MoneyInTopUpCode;

/** The amount of a cash-in at an over-the-counter partner. */
public interface MoneyInView {

    /** The amount as typed, without the currency and separators. */
    String getAmount();

    void setAmountLimits(String amountMin, String amountMax, double min, double max);

    void setNote(String note);

    void hideNote();

    void hideHint();

    /** A barcode the partner scans. */
    void navigateToMoneyInReview(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner);

    /** A code with a fee. */
    void navigateToTopUpCode(MoneyInTopUpCode moneyInTopUpCode, LoadUpPartner loadUpPartner);

    void navigateToMoneyInCode(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner);

    void showAmountError(String amountMin, String amountMax);

    void showIxmeMexError(IxmeMexError ixmeMexError);
}
