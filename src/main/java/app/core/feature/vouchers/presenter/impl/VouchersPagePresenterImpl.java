/*
 * Runs one vouchers tab, whose state (the list, page, hasMore and in-flight request) its load
 * methods share. initialize must come first, because loadVouchers does nothing while status is
 * null. loadVouchers replaces the list with page 1 and cancels any load in flight;
 * loadMoreVouchers appends the next page only when idle and more pages exist. Both render through
 * showVouchers, which rebuilds the rows with their reminder flags and picks the empty state. A
 * reminder toggle saves or removes the reminder through the repository and schedules or cancels it
 * through the view.
 */
package app.core.feature.vouchers.presenter.impl;

import android.net.Uri;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Voucher;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.domain.model.VoucherItem;
import app.core.domain.repository.VoucherRepository;
import app.core.feature.vouchers.presenter.VouchersPagePresenter;
import app.core.feature.vouchers.view.contract.VouchersPageView;
import app.core.storage.prefs.AppPreferences;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One tab of the user's vouchers: loads them a page at a time, shows the tab's empty state, and
 * sets or cancels a voucher's reminder.
 */
public class VouchersPagePresenterImpl extends BasePresenter<VouchersPageView> implements VouchersPagePresenter {

    /**
     * Page size of every request; the page number and hasMore are taken from each result.
     */
    public static final int PAGE_SIZE = 10;
    public static final String STATUS_ALL = "all";
    public static final String STATUS_AVAILABLE = "available";
    public static final String STATUS_USED = "used";

    public final VoucherRepository voucherRepository;
    public final AppPreferences preferences;

    /**
     * Null until initialize; loadVouchers returns early while it is null.
     */
    public String status;
    public boolean notificationsEnabled;
    public final List<Voucher> vouchers = new ArrayList<>();
    /**
     * Page number of the last result; the next load-more asks for page + 1.
     */
    public int page;
    public boolean hasMore;
    /**
     * The request in flight, or null when idle: a refresh cancels it, and load-more will not start
     * while it is set.
     */
    private Disposable loading;

    public VouchersPagePresenterImpl(VoucherRepository voucherRepository, AppPreferences preferences) {
        this.voucherRepository = voucherRepository;
        this.preferences = preferences;
    }

    @Override
    public void initialize(String status, boolean notificationsEnabled) {
        this.status = status;
        this.notificationsEnabled = notificationsEnabled;
        view.showLoading();
        view.observeListLayout();
        if (!notificationsEnabled && preferences.shouldShowVoucherPromptNotification()) {
            view.showNotificationPrompt();
        }
    }

