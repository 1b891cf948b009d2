package app.core.mvp.addmoney.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.mvp.addmoney.presenter.AddMoneyPresenter;
import app.core.mvp.addmoney.view.activity.AddMoneyView;

/** Add money starts on the list of ways to add money. */
public class AddMoneyPresenterImpl extends BasePresenter<AddMoneyView> implements AddMoneyPresenter {

    @Override
    public void start() {
        view.showLoadUpPartner();
    }
}
