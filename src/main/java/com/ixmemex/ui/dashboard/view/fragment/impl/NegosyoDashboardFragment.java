/*
 * Runs the dashboard screen as a passive view. onCreate builds a DashboardPresenter from the
 * activity component and attaches this fragment. The presenter then pushes balance, activity list,
 * loading, refresh and error states back through the DashboardView callbacks, while navigation and
 * dialogs go to the host activity through DashboardNavigation. A horizontal banner carousel starts
 * with one default banner and is refilled with image cards when CleverTap display units arrive.
 * Below it, a vertical activity list is updated by diffing and asks the presenter for more when
 * scrolled near its end. Carousel auto-scroll is shared by two handlers, and onResume and
 * restartAutoScroll clear pending posts before adding new ones.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.navigation.ui.R;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnitContent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ixmemex.domain.model.$$AutoValue_AccountBalance;
import com.ixmemex.domain.model.$$AutoValue_Amount;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.ui.dashboard.view.widget.DashboardLayoutManager;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.data.config.AppConfig;
import app.core.domain.model.CleverTapAdModel;
import app.core.domain.model.RecentItem;
import app.main.domain.model.DefaultBannerItem;
import e.a.k.b.AccountBalanceUseCase;
import app.main.domain.usecase.BannerUseCase;
import app.core.domain.usecase.ContactUseCase;
import core.app.domain.repository.EkycProfileStore;
import app.main.domain.usecase.ProfileUseCase;
import app.main.domain.usecase.UserActivityUseCase;
import core.app.di.component.AppComponent;
import app.main.ui.dashboard.module.InboxModule;
import app.main.ui.dashboard.presenter.DashboardPresenter;
import app.main.ui.dashboard.presenter.impl.DashboardPresenterImpl;
import app.main.ui.dashboard.view.adapter.DashboardActivityAdapter;
import app.core.ui.dashboard.view.adapter.DashboardDiffCallback;
import app.main.ui.dashboard.view.fragment.DashboardView;
import app.main.ui.dashboard.view.fragment.impl.CarouselAutoScrollRunnable;
import app.main.ui.dashboard.view.fragment.impl.CarouselScrollListener;
import app.main.ui.dashboard.view.widget.BannerCarouselAdapter;
import app.main.ui.dashboard.view.widget.SpacingItemDecoration;
import core.app.common.util.Preconditions;

import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DashboardView for the presenter, the activity adapter's click listener, the carousel
 * adapter's link listener and CleverTap's display-unit listener, so each of these callbacks lands
 * on this one instance.
 */
