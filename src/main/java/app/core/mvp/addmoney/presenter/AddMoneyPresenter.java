package app.core.mvp.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.mvp.addmoney.view.activity.AddMoneyView;

public interface AddMoneyPresenter extends ViewAttachablePresenter<AddMoneyView> {

    /** The flow's first screen, on a fresh start. */
    void start();
}
