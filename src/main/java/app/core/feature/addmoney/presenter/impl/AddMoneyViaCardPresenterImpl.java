/*
 * Drives the card top-up form. onViewReady sets up the watchers, the label and the default fee,
 * then hides the saved-card group when there is no saved card, or swaps the card fields for it.
 * onCardNumberChanged picks the scheme logo from the leading digits, and onCardScanned copies a
 * scanned number and expiry into the form. onContinueClicked checks every field it needs, shows
 * all errors at once, and only if all pass has the backend create the pull from the saved card's
 * token or the typed details, passing the pull and card state to the view.
 */
package app.core.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VaultedCard;

import java.util.Arrays;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.domain.addmoney.AddMoneyModule;
import app.core.feature.addmoney.presenter.AddMoneyViaCardPresenter;
import app.core.feature.addmoney.view.contract.AddMoneyViaCardView;
import cards.pay.paycardsrecognizer.sdk.Card;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Checks the card form on Continue and asks the backend for the pull. A saved card needs only an
 * amount; a new card needs a number that passes the Luhn check, an expiry and a 3- or 4-digit CVV.
 */
public class AddMoneyViaCardPresenterImpl extends BasePresenter<AddMoneyViaCardView>
        implements AddMoneyViaCardPresenter {

    /** The card states the confirmation shows: a saved card, or a new one the backend saves. */
    public static final int CARD_SAVED = 1;
    /**
     * CARD_NEW is the state the confirmation checks to show the spiel about saving the card.
     */
    public static final int CARD_NEW = 2;

    private static final List<Integer> AMOUNTS = Arrays.asList(500, 1000, 2000, 3000, 5000, 10000, 15000, 20000);

    public final AddMoneyModule addMoneyModule;

    public AddMoneyViaCardPresenterImpl(AddMoneyModule addMoneyModule) {
        this.addMoneyModule = addMoneyModule;
    }

    @Override
    public List<Integer> getDynamicAmounts() {
        return AMOUNTS;
    }

    @Override
    public void onViewReady() {
        view.setupTextWatchers();
        view.setAmountLabel("PHP");
        view.showDefaultConvenienceFee();
        VaultedCard card = view.getVaultedCard();
        if (card == null) {
            view.hideVaultedCard();
            return;
        }
        // A saved card needs no details: only its name and scheme show.
        view.hideCardGroups();
        view.showVaultedCardGroup();
        view.setVaultedCardText(card.name + " " + card.maskedNumber);
        if ("visa".equals(card.scheme)) {
            view.showVaultedSchemeBrand();
        } else if ("mastercard".equals(card.scheme)) {
            view.showVaultedSchemeAlternate();
        } else {
            view.showVaultedSchemeDefault();
        }
    }

    @Override
    public void onCardNumberChanged() {
        String number = view.getCardNumber();
        if (number.isEmpty()) {
            view.clearCardScheme();
        } else if (number.startsWith("4")) {
            view.showCardSchemeBrand();
        } else if (number.matches("^(5[1-5]|2[2-7]).*")) {
            view.showCardSchemeAlternate();
        } else {
            view.showCardSchemeDefault();
        }
    }

    @Override
    public void onCardScanned(Card card) {
        if (card.getCardNumber() != null) {
            view.setCardNumber(card.getCardNumber());
        }
        // The scanner reads the expiry as "MM/YY"; the pickers show the month and the full year.
        String expiry = card.getExpirationDate();
        // Only two digits, a slash and two digits are copied: the month is the first pair and the
        // year is 20 followed by the second pair; any other shape leaves the pickers as they were.
        if (expiry != null && expiry.matches("\\d{2}/\\d{2}")) {
            view.setMonth(expiry.substring(0, 2));
            view.setYear("20" + expiry.substring(3));
        }
    }

    @Override
    public void onContinueClicked() {
        String amount = view.getAmount();
        boolean valid = true;
        // Only the exact string 0 is an amount error; no check returns early, so every failing
        // field shows its error together.
        if ("0".equals(amount)) {
            view.showDynamicAmountError();
            valid = false;
        }
        VaultedCard card = view.getVaultedCard();
        if (card == null) {
            if (!isCardNumber(view.getCardNumber())) {
                view.showCardNumberError();
                valid = false;
            }
            if (view.getMonth().isEmpty()) {
                view.showMonthError();
                valid = false;
            }
            if (view.getYear().isEmpty()) {
                view.showYearError();
                valid = false;
            }
            if (!view.getCvv().matches("\\d{3,4}")) {
                view.showCvvError();
                valid = false;
            }
        }
        if (!valid) {
            return;
        }
        // The state comes from the same saved-card check that picks the request below, so the
        // confirmation's spiel matches what was sent.
        int cardState = card != null ? CARD_SAVED : CARD_NEW;
        addDisposables((card != null
                ? addMoneyModule.createVaultedCardPullFunds(amount, card.tokenId)
                : addMoneyModule.createCardPullFunds(amount, view.getCardNumber(), view.getMonth(), view.getYear(),
                        view.getCvv(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pullFunds -> view.onPullFundsCreated(pullFunds, cardState),
                        error -> view.showPaymentError(IxmeMexError.from(error))));
    }

    /** 13 to 19 digits that pass the Luhn check. */
    static boolean isCardNumber(String number) {
        // The pattern rejects anything but 13 to 19 ASCII digits before the sum, so the char
        // arithmetic below always gives 0 to 9.
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            // Counting from the right, every second digit is doubled and 9 taken off a result
            // above 9: for 4111111111111111 the doubled 4 gives 8, seven doubled 1s give 14, the
            // eight others add 8, so 30 passes.
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
