/*
 * Fetches the agent shop on an IO thread and, back on the main thread, stores its category and tab
 * names, builds the tabs, then applies any deep link. The view reads the stored values back
 * through getTabNames and getCategory. Until a load succeeds, these return an empty list and null.
 * Failures are split into connection errors and other errors, which show a message.
 */
package app.core.feature.shop.presenter.impl;

import android.net.Uri;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.AccountRepository;
import app.core.feature.shop.presenter.NegosyoShopPresenter;
import app.core.feature.shop.view.contract.NegosyoShopView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Loads the agent shop's category and tab names; once the tabs show, a deep link's
 * {@code category} parameter selects its tab.
 */
public class NegosyoShopPresenterImpl extends BasePresenter<NegosyoShopView> implements NegosyoShopPresenter {

    public final AccountRepository accountRepository;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public String category;
    /**
     * Starts empty so getTabNames does not return null before the first load.
     */
    public List<String> tabNames = new ArrayList<>();

    public NegosyoShopPresenterImpl(AccountRepository accountRepository, AppConfig appConfig,
            Subject<IxmeMexError> errorSubject) {
        this.accountRepository = accountRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void load() {
        view.showLoading();
        addDisposables(accountRepository.getNegosyoShop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shop -> {
                    category = shop.category;
                    // A shop without tabs gets an empty list, so the view builds no pages instead
                    // of reading null.
                    tabNames = shop.tabs != null ? shop.tabs : new ArrayList<>();
                    // The fields are set first, so a view that reads getTabNames or getCategory
                    // while building the tabs sees this shop.
                    view.setupTabs();
                    String link = view.getDeepLink();
                    if (link != null) {
                        String tab = Uri.parse(link).getQueryParameter("category");
                        if (tab != null) {
                            view.selectTab(tab);
                        }
                        // Reported for every link, with or without the parameter: a link ending in
                        // ?category=Games selects tab Games first, while a link lacking it is only
                        // reported.
                        view.onDeepLinkHandled();
                    }
                }, error -> {
                    // IOException failures get the connection error screen; any other failure is
                    // converted by IxmeMexError.from and its message is shown.
                    if (error instanceof IOException) {
                        view.showConnectionError();
                    } else {
                        view.showError(IxmeMexError.from(error).message());
                    }
                }));
    }

    @Override
    public List<String> getTabNames() {
        return tabNames;
    }

    @Override
    public String getCategory() {
        return category;
    }
}
