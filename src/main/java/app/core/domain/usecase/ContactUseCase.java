package app.core.domain.usecase;

import app.core.data.cache.ContactStore;
import app.core.domain.model.Contact;
import app.core.domain.model.ContactData;

/**
 * Names the people in the user's contacts: a number saved there shows as its contact's name.
 */
public class ContactUseCase {

    public final ContactStore contactStore;

    public ContactUseCase(ContactStore contactStore) {
        this.contactStore = contactStore;
    }

    /** The name {@code number} is saved under, or the number itself when it is not saved (or unreadable). */
    public String displayName(String number) {
        Contact contact = contactStore.find(number);
        if (contact instanceof ContactData && ((ContactData) contact).name != null) {
            return ((ContactData) contact).name;
        }
        return number;
    }
}
