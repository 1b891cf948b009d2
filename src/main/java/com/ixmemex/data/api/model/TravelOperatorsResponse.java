package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.$$AutoValue_Operator;

import java.util.List;

/** The transport operators the backend sells tickets of. */
public class TravelOperatorsResponse {
    public List<$$AutoValue_Operator> operators;
}
