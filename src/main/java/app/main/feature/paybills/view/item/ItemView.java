package app.main.feature.paybills.view.item;

/**
 * A biller or category tile: its name and logo.
 */
public interface ItemView {

    void setName(String name);

    void showLogo(String logoUrl);
}
