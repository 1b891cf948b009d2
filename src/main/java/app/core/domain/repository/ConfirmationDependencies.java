package app.core.domain.repository;

/**
 * The age rules of the eKYC application: who may apply, and under which age a parent's ID, the
 * parent's consent and a birth certificate must come with it.
 */
public class ConfirmationDependencies {

    public final int minimumAge = 7;
    public final int maximumAge = 100;
    public final int adultAge = 18;

    public boolean isAllowedAge(int age) {
        return age >= minimumAge && age <= maximumAge;
    }

    public boolean needsParentalDocuments(int age) {
        return age < adultAge;
    }
}
