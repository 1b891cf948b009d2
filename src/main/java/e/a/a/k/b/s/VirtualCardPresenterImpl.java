/*
 * One class serves two views. The first constructor is for the screen, which uses start and
 * onActivationSuccess; the second is for the card's own view, which uses loadVirtualCard and
 * renewCard. Each method casts the attached view to the type it expects, so calling it with the
 * other view attached throws ClassCastException. The card methods also need the repository, which
 * only the second constructor sets. Each backend call runs on an IO thread and reaches the view on
 * the main thread.
 */
package e.a.a.k.b.s;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.FundSource;
import e.a.a.k.b.VirtualCardPresenter;
import e.a.a.k.c.a.VirtualCardView;
import e.a.k.b.AccountBalanceUseCase;
import e.a.k.b.AuthModule;
import e.a.k.b.VirtualCardRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The virtual card. Built for the screen (config and balance), it opens on the card when the
 * account has one and on activation otherwise. Built for the card's view, it shows the card, an
 * expiry notice in its last 30 days, and the renew overlay once it expired; renewing asks the
 * backend for a new expiry.
 */
public class VirtualCardPresenterImpl extends BasePresenter<Object> implements VirtualCardPresenter {

    /** Days before expiry from which the notice shows. */
    static final int EXPIRY_NOTICE_DAYS = 30;

    public AppConfig appConfig;
    public final AccountBalanceUseCase accountBalanceUseCase;
    /**
     * Null when built with the first constructor; only loadVirtualCard and renewCard use it.
     */
    public VirtualCardRepository virtualCardRepository;
    public AuthModule authModule;
    public Subject<IxmeMexError> errorSubject;

    public VirtualCardPresenterImpl(AppConfig appConfig, AccountBalanceUseCase accountBalanceUseCase) {
        this.appConfig = appConfig;
        this.accountBalanceUseCase = accountBalanceUseCase;
    }

    public VirtualCardPresenterImpl(VirtualCardRepository virtualCardRepository, AccountBalanceUseCase accountBalanceUseCase,
            AuthModule authModule, Subject<IxmeMexError> errorSubject) {
        this.virtualCardRepository = virtualCardRepository;
        this.accountBalanceUseCase = accountBalanceUseCase;
        this.authModule = authModule;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        VirtualCardView screen = (VirtualCardView) view;
        // A failed fetch opens activation, just as a list without a virtual card does.
        addDisposables(accountBalanceUseCase.fetchCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cards -> {
                    // The first fund source of type virtual opens the card and returns; an empty
                    // list, or one with no virtual card, falls through to activation.
                    for (FundSource card : cards) {
                        if ("virtual".equals(card.type)) {
                            screen.showCardBrandPrimary();
                            return;
                        }
                    }
                    screen.showActivateVirtualCard();
                }, error -> screen.showActivateVirtualCard()));
    }

    @Override
    public void onActivationSuccess() {
        VirtualCardView screen = (VirtualCardView) view;
        // Shows the card before the success message, without fetching the cards again.
        screen.showCardBrandPrimary();
        screen.showActivateCardSuccess();
    }

    @Override
    public void loadVirtualCard() {
        e.a.a.k.c.d.VirtualCardView card = (e.a.a.k.c.d.VirtualCardView) view;
        String deepLink = card.getDeepLinkUrl();
        // The deep link is handed back to the view before loading; the load itself does not use
        // it.
        if (deepLink != null) {
            card.onDeepLinkHandled(deepLink);
        }
        // On failure the view gets code 100 for an IOException and 200 for any other error, each
        // with the error's message.
        addDisposables(virtualCardRepository.getVirtualCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    card.hideLoading();
                    card.setAccountNumber(loaded.number);
                    card.setExpiryDate(loaded.expiry);
                    card.setCvv2(loaded.cvv2);
                    card.setAccountName(loaded.holderName);
                    card.setAddressStreet(loaded.street);
                    card.setAddressCity(loaded.city);
                    card.setAddressCountry(loaded.country);
                    // The overlay is cleared before choosing between the renew overlay and the
                    // expiry notice.
                    card.hideOverlay();
                    // An expired card gets the renew overlay and no notice, whatever
                    // daysBeforeExpiry holds.
                    if ("expired".equals(loaded.status)) {
                        card.hideExpiryNotification();
                        card.showRenewOverlay();
                    } else {
                        card.hideRenewOverlay();
                        // Example: 30 days left shows the notice and 31 hides it, since the bound
                        // is inclusive.
                        if (loaded.daysBeforeExpiry <= EXPIRY_NOTICE_DAYS) {
                            card.showExpiryNotification(loaded.daysBeforeExpiry);
                        } else {
                            card.hideExpiryNotification();
                        }
                    }
                }, error -> card.showRetryableError(error instanceof IOException ? 100 : 200,
                        IxmeMexError.from(error).message())));
    }

    @Override
    public void renewCard() {
        e.a.a.k.c.d.VirtualCardView card = (e.a.a.k.c.d.VirtualCardView) view;
        // On success the indicator stays up, because loadVirtualCard's own success hides it.
        card.showLoading();
        addDisposables(virtualCardRepository.renewCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(renewed -> {
                    // Leaves the renew step, then reloads so the new expiry and status show.
                    card.goBack();
                    loadVirtualCard();
                }, error -> {
                    card.hideLoading();
                    card.showErrorDialog(IxmeMexError.from(error).message());
                }));
    }
}
