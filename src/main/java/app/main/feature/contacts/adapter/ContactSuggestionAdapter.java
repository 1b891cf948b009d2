/*
 * Backs an auto-complete field's drop-down. Typing runs the filter, which asks the contact
 * repository for matches, and the published matches replace the rows the adapter shows. The
 * contacts list is the state that the filter and the row methods share, and it is written only
 * when results are published.
 */
package app.main.feature.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ixmemex.R;

import java.util.ArrayList;
import java.util.List;

import app.core.data.config.AppConfig;
import app.main.data.repository.contacts.ContactRepository;

/**
 * Suggests contacts under a mobile-number field as the user types: each row the contact's name
 * and number; picking one puts the number in the field.
 */
public class ContactSuggestionAdapter extends BaseAdapter implements Filterable {

    public final Context context;
    public final AppConfig appConfig;
    public final ContactRepository contactRepository;
    /**
     * These are the current suggestions. The list is changed only in publishResults, which Filter
     * runs on the main thread, the same thread that reads the rows.
     */
    public final List<ContactRepository.ContactNumber> contacts = new ArrayList<>();

    public ContactSuggestionAdapter(Context context, AppConfig appConfig, ContactRepository contactRepository) {
        this.context = context;
        this.appConfig = appConfig;
        this.contactRepository = contactRepository;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public String getItem(int position) {
        // The item is the number, not the whole contact, so picking a suggestion gives the field
        // the number alone.
        return contacts.get(position).number;
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so after each new filter result the same id can name a different
        // contact.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row gets both texts set again, so no earlier contact's name or number stays
        // on it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_contact_suggestion, parent, false);
        ((TextView) view.findViewById(R.id.text_view_contact_name)).setText(contacts.get(position).name);
        ((TextView) view.findViewById(R.id.text_view_contact_mobile_number)).setText(contacts.get(position).number);
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // This runs off the main thread, so the contacts query does not hold up typing. A
                // null constraint searches with empty text, which matches every contact that has a
                // name or number. Without the contacts permission nothing is found, and the
                // drop-down empties.
                List<ContactRepository.ContactNumber> found =
                        contactRepository.find(constraint == null ? "" : constraint.toString());
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Clearing first makes each result replace the earlier suggestions rather than add
                // to them. The notify call then redraws the drop-down.
                contacts.clear();
                if (results.values != null) {
                    contacts.addAll((List<ContactRepository.ContactNumber>) results.values);
                }
                notifyDataSetChanged();
            }
        };
    }
}
