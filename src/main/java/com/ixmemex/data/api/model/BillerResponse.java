package com.ixmemex.data.api.model;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * A biller as the backend gives it; with its form (account label, amount limit, fee and fields) when asked
 * for one biller. A tax biller also gives its tax types, each with its forms and their series.
 */
public class BillerResponse {

    public String id;
    public String name;
    public String logo;
    public String category;
    public boolean tax;
    public String accountLabel;
    public String maxAmount;
    public String fee;
    public List<Field> fields;
    /** Tax type code to {label, forms: {form: [series...]}}. */
    public JsonObject taxTypes;
    /** The revenue district offices a tax payment may name. */
    public List<String> rdoCodes;

    /** One field of the biller's form. */
    public static class Field {
        public String key;
        public String label;
        /** "text", "spinner" or "date". */
        public String type;
        public List<String> options;
        public String datePattern;
        /** Which parts of a date the field asks for; all when not given. */
        public Boolean showDay;
        public Boolean showMonth;
        public Boolean showYear;
    }
}
