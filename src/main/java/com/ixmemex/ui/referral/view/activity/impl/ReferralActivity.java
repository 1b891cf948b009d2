/*
 * Hosts the referral flow: it builds its presenter from the shared referral component and starts
 * it with whether to open the invite-friends screen. It then serves both as the presenter's view
 * and as the listener for its fragments and dialogs. The presenter picks what appears through the
 * show* callbacks, and fragments and dialogs report back through the listener methods, most of
 * which go home with the presenter's confirmNoInvite result. The component is held in
 * ComponentProvider until onDestroy clears it, and the dialogs read it in their own onCreate. The
 * dialogs therefore need this activity to still be alive when they are created.
 */
package com.ixmemex.ui.referral.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.referral.view.dialog.impl.InviteCodeSuccessDialogFragment;
import com.ixmemex.ui.referral.view.dialog.impl.NoInviteCodeConfirmDialogFragment;
import com.ixmemex.ui.referral.view.fragment.impl.InviteCodeFragment;
import com.ixmemex.ui.referral.view.fragment.impl.InviteFriendsFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.StringUtils;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.core.domain.model.UserProfile;
import app.core.feature.referral.di.ReferralModule;
import app.core.feature.referral.presenter.ReferralPresenter;
import app.core.feature.referral.presenter.impl.ReferralPresenterImpl;
import app.core.feature.referral.view.activity.ReferralView;
import app.core.feature.referral.view.fragment.BackPressedHandler;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import java.util.List;

