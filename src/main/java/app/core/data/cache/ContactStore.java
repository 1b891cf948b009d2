package app.core.data.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import app.core.ComponentProvider;
import app.core.domain.model.Contact;
import app.core.domain.model.ContactData;

/**
 * The device's contacts, looked up by phone number, so screens can show the name and photo a
 * number is saved under. Without the contacts permission nothing is found.
 */
public final class ContactStore {

    private static final ContactStore INSTANCE = new ContactStore();

    private ContactStore() {
    }

    public static ContactStore getInstance() {
        return INSTANCE;
    }

    /** The contact saved under {@code number}, or null. */
    public Contact find(String number) {
        Context context = ComponentProvider.getInstance();
        if (number == null || number.trim().isEmpty()
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String[] columns = {ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return new ContactData(cursor.getString(0), cursor.getString(1));
            }
        }
        return null;
    }
}
