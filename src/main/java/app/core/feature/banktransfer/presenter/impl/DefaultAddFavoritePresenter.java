package app.core.feature.banktransfer.presenter.impl;

import android.util.Log;

import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.FavoriteRepository;
import app.core.feature.banktransfer.presenter.AddFavoritePresenter;
import app.core.feature.banktransfer.view.contract.AddFavoriteView;
import app.main.domain.model.FavoriteField;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The account holder's name heads the dialog, the account number and bank sit in the details.
 * Add saves the account under the name typed; the dialog hides while the backend answers, and an
 * error offers a retry. Saved or skipped, the flow ends.
 */
public class DefaultAddFavoritePresenter extends BasePresenter<AddFavoriteView> implements AddFavoritePresenter {

    public final FavoriteRepository favoriteRepository;

    public FavoriteDetails favoriteDetails;
    /** The name of the last try, which Retry sends again. */
    public String alias;

    public DefaultAddFavoritePresenter(FavoriteRepository favoriteRepository) {
        this.favoriteRepository = favoriteRepository;
    }

    @Override
    public void initialize(FavoriteDetails favoriteDetails) {
        this.favoriteDetails = favoriteDetails;
        view.setMainFieldText(favoriteDetails.accountName);
        List<FavoriteField> fields = new ArrayList<>();
        fields.add(new FavoriteField("Account number", favoriteDetails.accountNumber));
        fields.add(new FavoriteField("Bank", favoriteDetails.billerId));
        view.showFields(fields);
        view.collapseDetails();
    }

    @Override
    public void onToggleDetails() {
        if (view.isExpanded()) {
            view.collapseDetails();
        } else {
            view.expandDetails();
        }
    }

    @Override
    public void onAddClicked(String alias) {
        if (alias.isEmpty()) {
            view.showErrorMessage();
            return;
        }
        this.alias = alias;
        save();
    }

    private void save() {
        view.hideDialog();
        addDisposables(favoriteRepository.addFavorite(favoriteDetails, alias)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorite -> {
                    favoriteDetails.saved = true;
                    view.dismissDialog();
                    view.onCancelRequested();
                }, error -> {
                    Log.e("AddBankFavorite", "add", error);
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    if ("network".equals(ixmeMexError.code())) {
                        view.showDialog();
                        view.showNetworkError();
                    } else {
                        view.showErrorWithRetry(ixmeMexError.message());
                    }
                }));
    }

    @Override
    public void onRetry() {
        save();
    }

    @Override
    public void onDismissRequested() {
        // The error dialog went away without a retry: back to naming the account.
        view.showDialog();
    }
}
