package core.app.feature.card.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/** The physical card's activation form: the fields the presenter reads, and what it shows back. */
public interface ActivatePhysicalCardView {
    void onDeepLinkReceived(String keyFromDeepLink);

    String getIntentDataString();

    void showDefaultSchemeLogo();

    void showSecondSchemeLogo();

    void showThirdSchemeLogo();

    /** The privacy policy. */
    void returnToPrevious();

    /** The terms and conditions. */
    void showCardList();

    /** Linked, for an account that is not verified. */
    void onCardActivationSuccess();

    void setSchemeLogoVisibility(int visibility);

    void bindInputWatchers();

    String getScreenTitle();

    String getSubtitle();

    void showCardNumberError();

    void showMonthError();

    void showYearError();

    void showCvvError();

    void showPinError();

    void showRetypePinError();

    void showRetypePinEmptyError();

    /** The card number is not 16 digits. */
    void showFirstError();

    /** The card has expired. */
    void showSecondError();

    /** The PIN is not 4 digits. */
    void showThirdError();

    void showFourthError();

    /** The CVV is not 3 digits. */
    void showFifthError();

    void showSixthError();

    /** The two PINs differ. */
    void showSeventhError();

    String getCardNumber();

    String getMonth();

    String getYear();

    String getCvv();

    String getPin();

    String getRetypePin();

    void showApiError(IxmeMexError error);

    /** Linked, for a verified account. */
    void onThreeCardsAdded();
}
