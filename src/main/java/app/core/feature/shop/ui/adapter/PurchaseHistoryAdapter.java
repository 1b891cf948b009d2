/*
 * Adapts a list of purchases to RecyclerView rows. Each purchase's isProcessing picks a completed
 * or processing holder, and one spinner row is appended while isLoadingMore is set. Holders report
 * taps to the adapter as their listener, and the adapter forwards them to the page's Callback. The
 * item list is public and filled by its owner; every entry must be a ShopPurchaseHistory, since
 * rows are cast to it.
 */
package app.core.feature.shop.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.ShopPurchaseHistory;
import com.ixmemex.ui.shop.view.viewholder.impl.ShopPurchaseHistoryCompletedViewHolder;
import com.ixmemex.ui.shop.view.viewholder.impl.ShopPurchaseHistoryProcessingViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.data.config.AppConfig;
import app.core.domain.model.PurchaseHistoryItem;

/**
 * A page of the shop history: a row per purchase, completed ones with their code, processing ones
 * without, and a spinner row under them while the next page loads. A tap on a row opens its receipt.
 */
public class PurchaseHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ShopPurchaseHistoryCompletedViewHolder.Listener, ShopPurchaseHistoryProcessingViewHolder.Listener {

    /**
     * View type codes; the spinner type is the only one not backed by an entry of items.
     */
    private static final int TYPE_COMPLETED = 0;
    private static final int TYPE_PROCESSING = 1;
    private static final int TYPE_LOADING = 2;

    /** The page that shows the rows, told of a tap on one. */
    public interface Callback {
        void onPurchaseClicked(ShopPurchaseHistory purchase);
    }

    public final Context context;
    public final AppConfig appConfig;
    public final Callback pageView;
    public final List<PurchaseHistoryItem> items = new ArrayList<>();
    public boolean isLoadingMore;

    public PurchaseHistoryAdapter(Context context, AppConfig appConfig, Callback pageView) {
        this.context = context;
        this.appConfig = appConfig;
        this.pageView = pageView;
    }

    /**
     * Both holder kinds call this, so a tap on either row type reaches the page the same way.
     */
    public void onPurchaseClicked(ShopPurchaseHistory purchase) {
        pageView.onPurchaseClicked(purchase);
    }

    /**
     * The spinner sits at index items.size(): with 10 purchases it is position 10, and the count
     * goes from 10 to 11.
     */
    public void setLoadingMore(boolean loadingMore) {
        isLoadingMore = loadingMore;
        if (loadingMore) {
            notifyItemInserted(items.size());
        } else {
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (isLoadingMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the purchases can only be the spinner row.
        if (position >= items.size()) {
            return TYPE_LOADING;
        }
        return ((ShopPurchaseHistory) items.get(position)).isProcessing() ? TYPE_PROCESSING : TYPE_COMPLETED;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_COMPLETED) {
            // Only completed rows get appConfig; both kinds get this adapter as their tap
            // listener.
            return new ShopPurchaseHistoryCompletedViewHolder(
                    inflater.inflate(R.layout.item_shop_purchase_history_completed, parent, false), appConfig, this);
        }
        if (viewType == TYPE_PROCESSING) {
            return new ShopPurchaseHistoryProcessingViewHolder(
                    inflater.inflate(R.layout.item_shop_purchase_history_processing, parent, false), this);
        }
        // RecyclerView.ViewHolder is abstract, hence the empty subclass around a bare ProgressBar.
        return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The spinner holder matches neither branch and gets no data.
        if (holder instanceof ShopPurchaseHistoryCompletedViewHolder) {
            ((ShopPurchaseHistoryCompletedViewHolder) holder).presenter.bind((ShopPurchaseHistory) items.get(position));
        } else if (holder instanceof ShopPurchaseHistoryProcessingViewHolder) {
            ((ShopPurchaseHistoryProcessingViewHolder) holder).presenter.bind((ShopPurchaseHistory) items.get(position));
        }
    }
}
