package core.app.feature.dataprivacy.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.dataprivacy.presenter.DataAndPersonalizationPresenter;
import core.app.feature.dataprivacy.view.contract.DataAndPersonalizationView;

/**
 * The consent step: "enable all" sets every switch, Next hands on the switches as they are.
 */
public class DataAndPersonalizationPresenterImpl extends BasePresenter<DataAndPersonalizationView>
        implements DataAndPersonalizationPresenter {

    @Override
    public void setDataAndPersonalizationEnabled(boolean enabled) {
        view.setAllConsentsChecked(enabled);
    }

    @Override
    public void proceed() {
        view.acceptConsents(view.getChosenConsents());
    }
}
