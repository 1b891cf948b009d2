package app.core.domain.common;

/**
 * The check the app makes on a password before the backend sees it: the backend judges whether
 * it is the right one.
 */
public class PasswordValidator {

    /** A password was typed: anything but blanks. */
    public boolean isValid(String password) {
        return password != null && !password.trim().isEmpty();
    }
}
