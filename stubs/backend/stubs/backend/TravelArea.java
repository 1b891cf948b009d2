package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the wallet backend's transport tickets: the operators, their routes and stops, the
 * quote of a trip (a base fare plus a rate per kilometre between the two stops, and the operator's
 * convenience fee) and its purchase, which takes the total from the balance and files the ticket.
 */
final class TravelArea extends WalletBackend.Area {

    /** The seed's operators by id, routes (with their stops' kilometre marks) included. */
    private final Map<String, JsonObject> operators = new LinkedHashMap<>();

    TravelArea(WalletBackend backend) {
        super(backend, "travel");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/travel/operators", "/v1/travel/routes");
    }

    @Override
    void load(JsonObject seed) {
        if (seed.has("operators")) {
            for (JsonElement operator : seed.getAsJsonArray("operators")) {
                operators.put(operator.getAsJsonObject().get("id").getAsString(), operator.getAsJsonObject());
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/travel/operators":
                backend.signedIn(exchange);
                return operatorList();
            case "/v1/travel/routes":
                backend.signedIn(exchange);
                return routeList(operator(query(exchange, "operatorId")));
            case "/v1/travel/quote":
                return quote(backend.signedIn(exchange), body);
            case "/v1/travel/tickets":
                return buy(backend.signedIn(exchange), body);
            default:
                return null;
        }
    }

    private JsonObject operatorList() {
        JsonArray list = new JsonArray();
        for (JsonObject operator : operators.values()) {
            JsonObject item = new JsonObject();
            item.add("id", operator.get("id"));
            item.add("name", operator.get("name"));
            item.add("type", operator.get("type"));
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("operators", list);
        return reply;
    }

    private JsonObject routeList(JsonObject operator) {
        JsonArray list = new JsonArray();
        for (JsonElement route : operator.getAsJsonArray("routes")) {
            JsonObject item = new JsonObject();
            item.add("id", route.getAsJsonObject().get("id"));
            item.add("name", route.getAsJsonObject().get("name"));
            JsonArray stops = new JsonArray();
            for (JsonElement stop : route.getAsJsonObject().getAsJsonArray("stops")) {
                JsonObject s = new JsonObject();
                s.add("id", stop.getAsJsonObject().get("id"));
                s.add("name", stop.getAsJsonObject().get("name"));
                stops.add(s);
            }
            item.add("stops", stops);
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("routes", list);
        return reply;
    }

    /** The trip's price and the balance it would come out of, from the request's ids. */
    private JsonObject quote(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject operator = operator(WalletBackend.required(body, "operatorId", "operator"));
        JsonObject route = route(operator, WalletBackend.required(body, "routeId", "route"));
        JsonObject origin = stop(route, WalletBackend.required(body, "originId", "origin"));
        JsonObject destination = stop(route, WalletBackend.required(body, "destinationId", "destination"));
        if (origin == destination) {
            throw new WalletBackend.ApiError(400, "same_stop", "Your origin and destination must be different stops.");
        }
        BigDecimal km = BigDecimal.valueOf(Math.abs(origin.get("km").getAsInt() - destination.get("km").getAsInt()));
        BigDecimal fare = new BigDecimal(operator.get("base").getAsString())
                .add(new BigDecimal(operator.get("perKm").getAsString()).multiply(km)).setScale(2, RoundingMode.HALF_EVEN);
        BigDecimal fee = new BigDecimal(operator.get("fee").getAsString()).setScale(2, RoundingMode.HALF_EVEN);
        JsonObject reply = new JsonObject();
        reply.add("operatorId", operator.get("id"));
        reply.add("operatorName", operator.get("name"));
        reply.add("operatorType", operator.get("type"));
        reply.add("routeId", route.get("id"));
        reply.add("routeName", route.get("name"));
        reply.add("originId", origin.get("id"));
        reply.add("originName", origin.get("name"));
        reply.add("destinationId", destination.get("id"));
        reply.add("destinationName", destination.get("name"));
        reply.addProperty("fare", fare.toPlainString());
        reply.addProperty("fee", fee.toPlainString());
        reply.addProperty("total", fare.add(fee).toPlainString());
        reply.addProperty("balance", account.balance.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        return reply;
    }

    /** Prices the trip again, takes the total from the balance (refused when it does not cover it) and issues the ticket. */
    private JsonObject buy(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject quote = quote(account, body);
        String ticketCode = "TKT-" + backend.randomHex(4).toUpperCase(Locale.ROOT);
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "Travel");
        activity.addProperty("code", "TRAVEL");
        JsonObject description = new JsonObject();
        description.addProperty("action", "Bought a ticket");
        description.add("target", quote.get("routeName"));
        activity.add("description", description);
        activity.add("recipient", quote.get("operatorName"));
        activity.add("productName", quote.get("routeName"));
        activity.addProperty("accountNumber", ticketCode);
        JsonArray fields = new JsonArray();
        fields.add(field("origin", "Origin", quote.get("originName").getAsString()));
        fields.add(field("destination", "Destination", quote.get("destinationName").getAsString()));
        activity.add("dynamicFields", fields);
        JsonObject filed = backend.post(account, new BigDecimal(quote.get("total").getAsString()), "TRV", activity);

        JsonObject reply = new JsonObject();
        reply.addProperty("ticketCode", ticketCode);
        reply.add("referenceId", filed.get("referenceId"));
        for (String key : new String[] {"operatorName", "operatorType", "routeName", "originName", "destinationName",
                "fare", "fee", "total"}) {
            reply.add(key, quote.get(key));
        }
        reply.addProperty("balance", account.balance.toPlainString());
        reply.add("date", filed.get("date"));
        return reply;
    }

    private static JsonObject field(String key, String label, String value) {
        JsonObject field = new JsonObject();
        field.addProperty("key", key);
        field.addProperty("label", label);
        field.addProperty("value", value);
        return field;
    }

    private JsonObject operator(String id) throws WalletBackend.ApiError {
        JsonObject operator = id == null ? null : operators.get(id);
        if (operator == null) {
            throw new WalletBackend.ApiError(404, "operator_not_found", "This operator does not sell tickets in the app.");
        }
        return operator;
    }

    private static JsonObject route(JsonObject operator, String id) throws WalletBackend.ApiError {
        for (JsonElement route : operator.getAsJsonArray("routes")) {
            if (route.getAsJsonObject().get("id").getAsString().equals(id)) {
                return route.getAsJsonObject();
            }
        }
        throw new WalletBackend.ApiError(404, "route_not_found", "This route is not the operator's.");
    }

    private static JsonObject stop(JsonObject route, String id) throws WalletBackend.ApiError {
        for (JsonElement stop : route.getAsJsonArray("stops")) {
            if (stop.getAsJsonObject().get("id").getAsString().equals(id)) {
                return stop.getAsJsonObject();
            }
        }
        throw new WalletBackend.ApiError(404, "stop_not_found", "This stop is not on the route.");
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
