/*
 * Passes the reference number received by the success screen straight to its view, without storing
 * it.
 */
package mobile.app.feature.ekyc.presenter.impl;

import app.core.base.mvp.BasePresenter;
import mobile.app.feature.ekyc.presenter.EkycSuccessPresenter;
import mobile.app.feature.ekyc.view.contract.EkycSuccessView;

/** Shows the reference number the filed application got. */
public class EkycSuccessPresenterImpl extends BasePresenter<EkycSuccessView> implements EkycSuccessPresenter {

    @Override
    public void onReferenceIdReceived(String referenceId) {
        view.setReferenceId(referenceId);
    }
}
