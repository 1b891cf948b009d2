package app.main.domain.model;

/**
 * One detail a favorite keeps (biller, account number...), as the add-favorite form lists it.
 */
public class FavoriteField {

    public final String key;
    public final String value;

    public FavoriteField(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