    @Override
    public void loadVouchers() {
        if (status == null) {
            return;
        }
        // A refresh beats a pending load-more: it is disposed and its spinner hidden before page 1
        // is asked for.
        if (loading != null) {
            loading.dispose();
            view.hideLoadMore();
        }
        loading = voucherRepository.getVouchers(status, 1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = null;
                    // Clear then add, so a refresh replaces the list. A result with page 1 and
                    // hasMore true makes the next load-more ask for page 2.
                    vouchers.clear();
                    vouchers.addAll(result.vouchers);
                    page = result.page;
                    hasMore = result.hasMore;
                    view.hideRefreshing();
                    view.setupViews();
                    showVouchers();
                    // Runs after every successful refresh, once the rows are on screen.
                    handleDeepLink();
                }, this::onLoadFailed);
        addDisposables(loading);
    }

    @Override
    public void loadMoreVouchers() {
        // Stops overlapping requests and any request past the last page; a running refresh also
        // blocks it.
        if (loading != null || !hasMore) {
            return;
        }
        view.showLoadMore();
        loading = voucherRepository.getVouchers(status, page + 1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = null;
                    // Appended rather than replaced: after two full pages of 10 the list holds 20.
                    vouchers.addAll(result.vouchers);
                    page = result.page;
                    hasMore = result.hasMore;
                    view.hideLoadMore();
                    showVouchers();
                }, error -> {
                    loading = null;
                    // The next scroll to the end tries the page again.
                    view.hideLoadMore();
                });
        addDisposables(loading);
    }

    @Override
    public void refreshVisibleVouchers() {
        // Nothing to update before the first load or once the view has gone.
        if (view == null || vouchers.isEmpty()) {
            return;
        }
        view.updateVouchers(items());
        // The coach mark needs the screen resumed, the mark not yet recorded as shown, and at
        // least one voucher with available status; onCoachMarkShown records it.
        if (view.isScreenResumed() && !preferences.isVoucherCoachMarkShown() && hasAvailableVoucher()) {
            view.showCoachMark();
        }
    }

    @Override
    public void onCoachMarkShown() {
        preferences.setVoucherCoachMarkShown();
    }

    @Override
    public void onVoucherReminderChecked(Voucher voucher, boolean notificationsEnabled, boolean checked) {
        this.notificationsEnabled = notificationsEnabled;
        if (checked) {
            // With no settings the time is 0, which always fails the future-time check below.
            long time = voucher.notificationSettings() != null ? voucher.notificationSettings().reminderTime() : 0L;
            // A reminder needs notifications on, and a time still to come.
            if (!notificationsEnabled || time <= System.currentTimeMillis()) {
                view.showSubscribeReminderFailure();
            } else {
                // Saved before the rows are rebuilt at the end, so the new row shows the reminder.
                voucherRepository.saveReminder(voucher, time);
                view.scheduleVoucherReminder(voucher, time);
                view.showSubscribeReminderSuccess();
            }
        } else {
            // A stored time of 0 means no reminder is saved, so there is nothing to cancel.
            long time = voucherRepository.getReminderTime(voucher);
            if (time == 0L) {
                view.showUnsubscribeReminderFailure();
            } else {
                voucherRepository.removeReminder(voucher);
                view.cancelVoucherReminder(voucher, time);
            }
        }
        // Runs on every path, so each row reflects what the repository now holds, including after
        // a failed toggle.
        view.updateVouchers(items());
    }

    private void onLoadFailed(Throwable error) {
        loading = null;
        view.hideRefreshing();
        // Only the error code "network" gets the connection message; every other failure gets the
        // generic one.
        if ("network".equals(IxmeMexError.from(error).code())) {
            view.showConnectionError();
        } else {
            view.showGenericError();
        }
    }

    private void showVouchers() {
        view.updateVouchers(items());
        if (vouchers.isEmpty()) {
            view.hideVoucherList();
            view.showEmptySpiels();
            // An empty used tab shows its own message without deals; an empty all or available tab
            // points to the deals.
            if (STATUS_USED.equals(status)) {
                view.hideEmptyDeals();
                view.showUsedVouchersEmptyMessage();
            } else {
                // No voucher to use: the deals page is where to get some.
                view.showEmptyDeals();
            }
        } else {
            view.hideEmptySpiels();
            view.hideEmptyDeals();
            view.showVoucherList();
        }
    }

    /** A tap on a voucher reminder opens the vouchers with its link: it is counted once. */
    private void handleDeepLink() {
        String deepLink = view.getDeepLink();
        if (deepLink == null) {
            return;
        }
        Uri uri = Uri.parse(deepLink);
        String campaignName = uri.getQueryParameter(ImageLoader.REMINDER_CAMPAIGN_NAME);
        // The tap is tracked only when the link carries a reminder-time parameter; the campaign
        // name may be null. The link is marked handled either way.
        if (uri.getQueryParameter(ImageLoader.REMINDER_TIME) != null) {
            view.trackReminderNotificationTap(campaignName);
        }
        view.onDeepLinkHandled(deepLink);
    }

    private boolean hasAvailableVoucher() {
        for (Voucher voucher : vouchers) {
            if (Voucher.STATUS_AVAILABLE.equals(voucher.status())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each row pairs a voucher with the repository's reminder flag as it stands when the rows are
     * built.
     */
    private List<VoucherItem> items() {
        List<VoucherItem> items = new ArrayList<>();
        for (Voucher voucher : vouchers) {
            items.add(new VoucherItem(voucher, voucherRepository.hasReminder(voucher)));
        }
        return items;
    }
}
