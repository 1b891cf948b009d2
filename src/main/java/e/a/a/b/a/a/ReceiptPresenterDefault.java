/*
 * Shows the receipt with the recipient's number passed to the view unchanged, in its mobile-number
 * field.
 */
package e.a.a.b.a.a;

import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import e.a.a.b.a.BasePresenter;
import e.a.a.b.d.d.ReceiptView;

/**
 * The receipt with the recipient's number in full.
 */
public class ReceiptPresenterDefault extends BasePresenter<ReceiptView> {

    public ReceiptPresenterDefault(AppConfig appConfig, FavoriteRepository favoriteRepository,
            ReceiptTransferProvider transferProvider) {
        super(appConfig, favoriteRepository, transferProvider);
    }

    @Override
    protected void showNumber(String mobileNumber) {
        // Goes to showMobileNumber, unlike the masked variant, which uses the plain-number field.
        view.showMobileNumber(mobileNumber);
    }
}
