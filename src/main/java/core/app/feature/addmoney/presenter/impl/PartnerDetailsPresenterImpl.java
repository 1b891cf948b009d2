/*
 * Adds no members of its own; all its behaviour is whatever BasePresenter gives for an
 * UpdaterView.
 */
package core.app.feature.addmoney.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.common.base.UpdaterView;
import core.app.feature.addmoney.presenter.PartnerDetailsPresenter;

public class PartnerDetailsPresenterImpl extends BasePresenter<UpdaterView> implements PartnerDetailsPresenter {
}
