package com.ixmemex.data.api.model;

import java.util.Map;

/**
 * The signed-in user's eKYC application as the backend keeps it: "none" when there is none, else
 * its status, reference number, the code for the video call, the fields and the document links.
 */
public class EkycApplicationResponse {
    public String status;
    public String referenceNumber;
    public String validationCode;
    public Map<String, String> fields;
    public Map<String, String> documents;
}
