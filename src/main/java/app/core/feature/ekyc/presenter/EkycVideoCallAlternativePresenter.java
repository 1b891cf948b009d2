package app.core.feature.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.ekyc.view.contract.EkycVideoCallAlternativeView;

/** The screen shown when no agent took the call: the validation code to give on the hotline. */
public interface EkycVideoCallAlternativePresenter extends ViewAttachablePresenter<EkycVideoCallAlternativeView> {

    void onViewReady();

    void retry();
}
