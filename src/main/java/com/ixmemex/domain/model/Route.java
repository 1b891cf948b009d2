package com.ixmemex.domain.model;

/**
 * One route of an operator, with its stops in order; its values are in {@link $$AutoValue_Route}.
 */
public abstract class Route {
}
