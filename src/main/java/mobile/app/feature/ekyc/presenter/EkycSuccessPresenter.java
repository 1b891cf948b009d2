/*
 * Declares the success screen's presenter, whose one extra call hands it the filed application's
 * reference number.
 */
package mobile.app.feature.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import mobile.app.feature.ekyc.view.contract.EkycSuccessView;

/** The eKYC submission success screen. */
public interface EkycSuccessPresenter extends ViewAttachablePresenter<EkycSuccessView> {

    void onReferenceIdReceived(String referenceId);
}
