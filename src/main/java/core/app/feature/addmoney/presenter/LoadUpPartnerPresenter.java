package core.app.feature.addmoney.presenter;

import com.ixmemex.domain.model.LoadUpPartner;

import java.util.List;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.domain.model.ListItem;
import core.app.feature.addmoney.view.contract.LoadUpPartnerView;
import shared.app.domain.model.PaymentMethod;

/** Loads the ways to add money and routes a pick to its flow. */
public interface LoadUpPartnerPresenter extends ViewAttachablePresenter<LoadUpPartnerView> {

    void start();

    void getLoadUpPartners();

    /** The rows the list starts with, which the loaded partners replace. */
    List<ListItem> getPartnerCategories();

    void onLoadUpPartnerSelected(LoadUpPartner partner);

    void onAddMoneyMethodSelected(PaymentMethod paymentMethod);
}
