package core.app.ui.vouchers.view.viewholder;

import com.ixmemex.domain.model.Voucher;

/**
 * A row of a voucher that expired unclaimed, greyed out.
 */
public interface ExpiredVoucherView {

    void setVoucher(Voucher voucher);

    void showMonetaryDetails(String campaignName, String amount);

    void showPromoDetails(String campaignName);

    void setValidity(String validity);

    void loadIcon(String url);
}
