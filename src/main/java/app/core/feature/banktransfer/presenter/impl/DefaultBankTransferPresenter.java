/*
 * Chooses the bank transfer screen's first page from what the host was opened with. It also holds
 * the favorite count that the screens share through fetchFavoriteCount and setFavoriteCount.
 */
package app.core.feature.banktransfer.presenter.impl;

import com.ixmemex.domain.model.FavoriteCount;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.banktransfer.presenter.BankTransferPresenter;
import app.core.feature.banktransfer.view.activity.FragmentPresenterHost;

/**
 * Opened for a favorite or a QR recipient, the screen starts at the form; otherwise at the choice
 * of a bank or a favorite.
 */
public class DefaultBankTransferPresenter extends BasePresenter<FragmentPresenterHost> implements BankTransferPresenter {

    public final AppConfig appConfig;
    /**
     * Whatever setFavoriteCount last stored, null until then; nothing here loads it.
     */
    public FavoriteCount favoriteCount;

    public DefaultBankTransferPresenter(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void initialize() {
        // When both a favorite and a recipient are present, the favorite wins. With neither, the
        // options page is shown.
        if (view.getFavorite() != null) {
            view.showTransferForFavorite(view.getFavorite());
        } else if (view.getRecipient() != null) {
            view.showTransferForRecipient(view.getRecipient());
        } else {
            view.showTransferOptions();
        }
    }

    @Override
    public FavoriteCount fetchFavoriteCount() {
        return favoriteCount;
    }

    @Override
    public void setFavoriteCount(FavoriteCount favoriteCount) {
        this.favoriteCount = favoriteCount;
    }
}
