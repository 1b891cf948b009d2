package app.core.domain.model;

/**
 * A contact as the screens show it: the name it is saved under and its photo, if any.
 */
public class ContactData extends Contact {

    public final String name;
    /** A content URI of the photo, or null. */
    public final String photoUrl;

    public ContactData(String name, String photoUrl) {
        this.name = name;
        this.photoUrl = photoUrl;
    }
}
