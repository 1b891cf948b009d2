package app.core.domain.model;

import com.ixmemex.domain.model.Mission;

/**
 * A row of the missions list: the mission it shows.
 */
public class MissionItem {

    public final Mission mission;

    public MissionItem(Mission mission) {
        this.mission = mission;
    }
}
