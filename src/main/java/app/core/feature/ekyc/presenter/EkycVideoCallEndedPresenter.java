package app.core.feature.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.common.base.BaseView;

/** The dialog after a video call that ended without the check: Done, or Call again. */
public interface EkycVideoCallEndedPresenter extends ViewAttachablePresenter<BaseView> {
}
