package com.ixmemex.data.api.model;

import java.util.List;

/** A page of the products that match a search, and whether more pages follow. */
public class ShopSearchResponse {
    public List<ProductsResponse.Product> products;
    public int page;
    public boolean hasMore;
}
