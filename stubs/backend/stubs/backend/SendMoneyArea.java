package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * Stands in for the wallet backend's send-money endpoints: the recipient lookup, the SMS code that
 * confirms a transfer, and the transfer itself (wallet to wallet, or out to a Smart Money account).
 */
final class SendMoneyArea extends WalletBackend.Area {

    SendMoneyArea(WalletBackend backend) {
        super(backend, "sendmoney");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/send-money/recipient");
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/send-money/recipient":
                backend.signedIn(exchange);
                return recipient(walletOf(query(exchange, "mobileNumber")));
            case "/v1/send-money/otp":
                return requestOtp(backend.signedIn(exchange), body);
            case "/v1/send-money":
                return send(backend.signedIn(exchange), body);
            default:
                return null;
        }
    }

    private JsonObject recipient(WalletBackend.Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("name", account.firstName + " " + account.lastName);
        reply.addProperty("mobileNumber", account.mobileNumber);
        return reply;
    }

    /** Checks the transfer as the send would, then "sends" the code that confirms it to the sender. */
    private JsonObject requestOtp(WalletBackend.Account sender, JsonObject body) throws WalletBackend.ApiError {
        check(sender, body);
        JsonObject reply = new JsonObject();
        reply.addProperty("otpId", backend.newOtp(WalletBackend.Purpose.PAYMENT, sender.mobileNumber, null).id);
        return reply;
    }

    /**
     * Moves the amount: out of the sender's balance and, for a wallet, into the recipient's. A body with
     * an otpId is a transfer confirmed by SMS: its code is checked before any money moves.
     */
    private JsonObject send(WalletBackend.Account sender, JsonObject body) throws WalletBackend.ApiError {
        if (WalletBackend.optional(body, "otpId") != null) {
            WalletBackend.Otp otp = backend.checkOtp(body, WalletBackend.Purpose.PAYMENT);
            if (!otp.mobileNumber.equals(sender.mobileNumber)) {
                throw new WalletBackend.ApiError(400, "invalid_otp", "The code you entered is incorrect.");
            }
        }
        BigDecimal amount = check(sender, body);
        String number = WalletBackend.required(body, "recipient", "recipient");
        boolean wallet = !"smart_money".equals(WalletBackend.optional(body, "accountType"));
        String message = WalletBackend.optional(body, "message");
        WalletBackend.Account recipient = wallet ? walletOf(number) : null;
        String recipientName = recipient != null ? recipient.firstName + " " + recipient.lastName : number;

        JsonObject sent = new JsonObject();
        sent.addProperty("type", "Send Money");
        sent.addProperty("code", "SENDMONEY");
        sent.add("description", description("Sent money to", number));
        sent.addProperty("recipient", recipientName);
        sent.addProperty("fundSource", "wallet");
        if (message != null) {
            sent.addProperty("message", message);
        }
        JsonObject filed = backend.post(sender, amount, "SM", sent);
        if (recipient != null) {
            JsonObject received = new JsonObject();
            received.addProperty("type", "Receive Money");
            received.addProperty("code", "RECEIVEMONEY");
            received.add("description", description("Received money from", sender.mobileNumber));
            received.addProperty("sender", sender.firstName + " " + sender.lastName);
            if (message != null) {
                received.addProperty("message", message);
            }
            backend.post(recipient, amount.negate(), "SM", received);
        }

        JsonObject reply = new JsonObject();
        reply.addProperty("recipient", number);
        reply.addProperty("recipientName", recipientName);
        reply.addProperty("accountType", wallet ? "wallet" : "smart_money");
        reply.addProperty("amount", amount.toPlainString());
        reply.addProperty("message", message);
        reply.addProperty("fee", "0.00");
        reply.addProperty("referenceId", filed.get("referenceId").getAsString());
        reply.addProperty("updatedBalance", sender.balance.toPlainString());
        reply.addProperty("date", filed.get("date").getAsString());
        return reply;
    }

    /** The transfer's amount, once the recipient, the amount and the sender's balance allow it. */
    private BigDecimal check(WalletBackend.Account sender, JsonObject body) throws WalletBackend.ApiError {
        String number = WalletBackend.required(body, "recipient", "recipient");
        if (number.equals(sender.mobileNumber)) {
            throw new WalletBackend.ApiError(400, "invalid_recipient", "You cannot send money to yourself.");
        }
        if (!"smart_money".equals(WalletBackend.optional(body, "accountType"))) {
            walletOf(number);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(WalletBackend.required(body, "amount", "amount"));
        } catch (NumberFormatException e) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "Please enter a valid amount.");
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "Please enter a valid amount.");
        }
        if (sender.balance.compareTo(amount) < 0) {
            throw new WalletBackend.ApiError(400, "insufficient_balance",
                    "You do not have enough balance for this transaction.");
        }
        return amount.setScale(2, RoundingMode.UNNECESSARY);
    }

    private WalletBackend.Account walletOf(String number) throws WalletBackend.ApiError {
        WalletBackend.Account account = number != null ? backend.accounts.get(number) : null;
        if (account == null) {
            throw new WalletBackend.ApiError(404, "recipient_not_found", "This number has no IxmeMex wallet.");
        }
        return account;
    }

    private static JsonObject description(String action, String target) {
        JsonObject description = new JsonObject();
        description.addProperty("action", action);
        description.addProperty("target", target);
        return description;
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
