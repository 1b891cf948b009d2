/*
 * Walks the receipt shown after a confirmed send through its three actions. SendMoneyHost sends
 * 100.50 to the MARIA account. The test then waits for the receipt to be resumed and drives share,
 * add to favorites and add to contacts through one ShadowActivity, reading each started intent in
 * turn. For the two result-based actions it feeds a result back and checks that the receipt hides
 * the matching action.
 */
package com.ixmemex.ui.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.ContactsContract;
import android.view.View;

import com.ixmemex.AppHost;
import com.ixmemex.R;
import com.ixmemex.ui.sendmoney.view.activity.impl.SendMoneyActivity;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyReceiptFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.core.common.navigation.ActivityNavigator;

/** The receipt after a send: share it, save the recipient as a favorite, then as a contact. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyReceiptTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theReceiptSharesAndSavesTheRecipientAsFavoriteAndContact() throws Exception {
        SendMoneyActivity activity = SendMoneyHost.open(backend);
        SendMoneyHost.confirm(activity);
        AppHost.await(() -> AppHost.shown(activity, SendMoneyReceiptFragment.class) != null
                && AppHost.shown(activity, SendMoneyReceiptFragment.class).isResumed());
        SendMoneyReceiptFragment receipt = AppHost.shown(activity, SendMoneyReceiptFragment.class);
        // Kept so the shared text can be checked against the reference the receipt displays.
        String reference = receipt.mReferenceIdText.getText().toString();
        View screen = receipt.getView();
        ShadowActivity shadow = shadowOf(activity);
        AppHost.started(activity);

        // Share: the receipt as a picture, with the transfer in words.
        screen.findViewById(R.id.send_money_receipt_share).performClick();
        AppHost.idle();
        // The started activity is a chooser; the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("₱100.50 to Maria Santos. Reference: " + reference));

        // Add to favorites: the favorites screen, for a result.
        screen.findViewById(R.id.send_money_receipt_add_to_favorites).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult favorite = shadow.getNextStartedActivityForResult();
        // The favorites screen is started for a result, with request code 600 expected.
        assertEquals(600, favorite.requestCode);
        assertEquals(ActivityNavigator.ADD_FAVORITE_ACTIVITY, favorite.intent.getComponent().getClassName());
        // Feeds back result code 6 for that intent; the snackbar and the hidden action below are
        // the receipt's reaction to it.
        shadow.receiveResult(favorite.intent, 6, null);
        AppHost.idle();
        assertEquals("Maria Santos was added to your favorites.", activity.mTextViewSnackbar.getText().toString());
        // Once the recipient is saved as a favorite, the receipt hides that action.
        assertEquals(View.GONE, receipt.mViewAddToFavorites.getVisibility());

        // Add to contacts: the contacts app's new contact, with her name and number.
        // The contacts permission is declared: a phone refuses an undeclared one without asking.
        assertTrue(Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.READ_CONTACTS));
        // Granted at runtime too, so the tap below proceeds straight to the insert intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        screen.findViewById(R.id.send_money_receipt_add_to_contacts).performClick();
        AppHost.idle();
        ShadowActivity.IntentForResult contact = shadow.getNextStartedActivityForResult();
        assertEquals(800, contact.requestCode);
        // The contacts app is asked to insert a new contact, prefilled through the
        // ContactsContract insert extras.
        assertEquals(Intent.ACTION_INSERT, contact.intent.getAction());
        assertEquals(SendMoneyHost.MARIA, contact.intent.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("Maria Santos", contact.intent.getStringExtra(ContactsContract.Intents.Insert.NAME));
        // RESULT_OK from the contacts app makes the receipt hide its add-to-contacts action.
        shadow.receiveResult(contact.intent, Activity.RESULT_OK, null);
        AppHost.idle();
        assertEquals(View.GONE, receipt.mViewAddtoContacts.getVisibility());
    }
}
