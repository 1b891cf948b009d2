package e.l.a.a.a.b.k;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import e.l.a.a.a.b.n.d;

import java.lang.reflect.Type;

/** Stand-in for the live-agent client's message reader: type and raw content, for a registry to type later. */
public class c implements JsonDeserializer<d> {

    @Override
    public d deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        return new d(object.get("type").getAsString(), object.get("message"));
    }
}
