/*
 * Passes string payloads through unchanged in both directions.
 */
package com.salesforce.android.sos.signals.serialization;

public class PassThroughParser implements SignalParser {

    @Override
    public String serialize(Object object) {
        // Only String values survive serialization; anything else, including null, becomes null.
        if (object != null && object instanceof String) {
            return (String) object;
        }

        return null;
    }

    @Override
    public Object deserialize(String value) {
        return (String) value;
    }
}
