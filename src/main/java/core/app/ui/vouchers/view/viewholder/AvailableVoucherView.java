package core.app.ui.vouchers.view.viewholder;

import com.ixmemex.domain.model.Voucher;

/**
 * A row of a voucher still to claim: its value, how long it stays valid, and its reminder toggle.
 */
public interface AvailableVoucherView {

    void setVoucher(Voucher voucher);

    void showMonetaryDetails(String campaignName, String amount);

    void showPromoDetails(String campaignName);

    void setValidity(String remainingValidity);

    void setReminderChecked(boolean checked);

    void loadIcon(String url);
}
