package app.core.feature.banktransferv2.presenter;

import app.main.domain.model.FavoriteField;

/** Fills one key and value row of a favorite's details. */
public interface FavoriteDynamicFieldPresenter {

    void bind(FavoriteField field);
}
