/*
 * Fills a saved card's row with its name, its masked number and a logo resource chosen from its
 * scheme.
 */
package shared.app.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.VaultedCard;

import shared.app.feature.addmoney.view.viewholder.VaultedCardView;
import shared.app.feature.card.view.helper.CardImageHelper;

/** Fills a saved card's row. */
public class VaultedCardPresenter {

    public final VaultedCardView mView;

    public VaultedCardPresenter(VaultedCardView view) {
        this.mView = view;
    }

    public void bind(VaultedCard card) {
        mView.setCardName(card.name);
        mView.setCardNumber(card.maskedNumber);
        // The scheme is matched ignoring case, so "VISA" and "visa" give the same logo; any other
        // scheme, or null, gives the generic card drawable.
        mView.setCardLogo(CardImageHelper.getSchemeLogo(card.scheme));
    }
}
