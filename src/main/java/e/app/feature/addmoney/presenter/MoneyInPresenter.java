package e.app.feature.addmoney.presenter;

import com.ixmemex.domain.model.LoadUpPartner;

import app.core.base.mvp.ViewAttachablePresenter;
import e.app.feature.addmoney.view.fragment.MoneyInView;

/** Checks the amount against the partner's limits and asks the backend for the code. */
public interface MoneyInPresenter extends ViewAttachablePresenter<MoneyInView> {

    void initialize(LoadUpPartner loadUpPartner);

    void submitAmount();
}
