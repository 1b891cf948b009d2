package e.a.k.a;

import com.ixmemex.domain.model.Product;

/** A row of a product list: one product. */
public class ProductItem {

    public final Product product;

    public ProductItem(Product product) {
        this.product = product;
    }
}
