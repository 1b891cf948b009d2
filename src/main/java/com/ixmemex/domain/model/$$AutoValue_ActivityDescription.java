/*
 * Stores an activity's action and target as final strings, set once through the package-private
 * constructor, so only subclasses in this package can create it.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link ActivityDescription}.
 */
public abstract class $$AutoValue_ActivityDescription extends ActivityDescription {

    public final String action;
    public final String target;

    $$AutoValue_ActivityDescription(String action, String target) {
        this.action = action;
        this.target = target;
    }
}
