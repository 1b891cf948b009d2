package app.core.ui.negosyo.view.viewholder;

/** An item row of the agent shop's lists; its adapter fills the row. */
public interface NegosyoShopItemView {
}
