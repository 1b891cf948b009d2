package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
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

import app.core.common.base.BaseFragment;

/**
 * One category of the Shop tab. The shop's catalog is not part of this app yet, so each page says
 * it has no products; pulling it down looks again.
 */
public class ShopPageFragment extends BaseFragment {

  public SwipeRefreshLayout mSwipeRefreshLayout;

  public RecyclerView mRecyclerView;

  public ShopPageListener listener;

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
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_page_shop, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    ((TextView) view.findViewById(R.id.text_view_shop_page_empty))
        .setText(getString(R.string.shop_page_empty, requireArguments().getString("category")));
    mSwipeRefreshLayout.setOnRefreshListener(() -> mSwipeRefreshLayout.setRefreshing(false));
  }

  /** What a product page asks of its host. */
  public interface ShopPageListener {

    /** Opens a product's link. */
    void openDeepLinkTarget(String deepLink);
  }
}
