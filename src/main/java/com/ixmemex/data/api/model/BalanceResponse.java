package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.Amount;

import java.util.List;

/** The signed-in account's balance and the fund sources it pays from. */
public class BalanceResponse {
    public Amount balance;
    public List<FundSourceInfo> fundSources;

    public static class FundSourceInfo {
        public String id;
        public String name;
        /** A linked card's kind, "physical" or "virtual"; none for the wallet. */
        public String type;
    }
}
