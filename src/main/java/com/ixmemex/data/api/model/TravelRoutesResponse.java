package com.ixmemex.data.api.model;

import com.ixmemex.domain.model.$$AutoValue_Route;

import java.util.List;

/** One operator's routes, each with its stops. */
public class TravelRoutesResponse {
    public List<$$AutoValue_Route> routes;
}
