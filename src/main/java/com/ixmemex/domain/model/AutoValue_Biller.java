/*
 * A final biller holder that passes id, name and logo straight to its superclass.
 */
package com.ixmemex.domain.model;

public final class AutoValue_Biller extends $$AutoValue_Biller {

    public AutoValue_Biller(String id, String name, String logo) {
        super(id, name, logo);
    }
}
