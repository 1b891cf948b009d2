package com.ixmemex.domain.model;

/**
 * A company whose bills the wallet pays: its id, its name and its logo.
 */
public abstract class Biller {

    public static Biller create(String id, String name, String logo) {
        return new AutoValue_Biller(id, name, logo);
    }

    public abstract String id();

    public abstract String name();
}
