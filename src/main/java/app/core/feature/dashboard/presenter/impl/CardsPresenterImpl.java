/*
 * Loads the fund sources for the My Cards tab from the account balance use case and shows them as
 * cards, after first handing any cards deep link to the view.
 */
package app.core.feature.dashboard.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.dashboard.presenter.MyCardsPresenter;
import app.core.feature.dashboard.view.contract.CardsView;
import e.a.k.b.AccountBalanceUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The My Cards tab: the fund sources the account pays from, as the backend has them.
 */
public class CardsPresenterImpl extends BasePresenter<CardsView> implements MyCardsPresenter {

    public final AccountBalanceUseCase accountBalanceUseCase;
    public final AppConfig appConfig;

    public CardsPresenterImpl(AccountBalanceUseCase accountBalanceUseCase, AppConfig appConfig) {
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.appConfig = appConfig;
    }

    @Override
    public void loadCards() {
        String deepLink = view.getDeepLink();
        // Any link containing the text cards qualifies, wherever it appears; the load below runs
        // whether or not it matched.
        if (deepLink != null && deepLink.contains("cards")) {
            view.handleDeepLink(deepLink);
        }
        view.showDefaultBackground();
        // Fetched on the io scheduler and shown on the main thread; a failure shows the error
        // state, and both callbacks use the view directly.
        addDisposables(accountBalanceUseCase.fetchFundSources()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showCards, error -> view.showError()));
    }

    @Override
    public void openLinkCard() {
        view.openLinkCard();
    }
}
