package app.main.ui.favorite.presenter;

import app.main.domain.model.FavoriteField;

/**
 * Fills one saved field of a favorite being added.
 */
public interface FieldPresenter {

    void bind(FavoriteField field);
}
