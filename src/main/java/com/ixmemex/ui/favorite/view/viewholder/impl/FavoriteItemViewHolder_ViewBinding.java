/*
 * Looks up the item holder's views in its item view and wires its two click targets. The options
 * icon shows the popup built by showOptions. A tap on the whole container selects the holder's
 * favorite through the fragment's presenter and reports a tap event carrying the favorite's type.
 * unbind clears the view fields and removes both click listeners.
 */
package com.ixmemex.ui.favorite.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.ui.favorite.view.fragment.impl.FavoriteFragment;

import app.core.common.util.AnalyticsEvent;

public class FavoriteItemViewHolder_ViewBinding implements Unbinder {

  public FavoriteItemViewHolder target;

  /**
   * Both click views are kept so unbind can remove the listeners set on them.
   */
  public View optionsButton;
  public View itemClickView;

  @UiThread
  public FavoriteItemViewHolder_ViewBinding(
    FavoriteItemViewHolder target,
    View source
  ) {
    this.target = target;

    target.mTextViewAlias =
      Utils.findRequiredViewAsType(
        source,
        R.id.textview_alias,
        "field 'mTextViewAlias'",
        TextView.class
      );

    target.mImageViewIcon =
      Utils.findRequiredViewAsType(
        source,
        R.id.imageview_icon,
        "field 'mImageViewIcon'",
        ImageView.class
      );

    target.mTextViewDescription =
      Utils.findRequiredViewAsType(
        source,
        R.id.textview_description,
        "field 'mTextViewDescription'",
        TextView.class
      );

    // Found as a plain View first because it backs both a field and a click handler. castView then
    // checks that it is an ImageView.
    View view = Utils.findRequiredView(
        source,
        R.id.imageview_options,
        "field 'mImageViewOptions' and method 'onItemOptionsClick'"
      );
    target.mImageViewOptions = Utils.castView(view, R.id.imageview_options, "field 'mImageViewOptions'", ImageView.class);
    optionsButton = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // showOptions must have run first, since optionsPopup is created only there.
        target.optionsPopup.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_favorite_container, "method 'onItemClick'");
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        FavoriteItemViewHolder.FavoriteHost host = target.host;
        Favorite favorite = target.favorite;

        // The host must be a FavoriteFragment, or this cast throws.
        FavoriteFragment fragment = (FavoriteFragment) host;
        fragment.presenter.selectFavorite(favorite);
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.FAVORITE);
        AnalyticsEvent.EventKey attribute = AnalyticsEvent.EventKey.TYPE;
        // The favorite's type becomes the TYPE attribute, so favorite must be non-null by the time
        // of a tap.
        String type = favorite.type;
        event.attributes.put(attribute.key, type);
        fragment.trackEvent(event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAlias = null;
    target.mImageViewIcon = null;
    target.mTextViewDescription = null;
    target.mImageViewOptions = null;

    // Listeners are cleared so the views stop holding the handlers, which capture the holder.
    optionsButton.setOnClickListener(null);
    optionsButton = null;
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
