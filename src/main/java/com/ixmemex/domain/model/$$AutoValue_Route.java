package com.ixmemex.domain.model;

import java.util.List;

/**
 * Value holder of {@link Route}, as the backend lists it.
 */
public class $$AutoValue_Route extends Route {

    public final String id;
    public final String name;
    /** The stops along the route, in order; the trip goes from one to another. */
    public final List<$$AutoValue_Stop> stops;

    public $$AutoValue_Route(String id, String name, List<$$AutoValue_Stop> stops) {
        this.id = id;
        this.name = name;
        this.stops = stops;
    }
}
