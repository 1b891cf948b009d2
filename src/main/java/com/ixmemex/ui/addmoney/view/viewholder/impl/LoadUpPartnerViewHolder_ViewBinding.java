/*
 * Binds the partner image and name views of a LoadUpPartnerViewHolder and turns a tap on the image
 * into an analytics event and a partner selection. The handler builds a user-initiated TAP event
 * labelled PARTNER, with the partner's name and a location of "list" as attributes. It has the
 * LoadUpPartnerFragment track the event and then calls onLoadUpPartnerSelected on the fragment's
 * presenter. unbind clears both fields and the click listener, and can run only once.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_LoadUpPartner;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.ui.addmoney.view.fragment.impl.LoadUpPartnerFragment;

import app.core.common.util.AnalyticsEvent;

public class LoadUpPartnerViewHolder_ViewBinding implements Unbinder {

  public LoadUpPartnerViewHolder target;

  public View partnerImageView;

  @UiThread
  public LoadUpPartnerViewHolder_ViewBinding(final LoadUpPartnerViewHolder target, View source) {
    this.target = target;

    View view;
    // Only the image view is clickable; the name text is bound later as a plain field.
    view = Utils.findRequiredView(source, R.id.image_view_partner, "field 'mLoadUpPartnerImageView' and method 'onCardViewClicked'");
    target.mLoadUpPartnerImageView = Utils.castView(view, R.id.image_view_partner, "field 'mLoadUpPartnerImageView'", ImageView.class);
    partnerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        LoadUpPartnerViewHolder holder = target;
        LoadUpPartnerViewHolder.Listener listener = holder.listener;
        LoadUpPartner partner = holder.partner;
        LoadUpPartnerFragment fragment = (LoadUpPartnerFragment) listener;
        // Unlike the account-limit handler, this event is built directly rather than from the
        // fragment's event source.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.PARTNER);
        AnalyticsEvent.EventKey partnerAttribute = AnalyticsEvent.EventKey.PARTNER;
        String partnerName = (($$AutoValue_LoadUpPartner) partner).name;
        event.attributes.put(partnerAttribute.key, partnerName);
        AnalyticsEvent.EventKey locationAttribute = AnalyticsEvent.EventKey.LOCATION;
        event.attributes.put(locationAttribute.key, "list");
        // Tracking runs before the selection is forwarded to the presenter.
        fragment.trackEvent(event);
        fragment.presenter.onLoadUpPartnerSelected(partner);
      }
    });
    // This field is bound after the click listener is attached. The order does not matter, since
    // both views come from the same source view.
    target.mLoadUpPartnerTextView = Utils.findRequiredViewAsType(source, R.id.text_view_partner, "field 'mLoadUpPartnerTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadUpPartnerViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mLoadUpPartnerImageView = null;
    target.mLoadUpPartnerTextView = null;

    partnerImageView.setOnClickListener(null);
    partnerImageView = null;
  }
}
