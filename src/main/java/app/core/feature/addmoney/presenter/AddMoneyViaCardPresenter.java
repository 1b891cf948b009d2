package app.core.feature.addmoney.presenter;

import java.util.List;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.addmoney.view.contract.AddMoneyViaCardView;
import cards.pay.paycardsrecognizer.sdk.Card;

/** The card top-up form's rules: the card's scheme, the checks on Continue and the backend's pull. */
public interface AddMoneyViaCardPresenter extends ViewAttachablePresenter<AddMoneyViaCardView> {

    /** The preset amounts the user picks from, in pesos. */
    List<Integer> getDynamicAmounts();

    void onViewReady();

    void onCardNumberChanged();

    void onCardScanned(Card card);

    void onContinueClicked();
}
