/*
 * Loads the account's missions from the backend and turns each response entry, with its actions,
 * into the domain Mission. getMissions walks the list and toMission builds each item. A null list
 * at either level gives an empty list, not an error.
 */
package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.MissionsResponse;
import com.ixmemex.domain.model.AutoValue_Mission;
import com.ixmemex.domain.model.Mission;
import com.ixmemex.domain.model.MissionAction;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The missions running now for the signed-in account, with the account's progress in each.
 */
public class MissionsRepository {

    public final IxmeMexClientApi api;

    public MissionsRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<Mission>> getMissions() {
        // Missions keep the response's order, and a response without a missions list yields an
        // empty list.
        return api.getMissions().map(response -> {
            List<Mission> missions = new ArrayList<>();
            if (response.missions != null) {
                for (MissionsResponse.MissionInfo info : response.missions) {
                    missions.add(toMission(info));
                }
            }
            return missions;
        });
    }

    private static Mission toMission(MissionsResponse.MissionInfo info) {
        // Each action keeps only its name and whether it is done, in the response's order, and a
        // null actions list becomes an empty one.
        List<MissionAction> actions = new ArrayList<>();
        if (info.actions != null) {
            for (MissionsResponse.Action action : info.actions) {
                actions.add(new MissionAction(action.name, action.done));
            }
        }
        // The mission's id is its name, and its action id the link of its mechanics.
        return new AutoValue_Mission(info.id, info.title, info.mechanicsLink, info.bannerUrl, info.description,
                info.startDate, info.endDate, info.reward, info.rewardBody, info.mechanics, info.mechanicsLinkText,
                info.progress, info.completed, actions);
    }
}
