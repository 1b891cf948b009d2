package app.core.feature.inbox.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;
import com.ixmemex.ui.dashboard.view.viewholder.impl.InboxHeaderViewHolder;
import com.ixmemex.ui.dashboard.view.viewholder.impl.InboxItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.InboxMessageItem;

/**
 * An inbox tab's rows: part headers and messages, unread ones in bold. A tap on a message goes
 * through the tab's presenter (the row's binding), which opens it.
 */
public class InboxMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    /** Filled by the screen, which then notifies the adapter. */
    public final List<InboxMessageItem> items = new ArrayList<>();

    public final Context context;
    public final InboxMessageAdapterListener listener;

    public InboxMessageAdapter(Context context, InboxMessageAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).message == null ? TYPE_HEADER : TYPE_MESSAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new InboxHeaderViewHolder(inflater.inflate(R.layout.item_inbox_header, parent, false));
        }
        return new InboxItemViewHolder(inflater.inflate(R.layout.item_inbox_message, parent, false), context, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        InboxMessageItem item = items.get(position);
        if (holder instanceof InboxHeaderViewHolder) {
            ((InboxHeaderViewHolder) holder).presenter.bind(context.getString(item.header));
        } else {
            ((InboxItemViewHolder) holder).presenter.bind(item.message);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The tab whose rows these are; its presenter takes the taps (see InboxItemViewHolder_ViewBinding). */
    public interface InboxMessageAdapterListener extends InboxItemViewHolder.OnItemClickListener {
        void onMessageClicked(InboxMessage inboxMessage);
    }
}
