/*
 * Declares what VoucherDetailsPresenter drives: loading and errors, and the two voucher kinds,
 * monetary with an amount and promo with a promo code. It also covers the claim button and labels,
 * an active or inactive amount style, validity text, and the reminder icon and toggle. Reminders
 * themselves are scheduled and cancelled here at a time in epoch milliseconds.
 */
package core.app.feature.vouchers.view.fragment;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.domain.model.VoucherRedeemTransaction;

/**
 * One voucher in full: its banner, value, validity and mechanics, the claim button and the
 * reminder toggle.
 */
public interface VoucherDetailsView {

    void showError(IxmeMexError error);

    void hideLoading();

    void showLoading();

    void showClaimedLabel();

    void disableClaimButton();

    void showClaimedPromoVoucher();

    void showClaimLabel();

    void onVoucherRedeemed(VoucherRedeemTransaction transaction);

    void showReminderEnabled();

    void showReminderDisabled();

    void showReminderDisableFailed();

    /**
     * Sets the toggle's state; the presenter also calls it to undo a toggle that it refuses.
     */
    void setReminderChecked(boolean checked);

    void showReminderIcon();

    void hideReminderIcon();

    void loadIcon(String url);

    void loadBanner(String url);

    void setCampaign(String campaign);

    void setMechanics(String mechanics);

    void hideValidity();

    void showValidity();

    void setAmount(String amount);

    void setVoucherCode(String code);

    void setPromoCode(String promoCode);

    void showActiveAmountStyle();

    void showInactiveAmountStyle();

    void showMonetaryVoucher();

    void showPromoVoucher();

    void hideIconLoading();

    void hideBannerLoading();

    void setMonetaryValidity(String remainingValidity);

    void setPromoValidity(String remainingValidity);

    void showRetryError(String message);

    /**
     * Given the stored reminder time, the same value the reminder was scheduled with.
     */
    void cancelReminder(Voucher voucher, long time);

    void scheduleReminder(Voucher voucher, long time);
}
