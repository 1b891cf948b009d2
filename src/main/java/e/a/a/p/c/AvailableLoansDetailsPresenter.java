/*
 * Set the offer first; the other two calls, retry and get money, act on that offer and on what was
 * loaded for it.
 */
package e.a.a.p.c;

import com.ixmemex.domain.model.WhitelistedLoan;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.p.d.c.AvailableLoansDetailsView;

/**
 * A loan offer's terms.
 */
public interface AvailableLoansDetailsPresenter extends ViewAttachablePresenter<AvailableLoansDetailsView> {

    void setWhitelistedLoan(WhitelistedLoan whitelistedLoan);

    void onGetMoneyClicked();

    void retry();
}
