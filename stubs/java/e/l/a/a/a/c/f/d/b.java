package e.l.a.a.a.c.f.d;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/** Stand-in for the live-agent logging service's batch serializer: {"events": [...]}. */
public class b implements JsonSerializer<e.l.a.a.a.c.f.e.a> {

    @Override
    public JsonElement serialize(e.l.a.a.a.c.f.e.a batch, Type type, JsonSerializationContext context) {
        JsonArray events = new JsonArray();
        for (e.l.a.a.a.c.e.b event : batch.events) {
            events.add(context.serialize(event, e.l.a.a.a.c.e.b.class));
        }
        JsonObject json = new JsonObject();
        json.add("events", events);
        return json;
    }
}
