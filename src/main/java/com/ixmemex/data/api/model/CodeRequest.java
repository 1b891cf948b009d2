package com.ixmemex.data.api.model;

/** Names a code the backend made before, e.g. to replace it with a new one. */
public class CodeRequest {
    public final String id;

    public CodeRequest(String id) {
        this.id = id;
    }
}
