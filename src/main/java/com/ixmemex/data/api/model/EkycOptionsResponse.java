package com.ixmemex.data.api.model;

import java.util.List;

/** The choice lists of the eKYC forms. */
public class EkycOptionsResponse {
    public List<String> nationalities;
    public List<String> countries;
    public List<String> incomeSources;
    public List<String> workNatures;
}
