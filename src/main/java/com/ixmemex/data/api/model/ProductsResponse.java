package com.ixmemex.data.api.model;

import java.util.List;

/** The shop's products of one category, in the order the shop lists them. */
public class ProductsResponse {
    public List<Product> products;

    public static class Product {
        public String id;
        public String category;
        public String name;
        public String description;
        /** The product's picture. */
        public String image;
        /** What it costs now, e.g. {@code 95.00}. */
        public String price;
        /** What it cost before a discount; null without one. */
        public String previousPrice;
        public boolean available;
        /** Where a tap on the product leads. */
        public String deepLink;
    }
}
