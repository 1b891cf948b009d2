/*
 * Butter Knife binding for BillersCategoryFragment. The constructor looks up each required view in
 * the inflated layout, casts it and writes it into the fragment's public fields. It also wires two
 * clicks: the view-all label calls the host's openAllFavorites and the refresh icon calls
 * presenter.loadFavorites. unbind reverses all of this by nulling the fragment fields and removing
 * both click listeners, and it may run only once.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BillersCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as already cleared.
   */
  public BillersCategoryFragment target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  public View viewViewAllFavorites;

  public View viewRefreshFavorites;

  @UiThread
  public BillersCategoryFragment_ViewBinding(final BillersCategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException if the id is missing or the view has
    // another type; the quoted string names the field in that message.
    target.mRecyclerViewBillersCategoryList = Utils.findRequiredViewAsType(source, R.id.fragment_billers_category_rv_billers_category_list, "field 'mRecyclerViewBillersCategoryList'", RecyclerView.class);
    target.mViewGroupFavorite = Utils.findRequiredViewAsType(source, R.id.viewgroup_favorite, "field 'mViewGroupFavorite'", ViewGroup.class);
    target.mTextViewMyFavoritesLabel = Utils.findRequiredViewAsType(source, R.id.fragment_billers_category_tv_my_favorites_label, "field 'mTextViewMyFavoritesLabel'", TextView.class);
    // Looked up and cast in two steps because the same view also receives a click listener below.
    view = Utils.findRequiredView(source, R.id.fragment_billers_category_tv_view_all_favorites, "field 'mTextViewViewAllFavorites' and method 'onViewAllFavoritesClick'");
    target.mTextViewViewAllFavorites = Utils.castView(view, R.id.fragment_billers_category_tv_view_all_favorites, "field 'mTextViewViewAllFavorites'", TextView.class);
    viewViewAllFavorites = view;
    // A debouncing listener drops repeated taps that arrive before the first is handled, so a
    // quick double tap opens the favorites list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Uses the constructor's captured target rather than this.target, and navigates through
        // the host activity rather than the presenter.
        target.listener.openAllFavorites();
      }
    });
    target.mRecyclerViewFavorites = Utils.findRequiredViewAsType(source, R.id.fragment_billers_category_rv_favorites, "field 'mRecyclerViewFavorites'", RecyclerView.class);
    target.mTextViewEmptyFavorites = Utils.findRequiredViewAsType(source, R.id.fragment_billers_category_tv_empty_favorites, "field 'mTextViewEmptyFavorites'", TextView.class);
    target.mCardViewFavoritesMaintenance = Utils.findRequiredViewAsType(source, R.id.fragment_billers_category_cv_maintenance, "field 'mCardViewFavoritesMaintenance'", CardView.class);
    target.mCardViewFavoritesError = Utils.findRequiredViewAsType(source, R.id.fragment_billers_category_cv_error, "field 'mCardViewFavoritesError'", CardView.class);
    target.mViewGroupFavoritesLoading = Utils.findRequiredViewAsType(source, R.id.fragment_billers_category_vw_loading, "field 'mViewGroupFavoritesLoading'", ViewGroup.class);
    // The refresh icon has no field in the fragment and is reachable only through this binding.
    view = Utils.findRequiredView(source, R.id.fragment_billers_category_iv_refresh, "method 'onRefreshFavoritesClick'");
    viewRefreshFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Refresh reuses the presenter's normal favorites load, the same call made on every
        // onStart.
        target.presenter.loadFavorites();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersCategoryFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewBillersCategoryList = null;
    target.mViewGroupFavorite = null;
    target.mTextViewMyFavoritesLabel = null;
    target.mTextViewViewAllFavorites = null;
    target.mRecyclerViewFavorites = null;
    target.mTextViewEmptyFavorites = null;
    target.mCardViewFavoritesMaintenance = null;
    target.mCardViewFavoritesError = null;
    target.mViewGroupFavoritesLoading = null;

    // Removing the listeners drops the views' references to the fragment captured in the click
    // handlers.
    viewViewAllFavorites.setOnClickListener(null);
    viewViewAllFavorites = null;
    viewRefreshFavorites.setOnClickListener(null);
    viewRefreshFavorites = null;
  }
}
