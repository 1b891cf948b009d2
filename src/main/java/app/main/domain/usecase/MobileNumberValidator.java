package app.main.domain.usecase;

/**
 * Reads a Philippine mobile number as the user typed it (with or without +63, 63 or 0, spaced
 * or not) and gives it in the backend's 11-digit form, 09XXXXXXXXX.
 */
public class MobileNumberValidator {

    /** The number in the 09XXXXXXXXX form, or null if the text is not a mobile number. */
    public String toLocalNumber(String text) {
        if (text == null) {
            return null;
        }
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.startsWith("63")) {
            digits = digits.substring(2);
        } else if (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits.length() == 10 && digits.startsWith("9") ? "0" + digits : null;
    }

    public boolean isValid(String text) {
        return toLocalNumber(text) != null;
    }
}
