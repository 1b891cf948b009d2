/*
 * Shows the pay-bills category screen. It has a three-column grid of biller categories and a
 * horizontal, snapping strip of favorites, and the strip has its own loading, empty, error and
 * maintenance states. onCreate builds the presenter by hand from the pay bills component and
 * attaches the fragment as its view. From then on the presenter drives the screen through the
 * show/hide callbacks, which only toggle visibility or submit lists to the two adapters. User
 * actions flow the other way: adapter clicks and menu taps go either to the presenter or straight
 * to the host activity. Favorites are reloaded on every onStart, and the presenter is detached in
 * onDestroy.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.repository.BillerRepository;
import app.core.data.repository.FavoriteRepository;
import core.app.di.component.AppComponent;
import app.core.feature.paybills.presenter.BillersCategoryPresenter;
import app.core.feature.paybills.presenter.impl.BillersCategoryPresenterImpl;
import app.core.feature.paybills.view.adapter.CategoriesAdapter;
import app.core.feature.paybills.view.adapter.FavoritesAdapter;
import app.core.feature.paybills.view.contract.CategoryListener;
import app.core.data.config.AppConfig;

import java.util.List;

public class BillersCategoryFragment extends BaseFragment2 implements CategoriesAdapter.Listener,
        FavoritesAdapter.Listener, CategoryListener
{

    /**
     * Callbacks the host activity must provide. onCreate casts getActivity() to this type, so a
     * host that does not implement it fails there with a ClassCastException.
     */
    public interface CategoryFragmentListener extends BaseView
    {
        void showError(String message);
        void openFavorite(Favorite favorite);
        void editFavorite(Favorite favorite);
        void openAllFavorites();
        void openCategory(String categoryId);
        void openCategoryWithCount(BillerCategory category, FavoriteCount count);
        void onFavoriteCountLoaded(FavoriteCount count);
    }

    /**
     * Created in onCreate, so it already exists when onViewCreated attaches it to the grid and
     * when showCategories submits to it.
     */
    public CategoriesAdapter categoriesAdapter;

    /**
     * Created only in onViewCreated, after presenter.onViewReady, so it stays null until the view
     * has been built; showFavorites must not run before that.
     */
    public FavoritesAdapter favoritesAdapter;

    /**
     * Assigned and attached in onCreate and detached in onDestroy, so presenter calls are only
     * valid between those two callbacks.
     */
    public BillersCategoryPresenter presenter;

    /**
     * The host activity, cast in onCreate; every navigation and error message from this screen
     * goes through it.
     */
    public CategoryFragmentListener listener;

    /**
     * These fields are filled by BillersCategoryFragment_ViewBinding when the view is bound and
     * set back to null on unbind, so they can only be used while the view exists.
     */
    @BindView(R.id.fragment_billers_category_rv_billers_category_list)
    public RecyclerView mRecyclerViewBillersCategoryList;

    @BindView(R.id.viewgroup_favorite)
    public ViewGroup mViewGroupFavorite;

    @BindView(R.id.fragment_billers_category_tv_my_favorites_label)
    public TextView mTextViewMyFavoritesLabel;

    @BindView(R.id.fragment_billers_category_tv_view_all_favorites)
    public TextView mTextViewViewAllFavorites;

    @BindView(R.id.fragment_billers_category_rv_favorites)
    public RecyclerView mRecyclerViewFavorites;

    @BindView(R.id.fragment_billers_category_tv_empty_favorites)
    public TextView mTextViewEmptyFavorites;

    @BindView(R.id.fragment_billers_category_cv_maintenance)
    public CardView mCardViewFavoritesMaintenance;

    @BindView(R.id.fragment_billers_category_cv_error)
    public CardView mCardViewFavoritesError;

    @BindView(R.id.fragment_billers_category_vw_loading)
    public ViewGroup mViewGroupFavoritesLoading;

    @NonNull
    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen()
    {
        return AnalyticsEvent.AnalyticsScreen.CATEGORY;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // Without this, Android never calls onCreateOptionsMenu or onPrepareOptionsMenu for this
        // fragment, and the search item would not appear.
        setHasOptionsMenu(true);

        this.listener = (CategoryFragmentListener) getActivity();

        // Dependencies are taken straight from the pay bills component
        AppComponent.PayBillsComponentImpl component =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
        // The tracker is written to the inherited analyticsTracker field, which the search click
        // handler uses later; the other values only feed the presenter constructor.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        BillerRepository billerRepository = AppComponent.getBillerRepository(component.appComponent);
        FavoriteRepository favoriteRepository = AppComponent.getFavoriteRepository(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errors = component.appComponent.errorSubjectProvider.get();
        BillersCategoryPresenterImpl presenterImpl =
                new BillersCategoryPresenterImpl(billerRepository, favoriteRepository, appConfig, errors);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // From here on the presenter may call back into the fragment, but the bound view fields
        // stay null until the content view is created and bound.
        presenterImpl.attachView(this);

        // Passing this makes category taps arrive at onCategoryClicked.
        categoriesAdapter = new CategoriesAdapter(this);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Passing false returns the inflated layout without attaching it to container, leaving the
        // caller to add it.
        return inflater.inflate(R.layout.fragment_biller_title, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_toolbar, container, false);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_billers_category, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Three columns, so for example seven categories fill two full rows and one cell of a
        // third.
        mRecyclerViewBillersCategoryList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewBillersCategoryList.setAdapter(categoriesAdapter);

        // Called after the adapter is attached so that categories the presenter submits land in a
        // grid that is already wired.
        presenter.onViewReady();
        // The APPEAR event is tracked once per view creation here, not on every resume.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.APPEAR;
        event.userInitiated = true;
        trackEvent(event);

        favoritesAdapter = new FavoritesAdapter(this);

        mRecyclerViewFavorites.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerViewFavorites.setAdapter(favoritesAdapter);

        // Makes a fling on the favorites strip settle with the nearest card centred in the
        // RecyclerView.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerViewFavorites);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_filter_search, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);

        // findItem returns null if the inflated menu lacks this id, which would make the next line
        // throw. The listener is set again each time the menu is prepared, and returning true
        // consumes the click.
        MenuItem searchItem = menu.findItem(R.id.menu_search_category);
        searchItem.setOnMenuItemClickListener(item ->
        {
            presenter.onSearchClicked();
            analyticsTracker.track(getActivity(), AnalyticsEvent.create(getEventSource())
                            .withAction(AnalyticsEvent.EventAction.TAP)
                            .setLabel(AnalyticsEvent.EventLabel.SEARCH)
            );
            return true;
        });
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Lets the host know this fragment is now the one in front.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Runs on every start, including when the user comes back from another screen, so the
        // favorites strip is refetched each time rather than once per view.
        presenter.loadFavorites();
    }

    @Override
    public void onDestroy()
    {
        // Detaching before super stops the presenter from calling back into a fragment that is
        // being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showErrorMessage(String message)
    {
        listener.showError(message);
    }

    @Override
    public void showCategories(List<BillerCategory> list)
    {
        categoriesAdapter.submitList(list);
    }

    @Override
    public void onDeepLinkConsumed(String categoryId)
    {
        // Tags the screen's analytics event as reached from a deep link. Clearing the intent data
        // then makes later getDeepLinkData calls return null instead of the same link.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        getActivity().getIntent().setData(null);
    }

    @Override
    public String getDeepLinkData()
    {
        // Returns null when the launching intent carries no data, including after
        // onDeepLinkConsumed has cleared it.
        return getActivity().getIntent().getDataString();
    }

    @Override
    public void navigateToCategory(@NonNull String categoryId)
    {
        listener.openCategory(categoryId);
    }

    @Override
    public void showFavoriteCount(@NonNull FavoriteCount count)
    {
        listener.onFavoriteCountLoaded(count);
    }

    @Override
    public void onCategoryClicked(@NonNull BillerCategory itemPayBill, @NonNull FavoriteCount favoriteCount)
    {
        // Passes the tapped category together with its favorite count, whereas navigateToCategory
        // passes only an id.
        listener.openCategoryWithCount(itemPayBill, favoriteCount);
    }

    @Override
    public void showConnectionError(String message)
    {
        // The retry click first switches back to the loading view and then asks the presenter for
        // categories again. Its outcome reaches the screen only through the presenter's later
        // callbacks.
        showErrorView(100, message, view ->
        {
            showLoadingView();
            presenter.getCategories();
        });
    }

    @Override
    public void showServerError(String message)
    {
        // Same retry path as showConnectionError; only the code passed to showErrorView differs.
        showErrorView(200, message, view ->
        {
            showLoadingView();
            presenter.getCategories();
        });
    }

    @Override
    public void handleGenericError()
    {
        showGenericError();
    }

    @Override
    public void onFavoriteClicked(Favorite item)
    {
        listener.openFavorite(item);
    }

    @Override
    public void showFavorites(@NonNull List<Favorite> list)
    {
        favoritesAdapter.submitList(list);
    }

    @Override
    public void showFavoritesCountLabel(int resetCount, int remainingCount)
    {
        // The format string receives resetCount as its first argument and remainingCount as its
        // second, so swapping the parameters swaps the numbers shown.
        mTextViewMyFavoritesLabel.setText(getString(R.string.favorites_my_favorites_reset_upon_label, resetCount, remainingCount));
    }

    @Override
    public void showFavoritesLabel()
    {
        mTextViewMyFavoritesLabel.setText(R.string.favorites_my_favorites_label);
    }

    @Override
    public void showFavoritesSection()
    {
        // Each show/hide pair from here on toggles one view between VISIBLE and GONE. GONE also
        // releases the view's layout space, and the presenter decides which combination is
        // visible.
        mViewGroupFavorite.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavoritesSection()
    {
        mViewGroupFavorite.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyFavorites()
    {
        mTextViewEmptyFavorites.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyFavorites()
    {
        mTextViewEmptyFavorites.setVisibility(View.GONE);
    }

    @Override
    public void showFavoritesList()
    {
        mRecyclerViewFavorites.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavoritesList()
    {
        mRecyclerViewFavorites.setVisibility(View.GONE);
    }

    @Override
    public void showFavoritesLoading()
    {
        mViewGroupFavoritesLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavoritesLoading()
    {
        mViewGroupFavoritesLoading.setVisibility(View.GONE);
    }

    @Override
    public void showFavoritesMaintenance()
    {
        mCardViewFavoritesMaintenance.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavoritesMaintenance()
    {
        mCardViewFavoritesMaintenance.setVisibility(View.GONE);
    }

    @Override
    public void showFavoritesError()
    {
        mCardViewFavoritesError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFavoritesError()
    {
        mCardViewFavoritesError.setVisibility(View.GONE);
    }

    @Override
    public void onFavoriteEditClicked(Favorite item)
    {
        listener.editFavorite(item);
    }

    @Override
    public void hideViewAllFavorites()
    {
        // The click on this label is wired in the view binding and opens all favorites through the
        // host listener.
        mTextViewViewAllFavorites.setVisibility(View.GONE);
    }

    @Override
    public void showViewAllFavorites()
    {
        mTextViewViewAllFavorites.setVisibility(View.VISIBLE);
    }
}
