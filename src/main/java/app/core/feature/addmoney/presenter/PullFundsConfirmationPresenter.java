package app.core.feature.addmoney.presenter;

import com.ixmemex.domain.model.CreatePullFunds;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.addmoney.view.contract.PullFundsConfirmationView;

/** Shows a created bank pull and confirms it with the backend. */
public interface PullFundsConfirmationPresenter extends ViewAttachablePresenter<PullFundsConfirmationView> {

    void setPullFunds(CreatePullFunds pullFunds);

    void confirmPullFunds(CreatePullFunds pullFunds);
}
