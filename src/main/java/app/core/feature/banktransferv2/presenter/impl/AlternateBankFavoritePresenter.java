package app.core.feature.banktransferv2.presenter.impl;

/** The card presenter of the alternate presenter flag; it shows the favorite as the default does. */
public class AlternateBankFavoritePresenter extends BankFavoritePresenterImpl {
}
