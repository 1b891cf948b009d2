/*
 * Puts a partner's name and logo URL into its tile view.
 */
package shared.app.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.LoadUpPartner;

import shared.app.feature.addmoney.view.viewholder.LoadUpPartnerView;

/** Fills a partner tile. */
public class LoadUpPartnerPresenter {

    public final LoadUpPartnerView mView;

    public LoadUpPartnerPresenter(LoadUpPartnerView view) {
        this.mView = view;
    }

    public void bind(LoadUpPartner partner) {
        mView.setName(partner.name);
        // A partner without an icon passes null, and the view decides how to show the missing
        // image.
        mView.setImage(partner.icon != null ? partner.icon.url : null);
    }
}
