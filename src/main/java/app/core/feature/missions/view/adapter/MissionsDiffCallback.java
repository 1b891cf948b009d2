/*
 * Compares two MissionItem lists for DiffUtil. Items are matched by their mission's name; a
 * matched pair needs no rebind while title and progress stay equal, so a change only in another
 * field, such as the reward, is not reported as a change.
 */
package app.core.feature.missions.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.ixmemex.domain.model.$$AutoValue_Mission;
import com.ixmemex.domain.model.Mission;

import java.util.List;
import java.util.Objects;

import app.core.domain.model.MissionItem;

/**
 * What changed between two answers of the missions list: a mission is the same one by its name,
 * and shows the same while its title and progress are.
 */
public class MissionsDiffCallback extends DiffUtil.Callback {

    private final List<MissionItem> oldItems;
    private final List<MissionItem> newItems;

    public MissionsDiffCallback(List<MissionItem> oldItems, List<MissionItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Objects.equals treats two null names as equal, so two missions without names count as
        // the same item.
        return Objects.equals(oldItems.get(oldPosition).mission.name, newItems.get(newPosition).mission.name);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        Mission before = oldItems.get(oldPosition).mission;
        Mission after = newItems.get(newPosition).mission;
        // A changed title or progress alone makes a matched row rebind; with equal titles,
        // progress 40 against 55 counts as changed.
        return Objects.equals(before.title, after.title)
                && progress(before) == progress(after);
    }

    private static int progress(Mission mission) {
        // A mission of another type counts as progress 0, so two such missions with equal titles
        // compare as unchanged.
        return mission instanceof $$AutoValue_Mission ? (($$AutoValue_Mission) mission).progress : 0;
    }
}