public class NegosyoDashboardFragment extends BaseFragment2 implements DashboardView,
        DashboardActivityAdapter.OnActivityClickListener, BannerCarouselAdapter.Listener,
        DisplayUnitListener {

    @BindView(com.ixmemex.R.id.recycler_view_negosyo_activities)
    public RecyclerView mRecyclerView;

    @BindView(com.ixmemex.R.id.swipe_refresh_negosyo)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(com.ixmemex.R.id.text_view_negosyo_balance)
    public TextView mTextViewBalance;

    @BindView(com.ixmemex.R.id.text_view_negosyo_currency)
    public TextView mTextViewCurrency;

    @BindView(com.ixmemex.R.id.text_view_negosyo_banner)
    public TextView mTextViewBanner;

    @BindView(com.ixmemex.R.id.app_bar_negosyo)
    public AppBarLayout mAppBarLayout;

    @BindView(com.ixmemex.R.id.collapsing_toolbar_negosyo)
    public CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(com.ixmemex.R.id.coordinator_negosyo_dashboard)
    public CoordinatorLayout mCoordinatorLayoutDashboard;

    @BindView(com.ixmemex.R.id.recycler_view_negosyo_carousel)
    public RecyclerView mCarousel;

    @BindView(com.ixmemex.R.id.view_negosyo_carousel_right)
    public View mViewRightCarouselButton;

    @BindView(com.ixmemex.R.id.view_negosyo_carousel_left)
    public View mViewLeftCarouselButton;

    /**
     * Host activity, cast in onCreate; the navigation and dialog requests in this class go through
     * it.
     */
    public NegosyoDashboardFragment.DashboardNavigation navigation;

    /**
     * Runs CarouselAutoScrollRunnable; onResume and restartAutoScroll remove everything queued
     * here before posting a new one.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Holds only the 3000 ms pending restart from restartAutoScroll, so clearing it cancels a
     * restart that has not fired yet.
     */
    public final Handler delayHandler = new Handler();
    /**
     * Written by the carousel arrow handlers in the view binding with the first visible position
     * at tap time.
     */
    public int carouselPosition;
    /**
     * True from onPause until the next onResume.
     */
    public boolean paused;

    @BindView(com.ixmemex.R.id.nested_scroll_negosyo)
    public NestedScrollView mNestedScrollView;

    public DashboardPresenter presenter;

    public CleverTapAPI cleverTapApi;

    /**
     * Created in onViewCreated; the binding's arrow handlers read carouselLayoutManager and
     * carouselAdapter directly.
     */
    public DashboardActivityAdapter activityAdapter;
    public LinearLayoutManager listLayoutManager;
    public BannerCarouselAdapter carouselAdapter;
    public LinearLayoutManager carouselLayoutManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;

        // The host activity must implement DashboardNavigation; otherwise this cast throws
        // ClassCastException during onCreate.
        navigation = (DashboardNavigation) getActivity();

        // Builds the presenter from the activity component's providers.
        AppComponent.ActivityComponentImpl component =
            (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        // analyticsTracker is the inherited field that the view binding's button handlers use to
        // track taps.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        InboxModule module = component.inboxModule;
        AccountBalanceUseCase accountBalanceUseCase =
            AppComponent.getAccountBalanceUseCase(component.appComponent);
        ProfileUseCase profileUseCase = AppComponent.provideProfileUseCase(component.appComponent);
        BannerUseCase bannerUseCase = AppComponent.provideBannerUseCase(component.appComponent);
        EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(component.appComponent);
        ContactUseCase contactUseCase = AppComponent.getContactUseCase(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        UserActivityUseCase userActivityUseCase =
            AppComponent.provideUserActivityUseCase(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        if (module == null) {
            throw null;
        }
        DashboardPresenterImpl dashboardPresenter = new DashboardPresenterImpl(accountBalanceUseCase,
            profileUseCase, bannerUseCase, ekycProfileStore, contactUseCase, appConfig,
            userActivityUseCase, errorSubject);
        Preconditions.checkNotNull(dashboardPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = dashboardPresenter;
        cleverTapApi = component.appComponent.cleverTapProvider.get();
        // Attached in onCreate and detached in onDestroy, so the presenter spans the fragment's
        // whole lifetime rather than only its view's.
        presenter.attachView(this);

        // From here on, campaign units are delivered to onDisplayUnitsLoaded on this fragment.
        cleverTapApi.setDisplayUnitListener(this);
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy so the presenter stops calling back into a fragment that
        // is being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Rebuilds the whole carousel from the delivered units. The default banner always comes first,
     * then one CleverTapAdModel per image content. A viewed event is pushed for every unit ID,
     * whether or not that unit has images.
     */
    @Override
    public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> arrayList) {
        ArrayList<RecentItem> carouselList = new ArrayList<>();
        // The counter is shared across all units and is not reset per unit. Because video_id++ is
        // evaluated before id + video_id, a unit "a" with two images yields (0, "a1") and (1,
        // "a2"), and a following unit "b" with one image yields (2, "b3").
        int video_id = 0;
        try {
            carouselList.add(new DefaultBannerItem("default-banner"));
            for (CleverTapDisplayUnit unit : arrayList) {
                String id = unit.getUnitID();
                cleverTapApi.pushDisplayUnitViewedEventForID(id);
                for (CleverTapDisplayUnitContent content : unit.getContents()) {
                    // Contents whose media is not an image add no card.
                    if (content.mediaIsImage()) {
                        carouselList.add(
                                new CleverTapAdModel(video_id++, id + video_id,
                                    id, content.getMedia(), content.getActionUrl(), content.getTitle()));
                    }
                }
            }
            // Items are set only once the list is complete, so an exception anywhere above leaves
            // the carousel unchanged and is only logged below.
            carouselAdapter.setItems(carouselList);
        }catch (Exception exception){
            android.util.Log.w("NegosyoDashboard", "The campaign cards could not be read", exception);
        }

    }

    @Override
    public void onPause(){
        // Marks paused, then restartAutoScroll cancels queued auto-scroll posts and queues a
        // restart 3000 ms later on delayHandler.
        paused = true;
        restartAutoScroll();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        navigation.onFragmentResumed(this);
        // Every resume asks the presenter to refresh, not only the first one.
        presenter.refresh();
        // Records an APPEAR event for this screen on each resume.
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.NEGOSYO_DASHBOARD);
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.userInitiated = true;
        trackEvent(event);
        paused = false;
        // Removing pending posts first keeps a runnable queued before the pause from running
        // alongside the new one.
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.post(new CarouselAutoScrollRunnable(this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both lists use DashboardLayoutManager; the carousel is horizontal and not reversed.
        carouselLayoutManager = new DashboardLayoutManager(getContext(),
            RecyclerView.HORIZONTAL, false);

        // PagerSnapHelper settles the carousel on one banner at a time after a drag or fling.
        SnapHelper carouselSnapHelper = new PagerSnapHelper();
        mCarousel.setLayoutManager(carouselLayoutManager);
        carouselSnapHelper.attachToRecyclerView(mCarousel);
        carouselAdapter = new BannerCarouselAdapter(getContext(), this);
        mCarousel.setAdapter(carouselAdapter);
        // A single default banner fills the carousel until onDisplayUnitsLoaded replaces the
        // items.
        ArrayList<RecentItem> dummyCarouselItems = new ArrayList<>();
        dummyCarouselItems.add(new DefaultBannerItem("default-banner"));
        carouselAdapter.setItems(dummyCarouselItems);
        // With nested scrolling off, scrolls on the carousel are not dispatched to the enclosing
        // scrolling parents.
        ViewCompat.setNestedScrollingEnabled(mCarousel, false);
        // With only the placeholder the adapter holds one item, so position 0 is taken; position 1
        // is used only when more than one item is present.
        if(carouselAdapter.items.size() > 1) {
            mCarousel.scrollToPosition(1);
        } else {
            mCarousel.scrollToPosition(0);
        }
        mCarousel.addOnScrollListener(new CarouselScrollListener(this));

        listLayoutManager = new DashboardLayoutManager(getActivity(),
            RecyclerView.VERTICAL, false);
        activityAdapter = new DashboardActivityAdapter(getActivity(), this);

        mRecyclerView.setLayoutManager(listLayoutManager);
        mRecyclerView.setAdapter(activityAdapter);

        SpacingItemDecoration spacingItemDecoration =
            new SpacingItemDecoration(activityAdapter, com.ixmemex.R.layout.item_load_more);
        mRecyclerView.addItemDecoration(spacingItemDecoration);

        // The activity list sits inside the NestedScrollView, so its end is detected from the
        // scroll view's offset rather than from the RecyclerView.
        mNestedScrollView.setOnScrollChangeListener(
            (NestedScrollView.OnScrollChangeListener)
                    (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                if (scrollY > oldScrollY) {
                    // Fires once the downward offset reaches list height minus viewport height.
                    // For example, a 3000 px list in a 1800 px scroll view starts loading at
                    // scrollY 1200. The isLoadMoreShown check stops repeated requests while the
                    // load-more row is showing, and scrolling up never triggers a load.
                    if (scrollY >= mRecyclerView.getMeasuredHeight() -
                            v.getMeasuredHeight() && !activityAdapter.isLoadMoreShown()) {
                        presenter.loadMoreActivities();
                    }
                }
            }
        );

        mSwipeRefreshLayout.setColorSchemeResources(com.ixmemex.R.color.color_refresh_primary, com.ixmemex.R.color.color_refresh_secondary);
        // Pull-to-refresh runs the same presenter.refresh call as onResume.
        mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
        // The balance opens its detail, the agent's padala; the Padala button keeps the hotline.
        mTextViewBalance.setOnClickListener(v -> navigation.openBalanceDetail());

        // The initial load starts only after every view and listener above is in place.
        presenter.loadInitialData();
    }

    /**
     * Content, loading and error views are inflated separately; showLoading and hideLoading switch
     * between them through showLoadingView and showContentView.
     */
    @Override
    public View createContentView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(com.ixmemex.R.layout.fragment_negosyo_dashboard, container, false);
    }

    @Override
    public View createLoadingView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(com.ixmemex.R.layout.view_loading, container, false);
    }

    @Override
    public View createErrorView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(com.ixmemex.R.layout.view_error_generic, container, false);
    }

    /**
     * Lets the collapsing toolbar scroll away with the content and snap fully open or closed.
     * Layout params are set back on each view so the new flags and behavior take effect.
     */
    @Override
    public void enableCollapsingScroll() {
        AppBarLayout.LayoutParams toolbarParams =
            (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
        int flags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP;
        toolbarParams.setScrollFlags(flags);
        mCollapsingToolbarLayout.setLayoutParams(toolbarParams);

        CoordinatorLayout.LayoutParams appBarParams =
            (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
        // A fresh AppBarLayout.Behavior lets the CoordinatorLayout drive the app bar from nested
        // scrolls again.
        appBarParams.setBehavior(new AppBarLayout.Behavior());
        mAppBarLayout.setLayoutParams(appBarParams);
    }

    /**
     * Empties the activity list, then pins the toolbar. Scroll flags of 0 keep the collapsing
     * toolbar fixed, and a null behavior detaches the app bar from coordinated scrolling.
     */
    @Override
    public void disableCollapsingScroll() {
            activityAdapter.dashboardItems.clear();
            activityAdapter.notifyDataSetChanged();
            AppBarLayout.LayoutParams toolbarParams =
                (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
            toolbarParams.setScrollFlags(0);
            mCollapsingToolbarLayout.setLayoutParams(toolbarParams);

            CoordinatorLayout.LayoutParams appBarParams =
                (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            appBarParams.setBehavior(null);
            mAppBarLayout.setLayoutParams(appBarParams);
    }

    @Override
    public void openActivityDetail(UserActivity activity) {
        navigation.openActivityDetail(activity);
    }

    @Override
    public void showBalance(AccountBalance balance) {
        // Reads the amount through the AutoValue implementation class, so balance must be that
        // concrete type or the cast throws. The currency code is upper-cased for display, e.g.
        // "usd" becomes "USD".
        String balanceValue = (($$AutoValue_AccountBalance) balance).amount.toDisplayString();
        String balanceCurrency =
            (($$AutoValue_Amount) (($$AutoValue_AccountBalance) balance).amount).currency.toUpperCase();

        mTextViewBalance.setText(balanceValue);
        mTextViewCurrency.setText(balanceCurrency);
    }

    @Override
    public void updateActivities(List<? extends RecentItem> dashboardItems) {
        // Diffs the adapter's current list against the new one before the adapter list is touched,
        // because calculateDiff reads both lists right away and clearing first would make every
        // row look new. The list is then replaced in place, and only the changed rows are
        // notified.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
            new DashboardDiffCallback(activityAdapter.dashboardItems,
                dashboardItems));
        activityAdapter.dashboardItems.clear();
        activityAdapter.dashboardItems.addAll(dashboardItems);
        diffResult.dispatchUpdatesTo(activityAdapter);
    }

    @Override
    public String getEmptyMessage() {
        return getString(com.ixmemex.R.string.negosyo_sell_load);
    }

    @Override
    public String getRetryMessage() {
        return getString(com.ixmemex.R.string.negosyo_retry_message);
    }

    @Override
    public void showMessage(String message) {
        navigation.showMessage(message);
    }

    @Override
    public String getScreenTitle() {
        return getString(com.ixmemex.R.string.negosyo_screen_title);
    }

    @Override
    public void showErrorDialog(IxmeMexError error) {
        // The title is always the error_transactions string; the error itself is passed on for the
        // host to render.
        final String title = getString(com.ixmemex.R.string.error_transactions);
        navigation.showErrorDialog(title, error);
    }

    @Override
    public void showAlertDialog(String title, String message) {
        navigation.showDialog(title, message);
    }

    @Override
    public void showLoadMore() {
        // Only changes the adapter when the state differs, so setLoadMoreShown is not called with
        // the state it already has; hideLoadMore mirrors this.
        if (!activityAdapter.loadMoreShown) {
            activityAdapter.setLoadMoreShown(true);
        }
    }

    @Override
    public void hideLoadMore() {
        if (activityAdapter.loadMoreShown) {
            activityAdapter.setLoadMoreShown(false);
        }
    }

    @Override
    public void onActivityClicked(UserActivity activity) {
        // Only the activity ID goes to the presenter; the cast requires the AutoValue
        // implementation type.
        presenter.onActivityClicked((($$AutoValue_UserActivity) activity).id);
    }

    @Override
    public void showDialogWithTitle(String title, String message) {
        navigation.showDialog(title, message);
    }

    @Override
    public void showLoading() {
        showLoadingView();
    }

    @Override
    public void hideLoading() {
        showContentView();
    }

    @Override
    public void showRefreshIndicator() {
        // Skips if the spinner is already showing; otherwise setRefreshing is posted to the
        // layout's message queue instead of running immediately.
        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideRefreshIndicator() {
        // Mirror of showRefreshIndicator: returns early when no spinner is showing.
        if (!mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
    }

    @Override
    public void showDialogWithMessage(String title, String message) {
        navigation.showDialog(title, message);
    }

    @Override
    public void openPadala() {
        navigation.openPadala();
    }

    @Override
    public void onSellLoadRequested() {
        navigation.openSellLoad();
    }

    @Override
    public void onClaimRequested() {
        navigation.openClaim();
    }

    @Override
    public void openCashIn() {
        navigation.openCashIn();
    }

    @Override
    public void onRefreshDelayed() {
        // Waits 500 ms on a new Handler bound to the calling thread's looper, then asks the host
        // to reload everything.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            navigation.reloadAll();
        }, 500);
    }

    @Override
    public void showRetrySnackbar() {
        // Tapping the message's action calls presenter.onRetry.
        showActionMessage(200, getString(com.ixmemex.R.string.dashboard_retry_message),
                (view) -> presenter.onRetry());
    }

    @Override public void onLinkSelected(String link) {
        navigation.openLink(link);
    }

    @Override
    public void showSnackbar(String message) {
        final Snackbar snackbar = Snackbar.make(mCoordinatorLayoutDashboard,
                message, Snackbar.LENGTH_LONG);
        final View view = snackbar.getView();
        view.setBackgroundColor(getResources().getColor(com.ixmemex.R.color.color_snackbar_background));
        // R here is androidx.navigation.ui.R from the imports, not the app's R class, and it
        // supplies the Material snackbar_text id used to recolor the text.
        TextView textView = view.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(com.ixmemex.R.color.color_snackbar_text));
        snackbar.show();
    }

    @Override
    public void showLoadingTemporarily() {
        // Sets the presenter's loading flag for 2000 ms, then clears it whether or not any loading
        // has finished.
        presenter.setLoading(true);
        new Handler().postDelayed(() -> presenter.setLoading(false), 2000);
    }

    @Override
    public void showCarouselButtons() {
        // The two arrow buttons are always shown or hidden as a pair.
        mViewRightCarouselButton.setVisibility(View.VISIBLE);
        mViewLeftCarouselButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCarouselButtons() {
        mViewLeftCarouselButton.setVisibility(View.GONE);
        mViewRightCarouselButton.setVisibility(View.GONE);
    }

    // Stops the carousel auto-scroll and restarts it after a delay.
    public final void restartAutoScroll() {
        // Removing from both handlers stops the running scroll and cancels any restart still
        // waiting, so repeated calls keep pushing the restart back: calls at 0 s and 2 s lead to
        // one restart at 5 s.
        mainHandler.removeCallbacksAndMessages(null);
        delayHandler.removeCallbacksAndMessages(null);
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared again when the delay fires, in case onResume posted a runnable during
                // the wait, so only this new runnable is queued.
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler.post(new CarouselAutoScrollRunnable(NegosyoDashboardFragment.this));
            }
        }, 3000L);
    }

    /**
     * Implemented by the host activity, as required by the cast in onCreate.
     */
    public interface DashboardNavigation extends BaseView {

        void reloadAll();

        void openPadala();

        void openSellLoad();

        void openClaim();

        void openPromos();

        void openCashIn();

        void openActivityDetail(UserActivity activity);

        void openBalanceDetail();

        void showDialog(String title, String message);

        /**
         * This fragment passes the error_transactions title as the first argument.
         */
        void showErrorDialog(String message, IxmeMexError error);

        void showMessage(String message);

        void openLink(String link);
    }
}
