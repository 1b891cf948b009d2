/*
 * Writes one favorite field's key and value into its row view; bind uses the inherited view, which
 * must be attached first.
 */
package app.core.feature.banktransferv2.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.feature.banktransferv2.presenter.FavoriteDynamicFieldPresenter;
import app.core.feature.banktransferv2.view.viewholder.FavoriteDynamicFieldView;
import app.main.domain.model.FavoriteField;

/** Shows a field of the favorite to be saved. */
public class FavoriteDynamicFieldPresenterImpl extends BasePresenter<FavoriteDynamicFieldView> implements FavoriteDynamicFieldPresenter {

    @Override
    public void bind(FavoriteField field) {
        view.setKey(field.key);
        // A null value shows as an empty string to meet setValue's NonNull parameter; the key is
        // passed unchanged.
        view.setValue(field.value == null ? "" : field.value);
    }
}
