/*
 * Contract for converting one signal payload between a string and an object.
 */
package com.salesforce.android.sos.signals.serialization;

public interface SignalParser {
    Object deserialize(String value);

    String serialize(Object object);
}
