package core.app.features.addmoney.presenter;

import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInCode;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.features.addmoney.ui.view.MoneyInBarcodeView;

public interface MoneyInBarcodePresenter extends ViewAttachablePresenter<MoneyInBarcodeView> {

    void loadData(MoneyInCode moneyInCode, LoadUpPartner loadUpPartner);

    /** Replaces the code with a new one from the backend. */
    void generateNewCode();
}
