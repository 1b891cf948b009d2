/*
 * Declares the details presenter, attached to a MissionDetailsView, which is given the mission to
 * show and told when the mechanics link is tapped.
 */
package app.core.feature.missions.presenter;

import com.ixmemex.domain.model.Mission;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.missions.view.fragment.MissionDetailsView;

public interface MissionDetailsPresenter extends ViewAttachablePresenter<MissionDetailsView> {

    void loadMission(Mission mission);

    void onMechanicsLinkClicked(String actionId);
}
