package app.core.feature.banktransferv2.presenter.impl;

/** The field presenter of the alternate presenter flag; it shows the field as the default does. */
public class AlternateFavoriteDynamicFieldPresenter extends FavoriteDynamicFieldPresenterImpl {
}
