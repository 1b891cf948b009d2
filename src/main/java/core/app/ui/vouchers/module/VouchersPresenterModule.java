package core.app.ui.vouchers.module;

/**
 * The vouchers services' module: the reboot presenters are built from it with the
 * {@link core.app.data.source.VouchersModule} of the app.
 */
public class VouchersPresenterModule {
}
