package app.main.ui.favorite.view.viewholder;



/**
 * One saved field of a favorite being added.
 */
public interface FavoriteFieldView {

    void setKey(String key);

    void setValue(String value);
}
