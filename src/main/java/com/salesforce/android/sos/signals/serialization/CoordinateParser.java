/*
 * Reads and writes a Coordinate as two comma-separated integers, such as "12,34".
 */
package com.salesforce.android.sos.signals.serialization;

import com.salesforce.android.sos.util.Coordinate;

public class CoordinateParser implements SignalParser {

    @Override
    public Object deserialize(String value) {
        // Any failure returns null instead of throwing: a null input, a missing second part as in
        // "12", or a non-integer as in "a,4". Parts after the second are ignored.
        try {
            String[] axes = value.split(",");
            return Coordinate.create(Integer.parseInt(axes[0]), Integer.parseInt(axes[1]));
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String serialize(Object object) {
       // Null or non-Coordinate input gives null.
       if (object != null && object instanceof Coordinate) {
           Coordinate coordinate = (Coordinate) object;
           return String.format("%d,%d", coordinate.getX(), coordinate.getY());
       }

       return null;
    }
}
