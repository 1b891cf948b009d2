/*
 * Row view holder for one saved favorite, showing an alias, an icon, an optional description and
 * an options menu. A presenter chosen by the feature flag drives it through the FavoriteItemView
 * methods: it sets the text, loads or swaps the icon and builds the options popup. Choosing a
 * popup entry sends the position back to the presenter. Removal goes through a confirmation dialog
 * whose buttons call into the hosting FavoriteFragment.
 */
package com.ixmemex.ui.favorite.view.viewholder.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.ui.favorite.view.fragment.impl.FavoriteFragment;

import e.f.c.a.ImageLoader;
import app.core.data.config.AppConfig;
import app.main.ui.favorite.presenter.ItemPresenter;
import app.main.ui.favorite.presenter.impl.LegacyItemPresenter;
import app.main.ui.favorite.presenter.impl.ModernItemPresenter;
import app.main.ui.favorite.view.viewholder.FavoriteItemView;

import java.util.List;

public class FavoriteItemViewHolder extends RecyclerView.ViewHolder
  implements FavoriteItemView, AdapterView.OnItemClickListener {

  /**
   * The host must be a FavoriteFragment, because showRemoveConfirmation and the binding's
   * container click handler both cast it to one.
   */
  public FavoriteHost host;

  @BindView(R.id.textview_alias)
  public TextView mTextViewAlias;
  @BindView(R.id.imageview_icon)
  public ImageView mImageViewIcon;
  @BindView(R.id.textview_description)
  public TextView mTextViewDescription;
  @BindView(R.id.imageview_options)
  public ImageView mImageViewOptions;

  public ItemPresenter presenter;

  /**
   * Null until showOptions runs. Both onItemClick and the binding's options-button handler use it.
   */
  public ListPopupWindow optionsPopup;

  /**
   * Read by the binding's container click handler, which selects and tracks this favorite.
   */
  public Favorite favorite;

  public FavoriteItemViewHolder(@NonNull View itemView, FavoriteHost host, AppConfig appConfig) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.host = host;

    ItemPresenter favoriteItemPresenter = appConfig.getFeatureFlags().isModern()
      ? new ModernItemPresenter()
      : new LegacyItemPresenter();
    presenter = favoriteItemPresenter;
    // Attached after the views are bound and host is set, so calls the presenter makes while
    // attaching find both in place.
    favoriteItemPresenter.attachView(this);
  }

  public static FavoriteItemViewHolder create(@NonNull ViewGroup parent, FavoriteHost host, AppConfig appConfig) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.view_holder_favorite_item, parent, false);
    return new FavoriteItemViewHolder(view, host, appConfig);
  }

  @Override
  public void setAlias(String alias) {
    mTextViewAlias.setText(alias);
  }

  @Override
  public void loadIcon(String url) {
    // The placeholder passed here is the same drawable that showPlaceholderIcon sets directly.
    ImageLoader.loadImage(
      itemView.getContext(),
      url,
      mImageViewIcon,
      R.drawable.ic_profile_picture_placeholder
    );
  }

  @Override
  public void hideDescription() {
    // GONE rather than INVISIBLE, so the row collapses; setDescription only sets text and leaves
    // visibility unchanged.
    mTextViewDescription.setVisibility(View.GONE);
  }

  @Override
  public void setDescription(String description) {
    mTextViewDescription.setText(description);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position is the index in the popup list, so it follows the order of the list last given
    // to showOptions. The popup is dismissed after the presenter has handled the pick.
    presenter.selectItem(position);
    optionsPopup.dismiss();
  }

  @Override
  public void showPlaceholderIcon() {
    mImageViewIcon.setImageResource(R.drawable.ic_profile_picture_placeholder);
  }

  @Override
  public String getDefaultAlias() {
    Context context = itemView.getContext();
    return context.getString(R.string.view_holder_favorite_alias_default);
  }

  @Override
  public void showDefaultIcon() {
    mImageViewIcon.setImageResource(R.drawable.ic_transaction_favorites_general);
  }

  @Override
  public void showFallbackIcon() {
    mImageViewIcon.setImageResource(R.drawable.ic_transaction_favorites_more);
  }

  @Override
  public void showOptions(List<String> options) {
    Context context = itemView.getContext();

    // Each string becomes one row in the item_popup_option layout. Every call builds a new popup
    // that replaces any earlier one.
    ArrayAdapter optionsAdapter =
      new ArrayAdapter<>(context, R.layout.item_popup_option, options);

    optionsPopup = new ListPopupWindow(context);
    optionsPopup.setAdapter(optionsAdapter);
    optionsPopup.setAnchorView(mImageViewOptions);
    // This holder is the popup's item listener, so a pick arrives in onItemClick.
    optionsPopup.setOnItemClickListener(this);
    // Width and both offsets come from dimension resources already converted to pixels.
    optionsPopup.setWidth(context.getResources().getDimensionPixelSize(R.dimen.favorite_options_popup_width));
    optionsPopup.setHorizontalOffset(context.getResources().getDimensionPixelSize(R.dimen.favorite_options_popup_horizontal_offset));
    optionsPopup.setVerticalOffset(context.getResources().getDimensionPixelSize(R.dimen.favorite_options_popup_vertical_offset));
  }

  @Override
  public void showRemoveConfirmation(Favorite favorite) {
    // Throws ClassCastException if the host is not a FavoriteFragment.
    FavoriteFragment fragment = (FavoriteFragment) host;

    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());

    LayoutInflater inflater = LayoutInflater.from(fragment.getContext());
    // Inflated without a parent because the dialog supplies its own window.
    View dialogContentView = inflater.inflate(R.layout.dialog_remove_favorite, null);
    builder.setView(dialogContentView);

    AlertDialog dialog = builder.create();
    // Outside taps do not close the dialog, so it ends through its buttons or the back key.
    dialog.setCanceledOnTouchOutside(false);

    View cancelButton = dialogContentView.findViewById(R.id.positive_button);
    View deleteButton = dialogContentView.findViewById(R.id.negative_button);

    cancelButton.setOnClickListener(clickedView ->
      FavoriteFragment.dismissDialog(dialog, clickedView));
    // The fragment receives the favorite passed to this method, not the holder's field, and
    // handles both the deletion and dismissing the dialog.
    deleteButton.setOnClickListener(clickedView ->
      fragment.onDeleteConfirmed(favorite, dialog, clickedView));

    dialog.show();
  }

  /**
   * Marker interface with no methods; code that needs more casts it to FavoriteFragment.
   */
  public interface FavoriteHost {

  }
}
