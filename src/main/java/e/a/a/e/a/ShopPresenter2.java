package e.a.a.e.a;

import com.ixmemex.domain.model.Product;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.e.c.d.ShopView;

/** The shop search: searches as the query settles, pages on, and opens a product. */
public interface ShopPresenter2 extends ViewAttachablePresenter<ShopView> {

    void start();

    void search(String query);

    void loadMore(String query);

    void openProduct(Product product);
}
