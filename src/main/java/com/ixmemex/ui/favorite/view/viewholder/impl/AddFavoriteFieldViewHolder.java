/*
 * Row view holder that shows one key/value pair in two text views. The constructor binds the
 * views, then picks a modern or legacy field presenter from the feature flag and attaches itself
 * as that presenter's view. From then on the presenter pushes text into the row through setKey and
 * setValue.
 */
package com.ixmemex.ui.favorite.view.viewholder.impl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.data.config.AppConfig;
import app.main.ui.favorite.presenter.FieldPresenter;
import app.main.ui.favorite.presenter.impl.LegacyFieldPresenter;
import app.main.ui.favorite.presenter.impl.ModernFieldPresenter;
import app.main.ui.favorite.view.viewholder.FavoriteFieldView;

public class AddFavoriteFieldViewHolder extends RecyclerView.ViewHolder implements FavoriteFieldView {

  @BindView(R.id.textview_key)
  public TextView mTextViewKey;
  @BindView(R.id.textview_value)
  public TextView mTextViewValue;

  public FieldPresenter presenter;

  public AddFavoriteFieldViewHolder(@NonNull View itemView, AppConfig appConfig) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    // The flag is read once, when the holder is built, so the holder keeps the presenter chosen at
    // that moment.
    FieldPresenter fieldPresenter =
      appConfig.getFeatureFlags().isModern()
        ? new ModernFieldPresenter()
        : new LegacyFieldPresenter();
    presenter = fieldPresenter;
    ((ViewAttachablePresenter) fieldPresenter).attachView(this);
  }

  public static AddFavoriteFieldViewHolder create(ViewGroup parent, AppConfig appConfig) {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself. The
    // parent is passed only so its layout params apply.
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.view_holder_add_favorite_field, parent, false);
    return new AddFavoriteFieldViewHolder(view, appConfig);
  }

  @Override
  public void setKey(String key) {
    mTextViewKey.setText(key);
  }

  @Override
  public void setValue(String value) {
    mTextViewValue.setText(value);
  }
}
