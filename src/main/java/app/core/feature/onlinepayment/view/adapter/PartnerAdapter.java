/*
 * Holds the rows of the partner grid, a mix of partner items and the loading row, and creates and
 * binds one holder per row. setItems swaps the whole list and getItemViewType picks the layout.
 * Only partner holders are filled, each through its own presenter.
 */
package app.core.feature.onlinepayment.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.onlinepayment.view.viewholder.impl.OnlinePaymentPartnerViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.data.model.PartnerItem;
import app.core.data.model.PartnerListItem;

/** The partner tiles, and a loading row at the end while more pages follow. */
public class PartnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Told which partner was tapped. */
    public interface Listener extends OnlinePaymentPartnerViewHolder.PartnerClickListener {
    }

    public final Listener listener;
    public final List<PartnerListItem> items = new ArrayList<>();

    public PartnerAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setItems(List<PartnerListItem> partners) {
        items.clear();
        items.addAll(partners);
        // The whole list is replaced, so every row is redrawn, not just the newly added page.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields the partner type rather than indexing past the end.
        return items.isEmpty() ? PartnerListItem.ViewType.VIEW_TYPE_ITEM.value : items.get(position).viewType.value;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == PartnerListItem.ViewType.VIEW_TYPE_LOADING.value) {
            View view = inflater.inflate(R.layout.item_online_payment_loading, parent, false);
            // The loading row needs no binding, so a plain anonymous holder around the inflated
            // layout is enough.
            return new RecyclerView.ViewHolder(view) { };
        }
        return new OnlinePaymentPartnerViewHolder(
                inflater.inflate(R.layout.item_online_payment_partner, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OnlinePaymentPartnerViewHolder) {
            OnlinePaymentPartnerViewHolder partnerHolder = (OnlinePaymentPartnerViewHolder) holder;
            // Every row that is not the loading row must be a PartnerItem. It is stored on the
            // holder before the holder's presenter fills the tile.
            partnerHolder.partner = (PartnerItem) items.get(position);
            partnerHolder.presenter.bind(partnerHolder.partner);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
