package core.app.ui.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.ui.addmoney.view.dialog.CodeExpiredView;

public interface CodeExpiredPresenter extends ViewAttachablePresenter<CodeExpiredView> {

    /** The kind of code the dialog is about: "moneyIn", "moneyInBarcode" or "711". */
    void setCodeType(String codeType);
}
