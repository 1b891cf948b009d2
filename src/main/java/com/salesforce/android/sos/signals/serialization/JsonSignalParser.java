/*
 * Converts signal payloads to and from JSON with Gson, always typed by the class given to the
 * constructor.
 */
package com.salesforce.android.sos.signals.serialization;

import com.google.gson.JsonSyntaxException;

import com.google.gson.internal.Primitives;
import com.google.gson.Gson;

public class JsonSignalParser implements SignalParser {

    public final Gson mGson = new Gson();
    public final Class<?> mClass;

    public JsonSignalParser(Class<?> objectClass) {
        mClass = objectClass;
    }

    @Override
    public Object deserialize(String value) {
        if (value == null) {
            return null;
        }

        try {
            // Primitives.wrap turns a primitive class such as int.class into Integer.class, so the
            // cast also works for primitive targets. Only malformed JSON is caught here; other
            // exceptions from Gson propagate.
            return Primitives.wrap(mClass).cast(mGson.fromJson(value, mClass));
        } catch (JsonSyntaxException e) {
            // No-op; let the return be null
        }
        return null;
    }

    @Override
    public String serialize(Object value) {
        if (value == null) {
            return null;
        }
        // Serializes against mClass rather than against the value's runtime type.
        return mGson.toJson(value, mClass);
    }
}
