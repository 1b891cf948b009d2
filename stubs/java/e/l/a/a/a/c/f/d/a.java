package e.l.a.a.a.c.f.d;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/** Stand-in for the live-agent logging service's event serializer: the event's fields plus its group. */
public class a implements JsonSerializer<e.l.a.a.a.c.e.b> {

    @Override
    public JsonElement serialize(e.l.a.a.a.c.e.b event, Type type, JsonSerializationContext context) {
        JsonObject json = new com.google.gson.Gson().toJsonTree(event).getAsJsonObject();
        e.l.a.a.a.c.a group = event.getClass().getAnnotation(e.l.a.a.a.c.a.class);
        json.addProperty("groupId", group == null ? event.getClass().getSimpleName() : group.groupId());
        return json;
    }
}
