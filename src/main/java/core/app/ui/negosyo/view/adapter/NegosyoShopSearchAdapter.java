/*
 * Lays out search results as a header row, one row per product, and an optional trailing spinner
 * while the next page loads. The row count and the view types both derive from the product list
 * size and the loadingMore flag, and product rows are offset by one for the header. Clicks from
 * product rows come back through this adapter and are forwarded to the screen's listener.
 */
package core.app.ui.negosyo.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;
import com.ixmemex.ui.negosyo.view.viewholder.impl.NegosyoShopHeaderViewHolder;
import com.ixmemex.ui.negosyo.view.viewholder.impl.NegosyoShopItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.feature.shop.view.adapter.NegosyoShopPageAdapter;
import e.a.k.a.ProductItem;

/** The agent shop's search results under a header, with a spinner row while the next page loads. */
public class NegosyoShopSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements NegosyoShopItemViewHolder.Listener {

    /**
     * Implemented by the screen to react to a product being opened or bought.
     */
    public interface Listener {
        void onProductClicked(Product product);

        void onBuyClicked(Product product);
    }

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_LOADING = 2;

    public final Context context;
    public final Listener listener;
    public List<ProductItem> products = new ArrayList<>();
    /**
     * Adds the spinner row at the end, but only when there is at least one product.
     */
    public boolean loadingMore;

    public NegosyoShopSearchAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setProducts(List<ProductItem> products) {
        this.products = products;
        notifyDataSetChanged();
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        notifyDataSetChanged();
    }

    /** The results: the header counts only when there are results under it. */
    @Override
    public int getItemCount() {
        // For example, three products while loading more give 1 + 3 + 1 = 5 rows. No products give
        // 0 rows, with neither a header nor a spinner.
        return products.isEmpty() ? 0 : 1 + products.size() + (loadingMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, positions 1 through the product count are products, and the
        // position after them is the spinner; with 3 products, position 4 is the spinner.
        return position == 0 ? TYPE_HEADER : position <= products.size() ? TYPE_PRODUCT : TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            return new NegosyoShopHeaderViewHolder(
                    inflater.inflate(R.layout.item_negosyo_shop_header, parent, false), context);
        } else if (viewType == TYPE_LOADING) {
            // A bare progress bar needs no holder class of its own, so an empty anonymous subclass
            // wraps it.
            return new RecyclerView.ViewHolder(new ProgressBar(context)) { };
        }
        return new NegosyoShopItemViewHolder(inflater.inflate(R.layout.item_negosyo_shop_product, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NegosyoShopHeaderViewHolder) {
            ((NegosyoShopHeaderViewHolder) holder).mTextViewHeader.setText(R.string.negosyo_shop_search_results);
        } else if (holder instanceof NegosyoShopItemViewHolder) {
            // Subtracting one skips the header, so position 1 binds the first product.
            NegosyoShopPageAdapter.bindProduct((NegosyoShopItemViewHolder) holder, products.get(position - 1).product);
        }
    }

    @Override
    public void onItemClick(Product product) {
        listener.onProductClicked(product);
    }

    @Override
    public void onBuyClick(Product product) {
        listener.onBuyClicked(product);
    }
}
