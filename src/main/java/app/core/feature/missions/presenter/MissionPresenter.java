/*
 * Declares the missions screen's presenter, attached to a MissionsView and set going by start.
 */
package app.core.feature.missions.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.missions.view.activity.MissionsView;

public interface MissionPresenter extends ViewAttachablePresenter<MissionsView> {

    void start();
}
