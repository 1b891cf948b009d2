/*
 * Holds the SDK version string, tagged with the Android platform.
 */
package com.salesforce.android.sos.api;

public class ApiConstants {
    public static final String VERSION = "4.0.9+android";
}
