package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.LoanInstance;

import java.util.List;

/** The account's loan offers and its loans. */
public class LoansResponse {

    public List<Offer> offers;
    public List<LoanInstance> instances;

    /** A pre-approved offer: the lending product and the most it lends. */
    public static class Offer {
        public String productKey;
        public AmountValue maxAmount;
    }

    public static class AmountValue {
        public String value;
        public String currency;
    }
}
