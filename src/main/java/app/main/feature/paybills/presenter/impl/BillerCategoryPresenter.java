/*
 * Binds a BillerCategory to an ItemView tile, reusing showLogo for the category's icon; it takes a
 * category, so it does not implement BillerItemPresenter.
 */
package app.main.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.BillerCategory;

import app.main.feature.paybills.view.item.ItemView;

/**
 * Fills a category's tile with its name and icon.
 */
public class BillerCategoryPresenter {

    public final ItemView view;

    public BillerCategoryPresenter(ItemView view) {
        this.view = view;
    }

    public void bind(BillerCategory category) {
        view.setName(category.name);
        view.showLogo(category.icon);
    }
}
