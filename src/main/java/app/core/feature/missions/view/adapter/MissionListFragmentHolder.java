/*
 * Turns MissionItem wrappers into rows inflated from item_mission. Each holder is built with the
 * context and this adapter as its click listener, and every bind stores the row's mission on the
 * holder. The validity and percent texts come from the holder's presenter; the title, description,
 * reward, progress and banner are read straight off the mission.
 */
package app.core.feature.missions.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_Mission;
import com.ixmemex.ui.missions.view.viewholder.impl.MissionViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.MissionItem;
import e.f.c.a.ImageLoader;

/**
 * The missions list's rows. A tap on a row goes to the list that hosts them.
 */
public class MissionListFragmentHolder extends RecyclerView.Adapter<MissionViewHolder>
        implements MissionViewHolder.MissionClickListener {

    /** The list that hosts the rows; a row's tap reaches its presenter. */
    public interface Listener {
    }

    public final Context context;
    public final Listener missionsView;
    public final List<MissionItem> missions = new ArrayList<>();

    public MissionListFragmentHolder(Context context, Listener missionsView) {
        this.context = context;
        this.missionsView = missionsView;
    }

    @Override
    public int getItemCount() {
        return missions.size();
    }

    @NonNull
    @Override
    public MissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mission, parent, false);
        // The adapter itself is passed as the holder's MissionClickListener.
        return new MissionViewHolder(view, context, this);
    }

    @Override
    public void onBindViewHolder(@NonNull MissionViewHolder holder, int position) {
        // Every item's mission must be a $$AutoValue_Mission; any other Mission subtype throws
        // ClassCastException here.
        $$AutoValue_Mission mission = ($$AutoValue_Mission) missions.get(position).mission;
        holder.mission = mission;
        holder.mTextViewTitle.setText(mission.title);
        holder.mTextViewDescription.setText(mission.description);
        holder.mTextViewRewardsAmount.setText(mission.reward);
        // A null reward hides the amount view; an empty string still leaves it visible.
        holder.mTextViewRewardsAmount.setVisibility(mission.reward != null ? View.VISIBLE : View.GONE);
        // The presenter's validity text fills the missions_valid_until string resource.
        holder.mTextViewValidity.setText(context.getString(R.string.missions_valid_until,
                holder.presenter.getValidity(mission)));
        holder.mTextViewPercentComplete.setText(holder.presenter.getPercentComplete(mission));
        holder.mProgressBar.setProgress(mission.progress);
        ImageLoader.loadImage(context, mission.bannerUrl, holder.mImageViewBanner, R.drawable.bg_image_error);
    }
}
