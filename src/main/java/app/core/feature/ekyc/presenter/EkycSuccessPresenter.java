package app.core.feature.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.common.base.BaseView;

/** The dialog that tells the application was received, with a resend of the validation code. */
public interface EkycSuccessPresenter extends ViewAttachablePresenter<BaseView> {

    void resend();
}
