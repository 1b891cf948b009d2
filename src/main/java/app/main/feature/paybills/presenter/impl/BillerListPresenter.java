/*
 * Binds a biller to an ItemView list row the same way BillerCardPresenter binds a tile, so the
 * list and the grid show the same name and logo.
 */
package app.main.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.$$AutoValue_Biller;
import com.ixmemex.domain.model.Biller;

import app.main.feature.paybills.presenter.BillerItemPresenter;
import app.main.feature.paybills.view.item.ItemView;

/**
 * Fills a biller's list row with its name and logo.
 */
public class BillerListPresenter implements BillerItemPresenter {

    public final ItemView view;

    public BillerListPresenter(ItemView view) {
        this.view = view;
    }

    @Override
    public void bind(Biller biller) {
        view.setName(biller.name());
        // As in the card presenter, the cast throws ClassCastException for a Biller that is not a
        // $$AutoValue_Biller.
        view.showLogo((($$AutoValue_Biller) biller).logo);
    }
}
