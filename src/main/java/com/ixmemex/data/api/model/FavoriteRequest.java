package com.ixmemex.data.api.model;

/**
 * Body of the favorites calls: the type to list, or the favorite to add or delete.
 */
public class FavoriteRequest {

    public String id;
    public String type;
    public String alias;
    public String accountNumber;
    public String accountName;
    public String billerId;
    public String bankCode;
}
