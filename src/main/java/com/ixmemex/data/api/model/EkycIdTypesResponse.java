package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.EkycAccountType;

import java.util.List;

/** The kinds of ID the verification accepts, primary ones first. */
public class EkycIdTypesResponse {
    public List<EkycAccountType> idTypes;
}
