/*
 * Shows recent activities and turns two gestures into listener calls: a row tap goes to
 * onActivityClicked and a horizontal swipe goes to onActivityDismissed. Every entry in items must
 * be a RecentActivityItem, since both binding and swiping cast to it.
 */
package app.core.ui.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.viewholder.impl.UserActivityViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.RecentActivityItem;
import app.core.domain.model.RecentItem;

/**
 * The home screen's recent activities: a tap opens one, a swipe aside dismisses it.
 */
public class RecentActivitiesAdapter extends RecyclerView.Adapter<UserActivityViewHolder> {

    /** Filled by the screen, which then notifies the adapter. */
    public final List<RecentItem> items = new ArrayList<>();

    public final Context context;
    public final Listener listener;

    public RecentActivitiesAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UserActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_activity, parent, false);
        return new UserActivityViewHolder(view, listener::onActivityClicked, true);
    }

    @Override
    public void onBindViewHolder(@NonNull UserActivityViewHolder holder, int position) {
        holder.bind(context, ((RecentActivityItem) items.get(position)).activity, true);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Each attach sets up a swipe helper with no drag directions (0) and both horizontal swipe
        // directions, and onMove returning false keeps rows from being reordered.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                    @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                // The position is NO_POSITION while the row's adapter data waits on a pending
                // update, and such swipes are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    // The row stays until the backend took the activity off; the list update then removes it.
                    notifyItemChanged(position);
                    // notifyItemChanged above makes the swiped row rebind and draw back in place;
                    // the listener then gets the activity at that same position.
                    listener.onActivityDismissed(((RecentActivityItem) items.get(position)).activity);
                }
            }
        }).attachToRecyclerView(recyclerView);
    }

    /**
     * Implemented by the screen; both callbacks receive the UserActivity the row holds.
     */
    public interface Listener {

        void onActivityClicked(UserActivity activity);

        /** The user swiped the activity aside: it leaves the list once the backend took it off. */
        void onActivityDismissed(UserActivity activity);
    }
}
