/*
 * setFavoriteDetails keeps the details and fills the form. addToFavorites then saves them with the
 * nickname through the favorite repository: the request runs on an io thread, and its answer is
 * handled on the main thread. The details and the last nickname are state shared between calls, so
 * setFavoriteDetails must come before addToFavorites. The shown method is the hook that the
 * secured subclass overrides.
 */
package app.main.feature.favorite.presenter.impl;

import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import app.main.data.receipt.ReceiptRepository;
import app.main.domain.model.FavoriteField;
import app.main.feature.favorite.presenter.AddFavoritePresenter;
import app.main.feature.favorite.view.contract.AddFavoriteView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Lists what the favorite will keep and saves it under the nickname typed. A connection failure offers a
 * retry; any other failure ends the screen with the error, for the caller to show.
 */
public class AddFavoritePresenterImpl extends BasePresenter<AddFavoriteView> implements AddFavoritePresenter {

    public final FavoriteRepository favoriteRepository;
    public final ReceiptRepository receiptRepository;
    public final Subject<IxmeMexError> errors;
    public final AppConfig appConfig;
    /**
     * Set by setFavoriteDetails and sent by every save; it is null until then.
     */
    public FavoriteDetails details;
    /**
     * The nickname of the last save that passed the empty check; retry sends it again.
     */
    public String alias;

    public AddFavoritePresenterImpl(FavoriteRepository favoriteRepository, ReceiptRepository receiptRepository,
            Subject<IxmeMexError> errors, AppConfig appConfig) {
        this.favoriteRepository = favoriteRepository;
        this.receiptRepository = receiptRepository;
        this.errors = errors;
        this.appConfig = appConfig;
    }

    @Override
    public void setFavoriteDetails(FavoriteDetails favoriteDetails) {
        details = favoriteDetails;
        view.setScreenId(favoriteDetails.type);
        view.showLabelHint();
        view.showDetailsTitle();
        view.showDynamicFields(fields(favoriteDetails));
    }

    /** What the favorite keeps: the biller or the recipient's name, and the account. */
    protected List<FavoriteField> fields(FavoriteDetails favoriteDetails) {
        List<FavoriteField> fields = new ArrayList<>();
        // The view's biller transaction decides the fields. With one, the form shows the biller
        // name and the account under the biller's own label. Without one, it shows the recipient's
        // name when there is one, then a plain account number.
        BillerTransaction transaction = view.getBillerTransaction();
        if (transaction != null) {
            fields.add(new FavoriteField("Biller", transaction.billerName));
            fields.add(new FavoriteField(transaction.accountLabel, shown(favoriteDetails.accountNumber)));
        } else {
            if (favoriteDetails.accountName != null) {
                fields.add(new FavoriteField("Name", favoriteDetails.accountName));
            }
            fields.add(new FavoriteField("Account number", shown(favoriteDetails.accountNumber)));
        }
        return fields;
    }

    /** An account number as the form shows it. */
    protected String shown(String accountNumber) {
        // Here the number is returned as is. Both branches pass the account number through this
        // hook.
        return accountNumber;
    }

    @Override
    public void addToFavorites(String alias) {
        // An empty nickname stops before any request is made. The alias must not be null.
        if (alias.isEmpty()) {
            view.showLabelError();
            return;
        }
        // The nickname is kept before the request, so a retry after a failure sends the same
        // nickname.
        this.alias = alias;
        addDisposables(favoriteRepository.addFavorite(details, alias)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favorite -> {
                    // The response can arrive after the view is detached, so each callback checks
                    // the view first.
                    if (view != null) {
                        view.onFinish();
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    IxmeMexError e = IxmeMexError.from(error);
                    // Only the network code offers a retry; any other code goes to
                    // showIxmeMexError.
                    if ("network".equals(e.code())) {
                        view.showRetryDialog(view.getRetryMessage());
                    } else {
                        view.showIxmeMexError(e);
                    }
                }));
    }

    @Override
    public void retry() {
        // This reuses the stored nickname and the same details, so the repeated request matches
        // the failed one.
        addToFavorites(alias);
    }
}
