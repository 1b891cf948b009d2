/*
 * Stores the code type for the expired dialog, then tells the attached view to show its message;
 * the stored type does not change what is shown.
 */
package core.app.ui.addmoney.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.ui.addmoney.presenter.CodeExpiredPresenter;
import core.app.ui.addmoney.view.dialog.CodeExpiredView;

/** Every kind of code reads the same text. */
public class CodeExpiredPresenterImpl extends BasePresenter<CodeExpiredView> implements CodeExpiredPresenter {

    public String codeType;

    @Override
    public void setCodeType(String codeType) {
        this.codeType = codeType;
        view.showMessage();
    }
}
