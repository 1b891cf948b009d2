package core.app.mvp.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.common.base.UpdaterView;

/** The eKYC requirements reminder; its links and button go straight to the host. */
public interface ReminderPresenter extends ViewAttachablePresenter<UpdaterView> {
}
