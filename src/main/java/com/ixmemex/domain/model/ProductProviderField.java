package com.ixmemex.domain.model;

/** A field the biller of a product asks for at purchase (an account's e-mail, a player id): its key and label. */
public class ProductProviderField {

    public String code;
    public String name;
}
