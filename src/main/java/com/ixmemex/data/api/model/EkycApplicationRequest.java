package com.ixmemex.data.api.model;

import java.util.Map;

/** An eKYC application as the app submits it: the form's fields and the captured files. */
public class EkycApplicationRequest {
    /** The form's fields by name (firstName, presentCity, firstIdType, ...). */
    public Map<String, String> fields;
    /** The photos and the video by document name, base64 encoded. */
    public Map<String, String> documents;
}
