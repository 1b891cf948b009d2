/*
 * Wraps a list of ConsentRequest items; the no-argument constructor leaves the list null rather
 * than empty.
 */
package com.ixmemex.data.api.model;

import java.util.List;

public class ConsentsRequest {
    public List<ConsentRequest> consents;

    public ConsentsRequest() {
    }

    public ConsentsRequest(List<ConsentRequest> consents) {
        this.consents = consents;
    }
}
