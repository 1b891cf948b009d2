/*
 * Holds its own copy of the search results and shows them as shop product rows, adding one spinner
 * row at the end while isLoading is set. Each setter redraws the whole list. The click handler
 * built for each product row sends available products to onProductClick and the rest to
 * onProductDisabled.
 */
package e.a.a.l.c.b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;
import com.ixmemex.ui.dashboard.view.viewholder.impl.ShopItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import e.a.k.a.ProductItem;

/**
 * The shop search's results, as the shop tab shows products, with a spinner row under them while
 * the next page loads. A tap on an available product opens it; on another one it is only reported.
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_LOADING = 1;

    public interface SearchResultsListener {
        void onProductClick(Product product);

        void onProductDisabled(Product product);
    }

    public final Context context;
    public final SearchResultsListener listener;
    public final List<ProductItem> items = new ArrayList<>();
    public boolean isLoading;

    public SearchResultsAdapter(Context context, SearchResultsListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the given items in, so later changes to the caller's list do not reach the adapter.
     */
    public void setItems(List<ProductItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // 10 results while loading give 11 rows, with the spinner at position 10.
        return items.size() + (isLoading ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_PRODUCT : TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            // The spinner row is a bare ProgressBar in an empty anonymous holder, since ViewHolder
            // is abstract.
            return new RecyclerView.ViewHolder(new ProgressBar(parent.getContext())) {
            };
        }
        return new ShopItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_product, parent, false),
                product -> {
                    if (product.available) {
                        listener.onProductClick(product);
                    } else {
                        listener.onProductDisabled(product);
                    }
                });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The spinner holder has nothing to bind; a product row is filled by its own presenter.
        if (holder instanceof ShopItemViewHolder) {
            ((ShopItemViewHolder) holder).presenter.bind(items.get(position).product);
        }
    }
}
