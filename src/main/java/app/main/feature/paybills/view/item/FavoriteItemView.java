package app.main.feature.paybills.view.item;

/**
 * A favorite's card in the pay bills strip.
 */
public interface FavoriteItemView {

    void setAlias(String alias);

    void setPrimaryText(String primaryText);

    void setSecondaryText(String secondaryText);

    void showSecondaryText();

    void hideSecondaryText();

    void loadIcon(String iconUrl);
}
