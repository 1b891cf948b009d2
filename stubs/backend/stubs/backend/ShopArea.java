// Stand-in for the IxmeMex backend's shop endpoints (search, purchase, purchase history), part of WalletBackend:
// the products are the main seed's; shop.json adds what a purchase of each needs (biller fields, fee, whether it
// is fulfilled later) and the purchases accounts made before. Purchases debit the balance through WalletBackend.post
// and are kept per account.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopArea extends WalletBackend.Area {

    /** Rows per page of search results and of the purchase history. */
    static final int PAGE_SIZE = 2;

    /** Per product id: {fields:[{code,name}], fee, delayed}. */
    private JsonObject terms = new JsonObject();
    /** Payment summaries handed out and not bought yet, by reference number. */
    private final Map<String, JsonObject> summaries = new HashMap<>();
    /** Each account's purchases, newest first. */
    private final Map<String, List<JsonObject>> purchases = new HashMap<>();
    private int sequence;

    ShopArea(WalletBackend backend) {
        super(backend, "shop");
    }

    @Override
    void load(JsonObject seed) {
        terms = seed.has("products") ? seed.getAsJsonObject("products") : new JsonObject();
        if (seed.has("purchases")) {
            for (Map.Entry<String, JsonElement> account : seed.getAsJsonObject("purchases").entrySet()) {
                List<JsonObject> made = purchases.computeIfAbsent(account.getKey(), k -> new ArrayList<>());
                account.getValue().getAsJsonArray().forEach(order -> made.add(order.getAsJsonObject()));
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/shop/search": return search(body);
            case "/v1/shop/fields": return fields(body);
            case "/v1/shop/summary": return summary(backend.signedIn(exchange), body);
            case "/v1/shop/orders": return order(backend.signedIn(exchange), body);
            case "/v1/shop/purchases": return purchases(backend.signedIn(exchange), body);
            default: return null;
        }
    }

    /** The products whose name or description holds the query, a page at a time. */
    private JsonObject search(JsonObject body) {
        String query = WalletBackend.optional(body, "query");
        String needle = query == null ? "" : query.toLowerCase(Locale.ROOT);
        JsonArray found = new JsonArray();
        for (JsonElement element : backend.products) {
            JsonObject product = element.getAsJsonObject();
            String text = (product.get("name").getAsString() + " " + product.get("description").getAsString())
                    .toLowerCase(Locale.ROOT);
            if (!needle.isEmpty() && text.contains(needle)) {
                found.add(product.deepCopy());
            }
        }
        return page(found, body, "products");
    }

    /** The biller fields a purchase of the product asks for. */
    private JsonObject fields(JsonObject body) throws WalletBackend.ApiError {
        JsonObject reply = new JsonObject();
        reply.add("fields", terms(product(WalletBackend.required(body, "productId", "product"))).get("fields"));
        return reply;
    }

    /**
     * Checks what the user entered for a product and prices it: the product's price plus its fee. The
     * summary is kept under its reference number until it is bought.
     */
    private JsonObject summary(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject product = product(WalletBackend.required(body, "productId", "product"));
        if (!product.get("available").getAsBoolean()) {
            throw new WalletBackend.ApiError(400, "product_unavailable", "This product is not available right now.");
        }
        JsonObject terms = terms(product);
        String mobileNumber = WalletBackend.optional(body, "mobileNumber");
        if (mobileNumber != null && !mobileNumber.matches("09\\d{9}")) {
            throw new WalletBackend.ApiError(400, "invalid_number", "Please enter a valid mobile number.");
        }
        JsonObject fields = body.has("fields") && body.get("fields").isJsonObject()
                ? body.getAsJsonObject("fields") : new JsonObject();
        for (JsonElement field : terms.getAsJsonArray("fields")) {
            String code = field.getAsJsonObject().get("code").getAsString();
            if (WalletBackend.optional(fields, code) == null) {
                throw new WalletBackend.ApiError(400, "missing_field",
                        "Please enter your " + field.getAsJsonObject().get("name").getAsString() + ".");
            }
        }
        BigDecimal price = new BigDecimal(product.get("price").getAsString());
        BigDecimal fee = new BigDecimal(terms.get("fee").getAsString());
        JsonObject summary = new JsonObject();
        summary.addProperty("referenceNumber", "SHP-" + (100000 + ++sequence));
        summary.addProperty("productId", product.get("id").getAsString());
        summary.addProperty("amount", price.setScale(2).toPlainString());
        summary.addProperty("fee", fee.setScale(2).toPlainString());
        summary.addProperty("total", price.add(fee).setScale(2).toPlainString());
        summary.addProperty("fundSource", WalletBackend.required(body, "fundSource", "source of funds"));
        summary.addProperty("mobileNumber", mobileNumber != null ? mobileNumber : account.mobileNumber);
        summary.addProperty("message", WalletBackend.optional(body, "message"));
        summary.addProperty("gift", body.has("gift") && body.get("gift").getAsBoolean());
        summary.add("fields", fields);
        summaries.put(summary.get("referenceNumber").getAsString(), summary);
        return summary;
    }

    /**
     * Buys a summary: the total leaves the balance and the purchase joins the account's history, done at once
     * or, for products fulfilled later, still processing.
     */
    private JsonObject order(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject summary = summaries.get(WalletBackend.required(body, "referenceNumber", "reference number"));
        if (summary == null) {
            throw new WalletBackend.ApiError(400, "unknown_summary", "This purchase has expired. Please start again.");
        }
        JsonObject product = product(summary.get("productId").getAsString());
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "shop");
        activity.addProperty("description", product.get("name").getAsString());
        JsonObject filed = backend.post(account, new BigDecimal(summary.get("total").getAsString()), "SHOP", activity);
        summaries.remove(summary.get("referenceNumber").getAsString());
        JsonObject order = new JsonObject();
        order.addProperty("id", filed.get("referenceId").getAsString());
        order.addProperty("code", "CPN" + (1000 + sequence));
        order.addProperty("status", terms(product).get("delayed").getAsBoolean() ? "processing" : "completed");
        order.addProperty("productId", product.get("id").getAsString());
        order.addProperty("productName", product.get("name").getAsString());
        order.addProperty("description", product.get("description").getAsString());
        order.addProperty("image", product.get("image").getAsString());
        order.addProperty("total", summary.get("total").getAsString());
        order.addProperty("mobileNumber", summary.get("mobileNumber").getAsString());
        order.addProperty("date", OffsetDateTime.now(ZoneOffset.ofHours(8)).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        order.addProperty("currentBalance", account.balance.toPlainString());
        purchases.computeIfAbsent(account.mobileNumber, k -> new ArrayList<>()).add(0, order);
        return order;
    }

    /**
     * The account's purchases of a status ("pending" for those still processing, "completed" for those done,
     * else all), a page at a time.
     */
    private JsonObject purchases(WalletBackend.Account account, JsonObject body) {
        String status = WalletBackend.optional(body, "status");
        String wanted = "pending".equals(status) ? "processing" : "completed".equals(status) ? status : null;
        JsonArray list = new JsonArray();
        for (JsonObject order : purchases.getOrDefault(account.mobileNumber, List.of())) {
            if (wanted == null || wanted.equals(order.get("status").getAsString())) {
                list.add(order.deepCopy());
            }
        }
        return page(list, body, "purchases");
    }

    private JsonObject product(String id) throws WalletBackend.ApiError {
        for (JsonElement element : backend.products) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new WalletBackend.ApiError(404, "unknown_product", "This product is no longer sold.");
    }

    /** The product's purchase terms; a product shop.json does not name has no fields, no fee and is done at once. */
    private JsonObject terms(JsonObject product) {
        JsonObject found = terms.has(product.get("id").getAsString())
                ? terms.getAsJsonObject(product.get("id").getAsString()).deepCopy() : new JsonObject();
        if (!found.has("fields")) {
            found.add("fields", new JsonArray());
        }
        if (!found.has("fee")) {
            found.addProperty("fee", "0.00");
        }
        if (!found.has("delayed")) {
            found.addProperty("delayed", false);
        }
        return found;
    }

    /** Page {@code page} (from 1) of {@code all}, under {@code key}, with whether more pages follow. */
    private static JsonObject page(JsonArray all, JsonObject body, String key) {
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            rows.add(all.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add(key, rows);
        reply.addProperty("page", page);
        reply.addProperty("hasMore", all.size() > page * PAGE_SIZE);
        return reply;
    }
}
