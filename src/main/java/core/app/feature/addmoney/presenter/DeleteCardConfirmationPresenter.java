/*
 * Presenter contract for confirming a card's deletion; setCardName gives it the card's name to
 * show.
 */
package core.app.feature.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.addmoney.view.dialog.DeleteCardConfirmationView;

public interface DeleteCardConfirmationPresenter extends ViewAttachablePresenter<DeleteCardConfirmationView> {

    void setCardName(String cardName);
}
