package core.app.domain.repository;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The shop's product categories, and the one the shop opens at: a link such as
 * {@code exampleapp://shop?category=Load} picks it before the shop shows.
 */
public class ShopRepository {

    public static final List<String> CATEGORIES = Collections.unmodifiableList(Arrays.asList("Load", "Treats", "Others"));

    private String selectedCategory = CATEGORIES.get(0);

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
}
