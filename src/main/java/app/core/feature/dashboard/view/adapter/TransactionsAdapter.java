/*
 * Shows the presenter's rows, day headings and transactions, and an optional loading row after
 * them. Each row's layout id is its view type, so getItemViewType, onCreateViewHolder and
 * onBindViewHolder agree through the layout chosen. The adapter is the click listener of its own
 * transaction holders, and it passes each tap on to its Listener as a read mark and then an open.
 */
package app.core.feature.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.viewholder.impl.DateHeaderViewHolder;
import com.ixmemex.ui.dashboard.view.viewholder.impl.TransactionViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.ActivityItem;

/**
 * The transaction history's rows: day headings, the activities with their fees, and a loading row
 * at the end while the next page comes. Opening an activity also marks it read.
 */
public class TransactionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements TransactionViewHolder.TransactionClickListener, DateHeaderViewHolder.DateHeaderListener {

    /**
     * Receives each opened activity twice: first to mark it read, then to open it.
     */
    public interface Listener {
        void onActivityRead(UserActivity userActivity);

        void onActivityClicked(UserActivity userActivity);
    }

    public final Context context;
    public final Listener listener;
    /**
     * Filled from outside; the footer is never in this list but is counted on top of it.
     */
    public final List<ActivityItem> items = new ArrayList<>();
    /** Whether the loading row shows below the rows. */
    public boolean loadingFooter;

    public TransactionsAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The footer's position is items.size(), the slot just past the last row, so only that one
     * position is inserted or removed. The flag is set first, so getItemCount already agrees when
     * the RecyclerView asks.
     */
    public void setLoadingFooter(boolean shown) {
        loadingFooter = shown;
        if (shown) {
            notifyItemInserted(items.size());
        } else {
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (loadingFooter ? 1 : 0);
    }

    /** The row's layout, which is also its view type. */
    @Override
    public int getItemViewType(int position) {
        // Any position past the rows is the footer.
        if (position >= items.size()) {
            return R.layout.item_loading_footer;
        }
        return items.get(position) instanceof ActivityItem.DateHeader ? R.layout.item_date_header : R.layout.item_transaction;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a layout id, so it can be inflated as it is.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_date_header) {
            return new DateHeaderViewHolder(view, this);
        }
        if (viewType == R.layout.item_transaction) {
            return new TransactionViewHolder(view, this, true);
        }
        // The footer needs no binding, so a plain holder around the inflated view is enough.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateHeaderViewHolder) {
            ((DateHeaderViewHolder) holder).mTextViewDate.setText(((ActivityItem.DateHeader) items.get(position)).title);
        } else if (holder instanceof TransactionViewHolder) {
            ((TransactionViewHolder) holder).bind(context, ((ActivityItem.Transaction) items.get(position)).activity, false);
        }
    }

    @Override
    public void onUserActivityClicked(UserActivity activity) {
        listener.onActivityRead(activity);
        listener.onActivityClicked(activity);
    }
}
