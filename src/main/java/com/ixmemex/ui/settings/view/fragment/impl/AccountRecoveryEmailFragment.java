/*
 * Shows the account's recovery email with its verification state, and lets the user refresh it or
 * start verification. A presenter decides what to show and calls back into this view. onCreate
 * builds the presenter from the settings component and attaches this fragment before any layout
 * exists. onViewCreated then wires pull-to-refresh and calls presenter.onViewReady, so screen
 * setup starts only once the views are in place. Navigation and error dialogs go through the host
 * activity. refreshHandler is shared by the error animation and onDestroy, which cancels any
 * fade-out still pending.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.domain.model.RecoveryEmailInfo;
import app.core.domain.model.RecoveryEmailInfoImpl;
import app.core.domain.repository.AccountRepository;
import core.app.domain.repository.EkycProfileStore;
import app.core.presentation.settings.presenter.AccountRecoveryEmailPresenter;
import app.core.presentation.settings.presenter.impl.AccountRecoveryEmailPresenterImpl;
import io.reactivex.rxjava3.subjects.Subject;
import app.core.presentation.settings.view.contract.AccountRecoveryEmailView;

public class AccountRecoveryEmailFragment extends BaseFragment implements AccountRecoveryEmailView {

  /**
   * Activity that receives navigation, error dialogs and resume notices; it is set from
   * getActivity in onCreate.
   */
  public HostCallbacks host;
  public AccountRecoveryEmailPresenter presenter;

  /**
   * Holds the delayed fade-out of the refresh error text. It is null until the first error
   * animation and null again after onDestroy.
   */
  public Handler refreshHandler;

  @BindView(R.id.fragment_account_recovery_swipe_refresh)
  public SwipeRefreshLayout mSwipeRefreshLayout;

  @BindView(R.id.fragment_account_recovery_text_view_refresh_error)
  public TextView mTextViewRefreshError;

  @BindView(R.id.recovery_email_text_view)
  public TextView mRecoveryEmailText;

  @BindView(R.id.verification_status_text_view)
  public TextView mVerificationStatusText;

  @BindView(R.id.description_text)
  public TextView mDescriptionText;

  @BindView(R.id.verification_button)
  public Button mVerifyNowButton;

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.ACCOUNT_RECOVERY;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // Throws ClassCastException at creation if the activity does not implement HostCallbacks.
    host = (HostCallbacks) getActivity();
    // Resolves the dependencies from the settings component and attaches the presenter
    AppComponent.SettingsComponentImpl component =
        (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(component.appComponent);
    AccountRepository accountRepository = AppComponent.getAccountRepository(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    AccountRecoveryEmailPresenterImpl presenterImpl =
        new AccountRecoveryEmailPresenterImpl(ekycProfileStore, accountRepository, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // The view is attached here, before layout inflation; work that needs views starts later, from
    // onViewCreated through onViewReady.
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_account_recovery_email, container, false);
  }

  @Override
  public void onDestroy() {
    // Drops a queued fade-out so it cannot run after the fragment is destroyed. Nulling the field
    // lets a later showRefreshErrorAnimation start with a new handler.
    if (!StringUtils.isNull(refreshHandler)) {
      refreshHandler.removeCallbacksAndMessages(null);
    }
    refreshHandler = null;
    presenter.detachView();

    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mSwipeRefreshLayout.setColorSchemeResources(
        R.color.colorAccent,
        R.color.colorPrimaryDark
    );

    // A pull gesture goes to the presenter. In this class the spinner is turned off only in
    // hideRefreshing.
    mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.onRefresh());
    presenter.onViewReady();
  }

  @Override
  public void showRecoveryEmail(RecoveryEmailInfo info) {
    // Casts to RecoveryEmailInfoImpl to read its email field, so any other RecoveryEmailInfo
    // implementation throws ClassCastException here.
    mRecoveryEmailText.setText(((RecoveryEmailInfoImpl) info).email);
    // The same info goes back to the presenter after the text is set, so any view calls it makes
    // in response come after the email is on screen.
    presenter.onRecoveryEmailLoaded(info);
  }

  @Override
  public void hideVerifyButton() {
    mVerifyNowButton.setVisibility(View.GONE);
  }

  @Override
  public void showVerifyButton() {
    mVerifyNowButton.setVisibility(View.VISIBLE);
  }

  @Override
  public void showVerifiedStatus() {
    mVerificationStatusText.setText(R.string.account_recovery_email_verified_status);
    // The status colour comes from a text appearance style paired with the verified string;
    // showUnverifiedStatus pairs Red_Text with the unverified string.
    TextViewCompat.setTextAppearance(mVerificationStatusText, R.style.Green_Text);
  }

  @Override
  public void showUnverifiedStatus() {
    mVerificationStatusText.setText(R.string.account_recovery_email_unverified_status);
    TextViewCompat.setTextAppearance(mVerificationStatusText, R.style.Red_Text);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void showRefreshErrorAnimation() {
    // Cancels a fade-out still pending from an earlier error so the two runs do not interleave,
    // then replaces the handler.
    if (!StringUtils.isNull(refreshHandler)) {
      refreshHandler.removeCallbacksAndMessages(null);
    }
    // new Handler() binds to the calling thread's Looper, so this method must run on a thread that
    // has one, such as the main thread.
    refreshHandler = new Handler();
    Animation appearAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
    appearAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {

      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The error text stays visible for 3000 ms after the fade-in finishes and then fades out.
        // A later error or onDestroy clears this pending post.
        refreshHandler.postDelayed(
            () -> {
              Animation disappearAnimation = AnimationUtils.loadAnimation(
                  getContext(),
                  R.anim.fade_out
              );
              mTextViewRefreshError.startAnimation(disappearAnimation);
            },
            3000
        );
      }

      @Override
      public void onAnimationRepeat(Animation animation) {

      }
    });
    mTextViewRefreshError.startAnimation(appearAnimation);
  }

  @Override
  public void showVerifiedDescription() {
    mDescriptionText.setText(R.string.account_recovery_email_verified_description);
  }

  @Override
  public void showUnverifiedDescription() {
    mDescriptionText.setText(R.string.account_recovery_email_unverified_description);
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void showRefreshing() {
    // Returns early when the spinner already shows, so repeated calls queue no extra posts.
    if (mSwipeRefreshLayout.isRefreshing()) {
      return;
    }

    // Posted, not set directly, so it runs in queue order with the check that hideRefreshing
    // posts.
    mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public void hideRefreshing() {
    mSwipeRefreshLayout.post(() -> {
      // The check runs when the posted task runs, not when hideRefreshing is called. A
      // showRefreshing post queued just before is processed first, so a quick show-then-hide still
      // leaves the spinner off.
      if (!mSwipeRefreshLayout.isRefreshing()) {
        return;
      }

      mSwipeRefreshLayout.setRefreshing(false);
    });
  }

  @Override
  public void openEmailScreen(String email) {
    // Passes false as the host's shouldEmailBeExisting flag.
    host.navigateToEmail(email, false);
  }

  @Override
  public void showError(IxmeMexError error) {
    // Every error reported here gets the same generic title; the error object goes to the host as
    // given.
    host.showErrorDialog(getString(R.string.global_something_went_wrong), error);
  }

  /**
   * Contract the host activity must implement. onUseDifferentEmail is called by the view binding's
   * click listener, not by this class.
   */
  public interface HostCallbacks extends BaseView {
    void onUseDifferentEmail();
    void navigateToEmail(String emailAddress, boolean shouldEmailBeExisting);
    void showErrorDialog(String title, IxmeMexError error);
  }
}
