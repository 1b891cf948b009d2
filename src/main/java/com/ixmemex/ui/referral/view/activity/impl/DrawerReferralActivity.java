/*
 * Shows the same referral flow as its parent, but every path that declines or skips an invite code
 * goes straight home, and the drawer variant of the invite-code fragment is used.
 */
package com.ixmemex.ui.referral.view.activity.impl;

import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.referral.view.fragment.impl.DrawerInviteCodeFragment;
import com.ixmemex.ui.referral.view.fragment.impl.InviteCodeFragment;
import com.ixmemex.ui.referral.view.fragment.impl.InviteFriendsFragment;

import e.f.c.a.ImageLoader;

public class DrawerReferralActivity extends ReferralActivity {

	@Override
	public void onNoInviteConfirmed() {
		// Passes true outright where the parent passes presenter.confirmNoInvite().
		navigator.navigateToHome(this, true);
	}

	@Override
	public void onUpgradeClicked() {
		navigator.navigateToUpgrade(this, true);
	}

	@Override
	public void onUpgradeLaterClicked() {
		navigator.navigateToHome(this, true);
	}

	@Override
	public void showNoInviteCodeScreen() {
		// Goes home at once instead of opening the parent's confirm dialog.
		navigator.navigateToHome(this, true);
	}

	@Override
	public void onFragmentChanged(Fragment fragment) {
		// Home button, logo and subtitle stay visible for every fragment, while the parent hides
		// the logo or subtitle per fragment.
		setHomeButtonVisible(true);
		setLogoVisible(true);
		setSubtitleVisible(true);
		if (fragment instanceof InviteCodeFragment) {
			setToolbarTitle(getString(R.string.title_input_invite_code));
		} else if (fragment instanceof InviteFriendsFragment) {
			setToolbarTitle(R.string.title_invite_your_friends);
		}
	}

	@Override
	public void showInviteCodeFragment() {
		ImageLoader.replaceFragment(this, R.id.fragment_container, new DrawerInviteCodeFragment());
	}

}
