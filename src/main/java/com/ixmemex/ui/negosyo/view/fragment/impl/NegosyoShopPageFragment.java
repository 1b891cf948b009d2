/*
 * Shows one shop tab's products as a vertical list with pull-to-refresh and paging on scroll.
 * `onCreate` builds the page presenter from the KYC activity component and takes the activity as
 * the product listener. `onViewCreated` sets up the list, then asks for page 1 of the `category`
 * and `product_type` arguments. The presenter answers through `showProducts` and the load-more and
 * refreshing toggles. Taps on a tile or on a buy button are passed to the activity through
 * `ProductListener`; a tile tap is tracked first.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Product;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.data.config.AppConfig;
import e.a.k.a.ProductItem;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.domain.repository.AccountRepository;
import app.core.feature.negosyo.di.KycActivityModule;
import app.core.feature.shop.presenter.NegosyoShopPagePresenter;
import app.core.feature.shop.presenter.impl.NegosyoShopPagePresenterImpl;
import app.core.feature.shop.view.adapter.NegosyoShopPageAdapter;
import app.core.feature.shop.view.contract.NegosyoShopPageView;
import core.app.di.component.AppComponent;

import java.util.List;

public class NegosyoShopPageFragment extends BaseFragment implements NegosyoShopPageView, NegosyoShopPageAdapter.ProductActionListener {
    /**
     * Implemented by the hosting activity. `onCreate` casts the activity to it, and that cast
     * throws if the activity does not implement it.
     */
    public interface ProductListener {
        void onProductBuy(Product product);

        void onProductOpened(Product product);
    }

    public NegosyoShopPagePresenter presenter;
    public ProductListener listener;

    @BindView(R.id.swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public NegosyoShopPageAdapter adapter;
    /**
     * True only while the list is at rest. The scroll listener sets it on each scroll state
     * change.
     */
    public boolean isIdle;
    /**
     * Read from the fragment arguments in `onViewCreated`. `onResume` upper-cases it, so the
     * fragment must be given a `product_type` argument.
     */
    public String productType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listener = (NegosyoShopPageFragment.ProductListener) getActivity();
        // Dependencies are taken from the fragment component and the presenter is built here.
        AppComponent.KycActivityComponent component =
                (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        KycActivityModule module = component.kycActivityModule;
        AccountRepository accountRepository = AppComponent.getAccountRepository(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        NegosyoShopPagePresenterImpl pagePresenter = new NegosyoShopPagePresenterImpl(accountRepository, appConfig, errorSubject);
        Preconditions.checkNotNull(pagePresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = pagePresenter;
        pagePresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_negosyo_shop_page, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.adapter = new NegosyoShopPageAdapter(getActivity(), this);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                isIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (isIdle) return;
                // The presenter loads more only when the last item is visible and this step moved
                // the list down by more than 4 pixels. For example, with 20 items, a last visible
                // position of 19 and `dy` of 5, `loadMore` is called. Upward scrolls have negative
                // `dy` and never trigger it.
                if (layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 && dy > 4) {
                    presenter.loadMore();
                }
            }
        });

        if (getArguments() != null) {
            this.productType = getArguments().getString("product_type");
            // Loading starts at page 1. Without arguments nothing is loaded and `productType`
            // stays null.
            this.presenter.loadProducts(getArguments().getString("category"), this.productType, 1);
        }

        this.mSwipeRefreshLayout.setColorSchemeResources(R.color.color_refresh_primary, R.color.color_refresh_secondary);
        // A pull gesture calls the presenter's `refresh`, which is expected to call
        // `showRefreshing` and `hideRefreshing`.
        this.mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
    }

    @Override
    public void onDestroy() {
        // Detaching before `super.onDestroy` stops the presenter from calling back into this
        // fragment.
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProducts(List<ProductItem> products) {
        // Every batch goes through the adapter's `addProducts`, both the first page and pages from
        // `loadMore`.
        this.adapter.addProducts(products);
    }

    @Override
    public void showLoadMore() {
        // Checking the adapter's flag first means `setLoadingMore` is called only when the state
        // actually changes. The same check guards `hideLoadMore`.
        if (this.adapter.loadingMore) {
            return;
        }
        this.adapter.setLoadingMore(true);
    }

    @Override
    public void hideLoadMore() {
        if (!this.adapter.loadingMore) {
            return;
        }
        this.adapter.setLoadingMore(false);
    }

    @Override
    public void onProductTileClick(Product product) {
        // The product's name is stored under the PRODUCT key. The event is tracked before the
        // activity opens the product.
        AnalyticsEvent productTileEvent = new AnalyticsEvent();
        productTileEvent.action = AnalyticsEvent.EventAction.TAP;
        productTileEvent.userInitiated = true;
        productTileEvent.setLabel(AnalyticsEvent.EventLabel.PRODUCT);
        productTileEvent.attributes.put(AnalyticsEvent.EventKey.PRODUCT.key, product.name);
        this.trackEvent(productTileEvent);
        this.listener.onProductOpened(product);
    }

    @Override
    public void onBuyButtonClick(Product product) {
        // Buy taps go straight to the activity without an analytics event.
        this.listener.onProductBuy(product);
    }

    @Override
    public void showRefreshing() {
        if (mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        // `setRefreshing` is posted to the view's queue rather than called directly, so the
        // spinner changes on a later pass of the UI thread.
        this.mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
    }

    @Override
    public void hideRefreshing() {
        if (!mSwipeRefreshLayout.isRefreshing()) {
            return;
        }

        this.mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(false));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker tracker = this.analyticsTracker;
        FragmentActivity activity = getActivity();
        AnalyticsEvent appearEvent = AnalyticsEvent.create(getEventSource());
        // The section is the product type in upper case, so "load" becomes "LOAD". An APPEAR event
        // is sent on every resume.
        appearEvent.section(productType.toUpperCase());
        appearEvent.action = AnalyticsEvent.EventAction.APPEAR;
        appearEvent.userInitiated = true;
        tracker.track(activity, appearEvent);
    }
}
