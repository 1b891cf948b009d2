/*
 * Gson serializer that writes a collection as a JSON array, serializing each element through the
 * context so adapters registered for the element types still apply.
 */
package com.salesforce.android.sos.client.serializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Collection;

public class CollectionAdapter implements JsonSerializer<Collection<?>> {
    @Override
    public JsonElement serialize(Collection<?> src, Type typeOfSrc, JsonSerializationContext context) {
        // Returning null makes Gson write a JSON null, so unless nulls are serialized the field is
        // dropped rather than written as [].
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
