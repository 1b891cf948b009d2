package e.app.feature.addmoney.presenter;

import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInTopUpCode;

import app.core.base.mvp.ViewAttachablePresenter;
import e.app.feature.addmoney.view.fragment.MoneyInCodeView;

public interface MoneyInCodePresenter extends ViewAttachablePresenter<MoneyInCodeView> {

    void loadCode(MoneyInTopUpCode moneyInTopUpCode, LoadUpPartner loadUpPartner);

    /** Replaces the code with a new one from the backend. */
    void generateNewCode();
}
