// Stand-in for the IxmeMex backend's agent shop endpoints (negosyo shop), part of WalletBackend:
// negosyoshop.json seeds the shop's category and its products, each of a type (a tab of the shop).
// Only agent accounts sell; a sale is priced first, then bought from the agent's wallet through
// WalletBackend.post, which files it in the agent's activities.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class NegosyoShopArea extends WalletBackend.Area {

    /** Products per page of a tab or of a search. */
    static final int PAGE_SIZE = 2;

    private String category = "negosyo";
    private final List<JsonObject> products = new ArrayList<>();
    /** Sales priced and not bought yet, by reference number. */
    private final Map<String, JsonObject> summaries = new HashMap<>();
    private int sequence;

    NegosyoShopArea(WalletBackend backend) {
        super(backend, "negosyoshop");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/negosyo/shop");
    }

    @Override
    void load(JsonObject seed) {
        if (seed.has("category")) {
            category = seed.get("category").getAsString();
        }
        if (seed.has("products")) {
            for (JsonElement product : seed.getAsJsonArray("products")) {
                products.add(product.getAsJsonObject());
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/negosyo/shop": return shop(agent(exchange));
            case "/v1/negosyo/shop/products": return products(agent(exchange), body);
            case "/v1/negosyo/shop/summary": return summary(agent(exchange), body);
            case "/v1/negosyo/shop/orders": return order(agent(exchange), body);
            default: return null;
        }
    }

    /** The signed-in account, which must be an agent's. */
    private WalletBackend.Account agent(HttpExchange exchange) throws WalletBackend.ApiError {
        WalletBackend.Account account = backend.signedIn(exchange);
        if (!"agent".equals(account.accountType)) {
            throw new WalletBackend.ApiError(403, "not_agent", "The shop is for IxmeMex agents.");
        }
        return account;
    }

    /** The category and its tabs: the product types, in the order the products list them. */
    private JsonObject shop(WalletBackend.Account agent) {
        JsonArray tabs = new JsonArray();
        for (JsonObject product : products) {
            if (!tabs.contains(product.get("category"))) {
                tabs.add(product.get("category"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("category", category);
        reply.add("tabs", tabs);
        return reply;
    }

    /** A page of a tab's products, or of those whose name or description holds the query. */
    private JsonObject products(WalletBackend.Account agent, JsonObject body) {
        String type = WalletBackend.optional(body, "productType");
        String query = WalletBackend.optional(body, "query");
        JsonArray found = new JsonArray();
        for (JsonObject product : products) {
            String text = (product.get("name").getAsString() + " " + product.get("description").getAsString())
                    .toLowerCase(Locale.ROOT);
            if (query != null ? text.contains(query.toLowerCase(Locale.ROOT))
                    : type == null || type.equals(product.get("category").getAsString())) {
                found.add(product.deepCopy());
            }
        }
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            rows.add(found.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("products", rows);
        reply.addProperty("page", page);
        reply.addProperty("hasMore", found.size() > page * PAGE_SIZE);
        return reply;
    }

    /**
     * Checks a sale and prices it: a product on sale, the customer's mobile number, and for products
     * other than load the account number they credit. Kept under its reference number until bought.
     */
    private JsonObject summary(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        JsonObject product = product(WalletBackend.required(body, "productId", "product"));
        if (!product.get("available").getAsBoolean()) {
            throw new WalletBackend.ApiError(400, "product_unavailable", "This product is not available right now.");
        }
        String mobileNumber = WalletBackend.required(body, "mobileNumber", "mobile number");
        if (!mobileNumber.matches("09\\d{9}")) {
            throw new WalletBackend.ApiError(400, "invalid_number", "Please enter a valid mobile number.");
        }
        JsonObject fields = new JsonObject();
        if (!"Load".equals(product.get("category").getAsString())) {
            String accountNumber = WalletBackend.required(body, "accountNumber", "account number");
            if (!accountNumber.matches("\\d{6,19}")) {
                throw new WalletBackend.ApiError(400, "invalid_account", "Please enter a valid account number.");
            }
            fields.addProperty("accountNumber", accountNumber);
        }
        BigDecimal price = new BigDecimal(product.get("price").getAsString());
        JsonObject summary = new JsonObject();
        summary.addProperty("referenceNumber", "NSH-" + (100000 + ++sequence));
        summary.addProperty("productId", product.get("id").getAsString());
        summary.addProperty("amount", price.setScale(2).toPlainString());
        summary.addProperty("fee", "0.00");
        summary.addProperty("total", price.setScale(2).toPlainString());
        summary.addProperty("fundSource", WalletBackend.optional(body, "fundSource"));
        summary.addProperty("mobileNumber", mobileNumber);
        boolean gift = body.has("gift") && body.get("gift").getAsBoolean();
        summary.addProperty("gift", gift);
        summary.addProperty("message", gift ? WalletBackend.optional(body, "message") : null);
        summary.add("fields", fields);
        summaries.put(summary.get("referenceNumber").getAsString(), summary);
        return summary;
    }

    /** Buys a priced sale from the agent's wallet; gifts come with a coupon code. */
    private JsonObject order(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        JsonObject summary = summaries.get(WalletBackend.required(body, "referenceNumber", "reference number"));
        if (summary == null) {
            throw new WalletBackend.ApiError(400, "unknown_summary", "This purchase has expired. Please start again.");
        }
        JsonObject product = product(summary.get("productId").getAsString());
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "negosyo_shop");
        activity.addProperty("description", product.get("name").getAsString() + " to " + summary.get("mobileNumber").getAsString());
        JsonObject filed = backend.post(agent, new BigDecimal(summary.get("total").getAsString()), "NSH", activity);
        summaries.remove(summary.get("referenceNumber").getAsString());
        JsonObject order = new JsonObject();
        order.addProperty("id", filed.get("referenceId").getAsString());
        order.addProperty("code", summary.get("gift").getAsBoolean() ? "GFT" + (1000 + sequence) : null);
        order.addProperty("status", "completed");
        order.addProperty("productId", product.get("id").getAsString());
        order.addProperty("productName", product.get("name").getAsString());
        order.addProperty("total", summary.get("total").getAsString());
        order.addProperty("mobileNumber", summary.get("mobileNumber").getAsString());
        order.addProperty("currentBalance", agent.balance.toPlainString());
        return order;
    }

    private JsonObject product(String id) throws WalletBackend.ApiError {
        for (JsonObject product : products) {
            if (product.get("id").getAsString().equals(id)) {
                return product;
            }
        }
        throw new WalletBackend.ApiError(404, "unknown_product", "This product is no longer sold.");
    }
}
