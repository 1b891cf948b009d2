package e.a.a.k.b.s;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import e.a.a.k.b.MyCardsPresenter;
import e.a.a.k.c.d.MyCardsView;
import e.a.k.b.AccountBalanceUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Lists the cards linked to the account as the backend has them; an account without any is taken
 * to linking one. A deep link into the cards is marked on the screen's analytics once.
 */
public class MyCardsPresenterImpl extends BasePresenter<MyCardsView> implements MyCardsPresenter {

    public final AccountBalanceUseCase accountBalanceUseCase;
    public final AppConfig appConfig;

    public MyCardsPresenterImpl(AccountBalanceUseCase accountBalanceUseCase, AppConfig appConfig) {
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.appConfig = appConfig;
    }

    @Override
    public void loadCards() {
        String deepLink = view.getDeepLinkUrl();
        if (deepLink != null && deepLink.contains("cards")) {
            view.consumeDeepLink(deepLink);
        } else if (deepLink != null) {
            view.clearDeepLink();
        }
        addDisposables(accountBalanceUseCase.fetchCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cards -> {
                    view.showCards(cards);
                    if (cards.isEmpty()) {
                        view.onNoCardsFound();
                    }
                }, error -> view.showErrorAlert()));
    }

    @Override
    public void onLinkCardRequested() {
        view.onLinkCardRequested();
    }
}
