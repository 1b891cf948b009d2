package app.core.feature.dashboard.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.dashboard.presenter.MyCardsPresenter;
import app.core.feature.dashboard.view.contract.CardsView;
import e.a.k.b.AccountBalanceUseCase;

/**
 * The My Cards tab: the fund sources the account pays from, as last fetched.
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
        if (deepLink != null && deepLink.contains("cards")) {
            view.handleDeepLink(deepLink);
        }
        view.showDefaultBackground();
        view.showCards(accountBalanceUseCase.getFundSources());
    }

    @Override
    public void openLinkCard() {
        view.openLinkCard();
    }
}
