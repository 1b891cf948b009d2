package app.main.feature.sendmoney.presenter;

import com.ixmemex.domain.model.FavoriteCount;

import app.main.feature.sendmoney.view.contract.SendMoneyHostView;

/**
 * Opens the send money screen on the right form and keeps the favorite count the form loaded, for
 * the confirmation and receipt that follow it.
 */
public class SendMoneyHostPresenter {

    private SendMoneyHostView view;
    private FavoriteCount favoriteCount;

    public void attachView(SendMoneyHostView view) {
        this.view = view;
        if (view.getFavoriteFromIntent() != null) {
            view.showSendMoneyForFavorite(view.getFavoriteFromIntent());
        } else if (view.getQrRecipient() != null) {
            view.showSendMoneyForQr(view.getQrRecipient());
        } else {
            view.showSendMoneyScreen();
        }
    }

    public void detachView() {
        view = null;
    }

    public void onFavoriteCountLoaded(FavoriteCount favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    /** The count the form loaded last, or null before it loaded one. */
    public FavoriteCount getFavoriteCount() {
        return favoriteCount;
    }
}
