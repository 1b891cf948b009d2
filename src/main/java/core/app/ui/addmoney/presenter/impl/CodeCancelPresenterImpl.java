/*
 * Stores the code type for the cancel dialog and has the view show its message, which reads the
 * same for every type.
 */
package core.app.ui.addmoney.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.ui.addmoney.presenter.CodeCancelPresenter;
import core.app.ui.addmoney.view.dialog.CodeCancelView;

/** Every kind of code reads the same text. */
public class CodeCancelPresenterImpl extends BasePresenter<CodeCancelView> implements CodeCancelPresenter {

    public String codeType;

    @Override
    public void setCodeType(String codeType) {
        this.codeType = codeType;
        view.showMessage();
    }
}
