/*
 * Turns a session-info JSON object into a SosSessionInfo in two passes. The plain fields are bound
 * first. The "meta" member arrives as a string holding JSON of its own, so it is parsed separately
 * into a Meta and attached, and the result always carries a Meta.
 */
package com.salesforce.android.sos.liveagent.deserializer;

import com.google.gson.JsonParseException;
import com.salesforce.android.sos.client.Meta;
import com.salesforce.android.sos.liveagent.SosSessionInfo;

import com.google.gson.internal.Primitives;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class SosSessionInfoDeserializer implements JsonDeserializer<SosSessionInfo> {

    /**
     * A plain Gson with no adapters registered, so parsing SosSessionInfo with it does not come
     * back into this deserializer.
     */
    public static final Gson GSON = new Gson();

    @Override
    public SosSessionInfo deserialize(JsonElement json,
                                      Type typeOfT,
                                      JsonDeserializationContext context) throws JsonParseException {
        SosSessionInfo sosSessionInfo = GSON.fromJson(json, SosSessionInfo.class);
        JsonObject jsonObject = json.getAsJsonObject();
        String metaJson;
        if (jsonObject.has("meta")) {
            metaJson = jsonObject.get("meta").getAsString();
        } else {
            metaJson = null;
        }

        // Both a missing "meta" key and an empty string such as "meta": "" fall through to a fresh
        // default Meta.
        if (metaJson != null && !metaJson.isEmpty()) {
            Meta meta = (Meta) Primitives.wrap(Meta.class).cast(GSON.fromJson(metaJson, Meta.class));
            sosSessionInfo.setMeta(meta);
        } else {
            sosSessionInfo.setMeta(new Meta());
        }

        return sosSessionInfo;
    }
}
