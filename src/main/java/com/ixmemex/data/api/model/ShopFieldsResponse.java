package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.ProductProviderField;

import java.util.List;

/** The biller fields a purchase of a product asks for. */
public class ShopFieldsResponse {
    public List<ProductProviderField> fields;
}
