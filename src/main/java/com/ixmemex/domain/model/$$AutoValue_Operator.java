package com.ixmemex.domain.model;

/**
 * Value holder of {@link Operator}, as the backend lists it.
 */
public class $$AutoValue_Operator extends Operator {

    public final String id;
    public final String name;
    /** The kind of vehicle, which picks the logo: "icash" (bus card), "jeepney", or another. */
    public final String type;

    public $$AutoValue_Operator(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }
}
