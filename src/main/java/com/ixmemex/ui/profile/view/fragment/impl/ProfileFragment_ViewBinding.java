/*
 * Binds a ProfileFragment to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it on the fragment's fields. It attaches debounced click
 * listeners that usually log a tap event through the fragment and then hand off to the fragment's
 * presenter or its activity listener. Every clickable view is also kept in this object's own
 * fields so unbind can later detach its listener. The constructor must run on the UI thread once
 * the layout exists; unbind clears the fragment's fields and the listeners, and a second unbind
 * throws.
 */
package com.ixmemex.ui.profile.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.CustomScrollView;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsEvent;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  public ProfileFragment target;

  /**
   * The clickable views from here down are held only so unbind can remove their listeners. Views
   * without a listener are stored on the fragment alone.
   */
  public View profileIconView;

  public View upgradeButton;

  public View submitInviteCodeView;

  public View accountLimitsView;

  public View myFavoritesView;

  public View headerBackgroundView;

  public View inviteFriendsView;

  public View settingsView;

  public View helpView;

  public View quickGuideView;

  public View signOutView;

  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an exception naming the field when the id is absent from
    // source. A layout that lacks one of these views therefore stops binding at the first missing
    // one, after the fields before it are already assigned.
    target.mCustomScrollView = Utils.findRequiredViewAsType(source, R.id.custom_scroll_view, "field 'mCustomScrollView'", CustomScrollView.class);
    // Clickable views are fetched as a plain View and then cast for the fragment field. The same
    // reference then serves both the typed field and the listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.image_view_photo, "field 'mImageViewPhoto' and method 'onProfileIconClick'");
    target.mImageViewPhoto = Utils.castView(view, R.id.image_view_photo, "field 'mImageViewPhoto'", ImageView.class);
    profileIconView = view;
    // Listeners read target.presenter and target.activityListener when a click happens, not at
    // bind time. Those fields only need to be set before the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.PROFILE_AVATAR);
        // The avatar tap also attaches the presenter's isDedup result, converted to a string,
        // under the IS_DEDUP attribute key.
        AnalyticsEvent.EventKey attribute = AnalyticsEvent.EventKey.IS_DEDUP;
        String value = String.valueOf(target.presenter.isDedup());
        event.attributes.put(attribute.key, value);
        // The event is tracked before the presenter hears about the click, so the tap is recorded
        // even if the presenter's handler throws.
        target.trackEvent(event);
        target.presenter.onProfileIconClicked();
      }
    });
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewNumber = Utils.findRequiredViewAsType(source, R.id.text_view_number, "field 'mTextViewNumber'", TextView.class);
    target.mVerifiedAccountBadge = Utils.findRequiredViewAsType(source, R.id.verified_account_badge, "field 'mVerifiedAccountBadge'", ImageView.class);
    target.mCardViewAccountStatus = Utils.findRequiredViewAsType(source, R.id.card_view_account_status, "field 'mCardViewAccountStatus'", CardView.class);
    target.mImageViewAccountStatusProgress = Utils.findRequiredViewAsType(source, R.id.image_view_account_status_progress, "field 'mImageViewAccountStatusProgress'", ImageView.class);
    target.mTextViewAccountStatusInstructions = Utils.findRequiredViewAsType(source, R.id.text_view_account_status_instructions, "field 'mTextViewAccountStatusInstructions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_upgrade, "field 'mButtonUpgrade' and method 'onUpgradeClick'");
    target.mButtonUpgrade = Utils.castView(view, R.id.button_upgrade, "field 'mButtonUpgrade'", Button.class);
    upgradeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Upgrade and header-background taps go straight to the presenter and log no analytics
        // event, unlike the other listeners here.
        target.presenter.onUpgradeClicked();
      }
    });
    target.mHtmlTextViewInviteFriendsMechanics = Utils.findRequiredViewAsType(source, R.id.html_text_view_invite_friends_mechanics, "field 'mHtmlTextViewInviteFriendsMechanics'", HtmlTextView.class);
    target.mGroupInviteFriendsBanner = Utils.findRequiredViewAsType(source, R.id.group_invite_friends_banner, "field 'mGroupInviteFriendsBanner'", Group.class);
    view = Utils.findRequiredView(source, R.id.text_view_submit_invite_code, "field 'mTextViewSubmitInviteCode' and method 'onSubmitInviteCodeClick'");
    target.mTextViewSubmitInviteCode = Utils.castView(view, R.id.text_view_submit_invite_code, "field 'mTextViewSubmitInviteCode'", TextView.class);
    submitInviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.INPUT_INVITE_CODE);
        target.trackEvent(event);
        // Most taps follow the same pattern. They build a user-initiated TAP event, set a label
        // naming the control, track it through the fragment and then delegate.
        target.activityListener.navigateToReferral();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_account_limits, "field 'mTextViewAccountLimits' and method 'onAccountLimitsClick'");
    target.mTextViewAccountLimits = Utils.castView(view, R.id.text_view_account_limits, "field 'mTextViewAccountLimits'", TextView.class);
    accountLimitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.ACCOUNT_LIMITS);
        target.trackEvent(event);
        target.activityListener.showAccountLimits();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_my_favorites, "field 'mTextViewMyFavorites' and method 'onMyFavoritesClick'");
    target.mTextViewMyFavorites = Utils.castView(view, R.id.text_view_my_favorites, "field 'mTextViewMyFavorites'", TextView.class);
    myFavoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.MY_FAVORITES);
        target.trackEvent(event);
        target.activityListener.showMyFavorites();
      }
    });
    target.mGroupSignOutV2 = Utils.findRequiredViewAsType(source, R.id.group_sign_out_v2, "field 'mGroupSignOutV2'", Group.class);
    view = Utils.findRequiredView(source, R.id.image_view_profile_background, "field 'mImageViewProfileBackground' and method 'onHeaderBackgroundClick'");
    target.mImageViewProfileBackground = Utils.castView(view, R.id.image_view_profile_background, "field 'mImageViewProfileBackground'", ImageView.class);
    headerBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.presenter.onHeaderBackgroundClicked();
      }
    });
    // These last five views have no matching fragment field. They are looked up only for their
    // click handlers and are referenced only from this object.
    view = Utils.findRequiredView(source, R.id.text_view_invite_friends, "method 'onInviteFriendsClick'");
    inviteFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.INVITE_FRIENDS);
        target.trackEvent(event);
        target.activityListener.showInviteFriends();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_settings, "method 'onSettingsClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SETTINGS);
        target.trackEvent(event);
        // The settings tap calls closeWithOption on the activity listener rather than a
        // settings-specific method.
        target.activityListener.closeWithOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_help, "method 'onHelpClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.HELP);
        target.trackEvent(event);
        target.presenter.onHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_quick_guide, "method 'onQuickGuideClick'");
    quickGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.QUICK_GUIDE);
        target.trackEvent(event);
        // The quick guide destination is a fixed string passed here, so changing it means editing
        // this call.
        target.activityListener.openLinkAndFinish("https://www.company.example/quick-guide#guides");
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_sign_out_v2, "method 'onSignOutV2Click'");
    signOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SIGN_OUT);
        target.trackEvent(event);
        // Sign out goes through the presenter, after the tap event has been tracked.
        target.presenter.signOut();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first so this.target can be cleared at once. If a later step
    // throws, the binding is still marked as cleared.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to the view hierarchy. Fragment code
    // that reads them after unbind sees null.
    target.mCustomScrollView = null;
    target.mImageViewPhoto = null;
    target.mTextViewName = null;
    target.mTextViewNumber = null;
    target.mVerifiedAccountBadge = null;
    target.mCardViewAccountStatus = null;
    target.mImageViewAccountStatusProgress = null;
    target.mTextViewAccountStatusInstructions = null;
    target.mButtonUpgrade = null;
    target.mHtmlTextViewInviteFriendsMechanics = null;
    target.mGroupInviteFriendsBanner = null;
    target.mTextViewSubmitInviteCode = null;
    target.mTextViewAccountLimits = null;
    target.mTextViewMyFavorites = null;
    target.mGroupSignOutV2 = null;
    target.mImageViewProfileBackground = null;

    // Each listener is removed before its reference is dropped. Views that outlive this binding
    // then no longer call into the fragment.
    profileIconView.setOnClickListener(null);
    profileIconView = null;
    upgradeButton.setOnClickListener(null);
    upgradeButton = null;
    submitInviteCodeView.setOnClickListener(null);
    submitInviteCodeView = null;
    accountLimitsView.setOnClickListener(null);
    accountLimitsView = null;
    myFavoritesView.setOnClickListener(null);
    myFavoritesView = null;
    headerBackgroundView.setOnClickListener(null);
    headerBackgroundView = null;
    inviteFriendsView.setOnClickListener(null);
    inviteFriendsView = null;
    settingsView.setOnClickListener(null);
    settingsView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    quickGuideView.setOnClickListener(null);
    quickGuideView = null;
    signOutView.setOnClickListener(null);
    signOutView = null;
  }
}
