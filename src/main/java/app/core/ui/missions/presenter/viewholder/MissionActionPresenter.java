package app.core.ui.missions.presenter.viewholder;

import com.ixmemex.domain.model.MissionAction;

import app.core.ui.missions.view.viewholder.MissionActionView;

/**
 * Whether a row of a mission's things to do shows as done.
 */
public class MissionActionPresenter {

    public final MissionActionView view;

    public MissionActionPresenter(MissionActionView view) {
        this.view = view;
    }

    public boolean isDone(MissionAction action) {
        return action.done;
    }
}
