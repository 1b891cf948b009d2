package com.ixmemex.domain.model;

/**
 * Value holder of {@link Stop}, as the backend lists it.
 */
public class $$AutoValue_Stop extends Stop {

    public final String id;
    public final String name;

    public $$AutoValue_Stop(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
