package core.app.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.ProductsResponse;
import com.ixmemex.domain.model.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The shop's product categories, their products as the backend has them, and the category the
 * shop opens at: a link such as {@code exampleapp://shop?category=Load} picks it before the shop
 * shows.
 */
public class ShopRepository {

    public static final List<String> CATEGORIES = Collections.unmodifiableList(Arrays.asList("Load", "Treats", "Others"));

    public final IxmeMexClientApi api;

    private String selectedCategory = CATEGORIES.get(0);

    public ShopRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public synchronized String getSelectedCategory() {
        return selectedCategory;
    }

    /** Opens the shop at {@code category} next time; an unknown category leaves the choice as it is. */
    public synchronized void selectCategory(String category) {
        for (String known : CATEGORIES) {
            if (known.equalsIgnoreCase(category)) {
                selectedCategory = known;
            }
        }
    }

    /** The products of {@code category}, fetched from the backend each time. */
    public Single<List<Product>> getProducts(String category) {
        return api.getProducts(category).map(response -> {
            List<Product> products = new ArrayList<>();
            if (response.products != null) {
                for (ProductsResponse.Product p : response.products) {
                    products.add(new Product(p.id, p.category, p.name, p.description, p.image, p.price,
                            p.previousPrice, p.available, p.deepLink));
                }
            }
            return products;
        });
    }
}
