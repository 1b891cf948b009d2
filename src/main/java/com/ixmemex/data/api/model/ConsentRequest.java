/*
 * One consent, named, and whether the user accepted it; ConsentsRequest, RegistrationRequest and
 * SettingsResponse hold lists of these.
 */
package com.ixmemex.data.api.model;

public class ConsentRequest {
    public String name;
    public boolean accepted;

    public ConsentRequest() {
    }

    public ConsentRequest(String name, boolean accepted) {
        this.name = name;
        this.accepted = accepted;
    }
}
