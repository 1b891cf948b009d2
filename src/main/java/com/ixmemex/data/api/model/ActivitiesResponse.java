package com.ixmemex.data.api.model;

import java.util.List;

/** A page of the account's activity, newest first. */
public class ActivitiesResponse {
    public List<ActivityResponse> items;
    public int page;
    /** Whether older activities follow on the next page. */
    public boolean hasMore;
}
