package com.ixmemex.domain.model;

import java.io.Serializable;

/**
 * A kind of ID the verification accepts, as the backend lists them: its code, the name shown and
 * whether it counts as a primary or a secondary ID.
 */
public class EkycAccountType implements Serializable {

    public String code;
    public String name;
    /** "primary" or "secondary". */
    public String category;
    /** The ID has a back side to photograph too. */
    public boolean hasBack;

    public String getDisplayName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return name;
    }
}
