package shared.app.feature.addmoney.presenter.impl;

import shared.app.feature.addmoney.view.viewholder.AddMoneyDynamicAmountView;

/** The preset amount row's presenter: it holds the row, which the adapter binds. */
public class AddMoneyDynamicAmountPresenter {

    public final AddMoneyDynamicAmountView mView;

    public AddMoneyDynamicAmountPresenter(AddMoneyDynamicAmountView view) {
        this.mView = view;
    }
}
