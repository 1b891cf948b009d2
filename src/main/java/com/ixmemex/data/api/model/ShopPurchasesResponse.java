package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.ShopPurchaseHistory;

import java.util.List;

/** A page of the account's shop purchases, newest first, and whether more pages follow. */
public class ShopPurchasesResponse {
    public List<ShopPurchaseHistory> purchases;
    public int page;
    public boolean hasMore;
}
