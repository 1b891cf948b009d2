package core.app.ui.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.ui.addmoney.view.dialog.CodeCancelView;

public interface CodeCancelPresenter extends ViewAttachablePresenter<CodeCancelView> {

    /** The kind of code the dialog is about: "moneyIn", "moneyInBarcode" or "711". */
    void setCodeType(String codeType);
}
