package app.core.feature.banktransferv2.presenter.impl;

/** The row presenter of the alternate presenter flag; it shows the bank as the default does. */
public class AlternateBankNamePresenter extends BankNamePresenterImpl {
}
