package app.core.ui.missions.presenter.viewholder;

import com.ixmemex.domain.model.$$AutoValue_Mission;

import app.core.feature.missions.presenter.impl.MissionDetailsPresenterImpl;
import app.core.ui.missions.view.viewholder.MissionView;

/**
 * How a row of the missions list shows a mission's progress and its last day.
 */
public class MissionPresenter {

    public final MissionView view;

    public MissionPresenter(MissionView view) {
        this.view = view;
    }

    public String getPercentComplete($$AutoValue_Mission mission) {
        return mission.progress + "%";
    }

    /** The last day, as the mission's details show it. */
    public String getValidity($$AutoValue_Mission mission) {
        return MissionDetailsPresenterImpl.displayDate(mission.endDate);
    }
}
