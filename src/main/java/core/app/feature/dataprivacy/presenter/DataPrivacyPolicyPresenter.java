package core.app.feature.dataprivacy.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.dataprivacy.view.contract.DataPrivacyPolicyView;

/**
 * Presenter of the data privacy screen's terms and policy step.
 */
public interface DataPrivacyPolicyPresenter extends ViewAttachablePresenter<DataPrivacyPolicyView> {

    /** The user agreed to the terms and policy. */
    void proceed();
}
