package com.ixmemex.data.api.model;

import java.util.List;

/** The account's settings as the settings screens show them. */
public class SettingsResponse {
    public String mobileNumber;
    public String publicName;
    public boolean publicNameVisible;
    public boolean lockScreen;
    public String recoveryEmail;
    /** Whether the account passed the identity check (upgraded). */
    public boolean verified;
    public List<ConsentRequest> consents;
}
