package core.app.ui.vouchers.view.viewholder;

import com.ixmemex.domain.model.Voucher;

/**
 * A row of a claimed voucher: what it gave, and a promo voucher's code to copy.
 */
public interface ClaimedVoucherView {

    void setVoucher(Voucher voucher);

    void showMonetaryDetails(String campaignName, String amount);

    void showPromoDetails(String campaignName, String promoCode);

    void loadIcon(String url);
}
