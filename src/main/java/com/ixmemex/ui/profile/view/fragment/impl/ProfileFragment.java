/*
 * Shows the profile content inside ProfileActivity and turns presenter callbacks into view
 * changes. onCreate takes the host activity as its ProfileFragmentListener. It then gathers
 * repositories and config from the shared profile component and attaches a new
 * ProfileFragmentPresenterImpl. Once the view exists, onViewCreated registers for scroll events
 * and runs presenter.init. The show, hide and set methods each change one bound view. User actions
 * go to the activity listener, and the upgrade actions also record a tap event. onStart sets the
 * toolbar state at once from the scroll position compared with scrollThreshold.
 */
package com.ixmemex.ui.profile.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.widget.CustomScrollView;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.HtmlImageGetter;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.repository.ActivityEvents;
import app.core.domain.repository.BalanceSource;
import app.core.domain.repository.MessageHelper;
import e.a.k.b.OrderRepository;
import app.core.feature.profile.module.ProfileModule;
import app.core.feature.profile.presenter.ProfileFragmentPresenter;
import app.core.feature.profile.presenter.impl.ProfileFragmentPresenterImpl;
import app.core.feature.profile.view.fragment.ProfileFragmentView;
import core.app.common.util.Preconditions;

public class ProfileFragment extends BaseFragment implements ProfileFragmentView,
  CustomScrollView.OnVerticalScrollListener {

  public ProfileFragmentPresenter presenter;
  /**
   * Holds a pixel value that is set in onViewCreated; it stays 0 until then.
   */
  public int scrollThreshold;
  @BindView(R.id.imageViewProfileBackground) public ImageView mImageViewProfileBackground;
  @BindView(R.id.imageViewPhoto) public ImageView mImageViewPhoto;
  @BindView(R.id.verifiedAccountBadge) public ImageView mVerifiedAccountBadge;
  @BindView(R.id.textViewName) public TextView mTextViewName;
  @BindView(R.id.textViewNumber) public TextView mTextViewNumber;
  @BindView(R.id.buttonUpgrade) public Button mButtonUpgrade;
  @BindView(R.id.customScrollView) public CustomScrollView mCustomScrollView;
  @BindView(R.id.groupInviteFriendsBanner) public Group mGroupInviteFriendsBanner;
  @BindView(R.id.groupSignOutV2) public Group mGroupSignOutV2;
  @BindView(R.id.textViewMyFavorites) public TextView mTextViewMyFavorites;
  @BindView(R.id.cardViewAccountStatus) public CardView mCardViewAccountStatus;
  @BindView(R.id.textViewAccountLimits) public TextView mTextViewAccountLimits;
  @BindView(R.id.htmlTextViewInviteFriendsMechanics) public HtmlTextView mHtmlTextViewInviteFriendsMechanics;
  @BindView(R.id.textViewSubmitInviteCode) public TextView mTextViewSubmitInviteCode;
  @BindView(R.id.imageViewAccountStatusProgress) public ImageView mImageViewAccountStatusProgress;
  @BindView(R.id.textViewAccountStatusInstructions) public TextView mTextViewAccountStatusInstructions;


  /**
   * Holds the host activity, cast in onCreate. A host that does not implement
   * ProfileFragmentListener fails there with ClassCastException.
   */
  public ProfileFragmentListener activityListener;

  @Override
  public void onCloseClicked() {
    activityListener.closeProfile();
  }

  /**
   * Navigation happens first and the tap event is tracked afterwards. onCheckUpgradeStatus takes
   * the same upgrade route and differs only in the event label.
   */
  @Override
  public void onUpgradeSelected() {
    activityListener.onUpgradeClicked();
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.UPGRADE);
    trackEvent(event);
  }

  @Override
  public void onCheckUpgradeStatus() {
    activityListener.requestUpgrade();
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.CHECK_UPGRADE_STATUS);
    trackEvent(event);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activityListener = (ProfileFragmentListener) getActivity();

    // This is the same shared component that ProfileActivity reads; the activity clears it in its
    // onDestroy.
    AppComponent.ProfileComponentImpl profileComponent =
      (AppComponent.ProfileComponentImpl) ComponentProvider.getInstance().getProfileComponent();
    AppComponent appComponent = profileComponent.appComponent;
    analyticsTracker = appComponent.analyticsTrackerProvider.get();
    ProfileModule profileModule = profileComponent.profileModule;
    MessageHelper messageHelper = appComponent.getMessageHelper();
    BalanceSource balanceSource = AppComponent.getBalanceSource(appComponent);
    ActivityEvents activityEvents = appComponent.getActivityEvents();
    OrderRepository orderRepository = AppComponent.getOrderRepository(appComponent);
    AppConfig appConfig = appComponent.appConfigProvider.get();
    // the profile module has to be present to provide the presenter
    if (profileModule == null) {
      // throw null raises a NullPointerException.
      throw null;
    }
    // The presenter takes its dependencies straight from AppComponent and is attached in onCreate,
    // before any view exists.
    ProfileFragmentPresenterImpl fragmentPresenter =
      new ProfileFragmentPresenterImpl(messageHelper, balanceSource, activityEvents, orderRepository, appConfig,
        appComponent.provideCredentialsRepository());
    Preconditions.checkNotNull(fragmentPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = fragmentPresenter;
    fragmentPresenter.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
    @Nullable Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.view_profile, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The dimension is converted to pixels each time the view is created.
    scrollThreshold = getResources().getDimensionPixelSize(R.dimen.dp40);
    mCustomScrollView.setOnVerticalScrollListener(this);
    // init runs after the views and scroll listener are set up, so the presenter's first callbacks
    // find the views in place.
    presenter.init();
  }

  @Override
  public void setName(String name) {
    mTextViewName.setText(name);
  }

  @Override
  public void setNumber(String number) {
    mTextViewNumber.setText(number);
  }

  @Override
  public void setUpgradeButtonTextDefault() {
    mButtonUpgrade.setText(getString(R.string.profile_upgrade_start_button));
  }

  @Override
  public void setUpgradeButtonTextAlt() {
    mButtonUpgrade.setText(getString(R.string.profile_account_status_upgrade));
  }

  /**
   * The hide methods use GONE rather than INVISIBLE, so hidden parts of the profile take no layout
   * space.
   */
  @Override
  public void showVerifiedBadge() {
    mVerifiedAccountBadge.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideVerifiedBadge() {
    mVerifiedAccountBadge.setVisibility(View.GONE);
  }

  @Override
  public void showPhotoPlaceholder() {
    mImageViewPhoto.setImageDrawable(getResources().getDrawable(R.drawable.drawable_ic_profile_placeholder));
  }

  @Override
  public void showDefaultPhoto() {
    mImageViewPhoto.setImageDrawable(getResources().getDrawable(R.drawable.drawable_default_photo));
  }

  @Override
  public void showAlternateBackground() {
    mImageViewProfileBackground.setImageResource(R.drawable.drawable_profile_background_alt);
  }

  @Override
  public void showDefaultBackground() {
    mImageViewProfileBackground.setImageResource(R.drawable.drawable_profile_background);
  }

  @Override
  public void showMyFavorites() {
    mTextViewMyFavorites.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideMyFavorites() {
    mTextViewMyFavorites.setVisibility(View.GONE);
  }

  @Override
  public void showInviteFriendsBanner() {
    mGroupInviteFriendsBanner.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideInviteFriendsBanner() {
    mGroupInviteFriendsBanner.setVisibility(View.GONE);
  }

  @Override
  public void showSubmitInviteCode() {
    mTextViewSubmitInviteCode.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSubmitInviteCode() {
    mTextViewSubmitInviteCode.setVisibility(View.GONE);
  }

  @Override
  public void showSignOutGroup() {
    mGroupSignOutV2.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideAccountStatusCard() {
    mCardViewAccountStatus.setVisibility(View.GONE);
  }

  @Override
  public void showAccountStatusCard() {
    mCardViewAccountStatus.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideAccountLimits() {
    mTextViewAccountLimits.setVisibility(View.GONE);
  }

  @Override
  public void showAccountLimits() {
    mTextViewAccountLimits.setVisibility(View.VISIBLE);

  }

  @Override
  public void onOptOut() {
    activityListener.optOut();
  }

  @Override
  public void onResume() {
    super.onResume();
    // An APPEAR event is recorded on every resume, including a return from another screen.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.APPEAR;
    event.userInitiated = true;
    trackEvent(event);
  }

  @Override
  public void showInviteFriendsMechanics(String mechanics) {
    // The mechanics text is HTML. A link tapped inside it goes to openLinkAndFinish, which opens
    // the link and closes the profile screen.
    mHtmlTextViewInviteFriendsMechanics.setHtml(mechanics, new HtmlImageGetter());
    mHtmlTextViewInviteFriendsMechanics.setOnLinkClickListener((link, view) -> activityListener.openLinkAndFinish(link));
  }

  @Override
  public void showAccountStatusVerifying() {
    // The two account-status methods share one icon and one instruction text, so whichever is
    // called last wins.
    mImageViewAccountStatusProgress.setImageResource(R.drawable.common_ic_account_status_circle_inprogess_icon);
    mTextViewAccountStatusInstructions.setText(getString(R.string.profile_account_status_progress_instructions_alt));
  }

  @Override
  public void showAccountStatusNeedsAction() {
    mImageViewAccountStatusProgress.setImageResource(R.drawable.common_ic_account_status_circle_caution_icon);
    mTextViewAccountStatusInstructions.setText(getString(R.string.profile_account_status_exclamation_instructions_alt));
  }

  @Override
  public void onDestroy() {
    // Detaches from the presenter before the base class tears down, so the presenter drops its
    // reference to this view first.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    // Events from this fragment report MENU as their source, while the host activity reports
    // PROFILE.
    return AnalyticsEvent.EventSource.MENU;
  }

  @Override
  public void onLinkClicked(String url) {
    // openWebLink in the activity also finishes the profile screen after opening the web view.
    activityListener.openWebLink(url);
  }

  @Override
  public void onDuplicateAccount() {
    activityListener.showDuplicateAccountDialog();
  }

  @Override
  public void onSignedOut() {
    activityListener.finishWithLogout();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Sets the toolbar at once, without animation, from the current scroll offset. For example, if
    // the threshold resolves to 120 px, a scroll of 119 hides the toolbar and 120 shows it.
    if (mCustomScrollView.getScrollY() < scrollThreshold) {
      activityListener.hideToolbar();
    } else {
      activityListener.showToolbar();
    }
  }

  /**
   * Lists the callbacks the host activity must provide; ProfileActivity implements them and
   * carries out the navigation and toolbar changes.
   */
  public interface ProfileFragmentListener extends BaseView {

    void requestUpgrade();

    void endSession();

    void closeWithOption();

    void finishWithLogout();

    void goBack();

    void animateToolbarIn();

    void animateToolbarOut();

    void closeProfile();

    void navigateToReferral();

    void onUpgradeClicked();

    void optOut();

    void showDuplicateAccountDialog();

    void openWebLink(String url);

    void openLinkAndFinish(String link);

    void showToolbar();

    void hideToolbar();

    void showAccountLimits();

    void showMyFavorites();

    void showInviteFriends();
  }

}
