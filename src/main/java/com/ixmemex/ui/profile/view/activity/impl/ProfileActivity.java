/*
 * Hosts the profile screen and carries out the navigation that ProfileFragment asks for through
 * ProfileFragmentListener. onCreate pulls the tracker, config and navigator from the shared
 * profile component, then builds and attaches a presenter, which decides when the fragment is
 * shown. Most exits call finish, whose override plays a slide-down transition. The activity also
 * owns the fading toolbar overlay. isToolbarHidden records the intended state so repeated requests
 * do nothing, and animatorSet holds the single current fade, so starting a new fade cancels the
 * old one. onDestroy releases the shared component and detaches from the presenter.
 */
package com.ixmemex.ui.profile.view.activity.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.ui.profile.view.fragment.impl.ProfileFragment;
import com.ixmemex.ui.referral.view.activity.impl.DrawerReferralActivity;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.di.component.AppComponent;
import app.core.feature.profile.presenter.ProfilePresenter;
import app.core.feature.profile.presenter.impl.ProfilePresenterImpl;
import app.core.feature.profile.view.activity.ProfileActivityView;
import core.app.common.util.Preconditions;
import e.f.c.a.ImageLoader;

public class ProfileActivity extends BaseActivity implements ProfileFragment.ProfileFragmentListener, ProfileActivityView {

  @BindView(R.id.viewToolbarBackground) public View mViewToolbarBackground;
  @BindView(R.id.viewBackButton) public View mViewBackButton;
  @BindView(R.id.viewBackButtonWhite) public View mViewBackButtonWhite;

  public ActivityNavigator navigator;
  public ProfilePresenter presenter;
  /**
   * Starts false, so animateToolbarIn does nothing until hideToolbar or animateToolbarOut has run
   * first.
   */
  public boolean isToolbarHidden;
  /**
   * Starts as an empty set so the first animateToolbarIn or animateToolbarOut can call cancel on
   * it without a null check.
   */
  public AnimatorSet animatorSet = new AnimatorSet();

  @Override
  public void openLinkAndFinish(String link) {
    navigator.openUrl(this, link);
    finish();
  }

  @Override
  public void openWebLink(String url) {
    navigator.openWebView(this, url, false, true);
    finish();
  }

  @Override
  public void goBack() {
    navigator.navigateBack(this);
    finish();
  }

  @Override
  public void closeProfile() {
    navigator.navigateBack(this);
    finish();
  }

  @Override
  public void requestUpgrade() {
    navigator.navigateToUpgrade(this, true);
  }

  @Override
  public void onUpgradeClicked() {
    navigator.navigateToUpgrade(this, true);
  }

  @Override
  public void navigateToReferral() {
    if (navigator == null) {
      throw null;
    }
    Intent intent = new Intent(getApplicationContext(), DrawerReferralActivity.class);
    intent.putExtra("is_invite_friends", false);
    startActivity(intent);
    finish();
  }

  @Override
  public void showInviteFriends() {
    Intent intent = new Intent(getApplicationContext(), DrawerReferralActivity.class);
    // The same referral screen, opened on inviting friends instead of entering a friend's code.
    intent.putExtra("is_invite_friends", true);
    startActivity(intent);
    finish();
  }

  @Override
  public void showAccountLimits() {
    navigator.showAccountLimits(this);
  }

  @Override
  public void showMyFavorites() {
    navigator.showMyFavorites(this);
  }

  @Override
  public void closeWithOption() {
    navigator.openSettings(this);
    finish();
  }

  /**
   * Unlike most exits here, this one marks analytics as opted out first and then navigates without
   * finishing the activity.
   */
  @Override
  public void optOut() {
    analyticsTracker.setOptOut(true);
    navigator.navigateToOptOut(this);
  }

