/*
 * Declares the benefits screen's presenter, whose one step runs when its view is ready.
 */
package app.core.mvp.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.mvp.ekyc.view.contract.EkycBenefitsView;

/** The eKYC benefits screen. */
public interface EkycBenefitsPresenter extends ViewAttachablePresenter<EkycBenefitsView> {

    void onViewReady();
}
