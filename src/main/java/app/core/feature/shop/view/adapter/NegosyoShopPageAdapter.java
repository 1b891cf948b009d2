/*
 * Holds the products of one shop tab for a RecyclerView, merging each new page by product id. One
 * spinner row follows the products while loadingMore is set. Product holders report taps to the
 * adapter, which passes them on to the ProductActionListener as either a tile tap or a buy tap.
 * bindProduct is static, so a holder can be filled without an adapter instance.
 */
package app.core.feature.shop.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;
import com.ixmemex.ui.negosyo.view.viewholder.impl.NegosyoShopItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import e.a.k.a.ProductItem;

/** The products of an agent shop tab, with a spinner row while the next page loads. */
public class NegosyoShopPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements NegosyoShopItemViewHolder.Listener {

    /**
     * Each callback gets the product of the tapped row, which bindProduct stored on the holder.
     */
    public interface ProductActionListener {
        void onProductTileClick(Product product);

        void onBuyButtonClick(Product product);
    }

    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_LOADING = 1;

    public final Context context;
    public final ProductActionListener listener;
    public final List<ProductItem> products = new ArrayList<>();
    public boolean loadingMore;

    public NegosyoShopPageAdapter(Context context, ProductActionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Adds the products not listed yet: a refresh's first page brings back those already shown. */
    public void addProducts(List<ProductItem> items) {
        for (ProductItem item : items) {
            boolean listed = false;
            for (ProductItem shown : products) {
                // Compares ids, not objects, and items added earlier in this same call count too:
                // with ids [a, b] shown and [b, c, c] given, c is added once.
                listed |= shown.product.id.equals(item.product.id);
            }
            if (!listed) {
                products.add(item);
            }
        }
        // Rebinds every row, the spinner included.
        notifyDataSetChanged();
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        // Also a full rebind, so the spinner row at index products.size() appears or goes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return products.size() + (loadingMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position from products.size() up is the spinner.
        return position < products.size() ? TYPE_PRODUCT : TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOADING) {
            // An anonymous subclass, as RecyclerView.ViewHolder is abstract; the spinner gets no
            // binding.
            return new RecyclerView.ViewHolder(new ProgressBar(context)) { };
        }
        return new NegosyoShopItemViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_negosyo_shop_product, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NegosyoShopItemViewHolder) {
            bindProduct((NegosyoShopItemViewHolder) holder, products.get(position).product);
        }
    }

    /** Fills a product row: the row's taps then carry its product. */
    public static void bindProduct(NegosyoShopItemViewHolder holder, Product product) {
        holder.product = product;
        holder.mTextViewProductName.setText(product.name);
        holder.mTextViewProductDescription.setText(product.description);
        holder.mButtonBuy.setText("PHP " + product.price);
        // Unavailable products keep their row, but the buy button is disabled.
        holder.mButtonBuy.setEnabled(product.available);
        // Both branches set visibility, so a recycled holder does not keep an earlier row's
        // previous price.
        if (product.previousPrice != null) {
            holder.mTextViewPreviousPrice.setText("PHP " + product.previousPrice);
            holder.mTextViewPreviousPrice.setVisibility(android.view.View.VISIBLE);
        } else {
            holder.mTextViewPreviousPrice.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onItemClick(Product product) {
        listener.onProductTileClick(product);
    }

    @Override
    public void onBuyClick(Product product) {
        listener.onBuyButtonClick(product);
    }
}
