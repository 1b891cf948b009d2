package app.core.domain.model;

/**
 * A person from the device's contacts.
 */
public abstract class Contact {
}
