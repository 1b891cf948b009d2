package app.main.ui.favorite.presenter.impl;

import app.main.domain.model.FavoriteField;

/**
 * A saved field as the older design shows it: its name as a label ending in a colon.
 */
public class LegacyFieldPresenter extends ModernFieldPresenter {

    @Override
    public void bind(FavoriteField field) {
        view.setKey(field.key + ":");
        view.setValue(field.value);
    }
}
