package app.core.feature.vouchers.view.contract;

import com.ixmemex.domain.model.Voucher;

import java.util.List;

import app.core.domain.model.VoucherItem;

/**
 * One tab of the user's vouchers: the list, its empty and error states, reminders and the hints
 * about them.
 */
public interface VouchersPageView {

    void setupViews();

    /** Refreshes the shown rows whenever the list is laid out. */
    void observeListLayout();

    void updateVouchers(List<VoucherItem> vouchers);

    void showLoadMore();

    void hideLoadMore();

    int getVoucherCount();

    void showEmptySpiels();

    void hideEmptySpiels();

    void hideVoucherList();

    void showVoucherList();

    void showEmptyDeals();

    void hideEmptyDeals();

    void showUsedVouchersEmptyMessage();

    void showExpiredVouchersEmptyMessage();

    void showFailedVouchersEmptyMessage();

    void showSubscribeReminderFailure();

    void showUnsubscribeReminderFailure();

    void showSubscribeReminderSuccess();

    void showGenericError();

    void showConnectionError();

    void hideRefreshing();

    void scheduleVoucherReminder(Voucher voucher, long time);

    void cancelVoucherReminder(Voucher voucher, long time);

    /** Points at where a voucher's reminder is set. */
    void showCoachMark();

    /** Asks the user to turn notifications on, so that reminders can show. */
    void showNotificationPrompt();

    /** The link the screen was opened with, or null. */
    String getDeepLink();

    void onDeepLinkHandled(String deepLink);

    boolean isScreenResumed();

    void showLoading();

    void trackReminderNotificationTap(String campaignName);
}
