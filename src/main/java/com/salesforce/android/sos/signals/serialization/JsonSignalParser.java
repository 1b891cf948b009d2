package com.salesforce.android.sos.signals.serialization;

import com.google.gson.JsonSyntaxException;

import e.f.e.c0.u_2;
import e.f.e.k_2;

public class JsonSignalParser implements SignalParser {

    public final k_2 mGson = new k_2();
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
            return u_2.a(mClass).cast(mGson.f(value, mClass));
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
        return mGson.m(value, mClass);
    }
}
