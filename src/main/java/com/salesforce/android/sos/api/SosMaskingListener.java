package com.salesforce.android.sos.api;

/**
 * Listens for SDK events involving the masking of sensitive data in video stream.
 */
public interface SosMaskingListener {
    /**
     * Triggered when sensitive data is hidden from video stream.
     */
    void onMaskedFieldsHidden();
    /**
     * Triggered when sensitive data is exposed in video stream.
     */
    void onMaskedFieldsExposed();
}
