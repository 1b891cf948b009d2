package e.a.a.f.c.d;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PayId;

/** The amount of a 7-Eleven cash-in. */
public interface SevenElevenView {

    void showMinAmountHint(String minAmount, String currency);

    void showMaxAmountHint(String maxAmount, String currency);

    void hideHint();

    void setAmountRange(double minAmount, double maxAmount);

    /** The amount as typed, without the currency and separators. */
    String getAmount();

    /** The reference as a barcode, without a fee. */
    void navigateToReview(PayId payId, String editAmountStepsHTML);

    /** The reference with its fee and what reaches the wallet. */
    void navigateToConfirm(PayId payId, String editAmountStepsHTML);

    void showError(IxmeMexError error);

    /** Tells the limits the amount must keep to. */
    void showInfoDialog(String minAmount, String currency);
}
