package com.ixmemex.data.api.model;

import java.util.List;

/** Billers of a category or a search. */
public class BillersResponse {

    public List<BillerResponse> billers;
}
