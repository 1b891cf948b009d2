package com.ixmemex.domain.model;

/**
 * Value holder of {@link Biller}.
 */
public abstract class $$AutoValue_Biller extends Biller {

    public final String id;
    public final String name;
    /** The logo's image path or URL, as the backend gives it. */
    public final String logo;

    $$AutoValue_Biller(String id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String name() {
        return name;
    }
}
