/*
 * Row view holder that shows a single label line for a favorite type. The constructor binds the
 * text view, creates a FavoriteTypeLabelPresenter and attaches itself as that presenter's view.
 * After that the presenter sets the text through setLabel.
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

import app.core.data.config.AppConfig;
import app.main.ui.favorite.presenter.impl.FavoriteTypeLabelPresenter;
import app.main.ui.favorite.view.viewholder.FavoriteTypeLabelView;

public class FavoriteTypeLabelViewHolder extends RecyclerView.ViewHolder
  implements FavoriteTypeLabelView {

  @BindView(R.id.textview_label)
  public TextView mTextViewLabel;

  public FavoriteTypeLabelPresenter presenter;

  public FavoriteTypeLabelViewHolder(@NonNull View itemView, AppConfig appConfig) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    FavoriteTypeLabelPresenter favoriteTypeLabelPresenter =
      appConfig.getFeatureFlags().isModern()
        ? new FavoriteTypeLabelPresenter()
        : new FavoriteTypeLabelPresenter();
    presenter = favoriteTypeLabelPresenter;
    // Attached after binding, so mTextViewLabel exists when the presenter first calls setLabel.
    favoriteTypeLabelPresenter.attachView(this);
  }

  public static FavoriteTypeLabelViewHolder create(@NonNull ViewGroup parent, AppConfig appConfig) {
    // attachToRoot is false because RecyclerView adds the item view to the parent itself.
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.view_holder_favorite_type_label, parent, false);
    return new FavoriteTypeLabelViewHolder(view, appConfig);
  }

  @Override
  public void setLabel(String label) {
    mTextViewLabel.setText(label);
  }
}
