/*
 * Passes the card name unchanged to the attached view's showSpiel; the presenter keeps no state of
 * its own and calls no service.
 */
package core.app.feature.addmoney.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.addmoney.presenter.DeleteCardConfirmationPresenter;
import core.app.feature.addmoney.view.dialog.DeleteCardConfirmationView;

public class DeleteCardConfirmationPresenterImpl extends BasePresenter<DeleteCardConfirmationView>
        implements DeleteCardConfirmationPresenter {

    @Override
    public void setCardName(String cardName) {
        view.showSpiel(cardName);
    }
}
