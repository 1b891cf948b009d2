package core.app.feature.banktransfer.di;

/**
 * The module of the bank transfer screen and its success dialog: they build their presenters
 * themselves, and only check that the component carries it.
 */
public class BankTransferModule {
}
