package app.core.feature.banktransfer.presenter;

import com.ixmemex.domain.model.FavoriteCount;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.banktransfer.view.activity.FragmentPresenterHost;

/** Picks the bank transfer screen's (v2) first screen and keeps the favorite count its screens share. */
public interface BankTransferPresenter extends ViewAttachablePresenter<FragmentPresenterHost> {

    void initialize();

    /** The count of the last favorites list, or null before one came. */
    FavoriteCount fetchFavoriteCount();

    void setFavoriteCount(FavoriteCount favoriteCount);
}
