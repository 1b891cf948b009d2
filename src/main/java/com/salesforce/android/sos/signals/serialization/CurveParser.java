package com.salesforce.android.sos.signals.serialization;

import com.salesforce.android.sos.drawing.Curve;

public class CurveParser extends JsonSignalParser {

    public CurveParser() {
        super(Curve.class);
    }

    @Override
    public Object deserialize(String value) {
        Curve curve = (Curve) super.deserialize(value);

        // We are making sure that the Curve parameters are valid before returning it.
        if(curve != null && curve.isValid())
            return curve;
        else
            return null;
    }
}
