package app.core.ui.negosyo.view.viewholder;

/** A header row of the agent shop's lists; its adapter fills the row. */
public interface NegosyoShopHeaderView {
}
