/*
 * Passes a section's header and description straight to its header view, without checking either.
 */
package shared.app.feature.addmoney.presenter.impl;

import shared.app.feature.addmoney.view.viewholder.LoadUpPartnersHeaderView;

/** Fills a section header. */
public class LoadUpPartnersHeaderPresenter {

    public final LoadUpPartnersHeaderView mView;

    public LoadUpPartnersHeaderPresenter(LoadUpPartnersHeaderView view) {
        this.mView = view;
    }

    /**
     * A null or empty description is passed through as it is; the view chooses how to show it.
     */
    public void bind(String header, String description) {
        mView.setHeader(header);
        mView.setDescription(description);
    }
}
