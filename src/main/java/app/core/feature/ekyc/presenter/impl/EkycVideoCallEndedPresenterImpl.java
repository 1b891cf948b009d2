package app.core.feature.ekyc.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.common.base.BaseView;
import app.core.feature.ekyc.presenter.EkycVideoCallEndedPresenter;

/** The call-ended dialog's presenter: its buttons go to the call screen, so it only holds the view. */
public class EkycVideoCallEndedPresenterImpl extends BasePresenter<BaseView> implements EkycVideoCallEndedPresenter {
}