  /**
   * setCanceledOnTouchOutside(false) means only the Dismiss button closes the dialog. Learn More
   * opens the help page in a web view but leaves both the dialog and this activity open.
   */
  @Override
  public void showDuplicateAccountDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View rootView = getLayoutInflater().inflate(R.layout.dialog_view_duplicate_account, null);
    builder.setView(rootView);
    AlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);

    Button dismiss = rootView.findViewById(R.id.buttonDismiss);
    Button learnMore = rootView.findViewById(R.id.buttonLearnMore);
    dismiss.setOnClickListener(v -> dialog.dismiss());
    learnMore.setOnClickListener(v ->
      navigator.openWebView(
        this,
        "https://help.example/s/article/What-do-I-do-if-my-account-is-tagged-as-a-duplicate-one",
        false,
        true
      )
    );

    dialog.show();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The cast assumes the provider returns the concrete ProfileComponentImpl; ProfileFragment
    // makes the same cast in its own onCreate.
    AppComponent.ProfileComponentImpl profileComponent =
      (AppComponent.ProfileComponentImpl) ComponentProvider.getInstance().getProfileComponent();
    AppComponent appComponent = profileComponent.appComponent;
    analyticsTracker = appComponent.analyticsTrackerProvider.get();
    appConfig = appComponent.appConfigProvider.get();
    navigator = appComponent.activityNavigatorProvider.get();

    // the profile module has to be present to provide the presenter
    if (profileComponent.profileModule == null) {
      // throw null raises a NullPointerException.
      throw null;
    }
    ProfilePresenterImpl profilePresenter = new ProfilePresenterImpl();
    Preconditions.checkNotNull(profilePresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = profilePresenter;
    // The layout must be set before ButterKnife.bind so the bound views exist, and attachView must
    // run before init so the presenter has a view when it starts.
    setContentView(R.layout.activity_profile);
    ButterKnife.bind(this);
    presenter.attachView(this);
    // On recreation from saved state the presenter is attached but init is skipped, so no new
    // fragment is requested through showProfileFragment.
    if (savedInstanceState == null) {
      presenter.init();
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.PROFILE;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clears the component that both this activity and ProfileFragment read in onCreate.
    ComponentProvider.getInstance().profileComponent = null;
    presenter.detachView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The action bar home button behaves like the system back button.
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    navigator.trackInteraction(this);
  }

  @Override
  public void showProfileFragment() {
    // Replaces whatever is in fragmentContainer with a new ProfileFragment.
    ImageLoader.replaceFragment(this, R.id.fragmentContainer, new ProfileFragment());
  }

  @Override
  public void animateToolbarIn() {
    // Returns early when the toolbar is already meant to be visible, so repeated calls while
    // scrolling start at most one fade-in.
    if (!isToolbarHidden) {
      return;
    }
    isToolbarHidden = false;

    // If a fade-out is running, cancel fires its onAnimationEnd listener, which sets both views
    // GONE. The new set's onAnimationStart makes them VISIBLE again.
    animatorSet.cancel();
    animatorSet = new AnimatorSet();

    // Each fade starts from the current alpha, so an interrupted fade carries on from where it
    // stopped. For example, alpha 0.4 reaches 1 within 100 ms.
    ObjectAnimator bgAnimator = ObjectAnimator.ofFloat(mViewToolbarBackground, "alpha", mViewToolbarBackground.getAlpha(), 1);
    ObjectAnimator btnAnimator = ObjectAnimator.ofFloat(mViewBackButtonWhite, "alpha", mViewBackButtonWhite.getAlpha(), 1);
    animatorSet.setDuration(100);
    animatorSet.playTogether(bgAnimator, btnAnimator);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        // The views may have been set GONE by animateToolbarOut or hideToolbar, and raising alpha
        // alone would not show them.
        mViewBackButtonWhite.setVisibility(View.VISIBLE);
        mViewToolbarBackground.setVisibility(View.VISIBLE);
      }
    });
    animatorSet.start();
  }

  @Override
  public void animateToolbarOut() {
    if (isToolbarHidden) {
      return;
    }
    isToolbarHidden = true;

    animatorSet.cancel();

    ObjectAnimator bgAnimator =
      ObjectAnimator.ofFloat(mViewToolbarBackground, "alpha", mViewToolbarBackground.getAlpha(), 0);
    ObjectAnimator btnAnimator =
      ObjectAnimator.ofFloat(mViewBackButtonWhite, "alpha", mViewBackButtonWhite.getAlpha(), 0);
    animatorSet = new AnimatorSet();
    animatorSet.setDuration(100);
    animatorSet.playTogether(bgAnimator, btnAnimator);
    animatorSet.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        // Views are set GONE only after the fade ends, so they stay visible while fading. This
        // listener also runs if the fade is cancelled.
        mViewToolbarBackground.setVisibility(View.GONE);
        mViewBackButtonWhite.setVisibility(View.GONE);
      }
    });
    animatorSet.start();
  }

  @Override
  public void showToolbar() {
    // This is the instant counterpart of animateToolbarIn. It sets the flag and the views
    // directly, without going through animatorSet.
    isToolbarHidden = false;
    mViewToolbarBackground.setAlpha(1f);
    mViewBackButtonWhite.setAlpha(1f);
    mViewToolbarBackground.setVisibility(View.VISIBLE);
    mViewBackButtonWhite.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideToolbar() {
    isToolbarHidden = true;
    mViewToolbarBackground.setAlpha(0f);
    mViewBackButtonWhite.setAlpha(0f);
    mViewToolbarBackground.setVisibility(View.GONE);
    mViewBackButtonWhite.setVisibility(View.GONE);
  }

  @Override
  public void endSession() {
    navigator.openSignIn(this, true);
    finish();
  }

  @Override
  public void finishWithLogout() {
    navigator.navigateToWelcome(this);
    finish();
  }

  @Override
  public void finish() {
    // Every finish call in this class passes through here, so each exit plays the hold and
    // slide-down animations.
    super.finish();
    overridePendingTransition(R.anim.anim_hold, R.anim.fragment_slide_down);
  }

  public void onFragmentChanged(Fragment fragment) {}
}
