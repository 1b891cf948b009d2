package core.app.ui.negosyo.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.ui.negosyo.view.contract.NegosyoTopUpView;

/** The add-money code form's presenter. */
public interface NegosyoTopUpPresenter extends ViewAttachablePresenter<NegosyoTopUpView> {

    void onViewReady();

    /** Looks the typed code up, for the agent to confirm what it tops up. */
    void submitAddMoneyCode();
}