public class ReferralActivity extends BaseActivity implements ReferralView,
		InviteCodeFragment.InviteCodeListener, InviteCodeSuccessDialogFragment.InviteCodeSuccessListener,
		NoInviteCodeConfirmDialogFragment.NoInviteCodeListener, InviteFriendsFragment.InviteFriendsListener {

	public ReferralPresenter presenter;
	public ActivityNavigator navigator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The referral component is made on first use and dropped again in onDestroy.
		AppComponent.ReferralComponent component = (AppComponent.ReferralComponent) ComponentProvider.getInstance().getReferralComponent();
		analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
		appConfig = component.appComponent.appConfigProvider.get();
		ReferralModule module = component.module;
		AppConfig presenterConfig = component.appComponent.appConfigProvider.get();
		if (module == null) {
			throw null;
		}
		ReferralPresenterImpl referralPresenter = new ReferralPresenterImpl(presenterConfig);
		Preconditions.checkNotNull(referralPresenter, "Cannot return null from a non-@Nullable @Provides method");
		presenter = referralPresenter;
		navigator = component.appComponent.activityNavigatorProvider.get();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_referral);
		// A missing "is_invite_friends" extra counts as false.
		presenter.start(this, getIntent().getBooleanExtra("is_invite_friends", false));
	}

	@Override
	public void onDestroy() {
		// Detaching first stops the presenter from calling back into a destroyed view, and
		// clearing the component makes the next screen get a new one.
		presenter.detachView();
		ComponentProvider.getInstance().referralComponent = null;
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toolbar home arrow is routed to the presenter instead of the default back handling,
		// and returning true consumes the event.
		if (item.getItemId() == android.R.id.home) {
			presenter.onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// The scan stops at the first visible fragment that implements BackPressedHandler. If none
		// is found, including when getFragments is null, the default back behaviour runs.
		boolean shouldHandled = false;
		FragmentManager fm = getSupportFragmentManager();
		List<Fragment> fragments = fm.getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof BackPressedHandler && fragment.isVisible()) {
					shouldHandled = true;
					break;
				}
			}
		}
		if (shouldHandled) {
			// A visible handler fragment turns back into leaving for home, with the flag taken
			// from the presenter.
			navigator.navigateToHome(this, presenter.confirmNoInvite());
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Each touch or key interaction is also reported to the navigator.
		navigator.trackInteraction(this);
	}

	@Override
	public void onNoInviteConfirmed() {
		navigator.navigateToHome(this, presenter.confirmNoInvite());
	}

	@Override
	public void onUpgradeClicked() {
		// Copied into a local, which the following checks and calls use.
		ActivityNavigator navigator = this.navigator;
		if (navigator == null) {
			throw null;
		}
		// NEW_TASK with CLEAR_TASK replaces the current task with home as its base, and the
		// upgrade screen is stacked on top, so backing out of upgrade lands on home.
		Intent intent = new Intent(this, navigator.getHomeActivityClass());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		TaskStackBuilder builder = TaskStackBuilder.create(this);
		builder.addNextIntent(intent);
		// The "v2" upgrade flow goes through eKYC instead of the plus upgrade screen.
		if (!StringUtils.isEmpty(navigator.userRepository.getUserProfile())
				&& "v2".equalsIgnoreCase(((UserProfile) navigator.userRepository.getUserProfile()).upgradeFlowVersion)) {
			// The upgrade flows are started by name, as this flow does not link their code.
			builder.addNextIntent(new Intent().setClassName(getApplicationContext(), "com.ixmemex.ui.ekyc.view.activity.impl.EkycActivity"));
		} else {
			builder.addNextIntent(new Intent().setClassName(getApplicationContext(), "com.ixmemex.ui.upgrade.view.activity.impl.UpgradePlusActivity"));
		}
		// Both intents start together, and this activity finishes because the cleared task no
		// longer needs it.
		builder.startActivities();
		finish();
	}

	@Override
	public void hideLoading() {
		// Tells the presenter the success dialog is shown, then shows
		// InviteCodeSuccessDialogFragment under its tag, whose buttons call back into
		// onUpgradeClicked and onUpgradeLaterClicked.
		presenter.onSuccessDialogShown();
		new InviteCodeSuccessDialogFragment().show(getSupportFragmentManager(), "invite_code_success_dialog_fragment");
	}

	@Override
	public void showErrorMessage(String redirectUri, IxmeMexError error) {
		// Both error overloads use the tag "error_dialog" and differ only in what the dialog is
		// built from.
		ErrorDialogFragment.newInstance(redirectUri, error)
				.show(getSupportFragmentManager(), "error_dialog");
	}

	@Override
	public void showErrorDialog(String errorTitle, String errorDescription) {
		ErrorDialogFragment.newInstance(errorTitle, errorDescription)
				.show(getSupportFragmentManager(), "error_dialog");
	}

	@Override
	public void onUpgradeLaterClicked() {
		navigator.navigateToHome(this, presenter.confirmNoInvite());
	}

	@Override
	public void openLink(String uri) {
		navigator.openUrl(this, uri);
	}

	@Override
	public void shareInviteCode(String referralCode) {
		// The presenter builds the share intent from the referral code, and the navigator launches
		// it.
		navigator.startShareIntent(this, presenter.buildShareIntent(referralCode));
	}

	@Override
	public void showNoInviteCodeScreen() {
		// The dialog's confirm choice returns through onNoInviteConfirmed.
		new NoInviteCodeConfirmDialogFragment().show(getSupportFragmentManager(), "no_invite_code_confirm_dialog_fragment");
	}

	@Override
	public void onFragmentChanged(Fragment fragment) {
		setHomeButtonVisible(true);
		// Fragments of any other type only make the home button visible and leave the title, logo
		// and subtitle as they were.
		if (fragment instanceof InviteCodeFragment) {
			setLogoVisible(false);
			setSubtitleVisible(false);
			setToolbarTitle(getString(R.string.title_input_invite_code));
		} else if (fragment instanceof InviteFriendsFragment) {
			setLogoVisible(true);
			setSubtitleVisible(false);
			setToolbarTitle(R.string.title_invite_your_friends);
		}
	}

	@Override
	public void showInviteCodeFragment() {
		// Replacing keeps a single fragment in the container, and onFragmentChanged adjusts the
		// toolbar for it.
		ImageLoader.replaceFragment(this, R.id.fragment_container, new InviteCodeFragment());
	}

	@Override
	public void showInviteFriendsFragment() {
		ImageLoader.replaceFragment(this, R.id.fragment_container, new InviteFriendsFragment());
	}

	@Override
	public void handleBackPressed() {
		// Calls the parent's back handling directly, so a handler fragment can ask for a normal
		// back without being turned into home navigation by onBackPressed.
		super.onBackPressed();
	}

}
