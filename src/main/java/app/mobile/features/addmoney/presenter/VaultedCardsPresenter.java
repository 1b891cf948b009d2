/*
 * The presenter contract for the saved-cards screen: loading the cards and deleting one.
 */
package app.mobile.features.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.mobile.features.addmoney.ui.view.VaultedCardsView;

public interface VaultedCardsPresenter extends ViewAttachablePresenter<VaultedCardsView> {

    /**
     * Delivers its results through the attached VaultedCardsView, not through a return value.
     */
    void getVaultedCards();

    /** Forgets the card shown at {@code position}. */
    void deleteCard(int position, String cardTokenId);
}
