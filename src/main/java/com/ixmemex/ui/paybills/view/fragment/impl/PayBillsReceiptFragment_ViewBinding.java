/*
 * Connects a PayBillsReceiptFragment to its layout. The constructor finds each required view by
 * id, assigns it to the fragment's @BindView fields, and sets debounced click listeners on the
 * add-to-favorites group, the share button and the close button. Each click records a tap event
 * with the "bills_pay" screen attribute through the fragment's trackEvent. It then calls the
 * presenter or the host, which the fragment sets in onCreate. unbind nulls the fields and removes
 * the three listeners, and a second call throws.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.BillerTransaction;

import app.core.common.util.AnalyticsEvent;

public class PayBillsReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  public PayBillsReceiptFragment target;

  /**
   * Each of these views is kept only so unbind can detach its click listener.
   */
  public View addToFavoritesView;

  public View closeView;

  public View shareView;

  @UiThread
  public PayBillsReceiptFragment_ViewBinding(final PayBillsReceiptFragment target,
      View source) {
    this.target = target;

    target.mTextViewSnackbar = Utils.findRequiredViewAsType(source, R.id.snackbar_text_view, "field 'mTextViewSnackbar'", TextView.class);
    target.mTextViewBillerName = Utils.findRequiredViewAsType(source, R.id.biller_name_text_view, "field 'mTextViewBillerName'", TextView.class);
    target.mTextViewAccountNumber = Utils.findRequiredViewAsType(source, R.id.account_number_text_view, "field 'mTextViewAccountNumber'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.amount_text_view, "field 'mTextViewAmount'", TextView.class);
    target.mImageViewBiller = Utils.findRequiredViewAsType(source, R.id.biller_logo_image_view, "field 'mImageViewBiller'", ImageView.class);
    target.mTextViewUpdatedBalance = Utils.findRequiredViewAsType(source, R.id.updated_balance_text_view, "field 'mTextViewUpdatedBalance'", TextView.class);
    target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.reference_id_text_view, "field 'mTextViewReferenceId'", TextView.class);
    target.mTextViewFee = Utils.findRequiredViewAsType(source, R.id.fee_text_view, "field 'mTextViewFee'", TextView.class);
    target.mViewGroupDynamicFields = Utils.findRequiredViewAsType(source, R.id.dynamic_fields_view_group, "field 'mViewGroupDynamicFields'", ViewGroup.class);
    target.mSuccessImageView = Utils.findRequiredViewAsType(source, R.id.success_image_view, "field 'mSuccessImageView'", ImageView.class);
    target.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.scroll_container_layout, "field 'mScrollContainerLayout'", ViewGroup.class);
    // The favorites group is both a field and a click target, so it is fetched once as a View and
    // then cast.
    View view = Utils.findRequiredView(source, R.id.add_to_favorites_view_group, "field 'mViewGroupAddToFavorites' and method 'onAddToFavoritesClick'");
    target.mViewGroupAddToFavorites = Utils.castView(view, R.id.add_to_favorites_view_group, "field 'mViewGroupAddToFavorites'", ViewGroup.class);
    addToFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each click builds a fresh event rather than using the fragment's screen event, so the
        // screen attribute is set here by hand.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.ADD_TO_FAVORITES);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "bills_pay");
        target.trackEvent(event);
        target.presenter.onAddToFavoritesClicked();
      }
    });
    target.mScrollContainerShareHideGroup = Utils.findRequiredViewAsType(source, R.id.scroll_container_share_hide_group, "field 'mScrollContainerShareHideGroup'", Group.class);
    target.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.image_layout_background, "field 'mImageLayoutBackground'", ImageView.class);
    // Share and close have no field on the fragment; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.share_button, "method 'onShareButtonClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SHARE);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "bills_pay");
        target.trackEvent(event);
        // The transaction is read from the arguments at click time, from the same
        // "biller_transaction" entry that onViewCreated gives the presenter.
        BillerTransaction billerTransaction = target.getArguments().getParcelable("biller_transaction");
        target.presenter.onShareClicked(billerTransaction);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseReceipt'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.BACK_TO_HOME);
        event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, "bills_pay");
        target.trackEvent(event);
        // Close goes straight to the host, bypassing the presenter, the same way onBackPressed
        // does.
        target.host.backToHome();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayBillsReceiptFragment target = this.target;
    // A repeat unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSnackbar = null;
    target.mTextViewBillerName = null;
    target.mTextViewAccountNumber = null;
    target.mTextViewAmount = null;
    target.mImageViewBiller = null;
    target.mTextViewUpdatedBalance = null;
    target.mTextViewReferenceId = null;
    target.mTextViewFee = null;
    target.mViewGroupDynamicFields = null;
    target.mSuccessImageView = null;
    target.mScrollContainerLayout = null;
    target.mViewGroupAddToFavorites = null;
    target.mScrollContainerShareHideGroup = null;
    target.mImageLayoutBackground = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    addToFavoritesView.setOnClickListener(null);
    addToFavoritesView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
