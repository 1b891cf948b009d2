package e.a.a.b.a.a;

import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import e.a.a.b.a.BasePresenter;
import e.a.a.b.d.d.ReceiptView;

/**
 * The receipt for shared screens: the middle of the recipient's number is hidden, as a screenshot
 * of it may be passed around.
 */
public class ReceiptPresenterSecure extends BasePresenter<ReceiptView> {

    public ReceiptPresenterSecure(AppConfig appConfig, FavoriteRepository favoriteRepository,
            ReceiptTransferProvider transferProvider) {
        super(appConfig, favoriteRepository, transferProvider);
    }

    @Override
    protected void showNumber(String mobileNumber) {
        view.showPlainMobileNumber(mobileNumber.length() > 7
                ? mobileNumber.substring(0, Math.min(4, (mobileNumber.length() - 1) / 2)) + "***"
                        + mobileNumber.substring(mobileNumber.length() - Math.min(4, (mobileNumber.length() - 1) / 2))
                : mobileNumber);
    }
}
