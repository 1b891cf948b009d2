package com.ixmemex.domain.model;

/**
 * Value holder of {@link ImageUrl}.
 */
public abstract class $$AutoValue_ImageUrl extends ImageUrl {

    $$AutoValue_ImageUrl(String url) {
        this.url = url;
    }
}
