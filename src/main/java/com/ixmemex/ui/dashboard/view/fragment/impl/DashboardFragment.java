/*
 * Runs the home dashboard screen: a balance that can be hidden with an animation, a
 * recent-activities list, a four-column services grid, a horizontal "just for you" carousel of
 * ads, display units and loan offers, and pull-to-refresh. onCreate builds a
 * DashboardPresenterImpl from the application component and attaches this fragment as its view.
 * onViewCreated creates the adapters and only then starts the presenter, which drives the screen
 * through the DashboardView callbacks. User actions go back to the presenter (refresh, retry,
 * balance toggle, dismiss) or out to the hosting activity, which must implement DashboardHost.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.displayunits.DisplayUnitListener;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnitContent;
import com.google.android.material.snackbar.Snackbar;
import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_AccountBalance;
import com.ixmemex.domain.model.$$AutoValue_Amount;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UserActivity;
import com.ixmemex.domain.model.WhitelistedLoan;
import com.ixmemex.ui.dashboard.view.widget.DashboardLayoutManager;
import com.ixmemex.ui.dashboard.view.widget.DashboardSwipeRefreshLayout;
import com.selvarex.addisplay.common.data.request.service.RequestService;

import app.core.ComponentProvider;
import app.core.Constants;
import app.core.base.decoration.DividerDecoration;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.data.config.AppConfig;
import app.core.domain.model.AdItem;
import app.core.domain.model.CleverTapAdModel;
import app.core.domain.model.LoanItem;
import app.core.domain.model.RecentItem;
import app.core.domain.model.SecondaryFeatureModel;
import app.core.domain.model.ServiceItem;
import app.core.domain.model.SizedAdItem;
import e.a.k.b.AccountBalanceUseCase;
import app.core.domain.repository.AccountRepository;
import app.core.domain.usecase.ActivityUseCase;
import app.core.domain.usecase.AnnouncementRepository;
import app.core.domain.usecase.AnnouncementUseCase;
import app.core.domain.usecase.ContactUseCase;
import core.app.domain.repository.EkycProfileStore;
import app.core.domain.usecase.LoanUseCase;
import app.core.domain.usecase.ServicesModule;
import core.app.di.component.AppComponent;
import app.core.ui.dashboard.presenter.DashboardPresenter;
import app.core.ui.dashboard.presenter.impl.DashboardPresenterImpl;
import app.core.ui.dashboard.view.adapter.DashboardDiffCallback;
import app.core.ui.dashboard.view.adapter.JustForYouAdListener;
import app.core.ui.dashboard.view.adapter.JustForYouAdapter;
import app.core.ui.dashboard.view.adapter.RecentActivitiesAdapter;
import app.core.feature.dashboard.view.adapter.ServicesAdapter;
import app.core.ui.dashboard.view.fragment.DashboardView;
import app.core.ui.dashboard.view.fragment.helper.CenterSnapHelper;
import app.core.ui.dashboard.view.fragment.helper.DashboardSwipeListener;
import app.core.ui.dashboard.view.widget.SpacingItemDecoration;
import app.core.ui.dashboard.view.widget.TooltipView;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view and as the listener for the adapters, the display-unit callback
 * and the tooltip, so data updates and user taps all arrive at this one object.
 */
