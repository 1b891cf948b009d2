/*
 * Loads the add-money partners from AddMoneyService, turns them into list rows for the view, and
 * routes a tapped partner or method row to its screen. A successful load stores the account's
 * upgraded flag, which onLoadUpPartnerSelected reads. Until a load succeeds the flag stays false,
 * so every partner that requires an upgrade is blocked.
 */
package core.app.feature.addmoney.presenter.impl;

import com.ixmemex.data.api.model.AddMoneyPartnersResponse;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.LoadUpPartner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import core.app.data.service.AddMoneyService;
import core.app.domain.model.ListItem;
import core.app.feature.addmoney.presenter.LoadUpPartnerPresenter;
import core.app.feature.addmoney.view.contract.LoadUpPartnerView;
import e.a.h.c.BaseFragment2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import shared.app.domain.model.PaymentMethod;

/**
 * The backend's ways to add money as the list shows them: partners under their section headers,
 * cards and banks as method rows, then the account's limit. Western Union, bank pulls and cards
 * are for upgraded accounts only.
 */
public class LoadUpPartnerPresenterImpl extends BasePresenter<LoadUpPartnerView> implements LoadUpPartnerPresenter {

    /** The error type of any failure but a lost connection. */
    public static final int ERROR_SERVER = 200;

    public final AddMoneyService addMoneyService;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;
    public final List<ListItem> partnerCategories = new ArrayList<>();
    /** Whether the account is upgraded, as the backend said with the list. */
    public boolean upgraded;

    public LoadUpPartnerPresenterImpl(AddMoneyService addMoneyService, AppConfig appConfig,
            Subject<IxmeMexError> errorSubject) {
        this.addMoneyService = addMoneyService;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void start() {
        String deepLink = view.getDeepLinkData();
        if (deepLink != null) {
            view.storeDeepLink(deepLink);
        }
    }

    @Override
    public List<ListItem> getPartnerCategories() {
        return partnerCategories;
    }

    @Override
    public void getLoadUpPartners() {
        // The load runs on the IO scheduler and both handlers run on the main thread, since they
        // touch the view.
        addDisposables(addMoneyService.getPartners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Stored before the rows are shown, so any tap on them is gated by this
                    // answer.
                    upgraded = response.upgraded;
                    view.updatePartnerList(toItems(response));
                    view.hideLoading();
                }, error -> {
                    // The error is published on the shared subject as well as shown here; an
                    // IOException is taken as a lost connection, any other failure as
                    // ERROR_SERVER.
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    view.retryLoadUpPartners(error instanceof IOException ? BaseFragment2.ERROR_NETWORK : ERROR_SERVER,
                            ixmeMexError.message());
                }));
    }

    /** Partner tiles under a header per section, in the backend's order; then methods; then the limit. */
    private static List<ListItem> toItems(AddMoneyPartnersResponse response) {
        List<ListItem> items = new ArrayList<>();
        List<ListItem> methods = new ArrayList<>();
        String section = null;
        for (LoadUpPartner partner : AddMoneyService.toPartners(response)) {
            // Card and bank-pull entries are set aside as method rows and added after every
            // partner tile, whatever their place in the backend's order.
            if (LoadUpPartner.TYPE_CARD.equals(partner.type) || LoadUpPartner.TYPE_BANK_PULL.equals(partner.type)) {
                methods.add(ListItem.method(new PaymentMethod(partner)));
                continue;
            }
            // A header is added only when the category differs from the previous header's:
            // categories A, A, B, A give headers A, B, A. A null category adds no header and keeps
            // the current section.
            if (partner.category != null && !partner.category.equals(section)) {
                section = partner.category;
                items.add(ListItem.header(section, null));
            }
            items.add(ListItem.partner(partner));
        }
        items.addAll(methods);
        // The limit row comes last, and only when the response has one.
        if (response.limit != null) {
            items.add(ListItem.limit(response.limit.header, response.limit.text));
        }
        return items;
    }

    @Override
    public void onLoadUpPartnerSelected(LoadUpPartner partner) {
        // Switching on a null String throws NullPointerException, so a missing type becomes the
        // empty string and falls to the default branch.
        String type = partner.type != null ? partner.type : "";
        // A partner is allowed when the account is upgraded or the partner does not require it;
        // money-in and 7-Eleven open without this check.
        boolean allowed = upgraded || !partner.upgradeRequired;
        switch (type) {
            case LoadUpPartner.TYPE_MONEY_IN:
                view.showMoneyIn(partner);
                break;
            case LoadUpPartner.TYPE_SEVEN_ELEVEN:
                view.showSevenEleven(partner);
                break;
            case LoadUpPartner.TYPE_WESTERN_UNION:
                if (allowed) {
                    view.showWesternUnion(partner);
                } else {
                    view.showWesternUnionUpgradeRequired();
                }
                break;
            case LoadUpPartner.TYPE_BANK_PULL:
                if (allowed) {
                    view.showBankPullFunds();
                } else {
                    view.showBankPullUpgradeRequired();
                }
                break;
            case LoadUpPartner.TYPE_CARD:
                if (allowed) {
                    view.showVaultedCards();
                } else {
                    view.showUpgradeIxmeMexPlus();
                }
                break;
            default:
                view.showPartnerDetails(partner);
        }
    }

    @Override
    public void onAddMoneyMethodSelected(PaymentMethod paymentMethod) {
        // Method rows wrap a partner, so they share the same routing and upgrade gating.
        onLoadUpPartnerSelected(paymentMethod.partner);
    }
}
