package com.ixmemex.data.api.model;

import java.util.List;

import e.a.k.a.BlockReasonItem;

/** The backend's answers about cards: the linked cards, the reasons to block one, or a message. */
public class CardsResponse {
    public List<Card> cards;
    public List<BlockReasonItem> reasons;
    public String message;

    /** A linked card; the virtual card also carries its details and how long it stays valid. */
    public static class Card {
        public String id;
        public String name;
        /** "physical" or "virtual". */
        public String type;
        /** Masked, except in the virtual card's details. */
        public String number;
        /** "active", "inactive" or "blocked"; the virtual card of an account without one is "none". */
        public String status;
        /** Whether the account is verified (KYC), in the answer to a link. */
        public boolean kyc;
        public String expiry;
        public String cvv2;
        public String holderName;
        public String street;
        public String city;
        public String country;
        public int daysBeforeExpiry;
    }
}
