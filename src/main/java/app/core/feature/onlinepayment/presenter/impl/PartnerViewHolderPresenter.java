/*
 * Copies a partner's name, logo URL and header URL onto its tile view; PartnerAdapter calls bind
 * each time a partner row is bound.
 */
package app.core.feature.onlinepayment.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.model.PartnerItem;
import app.core.feature.onlinepayment.view.viewholder.PartnerViewHolderView;

/** Fills a partner tile: name, logo and banner. */
public class PartnerViewHolderPresenter extends BasePresenter<PartnerViewHolderView> {

    public void bind(PartnerItem partner) {
        view.setName(partner.name);
        view.loadLogo(partner.logoUrl);
        view.loadHeaderBackground(partner.headerUrl);
    }
}
