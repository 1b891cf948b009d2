/*
 * Shows one shop category as a product list. newInstance stores the category in the arguments
 * under "category", and onCreate requires the host activity to implement ShopPageListener.
 * onViewCreated builds a ShopProductAdapter for that category, fills the empty text with the
 * category name and starts the first load, and a pull on the refresh layout repeats that load.
 * Loads run through one CompositeDisposable that is cleared with the view, and a tapped product is
 * tracked and then handed to the host.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;
import com.ixmemex.ui.dashboard.view.viewholder.impl.ShopItemViewHolder;

import java.util.ArrayList;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.util.AnalyticsEvent;
import app.core.feature.dashboard.view.adapter.ShopProductAdapter;
import core.app.di.component.AppComponent;
import core.app.domain.repository.ShopRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One category of the Shop tab: its products as the backend has them, or the word that it has
 * none; pulling it down asks again. A tap on a product opens it.
 */
public class ShopPageFragment extends BaseFragment implements ShopItemViewHolder.ShopItemClickListener {

  private static final String TAG = "ShopPageFragment";

  public SwipeRefreshLayout mSwipeRefreshLayout;

  public RecyclerView mRecyclerView;

  public ShopPageListener listener;

  public ShopRepository shopRepository;

  public ShopProductAdapter adapter;

  /**
   * Holds the product loads. clear() in onDestroyView, unlike dispose(), lets the same fragment
   * load again after its view is rebuilt.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  public static ShopPageFragment newInstance(String category) {
    ShopPageFragment fragment = new ShopPageFragment();
    Bundle args = new Bundle();
    args.putString("category", category);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    listener = (ShopPageListener) getActivity();
    AppComponent.ActivityComponentImpl activityComponent =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
    shopRepository = AppComponent.getShopRepository(activityComponent.appComponent);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_page_shop, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    String category = requireArguments().getString("category");
    // A new adapter is made for each view, so a rebuilt view stays empty until loadProducts
    // answers.
    adapter = new ShopProductAdapter(getContext(), category, this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(adapter);
    ((TextView) view.findViewById(R.id.text_view_shop_page_empty))
        .setText(getString(R.string.shop_page_empty, category));
    // The first display and pull-to-refresh both go through loadProducts, so both show the spinner
    // and update the list and the empty text in the same way.
    mSwipeRefreshLayout.setOnRefreshListener(this::loadProducts);
    loadProducts();
  }

  @Override
  public void onDestroyView() {
    disposables.clear();
    super.onDestroyView();
  }

  /** Asks the backend for the page's products; the list, or the empty text, shows what came. */
  public void loadProducts() {
    // The spinner shows for the whole request, and both the success branch and the error branch
    // turn it off.
    mSwipeRefreshLayout.setRefreshing(true);
    disposables.add(shopRepository.getProducts(requireArguments().getString("category"))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(products -> {
          mSwipeRefreshLayout.setRefreshing(false);
          // The adapter gets its own copy of the list, so later adds or removes on the list the
          // repository returned do not reach the rows.
          adapter.products = new ArrayList<>(products);
          adapter.notifyDataSetChanged();
          // The view is still present here because onDestroyView clears the subscription before
          // the view goes, and results arrive on the main thread. An empty result still replaces
          // the old rows and shows the empty text.
          getView().findViewById(R.id.text_view_shop_page_empty)
              .setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> {
          // The products stay as they were; a pull asks again.
          mSwipeRefreshLayout.setRefreshing(false);
          Log.w(TAG, "The products could not be fetched", error);
        }));
  }

  @Override
  public void onItemClicked(Product product) {
    // The tap is tracked with the product id under the PRODUCT key before the host is asked to
    // open the product.
    AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.SHOP);
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.attributes.put(AnalyticsEvent.EventKey.PRODUCT.key, product.id);
    analyticsTracker.track(getActivity(), event);
    listener.openProduct(product);
  }

  /** What a product page asks of its host. */
  public interface ShopPageListener {

    /** Opens a product: the shop's product screen. */
    void openProduct(Product product);
  }
}
