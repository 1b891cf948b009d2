package app.main.data.repository.contacts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's contacts with a phone number, as name and number pairs; without the contacts
 * permission there are none.
 */
public class ContactRepository {

    /** A contact's name and one of its numbers. */
    public static class ContactNumber {
        public final String name;
        public final String number;

        public ContactNumber(String name, String number) {
            this.name = name;
            this.number = number;
        }
    }

    public final Context context;

    public ContactRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The contacts whose name or number holds {@code text} (all of them for an empty text). */
    public List<ContactNumber> find(String text) {
        List<ContactNumber> found = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return found;
        }
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                columns, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                String needle = text == null ? "" : text.toLowerCase();
                if ((name != null && name.toLowerCase().contains(needle)) || (number != null && number.contains(needle))) {
                    found.add(new ContactNumber(name, number));
                }
            }
        }
        return found;
    }
}
