/*
 * Sets whether the account's public name is visible, and sends the account password along with
 * that choice.
 */
package com.ixmemex.data.api.model;

public class PublicNameRequest {
    public String password;
    public boolean visible;

    public PublicNameRequest() {
    }

    public PublicNameRequest(String password, boolean visible) {
        this.password = password;
        this.visible = visible;
    }
}
