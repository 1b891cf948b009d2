package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.$$AutoValue_Bank;

import java.util.List;

/** The banks that transfers can go to, as GET v1/banks lists them. */
public class BanksResponse {
    public List<$$AutoValue_Bank> banks;
}
