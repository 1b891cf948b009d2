/*
 * Row holder for one secondary feature tile. ButterKnife binds the icon, title and tag views and
 * routes taps on the tile, icon or title to the listener with the current model, while touches on
 * the tile or title drive the icon's pressed state. The presenter is created on the holder after
 * binding.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.ixmemex.R;

import app.core.domain.model.SecondaryFeatureModel;
import core.app.ui.mvp.presenter.viewholder.SecondaryFeaturePresenter;
import core.app.ui.mvp.view.viewholder.SecondaryFeatureContract;

public class SecondaryFeatureV5ViewHolder extends RecyclerView.ViewHolder implements
  SecondaryFeatureContract {

  @BindView(R.id.iv_icon)
  public ImageView mImageViewIcon;
  @BindView(R.id.tv_feature_title)
  public TextView mTextViewTitle;
  @BindView(R.id.v_tag)
  public TextView mViewTag;

  public SecondaryFeatureModel model;

  public SecondaryFeaturePresenter presenter;

  public SecondaryFeatureListener listener;

  public SecondaryFeatureV5ViewHolder(@NonNull View itemView, SecondaryFeatureListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    presenter = new SecondaryFeaturePresenter(this);

    this.listener = listener;
  }

  @OnClick({
    R.id.cl_feature,
    R.id.iv_icon,
    R.id.tv_feature_title
  })
  public void onSecondaryFeatureClicked() {
    // listener is dereferenced here, so a null listener throws NullPointerException on tap.
    listener.onFeatureSelected(model);
  }

  // Mirrors the pressed state of the row onto the icon
  @OnTouch({
    R.id.cl_feature,
    R.id.tv_feature_title
  })
  public boolean onSecondaryFeatureTouched(MotionEvent event) {
    // Only DOWN, UP and CANCEL change the state; MOVE and other actions leave it as is.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      mImageViewIcon.setPressed(true);
    } else if (event.getAction() == MotionEvent.ACTION_UP ||
      event.getAction() == MotionEvent.ACTION_CANCEL) {
      // CANCEL also clears it so the icon does not stay pressed when a gesture is cancelled.
      mImageViewIcon.setPressed(false);
    }
    // Returning false leaves the event unconsumed, so the click handling on the same views still
    // fires.
    return false;
  }

  public interface SecondaryFeatureListener {
    void onFeatureSelected(SecondaryFeatureModel model);
  }
}
