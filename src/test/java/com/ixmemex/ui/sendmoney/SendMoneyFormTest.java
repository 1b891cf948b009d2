/*
 * Exercises the send money form's checks and the ways its recipient gets filled. SendMoneyHost
 * opens the form for the seeded account with a 1,500.00 balance and fills its fields. The tests
 * cover the amount checks made while typing, the errors shown after Continue, the choice between
 * the two account types, prefill from a favorite or a QR recipient passed as an intent extra, and
 * picking a contact suggested from the start of a typed number. Contacts is a content provider
 * registered under the contacts authority that answers those suggestion queries.
 */
package com.ixmemex.ui.sendmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import com.ixmemex.AppHost;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.QRRecipient;
import com.ixmemex.ui.sendmoney.view.activity.impl.SendMoneyActivity;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyConfirmationFragment;
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.common.navigation.ActivityNavigator;

/** The send money form from home: balance, account type, and the amounts it refuses. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyFormTest {

    @Rule
    public final AppHost.Backend backend = new AppHost.Backend();

    @Test
    public void theFormRefusesAWrongRecipientAnEmptyAmountAndOneOverTheBalance() throws Exception {
        SendMoneyActivity activity = SendMoneyHost.open(backend);
        SendMoneyFragment form = SendMoneyHost.form(activity);
        // The form's balance line puts a space after the currency sign.
        assertEquals("₱ 1,500.00", form.mTextViewBalance.getText().toString());
        assertTrue(form.mRadioButtonIxmeMex.isChecked());

        // The amount field refuses an amount over the balance as it is typed: Continue goes grey.
        form.mEditTextAmount.setText("1500.01");
        assertEquals("Please enter a valid amount.", String.valueOf(form.mTextInputLayoutAmount.getError()));
        assertFalse(form.mButtonContinue.isEnabled());
        form.mEditTextAmount.setText("0"); // the bound 0 itself is no amount to send
        assertFalse(form.mButtonContinue.isEnabled());
        // 100 is inside (0, 1,500.00], which clears the error and enables Continue.
        form.mEditTextAmount.setText("100");
        assertNull(form.mTextInputLayoutAmount.getError());
        assertTrue(form.mButtonContinue.isEnabled());

        // "0928" has 4 of the 11 digits the recipient needs; fill taps Continue only while it is
        // enabled.
        SendMoneyHost.fill(activity, "0928", "100", "");
        assertEquals("Please enter an 11-digit mobile number starting with 09.",
                String.valueOf(form.mTextInputLayoutRecipient.getError()));

        // Once Continue was tapped, an emptied field says what it needs at once.
        SendMoneyHost.fill(activity, SendMoneyHost.MARIA, "", "");
        // After Continue, an empty amount shows a longer message that also names the monthly
        // limit, unlike the message shown while typing.
        assertEquals("Please enter a valid amount, not over your balance or your monthly limit.",
                String.valueOf(form.mTextInputLayoutAmount.getError()));
        // No confirmation opens while a field is in error.
        assertNull(AppHost.shown(activity, SendMoneyConfirmationFragment.class));

        // Smart Money is the other account type; picking it unpicks the wallet.
        form.mRadioButtonSmartMoney.performClick();
        // Lets the click's posted work run before the radio states are read.
        AppHost.idle();
        assertTrue(form.mRadioButtonSmartMoney.isChecked());
        // The two account types exclude each other.
        assertFalse(form.mRadioButtonIxmeMex.isChecked());
    }

    @Test
    public void aFavoriteOrAScannedQrCodeFillsTheRecipient() throws Exception {
        AppHost.logIn(backend);
        Favorite favorite = new Favorite();
        favorite.alias = "Maria";
        favorite.type = "send_money";
        favorite.accountNumber = SendMoneyHost.MARIA;
        // The activity is addressed by the class name held in ActivityNavigator, not by a class
        // literal.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ActivityNavigator.SEND_MONEY_ACTIVITY)
                .putExtra("favorite", favorite).putExtra("is_from_my_favorites", true);
        SendMoneyActivity fromFavorite = (SendMoneyActivity) AppHost.start(intent);
        assertEquals(SendMoneyHost.MARIA, SendMoneyHost.form(fromFavorite).getRecipient());

        QRRecipient qr = new QRRecipient();
        qr.mobileNumber = SendMoneyHost.MARIA;
        qr.amount = "50.00";
        intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ActivityNavigator.SEND_MONEY_ACTIVITY)
                .putExtra("recipient", qr);
        SendMoneyActivity fromQr = (SendMoneyActivity) AppHost.start(intent);
        assertEquals(SendMoneyHost.MARIA, SendMoneyHost.form(fromQr).getRecipient());
        assertEquals("50.00", SendMoneyHost.form(fromQr).getAmount());
    }

    @Test
    public void aContactPickedFromTheSuggestionsFillsItsNumber() throws Exception {
        // The contacts permission is granted before the form opens, so the lookup runs with it in
        // place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registers Contacts under the system contacts authority, so the app's contact queries
        // reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        SendMoneyActivity activity = SendMoneyHost.open(backend);
        SendMoneyFragment form = SendMoneyHost.form(activity);

        // The field takes digits only: contacts are suggested by the start of their number.
        form.mAutoCompleteTextViewRecipient.setText("0928");
        // Suggestions load off the typing call, so the test polls until the adapter holds the
        // single match.
        AppHost.await(() -> form.recipientSuggestionAdapter.getCount() == 1);
        View suggestion = form.recipientSuggestionAdapter.getView(0, null, (ViewGroup) form.getView());
        // Calls the listener directly with the adapter's view, in place of a tap on the dropdown
        // row.
        form.mAutoCompleteTextViewRecipient.getOnItemClickListener().onItemClick(null, suggestion, 0, 0);
        AppHost.idle();
        // The contact is stored as "0928 123 4567", but the field keeps digits only, so picking it
        // yields 09281234567.
        assertEquals(SendMoneyHost.MARIA, form.getRecipient());
    }

    /** The device's contacts: one, Maria, saved with her number as people type it. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Nothing needs setting up; returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes its columns from the caller, and addRow needs exactly one value per
            // column, so the query must ask for two columns: name first, then number.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The typed digits arrive as the last path segment and are matched as a prefix: "0928"
            // matches and "0917" does not.
            if ("09281234567".startsWith(uri.getLastPathSegment())) {
                cursor.addRow(new Object[] {"Maria Santos", "0928 123 4567"});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Type, insert, delete and update are not used by these tests, so they return null or
            // zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
