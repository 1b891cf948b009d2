package core.app.feature.negosyo.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.negosyo.view.contract.NegosyoOtpView;

/** The customer's SMS code screen's host presenter. */
public interface NegosyoOtpPresenter extends ViewAttachablePresenter<NegosyoOtpView> {
}
