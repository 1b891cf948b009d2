package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the wallet backend's QR merchant payments: the merchants (static codes name one), the
 * payments merchants created (dynamic codes name one, amount included), and paying either.
 */
final class MerchantArea extends WalletBackend.Area {

    private final Map<String, String> merchantNames = new HashMap<>();
    /** Open payments by id: merchant and amount; a paid one is removed. */
    private final Map<String, JsonObject> payments = new HashMap<>();

    MerchantArea(WalletBackend backend) {
        super(backend, "merchant");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/merchant/payment");
    }

    @Override
    void load(JsonObject seed) {
        if (seed.has("merchants")) {
            for (Map.Entry<String, JsonElement> merchant : seed.getAsJsonObject("merchants").entrySet()) {
                merchantNames.put(merchant.getKey(), merchant.getValue().getAsJsonObject().get("name").getAsString());
            }
        }
        if (seed.has("payments")) {
            for (Map.Entry<String, JsonElement> payment : seed.getAsJsonObject("payments").entrySet()) {
                payments.put(payment.getKey(), payment.getValue().getAsJsonObject());
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/merchant/payment":
                backend.signedIn(exchange);
                String id = query(exchange, "id");
                return payment(id, openPayment(id));
            case "/v1/merchant/pay":
                return pay(backend.signedIn(exchange), body);
            default:
                return null;
        }
    }

    /**
     * Pays a dynamic code's payment (its own amount; it can be paid once) or a static code's merchant
     * the amount typed: the money leaves the payer's balance, and the activity is filed.
     */
    private JsonObject pay(WalletBackend.Account payer, JsonObject body) throws WalletBackend.ApiError {
        String paymentId = WalletBackend.optional(body, "paymentId");
        String merchantId;
        BigDecimal amount;
        if (paymentId != null) {
            JsonObject payment = openPayment(paymentId);
            merchantId = payment.get("merchantId").getAsString();
            amount = new BigDecimal(payment.get("amount").getAsString());
        } else {
            merchantId = WalletBackend.required(body, "merchantId", "merchant");
            try {
                amount = new BigDecimal(WalletBackend.required(body, "amount", "amount"));
            } catch (NumberFormatException e) {
                throw new WalletBackend.ApiError(400, "invalid_amount", "Enter a valid amount.");
            }
            if (amount.signum() <= 0) {
                throw new WalletBackend.ApiError(400, "invalid_amount", "Enter a valid amount.");
            }
        }
        String name = merchantName(merchantId);
        JsonObject paid = new JsonObject();
        paid.addProperty("type", "Pay QR");
        paid.addProperty("code", "P2M");
        JsonObject description = new JsonObject();
        description.addProperty("action", "Paid");
        description.addProperty("target", name);
        paid.add("description", description);
        paid.addProperty("merchant", name);
        JsonObject filed = backend.post(payer, amount, "QR", paid);
        if (paymentId != null) {
            payments.remove(paymentId);
        }

        JsonObject reply = new JsonObject();
        reply.addProperty("merchantId", merchantId);
        reply.addProperty("merchantName", name);
        reply.addProperty("paymentId", paymentId);
        reply.addProperty("amount", amount.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        reply.addProperty("currency", "PHP");
        reply.addProperty("referenceId", filed.get("referenceId").getAsString());
        reply.addProperty("updatedBalance", payer.balance.toPlainString());
        return reply;
    }

    private JsonObject payment(String id, JsonObject payment) throws WalletBackend.ApiError {
        String merchantId = payment.get("merchantId").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("merchantId", merchantId);
        reply.addProperty("merchantName", merchantName(merchantId));
        reply.addProperty("paymentId", id);
        reply.addProperty("amount", payment.get("amount").getAsString());
        reply.addProperty("currency", "PHP");
        return reply;
    }

    /** A payment that can still be paid; a paid one is closed. */
    private JsonObject openPayment(String id) throws WalletBackend.ApiError {
        JsonObject payment = id == null ? null : payments.get(id);
        if (payment == null) {
            throw new WalletBackend.ApiError(400, "payment_closed", "This payment was already made or does not exist.");
        }
        return payment;
    }

    private String merchantName(String merchantId) throws WalletBackend.ApiError {
        String name = merchantNames.get(merchantId);
        if (name == null) {
            throw new WalletBackend.ApiError(404, "merchant_not_found", "This QR code is not a merchant's.");
        }
        return name;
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
