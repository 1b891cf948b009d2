package com.salesforce.android.sos.client.serializer;

import e.f.e.JsonArray;
import e.f.e.JsonElement;
import e.f.e.JsonSerializationContext;
import e.f.e.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionAdapter implements JsonSerializer<Collection<?>> {
    @Override
    public JsonElement serialize(Collection<?> src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null || src.isEmpty()) { // exclusion is made here
            return null;
        }
        JsonArray array = new JsonArray();

        for (Object child : src) {
            array.add(context.serialize(child));
        }

        return array;
    }
}
