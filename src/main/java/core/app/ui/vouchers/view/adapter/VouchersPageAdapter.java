/*
 * Backs a vouchers tab's RecyclerView with one card per voucher item, choosing the card type from
 * the voucher's status, plus one extra loading row after the last item while the flag is set. Each
 * card's holder gets its own presenter, and binding hands the voucher to that presenter; available
 * cards also get the reminder state looked up in the voucher store. Taps from every card type come
 * back here and go to the owner as a voucher id string. The item list and the loading flag must
 * change together with the matching notify calls, because positions and counts derive from both.
 */
package core.app.ui.vouchers.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.ui.vouchers.view.viewholder.impl.AvailableVoucherViewHolder;
import com.ixmemex.ui.vouchers.view.viewholder.impl.ClaimedVoucherViewHolder;
import com.ixmemex.ui.vouchers.view.viewholder.impl.ExpiredVoucherViewHolder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;
import app.core.domain.model.VoucherItem;
import app.core.storage.prefs.AppPreferences;
import app.remote.store.VoucherStore;
import core.app.di.component.AppComponent;

/**
 * The rows of a vouchers tab: one card per voucher, by its status, and a loading row at the end
 * while the next page loads. The cards report their taps here.
 */
public class VouchersPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        AvailableVoucherViewHolder.AvailableVoucherListener, ClaimedVoucherViewHolder.ClaimedVoucherListener,
        ExpiredVoucherViewHolder.ExpiredVoucherListener {

    /** What the list's owner does for it. */
    public interface VouchersAdapterListener {

        void onVoucherClicked(String voucherId);
    }

    /**
     * View types; TYPE_LOADING is never derived from a voucher, only from a position at or past
     * the end of items.
     */
    public static final int TYPE_AVAILABLE = 0;
    public static final int TYPE_CLAIMED = 1;
    public static final int TYPE_EXPIRED = 2;
    public static final int TYPE_LOADING = 3;

    /**
     * Filled by the owner; the adapter itself never adds or removes items.
     */
    public final List<VoucherItem> items = new ArrayList<>();
    public final VouchersAdapterListener listener;
    public final VoucherStore voucherStore;
    public final AppPreferences preferences;
    /**
     * When true, getItemCount reports one row more than items holds, and that extra row sits at
     * index items.size().
     */
    public boolean isLoadingMore;

    private final LayoutInflater inflater;
    private final Picasso picasso;
    private final AppConfig appConfig;

    /**
     * Picasso and AppConfig come from the app component, so ComponentProvider must already hold it
     * when the adapter is built.
     */
    public VouchersPageAdapter(Context context, VouchersAdapterListener listener, VoucherStore voucherStore,
            AppPreferences preferences) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.voucherStore = voucherStore;
        this.preferences = preferences;
        AppComponent appComponent = ComponentProvider.getAppComponent();
        this.picasso = appComponent.picassoProvider.get();
        this.appConfig = appComponent.appConfigProvider.get();
    }

    /** Shows or hides the loading row at the end. */
    public void setLoadingMore(boolean loadingMore) {
        // Repeating the current state returns early, so no row is inserted or removed twice.
        if (isLoadingMore == loadingMore) {
            return;
        }
        isLoadingMore = loadingMore;
        if (loadingMore) {
            // The loading row's position is the item count at this moment; with 10 items it is
            // inserted at index 10, so items must not change between this call and the row
            // appearing.
            notifyItemInserted(items.size());
        } else {
            // Removes the row at index items.size(), which is correct only if items has not grown
            // or shrunk since the row was inserted.
            notifyItemRemoved(items.size());
        }
    }

    /** A tap on any card: the voucher's details. */
    public void onVoucherClicked(Voucher voucher) {
        // The owner receives the id as text, converted with String.valueOf.
        listener.onVoucherClicked(String.valueOf(voucher.id()));
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last item is the loading row, which only exists while
        // isLoadingMore is set.
        if (position >= items.size()) {
            return TYPE_LOADING;
        }
        Voucher voucher = items.get(position).voucher;
        // Claimed is tested before expired, so a voucher that is both claimed and expired shows as
        // claimed.
        if (voucher.isClaimed()) {
            return TYPE_CLAIMED;
        }
        return voucher.isExpired() ? TYPE_EXPIRED : TYPE_AVAILABLE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The default branch covers TYPE_LOADING and any other unexpected type, each getting a
        // plain loading row.
        switch (viewType) {
            case TYPE_AVAILABLE:
                return new AvailableVoucherViewHolder(
                        inflater.inflate(R.layout.item_voucher_available, parent, false), picasso, this);
            case TYPE_CLAIMED:
                return new ClaimedVoucherViewHolder(
                        inflater.inflate(R.layout.item_voucher_claimed, parent, false), picasso, appConfig, this);
            case TYPE_EXPIRED:
                return new ExpiredVoucherViewHolder(
                        inflater.inflate(R.layout.item_voucher_expired, parent, false), picasso, appConfig, this);
            default:
                View loading = inflater.inflate(R.layout.item_voucher_loading, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // loading layout.
                return new RecyclerView.ViewHolder(loading) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row's holder matches none of these checks and is never bound.
        if (holder instanceof AvailableVoucherViewHolder) {
            // The reminder state is read from the store on every bind, so a rebound available card
            // reflects the latest toggle.
            Voucher voucher = items.get(position).voucher;
            ((AvailableVoucherViewHolder) holder).presenter.bind(voucher, voucherStore.hasReminder(voucher.id()));
        } else if (holder instanceof ClaimedVoucherViewHolder) {
            ((ClaimedVoucherViewHolder) holder).presenter.bind(items.get(position).voucher);
        } else if (holder instanceof ExpiredVoucherViewHolder) {
            ((ExpiredVoucherViewHolder) holder).presenter.bind(items.get(position).voucher);
        }
    }

    @Override
    public int getItemCount() {
        // For example 10 items while loading gives 11 rows, the last being the loading row.
        return items.size() + (isLoadingMore ? 1 : 0);
    }
}
