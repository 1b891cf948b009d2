package core.app.feature.negosyo.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.negosyo.view.contract.NegosyoTopUpView;

/** The top-up by code screen's host presenter. */
public interface NegosyoTopUpPresenter extends ViewAttachablePresenter<NegosyoTopUpView> {

    /** Shows the code form while top-up is on, else why it is off. */
    void start();
}
