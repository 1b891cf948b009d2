package com.ixmemex.domain.model;

/**
 * A stop along a route, where a trip starts or ends; its values are in {@link $$AutoValue_Stop}.
 */
public abstract class Stop {
}
