package app.common.ui.dashboard.view.viewholder;

/**
 * A row of one shop product.
 */
public interface ShopItemView {
}
