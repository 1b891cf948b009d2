package app.core.feature.inbox.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.domain.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.InboxMessageItem;

/**
 * An inbox tab's messages: title over text, unread ones in bold. A tap opens the message.
 */
public class InboxMessageAdapter extends RecyclerView.Adapter<InboxMessageAdapter.MessageHolder> {

    /** Filled by the screen, which then notifies the adapter. */
    public final List<InboxMessageItem> items = new ArrayList<>();

    public final Context context;
    public final InboxMessageAdapterListener listener;

    public InboxMessageAdapter(Context context, InboxMessageAdapterListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
        InboxMessage message = items.get(position).message;
        holder.title.setText(message.title);
        holder.title.setTypeface(null, message.read ? Typeface.NORMAL : Typeface.BOLD);
        holder.text.setText(message.message);
        holder.itemView.setOnClickListener(v -> listener.onMessageClicked(message));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class MessageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView text;

        MessageHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            text = itemView.findViewById(android.R.id.text2);
        }
    }

    public interface InboxMessageAdapterListener {
        void onMessageClicked(InboxMessage inboxMessage);
    }
}
