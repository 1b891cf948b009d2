/*
 * Marks quality-of-service statistics as audio ones without adding methods.
 */
package com.salesforce.android.sos.api;

public interface AudioStats extends QosStats {
}
