/*
 * Logs in, reaches account recovery through a settings deep link handled by DeepLinkActivity, and
 * enters a backup email. It repeats that email in a single-input confirmation dialog, then checks
 * both the sent dialog's text and the backend's list of recovery emails. Each step waits with
 * AppHost.await for the next screen's views before touching them.
 */
package com.ixmemex.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.common.view.dialog.impl.SingleInputDialogFragment;
import com.ixmemex.ui.login.view.activity.impl.DeepLinkActivity;
import com.ixmemex.ui.login.view.activity.impl.LoginActivity;
import com.ixmemex.ui.settings.view.activity.impl.SettingsActivity;
import com.ixmemex.ui.settings.view.dialog.impl.AccountRecoverySentDialogFragment;
import com.ixmemex.ui.settings.view.fragment.impl.AccountRecoveryV2Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the backup email for account recovery; the backend records it and the "sent" dialog shows. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theEmailConfirmedOnceMoreIsRecordedAndTheSentDialogShows() throws Exception {
        // The account every settings test here starts from, logged in through the backend.
        LoginActivity login = AppHost.logInAs(backend, "09171234567", "Passw0rd1");
        // The settings as a deep link into account recovery opens them.
        SettingsActivity settings = (SettingsActivity) AppHost.next(AppHost.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("exampleapp://settings/account-recovery")).setClass(login, DeepLinkActivity.class)));
        // Waits for the email field too, not just the fragment, because the field is looked up and
        // written to right after.
        AppHost.await(() -> AppHost.shown(settings, AccountRecoveryV2Fragment.class) != null
                && settings.findViewById(R.id.edittext_backup_email_address) != null);

        ((EditText) settings.findViewById(R.id.edittext_backup_email_address)).setText("juan@example.com");
        // Submit does not send at once: it opens the confirmation dialog that asks for the address
        // again.
        settings.findViewById(R.id.button_submit).performClick();
        AppHost.await(() -> AppHost.shown(settings, SingleInputDialogFragment.class) != null);
        // Cast to the AppCompat AlertDialog so getButton and findViewById can reach its input and
        // positive button.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog)
                AppHost.shown(settings, SingleInputDialogFragment.class).getDialog();
        ((EditText) confirm.findViewById(R.id.edittext_input)).setText("juan@example.com");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The fragment can be shown before mMessageEmailText is bound, so both are awaited;
        // reading the field earlier would give null.
        AppHost.await(() -> AppHost.shown(settings, AccountRecoverySentDialogFragment.class) != null
                && AppHost.shown(settings, AccountRecoverySentDialogFragment.class).mMessageEmailText != null);
        TextView message = AppHost.shown(settings, AccountRecoverySentDialogFragment.class).mMessageEmailText;
        assertEquals("We sent a verification link to juan@example.com", message.getText().toString());
        // Checks the backend side as well as the text, so a dialog shown without a recorded email
        // would fail.
        assertTrue(backend.backend.recoveryEmailsSent().contains("juan@example.com"));
    }
}
