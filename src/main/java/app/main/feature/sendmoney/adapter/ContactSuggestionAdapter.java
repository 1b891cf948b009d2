/*
 * Offers the device's phone contacts as suggestions for a text field, each row showing a name over
 * a number. Filtering queries the contacts provider off the main thread, then swaps the result
 * list in on the main thread and redraws. Choosing an item yields the contact's number. Without
 * the READ_CONTACTS permission every search returns nothing.
 */
package app.main.feature.sendmoney.adapter;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixmemex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The recipient field's suggestions: the device's contacts whose name or number matches what was
 * typed, each as its name over its number. Without the contacts permission there are none.
 */
public class ContactSuggestionAdapter extends BaseAdapter implements Filterable {

    /**
     * Caps each search, so an empty query over all phone numbers still returns at most 20 rows.
     */
    private static final int MAX_SUGGESTIONS = 20;

    private final Context context;
    /** Pairs of name and number. */
    private List<String[]> contacts = new ArrayList<>();

    public ContactSuggestionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public String getItem(int position) {
        // Gives the number, not the name, so a list that fills its field from getItem gets the
        // number.
        return contacts.get(position)[1];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when there is one and only replaces its two texts.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_suggestion, parent, false);
        ((TextView) view.findViewById(R.id.textViewContactItemName)).setText(contacts.get(position)[0]);
        ((TextView) view.findViewById(R.id.textViewContactNumber)).setText(contacts.get(position)[1]);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null constraint is searched as empty text, which lists all phone numbers up to
                // the cap.
                List<String[]> found = find(constraint == null ? "" : constraint.toString());
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread, so the list the views read is swapped only here, never
                // during the background search.
                contacts = results.values != null ? (List<String[]>) results.values : new ArrayList<>();
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The selected item is the number String from getItem, so its toString is that
                // number.
                return resultValue.toString();
            }
        };
    }

    private List<String[]> find(String typed) {
        List<String[]> found = new ArrayList<>();
        // Checked on every search, so a permission granted or revoked meanwhile takes effect on
        // the next keystroke.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED) {
            return found;
        }
        // Empty text queries every phone row; otherwise the filter URI gets the typed text,
        // URI-encoded so spaces or symbols such as "+" survive.
        Uri uri = typed.isEmpty() ? ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                : Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI, Uri.encode(typed));
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor even if reading throws; a null cursor is allowed
        // there and stops the loop at once.
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            // The size check stops the loop once 20 rows are read.
            while (cursor != null && cursor.moveToNext() && found.size() < MAX_SUGGESTIONS) {
                found.add(new String[] {cursor.getString(0), cursor.getString(1)});
            }
        }
        return found;
    }
}