public class DashboardFragment extends BaseFragment2 implements DashboardView, RecentActivitiesAdapter.Listener,
    ServicesAdapter.Listener, JustForYouAdapter.Listener, DisplayUnitListener, TooltipView.Listener {

  @BindView(R.id.image_view_account_status_badge)
  public ImageView mImageViewAccountStatusBadge;

  @BindView(R.id.text_view_currency)
  public TextView mTextViewCurrency;

  @BindView(R.id.text_view_balance)
  public TextView mTextViewBalance;

  /**
   * Holds the same text as mTextViewBalance (see showBalance); its width is read as the full
   * balance width when the balance is animated open or closed.
   */
  @BindView(R.id.text_view_balance_hidden_copy)
  public TextView mTextViewBalanceHiddenCopy;

  @BindView(R.id.image_view_balance_toggle)
  public ImageView mImageBalanceToggle;

  @BindView(R.id.view_recent_activities)
  public View mViewRecentActivities;

  @BindView(R.id.view_recent_activities_loading)
  public View mViewRecentActivitiesLoading;

  @BindView(R.id.text_view_latest_activities)
  public TextView mTextViewLatestActivities;

  @BindView(R.id.text_view_view_all)
  public TextView mTextViewViewAll;

  @BindView(R.id.recycler_view_recent_activities)
  public RecyclerView mRecentActivitiesRecyclerView;

  @BindView(R.id.view_no_activities)
  public View mViewNoActivities;

  /**
   * The services grid; addTooltipView anchors the tooltip to its eighth child.
   */
  @BindView(R.id.rv_services)
  public RecyclerView mSecondaryFeaturesRecyclerView;

  @BindView(R.id.text_view_just_for_you)
  public TextView mTextViewJustForYou;

  @BindView(R.id.recycler_view_just_for_you)
  public RecyclerView mJustForYouRecyclerView;

  @BindView(R.id.text_view_rewards_feature)
  public TextView mTextViewRewardsFeature;

  @BindView(R.id.image_view_background)
  public ImageView mImageViewBackground;

  @BindView(R.id.card_view_loading_announcement)
  public View mCardViewLoadingAnnouncement;

  @BindView(R.id.image_view_year_in_review)
  public ImageView mImageViewYearInReview;

  @BindView(R.id.swipe_refresh_layout)
  public DashboardSwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Created and attached in onCreate, released in onDestroy.
   */
  public DashboardPresenter presenter;
  /**
   * The adapter fields are null until onViewCreated creates them.
   */
  public RecentActivitiesAdapter recentActivitiesAdapter;
  public LinearLayoutManager recentActivitiesLayoutManager;
  public JustForYouAdapter justForYouAdapter;
  public ServicesAdapter featuresAdapter;
  /**
   * Registered in onCreate with this fragment as its display-unit listener.
   */
  public CleverTapAPI cleverTapApi;
  /**
   * The hosting activity, cast in onCreate; navigation and error reporting go through it.
   */
  public DashboardHost host;
  /**
   * Cleared on each onResume after the APPEAR event is tracked.
   */
  public boolean appearPending = false;
  /** Set once a long horizontal swipe navigated, so one swipe navigates once. */
  public boolean swipeHandled;

  /**
   * Delegates to the instance dpToPx, so the given fragment must be attached to a context.
   */
  public static int convertDpToPx(DashboardFragment fragment, int value) {
    return fragment.dpToPx(value);
  }

  /**
   * Inflated with attachToRoot false, so the view is returned unattached and the caller places it;
   * the loading and error views below follow the same rule.
   */
  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_dashboard, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_loading, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_error_generic, container, false);
  }

  @Override
  public Observable<e.o.a.a> lifecycleProvider() {
    return ImageLoader.activityEvents(getActivity());
  }

  @Override
  public String[] getPermissions() {
    return Constants.ALL_PERMISSIONS;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    retainState = true;

    // Throws ClassCastException if the activity does not implement DashboardHost.
    host = (DashboardHost) getActivity();

    // Builds the presenter from the application component's providers
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();

    ContactUseCase contactUseCase = AppComponent.getContactUseCase(activityComponent.appComponent);
    ServicesModule servicesModule = AppComponent.getServicesModule(activityComponent.appComponent);
    AnnouncementUseCase announcementUseCase = AppComponent.getAnnouncementUseCase(activityComponent.appComponent);
    EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(activityComponent.appComponent);
    ActivityUseCase activityUseCase = AppComponent.getActivityUseCase(activityComponent.appComponent);
    AppConfig appConfig = activityComponent.appComponent.appConfigProvider.get();
    LoanUseCase loanUseCase = AppComponent.getLoanUseCase(activityComponent.appComponent);
    AccountBalanceUseCase accountBalanceUseCase =
        AppComponent.getAccountBalanceUseCase(activityComponent.appComponent);
    AnnouncementRepository announcementRepository =
        AppComponent.getAnnouncementRepository(activityComponent.appComponent);
    AccountRepository accountRepository = AppComponent.getAccountRepository(activityComponent.appComponent);
    Subject<IxmeMexError> errorSubject = activityComponent.appComponent.errorSubjectProvider.get();

    // Arguments are positional: accountBalanceUseCase comes before loanUseCase here, the reverse
    // of the local declarations above, so keep this call matched to the constructor's parameter
    // order when editing.
    DashboardPresenterImpl dashboardPresenter = new DashboardPresenterImpl(contactUseCase, servicesModule,
        announcementUseCase, ekycProfileStore, activityUseCase, appConfig, accountBalanceUseCase, loanUseCase,
        announcementRepository, accountRepository, errorSubject);
    Preconditions.checkNotNull(dashboardPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = dashboardPresenter;

    cleverTapApi = activityComponent.appComponent.cleverTapProvider.get();
    activityComponent.appComponent.appConfigProvider.get();

    // The presenter is attached here but only started at the end of onViewCreated, after the
    // adapters that its callbacks update exist.
    presenter.attachView(this);
    // From here on, onDisplayUnitsLoaded may be called with new display units.
    cleverTapApi.setDisplayUnitListener(this);
  }

  @Override
  public void onDestroy() {
    // Pairs with attachView in onCreate.
    presenter.release();

    super.onDestroy();
  }

  @Override
  public void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> units) {
    // A viewed event is pushed for every unit, even one with no image content. Non-image contents
    // are skipped. The catch also covers a call that arrives before onViewCreated has set
    // justForYouAdapter; in that case the ads are logged and dropped.
    try {
      // Shared across all units, so the ads are numbered 0, 1, 2 … over the whole list.
      int position = 0;
      List<CleverTapAdModel> cleverTapAds = new ArrayList<>();
      for (CleverTapDisplayUnit unit : units) {
        final String unitId = unit.getUnitID();

        cleverTapApi.pushDisplayUnitViewedEventForID(unitId);

        for (CleverTapDisplayUnitContent content : unit.getContents()) {
          if (content.mediaIsImage()) {
            // Arguments are evaluated left to right: position++ yields the old value and then
            // increments it, so the id uses the new value. With unit A holding two images and unit
            // B one, the positions are 0, 1, 2 and the ids are A1, A2, B3.
            CleverTapAdModel addModel = new CleverTapAdModel(position++,
                unitId + position, unitId, content.getMedia(), content.getActionUrl(),
                content.getTitle());

            cleverTapAds.add(addModel);
          }
        }
      }

      justForYouAdapter.setCleverTapAds(cleverTapAds);
    } catch (Exception ex) {
      Log.e("DashboardFragment", "The display units could not be shown", ex);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    host.onFragmentResumed(this);

    // Runs on every resume, so returning to this screen reloads its data; pull-to-refresh calls
    // the same method.
    presenter.refresh();

    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.APPEAR;
    event.userInitiated = true;
    trackEvent(event);

    appearPending = false;
    // Back on the home tab: the next long horizontal swipe navigates again.
    swipeHandled = false;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Setup recent activities layout
    recentActivitiesLayoutManager = new DashboardLayoutManager(getActivity(), RecyclerView.VERTICAL,
        false);
    recentActivitiesAdapter = new RecentActivitiesAdapter(getActivity(), this);
    mRecentActivitiesRecyclerView.setLayoutManager(recentActivitiesLayoutManager);
    // The vertical list takes part in nested scrolling; the horizontal carousel below has it
    // turned off, so the carousel's scrolling is not passed to a parent.
    ViewCompat.setNestedScrollingEnabled(mRecentActivitiesRecyclerView, true);
    mRecentActivitiesRecyclerView.setAdapter(recentActivitiesAdapter);
    // Declared as the base ItemDecoration type, so it is cast back to DividerDecoration to set the
    // divider drawable.
    RecyclerView.ItemDecoration dividerItemDecoration = new DividerDecoration(
        getActivity(),
        DividerItemDecoration.VERTICAL);
    ((DividerDecoration) dividerItemDecoration)
        .setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_recent_activities));
    mRecentActivitiesRecyclerView.addItemDecoration(dividerItemDecoration);

    // Setup features layout
    RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
    featuresAdapter = new ServicesAdapter(getActivity(), this);
    mSecondaryFeaturesRecyclerView.setAdapter(featuresAdapter);
    mSecondaryFeaturesRecyclerView.setLayoutManager(layoutManager);

    // Setup just for you layout
    CenterSnapHelper snapHelper = new CenterSnapHelper(this);
    mJustForYouRecyclerView.setLayoutManager(new DashboardLayoutManager(getContext(),
        RecyclerView.HORIZONTAL, false));
    // Converted from dp: on a density-2.0 screen the gap is 16 px.
    mJustForYouRecyclerView.addItemDecoration(new SpacingItemDecoration(dpToPx(8)));
    ViewCompat.setNestedScrollingEnabled(mJustForYouRecyclerView, false);
    snapHelper.attachToRecyclerView(mJustForYouRecyclerView);
    justForYouAdapter = new JustForYouAdapter(getContext(), this);
    mJustForYouRecyclerView.setAdapter(justForYouAdapter);

    // Setup pull-to-refresh layout
    mSwipeRefreshLayout.setColorSchemeResources(R.color.color_refresh_primary,
            R.color.color_refresh_secondary);
    // Pull-to-refresh follows the same path as onResume.
    mSwipeRefreshLayout.setOnRefreshListener(() -> {
      presenter.refresh();
    });
    mSwipeRefreshLayout.setDashboardSwipeRefreshLayoutListener(new DashboardSwipeListener(this));

    // Must stay last: the presenter's callbacks use the adapters and views set up above.
    presenter.start();
  }

  public final int dpToPx(int value) {
    Resources r = getContext().getResources();

    // TypedValue.applyDimension multiplies by the display density and the cast truncates. For
    // example, 3 dp at density 2.625 gives 7.875, which becomes 7. Requires an attached context,
    // because getContext() is dereferenced.
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, r.getDisplayMetrics());
  }

  @Override
  public void setDefaultBackground() {
    mImageViewBackground.setImageResource(R.drawable.bg_dashboard_default);
  }

  @Override
  public void setAlternateBackground() {
    mImageViewBackground.setImageResource(R.drawable.bg_dashboard_alternate);
  }

  @Override
  public void toggleBalanceVisibility(final boolean show) {
    // Logs the tap with the HIDE_BALANCE or UNHIDE_BALANCE label before any animation runs.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(show ? AnalyticsEvent.EventLabel.UNHIDE_BALANCE : AnalyticsEvent.EventLabel.HIDE_BALANCE);
    trackEvent(event);

    // Showing grows the balance width from 1 px to the hidden copy's current width; hiding shrinks
    // it back to 1, the same width collapseBalance uses. If the copy has not been laid out,
    // getWidth is 0 and the animation runs to or from 0.
    int fromValue = show ? 1 : mTextViewBalanceHiddenCopy.getWidth();
    int toValue = show ? mTextViewBalanceHiddenCopy.getWidth() : 1;

    AnimatorSet animatorSet = new AnimatorSet();

    ValueAnimator widthAnimation = ValueAnimator.ofInt(fromValue, toValue);
    widthAnimation.addUpdateListener(this::updateBalanceWidth);
    widthAnimation.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // The icon and the presenter's hidden flag change when the width animation starts, not
        // when it ends, so the presenter sees the new state straight away.
        mImageBalanceToggle.setImageDrawable(ContextCompat.getDrawable(getActivity(),
            show ? R.drawable.ic_balance_visible : R.drawable.ic_balance_hidden));
        presenter.setBalanceHidden(!show);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        ConstraintLayout.LayoutParams params =
            (ConstraintLayout.LayoutParams) mTextViewCurrency.getLayoutParams();
        // The currency keeps its right margin only while the balance is visible; when hidden, the
        // margin is 0 so the currency sits flush.
        params.rightMargin = show ? getResources().getDimensionPixelSize(R.dimen.dashboard_currency_margin) : 0;
        mTextViewCurrency.setLayoutParams(params);
      }
    });
    widthAnimation.setDuration(150);

    AnimatorSet textViewsAnimatorSet = new AnimatorSet();
    // The currency and balance then slide 5 px back to rest: from the left when shown, from the
    // right when hidden.
    int translateValue = show ? -5 : 5;
    ObjectAnimator textViewCurrencyTranslationX = ObjectAnimator.ofFloat(mTextViewCurrency,
        "translationX", translateValue, 0);
    ObjectAnimator textViewBalanceTranslationX = ObjectAnimator.ofFloat(mTextViewBalance,
        "translationX", translateValue, 0);
    textViewsAnimatorSet.setDuration(150);
    textViewsAnimatorSet.playTogether(textViewCurrencyTranslationX, textViewBalanceTranslationX);

    // Width first (150 ms), then the slide (150 ms), 300 ms in total.
    animatorSet.playSequentially(widthAnimation, textViewsAnimatorSet);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // Brackets the whole sequence, so the presenter knows when either step is still running.
        presenter.setBalanceAnimating(true);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        presenter.setBalanceAnimating(false);
      }
    });
    animatorSet.start();
  }

  /**
   * Update listener for the width animation: applies each animated int as the layout width and
   * requests a new layout on every frame.
   */
  public void updateBalanceWidth(ValueAnimator valueAnimator) {
    int value = (Integer) valueAnimator.getAnimatedValue();
    mTextViewBalance.getLayoutParams().width = value;
    mTextViewBalance.requestLayout();
  }

  @Override
  public void onHeaderAction() {
    host.openHeader();
  }

  @Override
  public void onBalanceAction() {
    host.openBalance();
  }

  @Override
  public void showRetryAction() {
    // The message's action calls presenter.retry, the same path as onRetry.
    showActionMessage(
        200,
        getString(R.string.dashboard_retry_message),
        view -> presenter.retry()
    );
  }

  @Override
  public void showSnackbar(String message) {
    // Anchored to the recent-activities list; Snackbar finds a suitable parent from that view.
    Snackbar snackbar = Snackbar.make(
        mRecentActivitiesRecyclerView,
        message,
        Snackbar.LENGTH_LONG
    );

    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(getResources()
        .getColor(R.color.color_snackbar_background));

    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
    textView.setTextColor(getResources().getColor(R.color.color_snackbar_text));

    snackbar.show();
  }

  @Override
  public void requestRefreshDelayed() {
    // new Handler() binds to the calling thread's Looper, so this must be called on a thread that
    // has one, such as the main thread. After 500 ms it asks the host for a refresh.
    new Handler().postDelayed(() -> host.onDelayedRefresh(), 500L);
  }

  @Override
  public void showViewAll() {
    mTextViewViewAll.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideViewAll() {
    mTextViewViewAll.setVisibility(View.GONE);
  }

    @Override
    public void showJustForYou() {
        mJustForYouRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideJustForYou() {
        mJustForYouRecyclerView.setVisibility(View.GONE);
  }

  @Override
  public void showJustForYouTitle() {
    mTextViewJustForYou.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideJustForYouTitle() {
    mTextViewJustForYou.setVisibility(View.GONE);
  }

  @Override
  public void showVerifiedBadge() {
    mImageViewAccountStatusBadge.setImageResource(R.drawable.ic_badge_verified);
  }

  @Override
  public void showPendingBadge() {
    mImageViewAccountStatusBadge.setImageResource(R.drawable.ic_badge_pending);
  }

  @Override
  public void showTooltip(final String content) {
    // Waits for the next global layout of the grid so its children have positions. The listener
    // removes itself first, so it runs once. Each call adds its own listener, so two calls before
    // a layout add two tooltips.
    mSecondaryFeaturesRecyclerView
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            mSecondaryFeaturesRecyclerView
                .getViewTreeObserver()
                .removeOnGlobalLayoutListener(this);

            addTooltipView(content);
          }
        });
  }

  @Override
  public void showBalance(AccountBalance accountBalance) {
    // The casts throw ClassCastException unless the balance and its amount are those AutoValue
    // classes.
    String amount = (($$AutoValue_AccountBalance) accountBalance).amount.toDisplayString();
    // The currency code is upper-cased, for example "usd" becomes "USD".
    String currency =
        (($$AutoValue_Amount) (($$AutoValue_AccountBalance) accountBalance).amount).currency.toUpperCase();
    mTextViewBalance.setText(amount);
    // Keeps the hidden copy's width equal to the full balance text, for toggleBalanceVisibility.
    mTextViewBalanceHiddenCopy.setText(amount);
    mTextViewCurrency.setText(currency);
  }

  @Override
  public void clearRecentActivities() {
    // Empties the list and switches to the "no activities" state, hiding the title, "view all",
    // loading and list views.
    recentActivitiesAdapter.items.clear();
    recentActivitiesAdapter.notifyDataSetChanged();
    mTextViewLatestActivities.setVisibility(View.GONE);
    mTextViewViewAll.setVisibility(View.GONE);
    mViewRecentActivitiesLoading.setVisibility(View.GONE);
    mViewRecentActivities.setVisibility(View.GONE);
    mViewNoActivities.setVisibility(View.VISIBLE);
  }

  @Override
  public void updateRecentActivities(List<? extends RecentItem> items) {
    RecentActivitiesAdapter adapter = recentActivitiesAdapter;
    // The diff must be computed before adapter.items is cleared, because the callback is given the
    // old list. If items is adapter.items itself, clear() empties both and the list ends up empty.
    // Visibility is left to showRecentActivities.
    DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DashboardDiffCallback(adapter.items, items));
    adapter.items.clear();
    adapter.items.addAll(items);
    diff.dispatchUpdatesTo(adapter);
  }

  @Override
  public void showRecentActivities() {
    mViewRecentActivitiesLoading.setVisibility(View.GONE);
    mViewRecentActivities.setVisibility(View.VISIBLE);
    mViewNoActivities.setVisibility(View.GONE);
  }

  @Override
  public void updateFeatures(List<SecondaryFeatureModel> items) {
    ServicesAdapter servicesAdapter = featuresAdapter;
    // Replaced wholesale and redrawn with notifyDataSetChanged, without a diff.
    servicesAdapter.items.clear();
    servicesAdapter.items.addAll(items);
    servicesAdapter.notifyDataSetChanged();
  }

  @Override
  public void showError(IxmeMexError error) {
    host.reportError(getString(R.string.error_transactions), error);
  }

  @Override
  public void startRefreshing() {
    // Checked when the call is made, so two quick calls both post a setRefreshing(true).
    if (mSwipeRefreshLayout.isRefreshing()) {
      return;
    }

    // Posting defers the call to the view's message queue, so it runs after work already queued on
    // that view.
    mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
  }

  @Override
  public void stopRefreshing() {
    // The check runs inside the posted task, after any start posted earlier, so a start followed
    // at once by a stop ends with the indicator off.
    mSwipeRefreshLayout.post(() -> {
      if (mSwipeRefreshLayout.isRefreshing()) {
        mSwipeRefreshLayout.setRefreshing(false);
      }
    });
  }

  @Override
  public void clearAllData() {
    // Empties the carousel items, ad views and ad items, then puts back lastAdItems when there are
    // any, so a clear still shows the last ad list.
    JustForYouAdapter adapter = justForYouAdapter;
    adapter.items.clear();
    adapter.adViews.clear();
    adapter.adItems.clear();
    List<AdItem> lastAdItems = adapter.lastAdItems;
    if (lastAdItems != null && !lastAdItems.isEmpty()) {
      adapter.updateItems(adapter.lastAdItems);
    } else {
      adapter.updateItems(new ArrayList<AdItem>());
    }
  }

  @Override
  public void showAnnouncementLoading() {
    mCardViewLoadingAnnouncement.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideAnnouncementLoading() {
    mCardViewLoadingAnnouncement.setVisibility(View.GONE);
  }

  @Override
  public void openDeepLink(String deepLink) {
    host.openDeepLinkTarget(deepLink);
  }

  @Override
  public void showRewardsFeature() {
    mTextViewRewardsFeature.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideRewardsFeature() {
    mTextViewRewardsFeature.setVisibility(View.GONE);
  }

  @Override
  public void collapseBalance() {
    // Hides at once, without the animation, analytics event or presenter update done by
    // toggleBalanceVisibility.
    mImageBalanceToggle.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_balance_hidden));
    mTextViewBalance.getLayoutParams().width = 1;
    mTextViewBalance.requestLayout();
  }

  @Override
  public void showYearInReview() {
    mImageViewYearInReview.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideYearInReview() {
    mImageViewYearInReview.setVisibility(View.GONE);
  }

  @Override
  public void onAccountAction() {
    host.openAccount();
  }

  @Override
  public void onRetry() {
    presenter.retry();
  }

  @Override
  public void onFeatureSelected(SecondaryFeatureModel model) {
    // Names are compared with localized strings, so the match depends on the current locale. Pay
    // bills and more services get fixed labels; any other service gets its upper-cased name as a
    // custom label, e.g. "Load" becomes "LOAD". The deep link opens in every case. A model that is
    // not a ServiceItem throws ClassCastException.
    if (((ServiceItem) model).name.equals(getString(R.string.service_name_pay_bills))) {
      AnalyticsEvent event = new AnalyticsEvent();
      event.action = AnalyticsEvent.EventAction.TAP;
      event.userInitiated = true;
      event.setLabel(AnalyticsEvent.EventLabel.PAY_BILLS);
      trackEvent(event);
    } else if (((ServiceItem) model).name.equals(getString(R.string.service_name_more_services))) {
      AnalyticsEvent event = new AnalyticsEvent();
      event.action = AnalyticsEvent.EventAction.TAP;
      event.userInitiated = true;
      event.setLabel(AnalyticsEvent.EventLabel.MORE_SERVICES);
      trackEvent(event);
    } else {
      AnalyticsEvent event = new AnalyticsEvent();
      event.action = AnalyticsEvent.EventAction.TAP;
      event.userInitiated = true;
      event.setCustomLabel(((ServiceItem) model).name.toUpperCase());
      trackEvent(event);
    }

    host.openDeepLinkTarget(((ServiceItem) model).deepLink);
  }

  @Override
  public void onActivityClicked(UserActivity activity) {
    host.openActivityDetail(activity);
  }

  @Override
  public void onActivityDismissed(UserActivity activity) {
    // Only the activity id is passed to the presenter; the cast requires the AutoValue class.
    presenter.dismissActivity((($$AutoValue_UserActivity) activity).id);
  }

  private void addTooltipView(final String content) {
    // Returns null if fewer than eight children are laid out, in which case no tooltip is added.
    View featureView = mSecondaryFeaturesRecyclerView.getChildAt(7);
    if (featureView != null) {
      Rect rect = new Rect();
      // getGlobalVisibleRect reports coordinates in the root view's space. The tooltip is added
      // full-screen to the window's decor view, which is that root, so the rect lines up with what
      // the tooltip draws.
      featureView.getGlobalVisibleRect(rect);

      TooltipView tooltipView = new TooltipView(getContext(), rect, content);

      ViewGroup root = (ViewGroup) getActivity().getWindow().getDecorView();
      root.addView(tooltipView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

      // This fragment receives the tooltip's callbacks.
      tooltipView.setTouchListener(this);
    }
  }

  @Override
  public void openLink(String linkUrl) {
    host.openBrowserUrl(linkUrl);
  }

  @Override
  public float getDensity() {
    return getResources().getDisplayMetrics().density;
  }

  @Override
  public void addLoanActivity(@NonNull WhitelistedLoan loan) {
    JustForYouAdapter adapter = justForYouAdapter;
    // Always uses the id "loan-1", so two calls insert two items with the same id. The loan goes
    // in front of a copy of the current items.
    LoanItem loanItem = new LoanItem("loan-1", loan);
    ArrayList items = new ArrayList<>(adapter.items);
    items.add(0, loanItem);
    adapter.updateItems(items);
  }

  @Override
  public void loadAds() {
    JustForYouAdapter adapter = justForYouAdapter;
    // Each ad's position is reset to its index in the presenter's list.
    List ads = presenter.getAds();
    // adViews is cleared, but adItems is only appended to here; clearAllData is what empties it.
    adapter.adViews.clear();
    ArrayList adItems = new ArrayList<>();
    for (int i = 0; i < ads.size(); i++) {
      AdItem adItem = (AdItem) ads.get(i);
      adItem.position = i;
      adItems.add(adItem);
    }
    if (!adItems.isEmpty()) {
      adapter.adItems.addAll(adItems);
      for (AdItem adItem : (ArrayList<AdItem>) adItems) {
        e.q.a.a.b adView = new e.q.a.a.b(adapter.context);
        adView.setPropertyId(adItem.propertyId);
        // Clicks on b are turned off, and its width and height are set to -1, the value of
        // ViewGroup.LayoutParams.MATCH_PARENT.
        adView.b.setOnClickListener(null);
        adView.b.setClickable(false);
        adView.setAdSize(((SizedAdItem) adItem).adSize);
        adView.d_4 = true;
        adView.b.getLayoutParams().height = -1;
        adView.b.getLayoutParams().width = -1;
        adView.b.requestLayout();
        adView.setAdListener(new JustForYouAdListener(adapter, adItem, adView));

        // Request the ad through the ad service, or report an error when no property id is set
        e.q.a.a.d.c request = adView.c;
        // Set before either branch, so the error path below reports to this ad view.
        request.f = adView;
        // When d is non-empty, this attaches a new e.q.a.a.d.a bound to the request, builds an
        // intent for RequestService with request type 100, the d value, width and height when b_3
        // is set, a null min and the e_4 receiver, enqueues it, and moves on to the next ad.
        // Otherwise it sets error code "010" on f.
        if (!TextUtils.isEmpty(request.d)) {
          request.e_4.a = new e.q.a.a.d.a(request);
          Intent intent = new Intent(request.g, RequestService.class);
          intent.putExtra("request type", 100);
          intent.putExtra("key property id", request.d);
          e.q.a.a.a adSize = request.b_3;
          if (adSize != null) {
            intent.putExtra("key ad width", adSize.b);
            intent.putExtra("key ad height", request.b_3.c);
          }
          intent.putExtra("key min", (String) null);
          intent.putExtra("key result receiver", request.e_4);
          RequestService.enqueue(request.g, intent);
          continue;
        }
        e.q.a.a.d.f errorListener = request.f;
        if (errorListener != null) {
          errorListener.setErrorCode("010");
        }
      }
    }
  }

  @Override
  public void onPrimaryAction() {
    host.onPrimary();
  }

  @Override
  public void onSecondaryAction() {
    host.onSecondary();
  }

  @Override
  public void openLoan(WhitelistedLoan loan) {
    host.openLoan(loan);
  }

  public void onViewAllClicked() {
    host.openAllActivities();
  }

  public void onRewardsFeatureClicked() {
    host.openRewards();
  }

  public void onYearInReviewBannerClicked() {
    presenter.onYearInReviewClicked();
  }

  /**
   * The presenter decides the new state and calls back toggleBalanceVisibility or collapseBalance.
   */
  public void onBalanceToggleClicked() {
    presenter.onBalanceToggleClicked();
  }

  public void onAddMoneyClicked() {
    // Each quick action logs a tap and then navigates. onAddMoneyNowClick uses the same ADDMONEY
    // label, so the two add-money buttons record identical events.
    trackQuickAction(AnalyticsEvent.EventLabel.ADDMONEY);
    host.openCashIn();
  }

  public void onReceiveMoneyClicked() {
    trackQuickAction(AnalyticsEvent.EventLabel.RECEIVE);
    host.openDeepLinkTarget("exampleapp://receive");
  }

  public void onBankTransferClicked() {
    trackQuickAction(AnalyticsEvent.EventLabel.BANK_TRANSFER);
    host.openDeepLinkTarget("exampleapp://banktransfer");
  }

  public void onSendMoneyClicked() {
    trackQuickAction(AnalyticsEvent.EventLabel.SEND);
    host.openDeepLinkTarget("exampleapp://sendmoney");
  }

  public void onOpenDrawerClicked() {
    host.openHeader();
  }

  /** The "add money now" of the empty recent activities. */
  public void onAddMoneyNowClick() {
    trackQuickAction(AnalyticsEvent.EventLabel.ADDMONEY);
    host.openCashIn();
  }

  /**
   * Unlike the other tap events in this class, these are built with AnalyticsEvent.create and
   * carry the DASHBOARD source.
   */
  private void trackQuickAction(AnalyticsEvent.EventLabel label) {
    AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.DASHBOARD);
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(label);
    trackEvent(event);
  }

  /**
   * Implemented by the hosting activity; onCreate casts the activity to this type, and navigation,
   * delayed refresh and error reporting reach the activity through it.
   */
  public interface DashboardHost extends BaseView {

    void openCashIn();

    void openActivityDetail(UserActivity userActivity);

    void openBrowserUrl(String linkUrl);

    void onPrimary();

    void openQrScanner();

    void openLoan(WhitelistedLoan loan);

    void openAccount();

    void openBalance();

    void onDelayedRefresh();

    void onSecondary();

    void openRewards();

    void reportError(String message, IxmeMexError error);

    void openDeepLinkTarget(String deepLink);

    void openBillsPayment();

    void openLendingVerification();

    void refreshAccount();

    void openInbox();

    void openHeader();

    void openAllActivities();
  }
}
