/*
 * Loads a voucher by id through the repository on a background thread, then on the main thread
 * keeps it and fills the view with its kind, value, validity, claim state and reminder toggle.
 * Claiming and the reminder toggle act on the voucher passed in, not the kept one. Both keep the
 * repository's stored reminder time and the view's scheduled reminder in step. The two static
 * helpers format an amount and a remaining time for any caller. A view must be attached before any
 * call.
 */
package core.app.feature.vouchers.presenter;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Voucher;

import java.util.Locale;

import app.core.base.mvp.BasePresenter;
import app.core.domain.repository.VoucherRepository;
import core.app.feature.vouchers.view.fragment.VoucherDetailsView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shows one voucher from the backend, claims it, and sets or cancels its reminder.
 */
public class VoucherDetailsPresenter extends BasePresenter<VoucherDetailsView> {

    /**
     * Milliseconds in a day and in an hour, used only by remainingValidity.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static final long HOUR_MILLIS = 60 * 60 * 1000L;

    public final VoucherRepository voucherRepository;
    /**
     * Set only when a load succeeds; null until then.
     */
    public Voucher voucher;

    public VoucherDetailsPresenter(VoucherRepository voucherRepository) {
        this.voucherRepository = voucherRepository;
    }

    public void loadVoucher(String voucherId) {
        // Only the success path calls hideLoading; a failure goes to showRetryError with the
        // error's message alone.
        view.showLoading();
        addDisposables(voucherRepository.getVoucher(voucherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loaded -> {
                    voucher = loaded;
                    showVoucher(loaded);
                    view.hideLoading();
                }, error -> view.showRetryError(IxmeMexError.from(error).message())));
    }

    public Voucher getVoucher() {
        return voucher;
    }

    /** Asks the backend to claim the voucher; its record goes on to the receipt. */
    public void claimVoucher(Voucher voucher) {
        view.showLoading();
        addDisposables(voucherRepository.claimVoucher(voucher)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(transaction -> {
                    // A claimed voucher no longer expires unused: its reminder goes.
                    long reminder = voucherRepository.getReminderTime(voucher);
                    // A stored time of 0 means no reminder, so nothing is removed or cancelled.
                    if (reminder != 0L) {
                        voucherRepository.removeReminder(voucher);
                        view.cancelReminder(voucher, reminder);
                    }
                    view.hideLoading();
                    view.onVoucherRedeemed(transaction);
                }, error -> {
                    // Unlike a failed load, a failed claim hides loading and passes on the whole
                    // error.
                    view.hideLoading();
                    view.showError(IxmeMexError.from(error));
                }));
    }

    /** The reminder toggle: {@code checked} sets the reminder, which needs notifications on. */
    public void updateReminder(Voucher voucher, boolean notificationsEnabled, boolean checked) {
        if (checked) {
            // Missing notification settings count as time 0, which the next check refuses as past.
            long time = voucher.notificationSettings() != null ? voucher.notificationSettings().reminderTime() : 0L;
            // Refused when notifications are off or the time is not in the future, e.g. a reminder
            // time equal to now; the toggle is set back off.
            if (!notificationsEnabled || time <= System.currentTimeMillis()) {
                view.setReminderChecked(false);
                view.showReminderDisabled();
                return;
            }
            voucherRepository.saveReminder(voucher, time);
            view.scheduleReminder(voucher, time);
            view.showReminderEnabled();
        } else {
            // Turning off needs a stored reminder: 0 means none, and the failure is reported
            // without touching the toggle.
            long time = voucherRepository.getReminderTime(voucher);
            if (time == 0L) {
                view.showReminderDisableFailed();
                return;
            }
            voucherRepository.removeReminder(voucher);
            view.cancelReminder(voucher, time);
        }
    }

    private void showVoucher(Voucher voucher) {
        view.setCampaign(voucher.campaignName());
        // Missing mechanics show as empty text; the icon and banner load only when their URLs are
        // present.
        view.setMechanics(voucher.mechanics() != null ? voucher.mechanics() : "");
        if (voucher.iconUrl() != null) {
            view.loadIcon(voucher.iconUrl());
        }
        if (voucher.bannerUrl() != null) {
            view.loadBanner(voucher.bannerUrl());
        }
        view.setVoucherCode(voucher.code());
        // Worked out once from the current clock and given to whichever kind shows.
        String remaining = remainingValidity(voucher.expiresAt(), System.currentTimeMillis());
        if (voucher.isPromo()) {
            view.showPromoVoucher();
            view.setPromoValidity(remaining);
            if (voucher.isClaimed()) {
                view.showClaimedPromoVoucher();
                view.setPromoCode(voucher.promoCode());
            }
        } else {
            view.showMonetaryVoucher();
            view.setAmount(formatAmount(voucher));
            view.setMonetaryValidity(remaining);
        }

        // Claim state and expiry are checked apart: an expired voucher gets its button disabled
        // even if unclaimed, and a claimed one that expired gets both disable calls.
        if (voucher.isClaimed()) {
            view.showClaimedLabel();
            view.disableClaimButton();
        } else {
            view.showClaimLabel();
        }
        if (voucher.isExpired()) {
            view.disableClaimButton();
            view.showInactiveAmountStyle();
        } else {
            view.showActiveAmountStyle();
        }
        // Only a voucher still to claim can expire unused, so only it offers a reminder.
        if (Voucher.STATUS_AVAILABLE.equals(voucher.status())) {
            view.showValidity();
            view.showReminderIcon();
            // The toggle starts from whether the repository holds a reminder for this voucher.
            view.setReminderChecked(voucherRepository.hasReminder(voucher));
        } else {
            view.hideValidity();
            view.hideReminderIcon();
        }
    }

    /** A sum with its currency: "PHP 50.00". */
    public static String formatAmount(Voucher voucher) {
        // No amount gives empty text; a missing currency falls back to PHP ahead of the amount's
        // own display string.
        if (voucher.amount() == null) {
            return "";
        }
        String currency = voucher.amount().currency != null ? voucher.amount().currency : "PHP";
        return currency + " " + voucher.amount().toDisplayString();
    }

    /** How long until {@code expiresAt}, in whole days, or hours on the last day: "5 days", "3 hours". */
    public static String remainingValidity(long expiresAt, long now) {
        // A time already past counts as nothing left.
        long left = Math.max(0L, expiresAt - now);
        if (left >= DAY_MILLIS) {
            // Whole days, rounded down: 2.9 days left gives "2 days", and exactly 24 hours gives
            // "1 day".
            long days = left / DAY_MILLIS;
            return String.format(Locale.US, "%d %s", days, days == 1 ? "day" : "days");
        }
        // Hours round up and never fall below 1: 90 minutes gives "2 hours", and nothing left
        // gives "1 hour".
        long hours = Math.max(1L, (left + HOUR_MILLIS - 1) / HOUR_MILLIS);
        return String.format(Locale.US, "%d %s", hours, hours == 1 ? "hour" : "hours");
    }
}
