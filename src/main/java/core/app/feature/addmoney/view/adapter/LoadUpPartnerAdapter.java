/*
 * Shows the add money list as four kinds of rows, each ListItem picking its row through its view
 * type. getItemViewType hands RecyclerView the enum's ordinal, onCreateViewHolder turns that
 * number back into the enum to pick a layout and holder, and onBindViewHolder fills the holder
 * from the item at the same position. The listener given here reaches every holder that takes
 * taps; the header holder gets none.
 */
package core.app.feature.addmoney.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.addmoney.view.viewholder.impl.AccountLimitViewHolder;
import com.ixmemex.ui.addmoney.view.viewholder.impl.AddMoneyMethodViewHolder;
import com.ixmemex.ui.addmoney.view.viewholder.impl.LoadUpPartnerViewHolder;
import com.ixmemex.ui.addmoney.view.viewholder.impl.LoadUpPartnersHeaderViewHolder;

import java.util.List;

import app.core.data.config.AppConfig;
import core.app.domain.model.ListItem;

/** The add money list: section headers, partner tiles, method rows and the account limit row. */
public class LoadUpPartnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The list's screen, which takes the taps of every kind of row. */
    public interface Listener extends LoadUpPartnerViewHolder.Listener, AccountLimitViewHolder.Listener,
            AddMoneyMethodViewHolder.Listener {
    }

    public final Context context;
    /**
     * The rows, read by position on each call and kept as the list passed in, so a change to it
     * must be followed by a RecyclerView notify call or a DiffUtil result before the screen shows
     * it.
     */
    public final List<ListItem> items;
    /**
     * Passed only to the account limit holder.
     */
    public final AppConfig appConfig;
    public final Listener listener;

    public LoadUpPartnerAdapter(Context context, List<ListItem> items, AppConfig appConfig, Listener listener) {
        this.context = context;
        this.items = items;
        this.appConfig = appConfig;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is only a round-trip key: onCreateViewHolder reads it back with
        // values()[viewType], so both sides must use the same enum, whatever its order.
        return items.get(position).getViewType().ordinal();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The switch maps the number back to its enum constant; values()[viewType] needs a number
        // that getItemViewType produced.
        switch (ListItem.ViewType.values()[viewType]) {
            case VIEW_TYPE_HEADER:
                return new LoadUpPartnersHeaderViewHolder(inflater.inflate(R.layout.item_load_up_partners_header, parent, false));
            case VIEW_TYPE_METHOD:
                return new AddMoneyMethodViewHolder(inflater.inflate(R.layout.item_add_money_method, parent, false), listener);
            case VIEW_TYPE_LIMIT:
                return new AccountLimitViewHolder(inflater.inflate(R.layout.item_add_money_account_limit, parent, false), appConfig,
                        listener);
            // Every view type not named above gets a partner tile.
            default:
                return new LoadUpPartnerViewHolder(inflater.inflate(R.layout.item_load_up_partner, parent, false), listener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItem item = items.get(position);
        // Each holder is matched by instanceof to the fields its presenter binds: headers and the
        // limit row take title and text, method rows the payment method, partner tiles the
        // partner.
        if (holder instanceof LoadUpPartnersHeaderViewHolder) {
            ((LoadUpPartnersHeaderViewHolder) holder).presenter.bind(item.title, item.text);
        } else if (holder instanceof AddMoneyMethodViewHolder) {
            ((AddMoneyMethodViewHolder) holder).presenter.bind(item.paymentMethod);
        } else if (holder instanceof AccountLimitViewHolder) {
            ((AccountLimitViewHolder) holder).presenter.bind(item.title, item.text);
        } else if (holder instanceof LoadUpPartnerViewHolder) {
            LoadUpPartnerViewHolder partnerHolder = (LoadUpPartnerViewHolder) holder;
            // The partner tile also keeps its partner in a field, apart from what its presenter
            // binds; a recycled tile has it overwritten here with the new row's partner.
            partnerHolder.partner = item.partner;
            partnerHolder.presenter.bind(item.partner);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
