/*
 * The presenter of the add-favorite dialog: it is initialized with the account, toggles the
 * details, saves under the typed name, retries the last save and handles dismissal of the error
 * dialog.
 */
package app.core.feature.banktransfer.presenter;

import com.ixmemex.domain.model.FavoriteDetails;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.banktransfer.view.contract.AddFavoriteView;

/** Names and saves a bank account as a favorite. */
public interface AddFavoritePresenter extends ViewAttachablePresenter<AddFavoriteView> {

    void initialize(FavoriteDetails favoriteDetails);

    void onToggleDetails();

    void onAddClicked(String alias);

    void onRetry();

    void onDismissRequested();
}
