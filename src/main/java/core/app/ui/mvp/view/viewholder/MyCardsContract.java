package core.app.ui.mvp.view.viewholder;

/**
 * A list row of My Cards: a card the account pays from, or an action on cards.
 */
public interface MyCardsContract {
}
