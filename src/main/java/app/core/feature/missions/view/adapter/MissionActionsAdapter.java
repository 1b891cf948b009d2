/*
 * Binds a mission's actions to rows inflated from item_mission_action, one row per entry in
 * actions. Each row shows the action's name, and the holder's presenter decides whether the action
 * is done, which sets or clears a strike-through on the name.
 */
package app.core.feature.missions.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.MissionAction;
import com.ixmemex.ui.missions.view.viewholder.impl.MissionActionViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The things a mission asks the user to do; the ones done are struck through.
 */
public class MissionActionsAdapter extends RecyclerView.Adapter<MissionActionViewHolder> {

    public final Context context;
    /**
     * The backing list; nothing in this class fills it, so the code that changes it must also
     * notify the adapter, as RecyclerView requires.
     */
    public final List<MissionAction> actions = new ArrayList<>();

    public MissionActionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    @NonNull
    @Override
    public MissionActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mission_action, parent, false);
        return new MissionActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MissionActionViewHolder holder, int position) {
        MissionAction action = actions.get(position);
        holder.mTextViewName.setText(action.name);
        // Both branches are needed because holders are recycled: a struck-through name would
        // otherwise stay struck on a later row whose action is not done. The bitwise or and
        // and-not leave the other paint flags as they were.
        int flags = holder.mTextViewName.getPaintFlags();
        holder.mTextViewName.setPaintFlags(holder.presenter.isDone(action)
                ? flags | Paint.STRIKE_THRU_TEXT_FLAG : flags & ~Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
