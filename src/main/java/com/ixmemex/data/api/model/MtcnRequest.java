package com.ixmemex.data.api.model;

/** Looks a Western Union transfer up by its MTCN. */
public class MtcnRequest {
    public final String mtcn;

    public MtcnRequest(String mtcn) {
        this.mtcn = mtcn;
    }
}
