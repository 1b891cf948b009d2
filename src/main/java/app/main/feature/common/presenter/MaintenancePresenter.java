package app.main.feature.common.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.common.view.activity.MaintenanceView;

/**
 * Presenter of the maintenance screen's host: attaching shows the screen.
 */
public interface MaintenancePresenter extends ViewAttachablePresenter<MaintenanceView> {
}
