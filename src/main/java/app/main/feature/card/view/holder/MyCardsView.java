package app.main.feature.card.view.holder;

/** A row of the my cards list. */
public interface MyCardsView {
}
