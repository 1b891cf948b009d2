/*
 * Sign-up data and the chosen consents; consents starts as an empty list, so items can be added
 * without a null check.
 */
package com.ixmemex.data.api.model;

import java.util.ArrayList;
import java.util.List;

public class RegistrationRequest {
    public String firstName;
    public String lastName;
    public String mobileNumber;
    public String password;
    public String backupMobileNumber;
    public List<ConsentRequest> consents = new ArrayList<>();
}
