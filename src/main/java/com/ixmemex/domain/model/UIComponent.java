package com.ixmemex.domain.model;

import java.util.List;

/**
 * One field of a biller's form as the backend defines it: a text, a list of choices or a date (with the
 * date's server pattern and which of day, month and year it asks for).
 */
public class UIComponent {

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_SPINNER = "spinner";
    public static final String TYPE_DATE = "date";

    public String key;
    public String label;
    public String type;
    public String value;
    public List<UIValue> options;
    public String datePattern;
    public boolean showDay = true;
    public boolean showMonth = true;
    public boolean showYear = true;

    public String key() {
        return key;
    }

    public String label() {
        return label;
    }

    public String value() {
        return value;
    }

    public List<UIValue> options() {
        return options;
    }

    public String datePattern() {
        return datePattern;
    }

    public boolean showDay() {
        return showDay;
    }

    public boolean showMonth() {
        return showMonth;
    }

    public boolean showYear() {
        return showYear;
    }
}
