package app.main.feature.paybills.presenter;

import com.ixmemex.domain.model.Biller;

/**
 * Fills a biller's tile or row.
 */
public interface BillerItemPresenter {

    void bind(Biller biller);
}
