// Stand-in for the IxmeMex backend's favorites endpoints, part of WalletBackend: each account's saved recipients
// and billers (any service: "bills", "send_money", "bank_transfer"), up to the most favorites.json allows.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FavoritesArea extends WalletBackend.Area {

    private int max = 10;
    /** Each account's favorites, oldest first. */
    private final Map<String, List<JsonObject>> favorites = new HashMap<>();
    private int sequence;

    FavoritesArea(WalletBackend backend) {
        super(backend, "favorites");
    }

    @Override
    void load(JsonObject seed) {
        max = seed.has("max") ? seed.get("max").getAsInt() : max;
        if (seed.has("favorites")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("favorites").entrySet()) {
                for (JsonElement element : entry.getValue().getAsJsonArray()) {
                    JsonObject f = element.getAsJsonObject().deepCopy();
                    f.addProperty("id", "fav-" + ++sequence);
                    favorites.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).add(f);
                }
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/favorites": return list(backend.signedIn(exchange), body);
            case "/v1/favorites/add": return add(backend.signedIn(exchange), body);
            case "/v1/favorites/delete": return delete(backend.signedIn(exchange), body);
            default: return null;
        }
    }

    /** The account's favorites of a type (all when none is given), with how many it saved and may save. */
    private JsonObject list(WalletBackend.Account account, JsonObject body) {
        String type = WalletBackend.optional(body, "type");
        List<JsonObject> own = favorites.getOrDefault(account.mobileNumber, List.of());
        JsonArray list = new JsonArray();
        for (JsonObject f : own) {
            if (type == null || type.equals(f.get("type").getAsString())) {
                list.add(f.deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("favorites", list);
        reply.addProperty("count", own.size());
        reply.addProperty("max", max);
        return reply;
    }

    /** Saves a favorite under a nickname; one per service and account number, and no more than the most. */
    private JsonObject add(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        String alias = WalletBackend.required(body, "alias", "nickname").trim();
        String type = WalletBackend.required(body, "type", "favorite type");
        String number = WalletBackend.required(body, "accountNumber", "account number").trim();
        List<JsonObject> own = favorites.computeIfAbsent(account.mobileNumber, k -> new ArrayList<>());
        if (alias.length() > 30) {
            throw new WalletBackend.ApiError(400, "invalid_alias", "Nicknames have at most 30 characters.");
        }
        for (JsonObject f : own) {
            if (type.equals(f.get("type").getAsString()) && number.equals(f.get("accountNumber").getAsString())
                    && String.valueOf(WalletBackend.optional(body, "billerId")).equals(String.valueOf(WalletBackend.optional(f, "billerId")))) {
                throw new WalletBackend.ApiError(409, "favorite_exists", "This is already one of your favorites.");
            }
        }
        if (own.size() >= max) {
            throw new WalletBackend.ApiError(400, "favorites_full", "You can save up to " + max + " favorites.");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", "fav-" + ++sequence);
        f.addProperty("type", type);
        f.addProperty("alias", alias);
        f.addProperty("accountNumber", number);
        f.addProperty("accountName", WalletBackend.optional(body, "accountName"));
        f.addProperty("billerId", WalletBackend.optional(body, "billerId"));
        f.addProperty("bankCode", WalletBackend.optional(body, "bankCode"));
        own.add(f);
        return f.deepCopy();
    }

    private JsonObject delete(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        String id = WalletBackend.required(body, "id", "favorite");
        if (!favorites.getOrDefault(account.mobileNumber, new ArrayList<>()).removeIf(f -> id.equals(f.get("id").getAsString()))) {
            throw new WalletBackend.ApiError(404, "favorite_not_found", "This favorite was already deleted.");
        }
        return list(account, new JsonObject());
    }
}
