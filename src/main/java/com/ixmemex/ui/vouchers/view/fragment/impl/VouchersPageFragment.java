/*
 * Shows one list of vouchers, filtered by a status passed in the arguments, inside a
 * pull-to-refresh RecyclerView that loads more items when scrolled to the end. The same screen
 * handles empty and error states, schedules or cancels voucher reminder notifications, shows a
 * one-time coach mark overlay and a notification prompt, and logs analytics. The presenter is
 * built and attached in onCreate and drives the screen through the VouchersPageView callbacks,
 * while user actions go back to it or to the host activity. The call order is: attach in onCreate,
 * initialize with the status in onViewCreated, loadVouchers in every onStart,
 * refreshVisibleVouchers in every onResume, and detach in onDestroy. The host activity must
 * implement VoucherPageListener.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.receiver.ScheduledNotificationReceiver;
import com.ixmemex.domain.model.$$AutoValue_ScheduledNotification;
import com.ixmemex.domain.model.$$AutoValue_Voucher;
import com.ixmemex.domain.model.$$AutoValue_VoucherNotificationSettings;
import com.ixmemex.domain.model.ScheduledNotification;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import core.app.common.util.Preconditions;
import e.a.h.c.BaseFragment2;
import app.core.domain.model.VoucherItem;
import app.core.domain.repository.VoucherRepository;
import app.core.feature.vouchers.presenter.VouchersPagePresenter;
import app.core.feature.vouchers.presenter.impl.VouchersPagePresenterImpl;
import app.core.feature.vouchers.view.adapter.VoucherDiffCallback;
import app.core.feature.vouchers.view.contract.VouchersPageView;
import app.core.feature.vouchers.view.contract.coachmark.CoachMarkBackPressedCallback;
import app.core.feature.vouchers.view.contract.coachmark.CoachMarkTouchListener;
import app.core.feature.vouchers.view.widget.VouchersCoachMarkView;
import app.core.feature.vouchers.view.widget.VouchersPageItemDecoration;
import core.app.ui.vouchers.view.adapter.VouchersPageAdapter;
import core.app.di.component.AppComponent;
import app.core.storage.prefs.AppPreferences;
import app.remote.store.VoucherStore;
import e.f.c.a.ImageLoader;

import java.util.List;

/**
 * Serves both as the presenter's view and as the adapter's listener, so taps on list items arrive
 * in onVoucherClicked.
 */
