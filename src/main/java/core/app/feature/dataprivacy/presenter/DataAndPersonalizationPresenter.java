package core.app.feature.dataprivacy.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.dataprivacy.view.contract.DataAndPersonalizationView;

/**
 * Presenter of the data privacy screen's consent step.
 */
public interface DataAndPersonalizationPresenter extends ViewAttachablePresenter<DataAndPersonalizationView> {

    /** The "enable all" box: every consent follows it. */
    void setDataAndPersonalizationEnabled(boolean enabled);

    /** The user is done choosing. */
    void proceed();
}
