package app.core.data.repository;

import java.util.regex.Pattern;

/** What a customer's address may hold: the characters of an address line, and a four-digit zip code. */
public class KycDataRepository {

    private static final Pattern LINE = Pattern.compile("[A-Za-z0-9 .,#'/()-]*");
    private static final Pattern ZIP_CODE = Pattern.compile("\\d{4}");

    public boolean isValidLine(String line) {
        return line == null || LINE.matcher(line).matches();
    }

    public boolean isValidZipCode(String zipCode) {
        return zipCode != null && ZIP_CODE.matcher(zipCode).matches();
    }
}
