package core.app.feature.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.common.base.UpdaterView;

/** The partner's instructions: icon and steps come with the screen, so there is nothing to load. */
public interface PartnerDetailsPresenter extends ViewAttachablePresenter<UpdaterView> {
}
