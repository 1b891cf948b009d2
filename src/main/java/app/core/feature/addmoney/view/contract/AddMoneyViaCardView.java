package app.core.feature.addmoney.view.contract;

import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VaultedCard;

/** The card top-up form: a new card's number, expiry and CVV, or a saved card, and a preset amount. */
public interface AddMoneyViaCardView {

    void setupTextWatchers();

    void showDynamicAmountError();

    void showCardNumberError();

    void showCvvError();

    void showMonthError();

    void showYearError();

    void showCardSchemeBrand();

    void showCardSchemeAlternate();

    void showCardSchemeDefault();

    void clearCardScheme();

    void showVaultedCardGroup();

    void hideVaultedCard();

    void showVaultedSchemeBrand();

    void showVaultedSchemeAlternate();

    void showVaultedSchemeDefault();

    void showDefaultConvenienceFee();

    void setConvenienceFeeLabel(String convenienceFeeAmount);

    void setAmountLabel(String dynamicAmount);

    void setCardNumber(String cardNumber);

    void setMonth(String month);

    void setYear(String year);

    void setVaultedCardText(String vaultedCardText);

    void hideCardGroups();

    void hideAcceptedCards();

    /** The saved card the form was opened with, or null for a new card. */
    VaultedCard getVaultedCard();

    String getCardNumber();

    String getCvv();

    String getMonth();

    String getYear();

    String getAmount();

    /** The backend made the pull; {@code cardState} says whether the card is saved (1) or new (2). */
    void onPullFundsCreated(CreatePullFunds createPullFunds, int cardState);

    void showPaymentError(IxmeMexError messageError);
}
