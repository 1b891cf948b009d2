package app.core.feature.addmoney.presenter;

import com.ixmemex.domain.model.CreatePullFunds;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.addmoney.view.fragment.AddMoneyViaCardConfirmationView;

/** Shows a created card pull and confirms it with the backend. */
public interface AddMoneyViaCardConfirmationPresenter extends ViewAttachablePresenter<AddMoneyViaCardConfirmationView> {

    void setCardState(CreatePullFunds createPullFunds, int cardState);

    void submit(CreatePullFunds createPullFunds);
}