public class VouchersPageFragment extends BaseFragment2 implements
        VouchersPageView,
        VouchersPageAdapter.VouchersAdapterListener {

    public VouchersPagePresenter presenter;

    /**
     * Read from the "vouchers_status" argument. It stays null if the fragment has no arguments,
     * and then the presenter is never initialized.
     */
    public String vouchersStatus;

    @BindView(R.id.constraint_group_empty_vouchers_spiels)
    public Group mConstraintGroupEmptyVoucherSpiels;
    @BindView(R.id.constraint_group_empty_vouchers_deals)
    public Group mConstraintGroupEmptyVoucherDeals;
    @BindView(R.id.vouchers_coordinator_layout)
    public CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.vouchers_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view_vouchers)
    public RecyclerView mRecyclerViewItems;
    @BindView(R.id.text_view_empty_vouchers_title)
    public TextView mTextViewEmptyVouchersTitle;
    @BindView(R.id.text_view_empty_vouchers_subtitle)
    public TextView mTextViewEmptyVouchersSubtitle;

    /**
     * Created in onViewCreated. Its items list is changed in place by updateVouchers.
     */
    public VouchersPageAdapter adapter;

    /**
     * True only while the list is not scrolling. It starts out false, so onScrolled callbacks that
     * come before any scroll-state change count as scrolling.
     */
    public boolean isScrollIdle;

    /**
     * The host activity, cast in onCreate. It handles voucher opening and the deals button.
     */
    public VoucherPageListener listener;

    /**
     * Handed to the adapter, and also used to store the flag that the notification prompt has been
     * shown.
     */
    public AppPreferences preferences;
    public VoucherStore voucherStore;

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.VOUCHER;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws ClassCastException if the host activity does not implement VoucherPageListener.
        this.listener = (VoucherPageListener) this.getActivity();

        // inject dependencies and attach the presenter
        AppComponent.VouchersComponentImpl component =
                (AppComponent.VouchersComponentImpl) ComponentProvider.getInstance().getVouchersComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        this.voucherStore = component.appComponent.voucherStoreProvider.get();
        this.preferences = component.appComponent.preferencesProvider.get();
        VoucherRepository voucherRepository = AppComponent.getVoucherRepository(component.appComponent);
        // A second get() supplies the presenter. Whether this is the same instance as the
        // preferences field depends on how the provider is scoped.
        AppPreferences presenterPreferences = component.appComponent.preferencesProvider.get();
        VouchersPagePresenterImpl presenterImpl = new VouchersPagePresenterImpl(voucherRepository, presenterPreferences);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenterImpl;
        // Attaching in onCreate means the presenter has its view before onViewCreated calls
        // initialize.
        presenterImpl.attachView(this);
    }

    @Override
    public View createContentView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        // This is the content state. The loading and error layouts below are the other two states,
        // switched by showContentView, showLoadingView and showErrorView.
        return layoutInflater.inflate(R.layout.fragment_vouchers_page, viewGroup, false);
    }

    @Override
    public View createLoadingView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.view_loading, viewGroup, false);
    }

    @Override
    public View createErrorView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.view_error_generic, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Declared final so the scroll listener can compare the last visible position against the
        // adapter's count.
        final LinearLayoutManager layoutManager =
                new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);

        this.adapter = new VouchersPageAdapter(this.getActivity(), this, this.voucherStore, this.preferences);

        this.mRecyclerViewItems.setLayoutManager(layoutManager);
        this.mRecyclerViewItems.setAdapter(this.adapter);
        // Spaces the items by 8 dp, converted to pixels for this device.
        this.mRecyclerViewItems.addItemDecoration(
            new VouchersPageItemDecoration(ImageLoader.dpToPx(this.getContext(), 8)));
        this.mRecyclerViewItems.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                VouchersPageFragment.this.isScrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // load the next page once the last item shows up while scrolling
                if (!VouchersPageFragment.this.isScrollIdle &&
                        layoutManager.findLastVisibleItemPosition() ==
                                VouchersPageFragment.this.adapter.getItemCount() - 1) {
                        // Runs on every scroll callback while the last position is visible, so one
                        // drag can call loadMoreVouchers several times. With 10 items, seeing
                        // position 9 triggers it. The idle check skips callbacks that arrive when
                        // the list is not being scrolled.
                        VouchersPageFragment.this.presenter.loadMoreVouchers();
                }
            }
        });

        // Pulling down reloads the list. The spinner is stopped later through hideRefreshing.
        this.mSwipeRefreshLayout.setOnRefreshListener(() -> VouchersPageFragment.this.presenter.loadVouchers());

        if (this.getArguments() != null) {
            this.vouchersStatus = this.getArguments().getString("vouchers_status");

            // Passes the status together with whatever ImageLoader.resolveReminderSetting returns
            // for the reminder channel name.
            this.presenter.initialize(
                    this.vouchersStatus,
                    ImageLoader.resolveReminderSetting(this.getActivity(), this.getString(R.string.vouchers_reminder_channel)));
        }
    }

    @Override
    public void setupViews() {
        // Switches from the loading state to the content state once the presenter sets up the
        // view.
        this.showContentView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, before the APPEAR event is logged.
        this.presenter.refreshVisibleVouchers();

        // Built with the constructor rather than AnalyticsEvent.create, so no source is set here
        // before it goes to the inherited trackEvent.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.userInitiated = true;
        this.trackEvent(event);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so coming back to this screen reloads the list from the presenter.
        this.presenter.loadVouchers();
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void observeListLayout() {
        this.mRecyclerViewItems.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // this action is triggered every time the view is laid out,
            // so we need to check first if it is visible to the user
            if (this.mRecyclerViewItems.getVisibility() == View.VISIBLE) {
                this.presenter.refreshVisibleVouchers();
            }
        });
    }

    @Override
    public void updateVouchers(List<VoucherItem> availableVouchersIds) {
        // The diff must be computed while the adapter still holds the old items. Only then are the
        // items swapped in place and the changes sent to the adapter, so it animates the
        // difference instead of doing a full reload.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new VoucherDiffCallback(adapter.items, availableVouchersIds));

        adapter.items.clear();
        adapter.items.addAll(availableVouchersIds);

        diffResult.dispatchUpdatesTo(adapter);
    }

    @Override
    public void showLoadMore() {
        // The guard avoids calling setLoadingMore again when the load-more state is already shown,
        // since the scroll listener can ask for more several times in a row.
        if (this.adapter.isLoadingMore) {
            return;
        }
        this.adapter.setLoadingMore(true);
    }

    @Override
    public void hideLoadMore() {
        if (!this.adapter.isLoadingMore) {
            return;
        }
        this.adapter.setLoadingMore(false);
    }

    @Override
    public int getVoucherCount() {
        // Reports the adapter's count, which the presenter reads to decide on paging and empty
        // states.
        return this.adapter.getItemCount();
    }

    @Override
    public void showEmptySpiels() {
        // The two empty-state groups are shown and hidden separately. The presenter picks the
        // combination.
        this.mConstraintGroupEmptyVoucherSpiels.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptySpiels() {
        this.mConstraintGroupEmptyVoucherSpiels.setVisibility(View.GONE);
    }

    @Override
    public void hideVoucherList() {
        this.mRecyclerViewItems.setVisibility(View.GONE);
    }

    @Override
    public void showVoucherList() {
        this.mRecyclerViewItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyDeals() {
        this.mConstraintGroupEmptyVoucherDeals.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyDeals() {
        this.mConstraintGroupEmptyVoucherDeals.setVisibility(View.GONE);
    }

    @Override
    public void showUsedVouchersEmptyMessage() {
        // Only the empty-state text changes here. Whether the group is visible is controlled by
        // showEmptySpiels.
        this.mTextViewEmptyVouchersTitle.setText(R.string.vouchers_empty_used_title);
        this.mTextViewEmptyVouchersSubtitle.setText(R.string.vouchers_empty_used_subtitle);
    }

    @Override
    public void showExpiredVouchersEmptyMessage() {
        this.mTextViewEmptyVouchersTitle.setText(R.string.vouchers_empty_expired_title);
        this.mTextViewEmptyVouchersSubtitle.setText(R.string.vouchers_empty_expired_subtitle);
    }

    @Override
    public void showFailedVouchersEmptyMessage() {
        this.mTextViewEmptyVouchersTitle.setText(R.string.vouchers_empty_failed_title);
        this.mTextViewEmptyVouchersSubtitle.setText(R.string.vouchers_empty_failed_subtitle);
    }

    @Override
    public void showSubscribeReminderFailure() {
        // Shown anchored to the coordinator layout with the error colour. Unlike the unsubscribe
        // failure below, no analytics event is recorded.
        ImageLoader.showSnackbar(
                this.getActivity(),
                R.string.vouchers_reminder_subscribe_failed,
                R.color.vouchers_snackbar_error,
                this.mCoordinatorLayout);
    }

    @Override
    public void showUnsubscribeReminderFailure() {
        ImageLoader.showSnackbar(
                this.getActivity(),
                R.string.vouchers_reminder_unsubscribe_failed,
                R.color.vouchers_snackbar_error,
                this.mCoordinatorLayout);

        // Logged as a CONFIRMATION with the type "unsubscribe" and the status "failure".
        AnalyticsTracker tracker = this.analyticsTracker;
        FragmentActivity activity = this.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VOUCHER_REMINDER);
        event.action = AnalyticsEvent.EventAction.CONFIRMATION;
        event.userInitiated = true;
        event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "unsubscribe");
        event.attributes.put(AnalyticsEvent.EventKey.STATUS.key, "failure");
        tracker.track(activity, event);
    }

    @Override
    public void showGenericError() {
        // The retry action shows the loading view first and then reloads the list from the start.
        // The connection error below does the same.
        this.showErrorView(200, "", action -> {
            this.showLoadingView();
            this.presenter.loadVouchers();
        });
    }

    @Override
    public void showConnectionError() {
        this.showErrorView(100, "", action -> {
            this.showLoadingView();
            this.presenter.loadVouchers();
        });
    }

    @Override
    public void onVoucherClicked(String voucherId) {
        // Only the voucher id goes to the host activity, which opens the voucher.
        this.listener.openVoucher(voucherId);
    }

    @Override
    public void hideRefreshing() {
        if (this.mSwipeRefreshLayout.isRefreshing()) {
            // Posted to the view's queue so refreshing stops on a later message instead of inside
            // the current call, and only when a refresh is actually running.
            this.mSwipeRefreshLayout.post(() -> VouchersPageFragment.this.mSwipeRefreshLayout.setRefreshing(false));
        }
    }

    @Override
    public void cancelVoucherReminder(Voucher voucher, long currentTime) {
        // Without a context, for example after detaching, nothing is cancelled.
        if (this.getContext() != null) {
            // Builds the same notification that scheduleVoucherReminder builds. The key joins the
            // voucher id and the given time, so id 42 and time 1700 give "42_1700".
            $$AutoValue_ScheduledNotification.Builder builder = new $$AutoValue_ScheduledNotification.Builder();
            builder.channelId(this.getString(R.string.vouchers_reminder_channel));
            // Throws ClassCastException unless the voucher and its notification settings are the
            // AutoValue implementation classes.
            $$AutoValue_Voucher autoValueVoucher = ($$AutoValue_Voucher) voucher;
            builder.id(autoValueVoucher.id);
            builder.key(autoValueVoucher.id + "_" + currentTime);
            builder.time = currentTime;
            builder.title(this.getString(R.string.vouchers_reminder_title));
            builder.message(
                    (($$AutoValue_VoucherNotificationSettings) autoValueVoucher.notificationSettings).message);
            builder.pendingIntent(buildPendingIntent(voucher, currentTime));
            ScheduledNotification notification = builder.build();

            ScheduledNotificationReceiver.cancel(this.getContext(), notification);
        }
    }

    @Override
    public void showSubscribeReminderSuccess() {
        ImageLoader.showSnackbar(
                this.getActivity(),
                R.string.vouchers_reminder_subscribed,
                R.color.vouchers_snackbar_success,
                this.mCoordinatorLayout);

        AnalyticsTracker tracker = this.analyticsTracker;
        FragmentActivity activity = this.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VOUCHER_REMINDER);
        event.action = AnalyticsEvent.EventAction.CONFIRMATION;
        event.userInitiated = true;
        event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "subscribe");
        event.attributes.put(AnalyticsEvent.EventKey.STATUS.key, "success");
        tracker.track(activity, event);
    }

    @Override
    public void showCoachMark() {
        // With no activity, no overlay is shown and the presenter is not told about a coach mark.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // get first visible view that supports coach marks (should be the
            // corresponding voucher card)
            @Nullable View targetView = this.mRecyclerViewItems
                    .findViewById(R.id.vouchers_layout_voucher_card_upcoming);
            // Takes the first voucher card with this id found in the list. If no such card is
            // bound, no coach mark is shown.
            if (targetView != null) {
                // scrollToPosition takes effect on the next layout pass, so the rectangle below is
                // measured from where the card is on screen now.
                this.mRecyclerViewItems.scrollToPosition(0);

                // initialize coach mark visibility
                Rect targetRect = new Rect();
                // Window-relative bounds of the visible part of the card, which match the overlay
                // added to the decor view.
                targetView.getGlobalVisibleRect(targetRect);

                @NonNull final Context context = this.getContext();
                @NonNull final VouchersCoachMarkView coachMarkView;
                coachMarkView = new VouchersCoachMarkView(context, targetRect);

                final ViewGroup decorView =
                        (ViewGroup) activity.getWindow().getDecorView();
                // The overlay covers the whole window, above the app's own content.
                decorView.addView(coachMarkView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                final CoachMarkBackPressedCallback listener;
                // The callback receives the decor view and the overlay it is linked to.
                listener = new CoachMarkBackPressedCallback(this, true, decorView, coachMarkView);

                // Registered with the view's lifecycle owner, so the dispatcher removes it when
                // this fragment's view is destroyed.
                activity.getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), listener);

                // Touches are handled with knowledge of the target card and of the same back
                // callback.
                coachMarkView.setTouchListener(new CoachMarkTouchListener(this, targetView, listener));

                // The presenter is told only after the overlay has actually been added.
                this.presenter.onCoachMarkShown();
            }
        }
    }

    @Override
    public void scheduleVoucherReminder(Voucher voucher, long currentTime) {
        if (this.getContext() != null) {
            ScheduledNotification.Builder builder = new $$AutoValue_ScheduledNotification.Builder();
            builder.channelId(this.getString(R.string.vouchers_reminder_channel));
            $$AutoValue_Voucher autoValueVoucher = ($$AutoValue_Voucher) voucher;
            builder.id(autoValueVoucher.id);
            builder.key(autoValueVoucher.id + "_" + currentTime);
            builder.time(currentTime);
            builder.title(this.getString(R.string.vouchers_reminder_title));
            builder.message(
                    (($$AutoValue_VoucherNotificationSettings) autoValueVoucher.notificationSettings).message);
            builder.pendingIntent(buildPendingIntent(voucher, currentTime));
            ScheduledNotification notification = builder.build();

            // The notification is identical to the one built in cancelVoucherReminder, including
            // its key and its pending intent.
            ScheduledNotificationReceiver.schedule(this.getContext(), notification);
        }
    }

    /**
     * Opens DeepLinkActivity with a link built from the voucher's code, campaign name and the
     * notification time. The voucher id is the request code, so each voucher gets its own
     * PendingIntent. FLAG_ONE_SHOT allows it to fire once, and FLAG_IMMUTABLE stops the receiver
     * from changing it.
     */
    public final PendingIntent buildPendingIntent(Voucher voucher, long notificationTime) {
        Intent intent = new Intent(this.getContext(), DeepLinkActivity.class);
        $$AutoValue_Voucher autoValueVoucher = ($$AutoValue_Voucher) voucher;
        intent.setData(Uri.parse(ImageLoader.buildReminderLink(
                autoValueVoucher.code,
                autoValueVoucher.campaignName,
                notificationTime)));

        return PendingIntent.getActivity(
                this.getContext(),
                autoValueVoucher.id,
                intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void showNotificationPrompt() {
        if (this.getContext() != null) {
            @NonNull final Context context = this.getContext();
            @NonNull final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            final View voucherPromptWindow = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_vouchers_prompt_notification, null);

            alertDialogBuilder.setView(voucherPromptWindow);

            @NonNull final AlertDialog alertDialog = alertDialogBuilder.create();

            // Touching outside does not close the dialog, so only the skip or subscribe buttons
            // handled by ImageLoader can close it.
            alertDialog.setCanceledOnTouchOutside(false);

            voucherPromptWindow.findViewById(R.id.prompt_notification_button_skip)
                    .setOnClickListener(view ->
                            ImageLoader.onPromptSkipClicked(alertDialog, view));

            voucherPromptWindow.findViewById(R.id.prompt_notification_button_subscribe)
                    .setOnClickListener(view ->
                            ImageLoader.onPromptSubscribeClicked(context, alertDialog, view));

            alertDialog.show();

            // Written right after the dialog is shown, so the prompt counts as shown whichever
            // button the user picks. apply() saves the change in the background.
            this.preferences.sharedPreferences.edit()
                    .putBoolean("key_should_show_voucher_prompt_notification", false)
                    .apply();
        }
    }

    @Override
    public String getDeepLink() {
        // Returns the host intent's data string, which is null once onDeepLinkHandled has cleared
        // it.
        return this.getActivity().getIntent().getDataString();
    }

    @Override
    public void onDeepLinkHandled(String deepLink) {
        // Marks the inherited screen event as coming from a deep link. Clearing the intent data
        // then makes getDeepLink return null, so the same link is not handled again.
        this.analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        this.getActivity().getIntent().setData(null);
    }

    @Override
    public boolean isScreenResumed() {
        return this.isResumed();
    }

    @Override
    public void showLoading() {
        this.showLoadingView();
    }

    @Override
    public void trackReminderNotificationTap(String campaignName) {
        AnalyticsTracker tracker = this.analyticsTracker;
        FragmentActivity activity = this.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VOUCHER_REMINDER);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        // Logged under the VOUCHER_REMINDER source with the NOTIF label and the tapped campaign's
        // name.
        event.setLabel(AnalyticsEvent.EventLabel.NOTIF);
        event.attributes.put(AnalyticsEvent.EventKey.CAMPAIGN_NAME.key, campaignName);
        tracker.track(activity, event);
    }

    /**
     * Static and taking the fragment as a parameter, so code that only holds a fragment reference
     * can log the tooltip close tap with its tracker.
     */
    public static void trackTooltipClose(VouchersPageFragment fragment) {
        AnalyticsTracker tracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VOUCHER);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.TOOLTIP);
        event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, "close");
        tracker.track(activity, event);
    }

    /**
     * Contract the host activity must meet. openVoucher is called for list taps, and openDealsPage
     * for the empty-state deals button.
     */
    public interface VoucherPageListener {

        void openVoucher(String id);

        void openDealsPage();
    }
}
