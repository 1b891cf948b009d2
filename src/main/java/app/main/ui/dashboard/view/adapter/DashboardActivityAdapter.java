package app.main.ui.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.viewholder.impl.NoActivityViewHolder;
import com.ixmemex.ui.dashboard.view.viewholder.impl.UserActivityViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.RecentActivityItem;
import app.core.domain.model.RecentItem;

/**
 * The agent dashboard's activity list: a row per activity, the "add money" row while there is none,
 * and a loading row at the end while the next page comes. View types are the rows' layouts.
 */
public class DashboardActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Filled by the screen, which then notifies the adapter. */
    public final List<RecentItem> dashboardItems = new ArrayList<>();
    public final Context context;
    public final OnActivityClickListener listener;
    public boolean loadMoreShown;

    public DashboardActivityAdapter(Context context, OnActivityClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isLoadMoreShown() {
        return loadMoreShown;
    }

    public void setLoadMoreShown(boolean shown) {
        loadMoreShown = shown;
        if (shown) {
            notifyItemInserted(dashboardItems.size());
        } else {
            notifyItemRemoved(dashboardItems.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dashboardItems.isEmpty()) {
            return R.layout.item_no_activity;
        }
        return position < dashboardItems.size() ? R.layout.item_user_activity : R.layout.item_load_more;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(viewType, parent, false);
        if (viewType == R.layout.item_user_activity) {
            return new UserActivityViewHolder(view, listener::onActivityClicked, true);
        }
        if (viewType == R.layout.item_no_activity) {
            return new NoActivityViewHolder(view, listener);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserActivityViewHolder) {
            ((UserActivityViewHolder) holder).bind(context, ((RecentActivityItem) dashboardItems.get(position)).activity, true);
        }
    }

    @Override
    public int getItemCount() {
        if (dashboardItems.isEmpty()) {
            return 1;
        }
        return dashboardItems.size() + (loadMoreShown ? 1 : 0);
    }

    /** The screen that opens a tapped activity and adds money from the empty list. */
    public interface OnActivityClickListener extends NoActivityViewHolder.NoActivityListener {
        void onActivityClicked(UserActivity activity);
    }
}
