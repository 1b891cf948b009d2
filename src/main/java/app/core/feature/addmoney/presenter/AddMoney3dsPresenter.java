package app.core.feature.addmoney.presenter;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.addmoney.view.fragment.AddMoney3dsView;

/** Loads the 3-D Secure page and tells success from failure by where the page goes. */
public interface AddMoney3dsPresenter extends ViewAttachablePresenter<AddMoney3dsView> {

    boolean shouldShowOptionsMenu();

    void loadPage(ExecutePullFunds pullFunds, String deviceInfo);

    void onProgressChange(int progress);

    void onPageLoaded(boolean loadError);

    void onUrlOverride(String url);
}
