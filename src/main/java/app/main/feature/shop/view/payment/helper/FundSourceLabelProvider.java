package app.main.feature.shop.view.payment.helper;

import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;

import app.core.domain.model.FundSource;
import app.main.feature.shop.view.payment.ShopPaymentView;

/** Names a fund source in the payment form's picker as the user knows it. */
public class FundSourceLabelProvider implements SingleItemSpinnerAdapter.LabelProvider<FundSource> {

    public final ShopPaymentView view;

    public FundSourceLabelProvider(ShopPaymentView view) {
        this.view = view;
    }

    @Override
    public String getLabel(FundSource item) {
        return item.name;
    }
}
