/*
 * Drives the profile menu. init shows the parts that need no profile at once, then fetches the
 * profile on the io scheduler and applies it on the main thread. The loaded profile is kept and
 * read by the tap handlers, so until it arrives the duplicate check is false and an upgrade tap
 * starts a new upgrade. Sign out always ends in leave, which clears the stored credentials and
 * then notifies the view if it is still attached.
 */
package app.core.feature.profile.presenter.impl;

import android.util.Log;

import com.ixmemex.data.api.model.ProfileResponse;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.ActivityEvents;
import app.core.domain.repository.BalanceSource;
import app.core.domain.repository.MessageHelper;
import app.core.feature.profile.presenter.ProfileFragmentPresenter;
import app.core.feature.profile.view.fragment.ProfileFragmentView;
import core.app.domain.repository.CredentialsRepository;
import e.a.k.b.OrderRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fills the profile menu from the backend's profile: name and number, the upgrade status card or
 * the verified badge, the invite links, and the tracking opt-out. Sign out asks the backend to end
 * the session, forgets it on this device and then leaves, whether or not the backend could be reached.
 */
public class ProfileFragmentPresenterImpl extends BasePresenter<ProfileFragmentView>
        implements ProfileFragmentPresenter {

    public static final String HELP_URL = "https://cares.wallet.example/";

    public final MessageHelper messageHelper;
    public final BalanceSource balanceSource;
    public final ActivityEvents activityEvents;
    public final OrderRepository orderRepository;
    public final AppConfig appConfig;
    public final CredentialsRepository credentialsRepository;
    /** The profile last loaded; null until the backend answered. */
    public ProfileResponse profile;

    public ProfileFragmentPresenterImpl(MessageHelper messageHelper, BalanceSource balanceSource,
            ActivityEvents activityEvents, OrderRepository orderRepository, AppConfig appConfig,
            CredentialsRepository credentialsRepository) {
        this.messageHelper = messageHelper;
        this.balanceSource = balanceSource;
        this.activityEvents = activityEvents;
        this.orderRepository = orderRepository;
        this.appConfig = appConfig;
        this.credentialsRepository = credentialsRepository;
    }

    @Override
    public void init() {
        // These parts show before the profile arrives and don't depend on it; the invite mechanics
        // text comes from the app config.
        view.showSignOutGroup();
        view.showAccountLimits();
        view.showInviteFriendsBanner();
        view.showInviteFriendsMechanics(appConfig.getReferralSettings().getInviteFriendsMechanics());
        addDisposables(messageHelper.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProfile,
                        // The menu still works without the profile: its links need none of it.
                        throwable -> Log.w("Profile", "The profile could not be loaded", throwable)));
    }

    /**
     * The profile is kept even when the view has gone, so isDedup and onUpgradeClicked can use it
     * later.
     */
    private void showProfile(ProfileResponse profile) {
        this.profile = profile;
        if (view == null) {
            return;
        }
        view.setName(profile.firstName + " " + profile.lastName);
        view.setNumber(formatNumber(profile.mobileNumber));
        // Only the exact status "verified" counts as upgraded. Any other value, including null,
        // takes the not-upgraded branch.
        if ("verified".equals(profile.accountStatus)) {
            view.showVerifiedBadge();
            view.hideAccountStatusCard();
            view.showDefaultPhoto();
            view.showAlternateBackground();
            view.showMyFavorites();
        } else {
            view.hideVerifiedBadge();
            view.showPhotoPlaceholder();
            view.showDefaultBackground();
            // Favourites are for upgraded accounts only.
            view.hideMyFavorites();
            view.showAccountStatusCard();
            // "verifying" and "needs_action" each set their card state and the alternate button
            // text. Any other status keeps the card with the default text.
            if ("verifying".equals(profile.accountStatus)) {
                view.showAccountStatusVerifying();
                view.setUpgradeButtonTextAlt();
            } else if ("needs_action".equals(profile.accountStatus)) {
                view.showAccountStatusNeedsAction();
                view.setUpgradeButtonTextAlt();
            } else {
                view.setUpgradeButtonTextDefault();
            }
        }
        if (profile.inviteCodeEntered) {
            view.hideSubmitInviteCode();
        } else {
            view.showSubmitInviteCode();
        }
        // Only an opt-out is pushed; when optedOut is false the view is left as it was.
        if (profile.optedOut) {
            view.onOptOut();
        }
    }

    /** 09171234567 as +63 917 123 4567. */
    static String formatNumber(String number) {
        // Only exactly 11 digits starting with 09 are reformatted; null, spaced or
        // already-prefixed numbers come back unchanged. For 09171234567, the leading 0 is dropped
        // and the rest splits into 917, 123 and 4567 at indexes 1 to 4, 4 to 7 and 7 onward.
        if (number == null || !number.matches("09\\d{9}")) {
            return number;
        }
        return "+63 " + number.substring(1, 4) + " " + number.substring(4, 7) + " " + number.substring(7);
    }

    @Override
    public boolean isDedup() {
        // False until the profile has loaded.
        return profile != null && profile.duplicate;
    }

    @Override
    public void onProfileIconClicked() {
        // The tap does something only for a duplicate account.
        if (isDedup()) {
            view.onDuplicateAccount();
        }
    }

    @Override
    public void onHeaderBackgroundClicked() {
        if (isDedup()) {
            view.onDuplicateAccount();
        }
    }

    /** An upgrade on its way is checked on; otherwise one is started. */
    @Override
    public void onUpgradeClicked() {
        // With no profile loaded yet, this always starts a new upgrade.
        if (profile != null && ("verifying".equals(profile.accountStatus)
                || "needs_action".equals(profile.accountStatus))) {
            view.onCheckUpgradeStatus();
        } else {
            view.onUpgradeSelected();
        }
    }

    @Override
    public void onHelpClicked() {
        view.onLinkClicked(HELP_URL);
    }

    @Override
    public void signOut() {
        // The success and failure paths both end in leave, so the device signs out even when the
        // backend is unreachable.
        addDisposables(messageHelper.signOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::leave, throwable -> {
                    // A session the backend no longer has is as good as ended.
                    Log.w("Profile", "Sign out did not reach the backend", throwable);
                    leave();
                }));
    }

    private void leave() {
        // Credentials are cleared before the view is told, and even when no view is attached, so
        // the stored session goes either way.
        credentialsRepository.clear();
        if (view != null) {
            view.onSignedOut();
        }
    }
}
