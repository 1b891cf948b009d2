/*
 * Shows header rows and ID-type rows in one RecyclerView. setItems copies the given entries into
 * items and redraws. getItemViewType picks the row kind from each entry's isHeader,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. Item rows get
 * this adapter as their click listener only when a host was given.
 */
package com.ixmemex.ui.ekyc.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;
import com.ixmemex.ui.ekyc.view.viewholder.impl.EkycAccountTypeHeaderViewHolder;
import com.ixmemex.ui.ekyc.view.viewholder.impl.EkycAccountTypeItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The ID types under their category headers. With a host, a tapped ID type row goes to the host
 * (the picker dialog); without one the rows only show.
 */
public class EkycAccountTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements EkycAccountTypeItemViewHolder.ItemClickListener {

    /** What hosts a picking list. */
    public interface Listener {
    }

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder tests; they only need to
     * differ.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public final Context context;
    public final Listener host;
    public final List<EkycAccountTypeAdapterItem> items = new ArrayList<>();

    public EkycAccountTypeAdapter(Context context, Listener host) {
        this.context = context;
        this.host = host;
    }

    /**
     * The caller's list is copied into items, so later changes to it do not reach the adapter;
     * null leaves zero rows. notifyDataSetChanged redraws every row, as no finer change is worked
     * out.
     */
    public void setItems(List<EkycAccountTypeAdapterItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new EkycAccountTypeHeaderViewHolder(
                    inflater.inflate(R.layout.item_ekyc_account_type_header, parent, false), context);
        }
        // With a null host the holder is given a null listener instead of this adapter.
        return new EkycAccountTypeItemViewHolder(inflater.inflate(R.layout.item_ekyc_account_type, parent, false),
                host != null ? this : null);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EkycAccountTypeAdapterItem item = items.get(position);
        // The holder's class, not the entry, decides how to bind; the two agree because both come
        // from the same isHeader test for this position.
        if (holder instanceof EkycAccountTypeHeaderViewHolder) {
            ((EkycAccountTypeHeaderViewHolder) holder).mTextViewHeader.setText(item.header);
        } else {
            EkycAccountTypeItemViewHolder itemHolder = (EkycAccountTypeItemViewHolder) holder;
            // The holder keeps the type shown on its row. An item entry must carry a non-null
            // accountType, because its display name is read here.
            itemHolder.accountType = item.accountType;
            itemHolder.mTextViewItem.setText(item.accountType.getDisplayName());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
