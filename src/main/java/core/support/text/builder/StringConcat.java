package core.support.text.builder;

/**
 * Joins a text and a number, as analytics attribute values are built ("CT" and 3 give "CT3").
 */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String prefix, int number) {
        return prefix + number;
    }
}
