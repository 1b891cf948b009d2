package app.main.feature.card.view.holder;

/** The my cards list's row that leads to the card store. */
public interface GetCardView {
}
