/*
 * Flattens the document store's ID types into one row list for the picker, primary before
 * secondary, with a header over each group.
 */
package core.app.data.store;

import com.ixmemex.domain.model.EkycAccountType;
import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;

import java.util.ArrayList;
import java.util.List;

import app.core.data.repository.EkycDocumentStore;
import io.reactivex.rxjava3.core.Single;

/** The accepted ID types as list rows: the primary IDs under their header, then the secondary ones. */
public class EkycAccountTypeStore {

    public final EkycDocumentStore documentStore;

    public EkycAccountTypeStore(EkycDocumentStore documentStore) {
        this.documentStore = documentStore;
    }

    public static final String PRIMARY_HEADER = "Primary IDs";
    public static final String SECONDARY_HEADER = "Secondary IDs";

    public Single<List<EkycAccountTypeAdapterItem>> getAccountTypes() {
        // One pass per category keeps each group together even when the backend mixes the two; a
        // type of any other category is left out.
        return documentStore.getIdTypes().map(types -> {
            List<EkycAccountTypeAdapterItem> items = new ArrayList<>();
            addCategory(items, types, "primary", PRIMARY_HEADER);
            addCategory(items, types, "secondary", SECONDARY_HEADER);
            return items;
        });
    }

    private static void addCategory(List<EkycAccountTypeAdapterItem> items, List<EkycAccountType> types,
            String category, String header) {
        // The header goes in only before the first match, so a category with no types adds no rows
        // at all.
        boolean first = true;
        for (EkycAccountType type : types) {
            // Case-insensitive and false for a null category; for [A secondary, B primary] the
            // rows come out as Primary IDs, B, Secondary IDs, A.
            if (category.equalsIgnoreCase(type.category)) {
                if (first) {
                    items.add(EkycAccountTypeAdapterItem.header(header));
                    first = false;
                }
                items.add(EkycAccountTypeAdapterItem.item(type));
            }
        }
    }
}
