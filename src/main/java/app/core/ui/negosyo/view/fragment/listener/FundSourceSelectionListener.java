package app.core.ui.negosyo.view.fragment.listener;

import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;

import app.core.domain.model.FundSource;
import app.core.ui.negosyo.view.fragment.ShopPaymentView;

/** Names a fund source in the agent shop's payment picker as the agent knows it. */
public class FundSourceSelectionListener implements SingleItemSpinnerAdapter.LabelProvider<FundSource> {

    public final ShopPaymentView view;

    public FundSourceSelectionListener(ShopPaymentView view) {
        this.view = view;
    }

    @Override
    public String getLabel(FundSource item) {
        return item.name;
    }
}
