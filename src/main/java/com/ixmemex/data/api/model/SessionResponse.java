/*
 * The result of signing in: the session token, and the account it belongs to.
 */
package com.ixmemex.data.api.model;

public class SessionResponse {
    public String sessionToken;
    public AccountResponse account;
}
