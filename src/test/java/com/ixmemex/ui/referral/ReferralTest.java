/*
 * Covers the referral screen that follows sign-up, in both modes that the is_invite_friends extra
 * selects, against a test backend. openReferral starts ReferralActivity with that flag, and
 * enterCode and acceptCode drive the code step; acceptCode waits for the success dialog and
 * returns it. The tests check four things: the backend's verdict on unknown, own and friends'
 * codes; where Upgrade and Later lead for profiles with different versions; the confirmation shown
 * when the user has no code; and the invite-friends step's share and copy of the backend's code.
 */
package com.ixmemex.ui.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.activity.impl.DashboardActivity;
import com.ixmemex.ui.referral.view.activity.impl.ReferralActivity;
import com.ixmemex.ui.referral.view.fragment.impl.InviteCodeFragment;
import com.ixmemex.ui.referral.view.fragment.impl.InviteFriendsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.common.navigation.ActivityNavigator;

/** The referral screen after sign-up (a friend's invite code) and to invite friends, against the backend. */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    /**
     * Tags passed to AppHost.shownDialog to find the success dialog and the no-code confirmation.
     */
    private static final String SUCCESS_DIALOG = "invite_code_success_dialog_fragment";
    private static final String NO_CODE_DIALOG = "no_invite_code_confirm_dialog_fragment";
    /**
     * Compared after an AND with an intent's flags, so the checks pass only when both flags are
     * set, ignoring any others.
     */
    private static final int NEW_HOME_TASK = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    /**
     * The referral screen as RegistrationActivity opens it once the account is made; to invite
     * friends, with the flag no screen sets yet.
     */
    private static ReferralActivity openReferral(boolean inviteFriends) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReferralActivity.class);
        // false opens InviteCodeFragment and true opens InviteFriendsFragment, as the tests below
        // check by tag.
        intent.putExtra("is_invite_friends", inviteFriends);
        return (ReferralActivity) AppHost.start(intent);
    }

    private static void enterCode(ReferralActivity referral, String code) {
        ((EditText) referral.findViewById(R.id.editTextInviteCode)).setText(code);
    }

    /** A friend's code accepted: the success dialog over the referral screen. */
    private static DialogFragment acceptCode(ReferralActivity referral, String code) throws Exception {
        enterCode(referral, code);
        referral.findViewById(R.id.buttonSubmit).performClick();
        // The backend's answer arrives after the click, so the success dialog is polled for before
        // it is read.
        AppHost.await(() -> AppHost.shownDialog(referral, SUCCESS_DIALOG) != null);
        return AppHost.shownDialog(referral, SUCCESS_DIALOG);
    }

    @Test
    public void theBackendChecksTheCodeABadOneShowsTheErrorAGoodOneTheSuccessDialog() throws Exception {
        AppHost.logInAs(backend, "09281234567", "Secret123");
        ReferralActivity referral = openReferral(false);
        // The code step's fragment is tagged with its class name.
        assertTrue(referral.getSupportFragmentManager().findFragmentByTag(InviteCodeFragment.class.getName()) != null);
        assertEquals("Enter invite code", String.valueOf(referral.getSupportActionBar().getTitle()));

        enterCode(referral, "NOPE1234");
        referral.findViewById(R.id.buttonSubmit).performClick();
        // Errors also come back asynchronously, so the test waits for one to appear before
        // comparing its text.
        AppHost.await(() -> AppHost.shownError(referral) != null);
        assertEquals("The invite code you entered does not exist.", AppHost.shownError(referral));
        // A refused code must not also raise the success dialog.
        assertNull(AppHost.shownDialog(referral, SUCCESS_DIALOG));
        // The error dialog is dismissed so the next wait for shownError does not return at once on
        // this stale message.
        AppHost.shownDialog(referral, "error_dialog").dismiss();

        // Maria's own code is refused too; a friend's code, sent with the keyboard's Done, is accepted.
        enterCode(referral, "MARIA4567");
        referral.findViewById(R.id.buttonSubmit).performClick();
        AppHost.await(() -> AppHost.shownError(referral) != null);
        // The backend refuses the logged-in account's own code with a message distinct from the
        // unknown-code one.
        assertEquals("You cannot enter your own invite code.", AppHost.shownError(referral));
        AppHost.shownDialog(referral, "error_dialog").dismiss();
        // Lower case is still accepted, so the code match does not depend on case.
        enterCode(referral, "juan4567");
        ((EditText) referral.findViewById(R.id.editTextInviteCode)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.await(() -> AppHost.shownDialog(referral, SUCCESS_DIALOG) != null);
        TextView message = AppHost.shownDialog(referral, SUCCESS_DIALOG).requireView().findViewById(R.id.text_view_success_message);
        // The full message is passed as the assertion message, so a failure shows what the dialog
        // actually said.
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("Your friend's invite code is in."));
    }

    @Test
    public void upgradeOpensTheFlowOfTheProfilesVersionOverHomeAndLaterGoesHome() throws Exception {
        // Maria's profile says "v2": her upgrade is the eKYC flow, with home under it in a new task.
        AppHost.logInAs(backend, "09281234567", "Secret123");
        ReferralActivity referral = openReferral(false);
        acceptCode(referral, "JUAN4567").requireView().findViewById(R.id.button_upgrade).performClick();
        // AppHost.started lists the intents in the order they were started: home first, then the
        // upgrade on top of it.
        List<Intent> stack = AppHost.started(referral);
        assertEquals(2, stack.size());
        assertEquals(DashboardActivity.class.getName(), stack.get(0).getComponent().getClassName());
        // Home must clear the task, so the finished referral screen is not left behind it.
        assertEquals(NEW_HOME_TASK, stack.get(0).getFlags() & NEW_HOME_TASK);
        assertEquals(ActivityNavigator.EKYC_ACTIVITY, stack.get(1).getComponent().getClassName());
        // In the sign-up flow Upgrade finishes the referral screen, which the drawer flow does
        // not.
        assertTrue(referral.isFinishing());

        // Juan's profile names no version: his upgrade is the plus upgrade.
        AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        ReferralActivity juan = openReferral(false);
        acceptCode(juan, "MARIA4567").requireView().findViewById(R.id.button_upgrade).performClick();
        stack = AppHost.started(juan);
        assertEquals(DashboardActivity.class.getName(), stack.get(0).getComponent().getClassName());
        assertEquals(ActivityNavigator.UPGRADE_ACTIVITY, stack.get(1).getComponent().getClassName());

        // Later leaves for home, afresh: nothing lies behind the sign-up's referral step.
        AppHost.logInAs(backend, "09351234567", "Welcome12");
        ReferralActivity pedro = openReferral(false);
        acceptCode(pedro, "JUAN4567").requireView().findViewById(R.id.text_view_upgrade_later).performClick();
        // Later starts home alone, so the first started intent is the whole answer.
        Intent later = AppHost.started(pedro).get(0);
        assertEquals(DashboardActivity.class.getName(), later.getComponent().getClassName());
        assertEquals(NEW_HOME_TASK, later.getFlags() & NEW_HOME_TASK);
        assertTrue(pedro.isFinishing());
    }

    @Test
    public void noInviteCodeAsksFirstThenGoesHome() throws Exception {
        AppHost.logInAs(backend, "09281234567", "Secret123");
        ReferralActivity referral = openReferral(false);

        // "Enter a code" closes the question and leaves the user on the code step.
        referral.findViewById(R.id.textViewDontHaveACode).performClick();
        // The dialog is shown through a posted fragment transaction, so the looper must run before
        // it can be found.
        AppHost.idle();
        DialogFragment question = AppHost.shownDialog(referral, NO_CODE_DIALOG);
        assertNotNull(question);
        question.requireView().findViewById(R.id.text_view_enter_code).performClick();
        AppHost.idle();
        // After "Enter a code" the confirmation is gone, no activity has started and the screen
        // stays open.
        assertNull(AppHost.shownDialog(referral, NO_CODE_DIALOG));
        assertTrue(AppHost.started(referral).isEmpty());
        assertFalse(referral.isFinishing());

        // "Go on without a code" goes home.
        referral.findViewById(R.id.textViewDontHaveACode).performClick();
        AppHost.idle();
        // Opens the confirmation again, because the first one was closed above, then takes its
        // no-code choice.
        AppHost.shownDialog(referral, NO_CODE_DIALOG).requireView().findViewById(R.id.text_view_no_invite_code).performClick();
        AppHost.idle();
        Intent home = shadowOf(referral).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(NEW_HOME_TASK, home.getFlags() & NEW_HOME_TASK);
        // Going on without a code finishes the referral screen and starts home in a cleared task.
        assertTrue(referral.isFinishing());
    }

    @Test
    public void inviteFriendsShowsTheBackendsCodeToShareAndCopy() throws Exception {
        AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        ReferralActivity referral = openReferral(true);
        InviteFriendsFragment friends = (InviteFriendsFragment) referral.getSupportFragmentManager()
                .findFragmentByTag(InviteFriendsFragment.class.getName());
        // The invite code is fetched from the backend, so the test polls the field until it holds
        // the expected code; contentEquals compares it with a CharSequence, whatever type getText
        // returns.
        AppHost.await(() -> "JUAN4567".contentEquals(friends.mTextViewInviteCode.getText()));
        assertEquals("Invite your friends", String.valueOf(referral.getSupportActionBar().getTitle()));
        // The rendered screen text must carry the invite button's label.
        assertTrue(AppHost.screen(referral).contains("[Invite friends]"));

        referral.findViewById(R.id.buttonInviteFriends).performClick();
        Intent chooser = shadowOf(referral).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a system chooser, and the actual ACTION_SEND intent travels inside
        // it as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("JUAN4567"));
        // Runs queued work before the copy tap, so the share's pending tasks do not interleave
        // with it.
        AppHost.idle();

        referral.findViewById(R.id.viewInviteCode).performClick();
        ClipboardManager clipboard = (ClipboardManager) referral.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the code view puts the same code on the clipboard as its first item.
        assertEquals("JUAN4567", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
