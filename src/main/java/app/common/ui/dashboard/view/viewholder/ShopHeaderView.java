package app.common.ui.dashboard.view.viewholder;

/**
 * The heading row of a shop page.
 */
public interface ShopHeaderView {
}
