/*
 * Binds a saved favorite field by giving its key and value to the view as they are.
 * LegacyFieldPresenter reuses this class and only changes how the key is written.
 */
package app.main.ui.favorite.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.domain.model.FavoriteField;
import app.main.ui.favorite.presenter.FieldPresenter;
import app.main.ui.favorite.view.viewholder.FavoriteFieldView;

/**
 * A saved field: its name over its value.
 */
public class ModernFieldPresenter extends BasePresenter<FavoriteFieldView> implements FieldPresenter {

    @Override
    public void bind(FavoriteField field) {
        // Written with no suffix; the legacy design appends a colon instead.
        view.setKey(field.key);
        view.setValue(field.value);
    }
}
