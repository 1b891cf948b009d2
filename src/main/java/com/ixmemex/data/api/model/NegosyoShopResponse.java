package com.ixmemex.data.api.model;

import java.util.List;

/** The agent shop: its category and tab names, or a page of products and whether more follow. */
public class NegosyoShopResponse {
    public String category;
    public List<String> tabs;
    public List<ProductsResponse.Product> products;
    public int page;
    public boolean hasMore;
}
