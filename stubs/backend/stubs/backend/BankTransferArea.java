package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the wallet backend's bank transfers: the banks a transfer can go to, the accounts
 * each bank holds (for the check of the recipient's name) and transfers out of the wallet, which
 * debit the amount plus the bank's fee. Seeded from banktransfer.json.
 */
final class BankTransferArea extends WalletBackend.Area {

    /** The banks by code, as listed: code, name, fullName and fee. */
    private final Map<String, JsonObject> banks = new LinkedHashMap<>();
    /** The account holders' names by "bank code/account number". */
    private final Map<String, String> holders = new LinkedHashMap<>();

    BankTransferArea(WalletBackend backend) {
        super(backend, "banktransfer");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/banks");
    }

    @Override
    void load(JsonObject seed) {
        banks.clear();
        holders.clear();
        if (seed.has("banks")) {
            for (JsonElement e : seed.getAsJsonArray("banks")) {
                banks.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
            }
        }
        if (seed.has("accounts")) {
            for (JsonElement e : seed.getAsJsonArray("accounts")) {
                JsonObject o = e.getAsJsonObject();
                holders.put(o.get("bank").getAsString() + "/" + o.get("accountNumber").getAsString(),
                        o.get("name").getAsString());
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/banks": return banks(backend.signedIn(exchange));
            case "/v1/bank-transfers": return transfer(backend.signedIn(exchange), body);
            default: return null;
        }
    }

    private JsonObject banks(WalletBackend.Account account) {
        JsonArray list = new JsonArray();
        for (JsonObject bank : banks.values()) {
            JsonObject item = new JsonObject();
            item.addProperty("code", bank.get("code").getAsString());
            item.addProperty("name", bank.get("name").getAsString());
            item.addProperty("fullName", bank.get("fullName").getAsString());
            item.addProperty("fee", bank.get("fee").getAsString());
            list.add(item);
        }
        JsonObject reply = new JsonObject();
        reply.add("banks", list);
        return reply;
    }

    /**
     * Sends the amount to the bank account. With "checkName" the recipient's names must be the
     * holder's, else nothing moves and the answer carries the bank's message ("copMessage").
     */
    private JsonObject transfer(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject bank = banks.get(WalletBackend.required(body, "bankCode", "bank"));
        if (bank == null) {
            throw new WalletBackend.ApiError(400, "unknown_bank", "Please choose a bank from the list.");
        }
        String accountNumber = WalletBackend.required(body, "accountNumber", "account number").trim();
        String firstName = WalletBackend.required(body, "firstName", "first name").trim();
        String middleName = WalletBackend.optional(body, "middleName");
        String lastName = WalletBackend.required(body, "lastName", "last name").trim();
        BigDecimal amount;
        try {
            amount = new BigDecimal(WalletBackend.required(body, "amount", "amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "Please enter a valid amount.");
        }
        String holder = holders.get(bank.get("code").getAsString() + "/" + accountNumber);
        if (holder == null) {
            throw new WalletBackend.ApiError(400, "account_not_found",
                    bank.get("name").getAsString() + " has no account " + accountNumber + ".");
        }
        String name = firstName + (middleName != null ? " " + middleName.trim() : "") + " " + lastName;
        JsonElement checkName = body.get("checkName");
        if (checkName != null && checkName.getAsBoolean() && !sameName(name, holder)) {
            JsonObject reply = new JsonObject();
            reply.addProperty("copMessage", "The name you entered does not match the name on this "
                    + bank.get("name").getAsString() + " account. Please check the recipient's name.");
            return reply;
        }
        BigDecimal fee = new BigDecimal(bank.get("fee").getAsString());
        JsonObject description = new JsonObject();
        description.addProperty("action", "Sent to bank");
        description.addProperty("target", bank.get("name").getAsString() + " " + accountNumber);
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "Bank Transfer");
        activity.addProperty("code", "BANKTRANSFER");
        activity.add("description", description);
        activity.addProperty("recipient", name);
        activity.addProperty("fundSource", "wallet");
        JsonObject filed = backend.post(account, amount.add(fee), "BT", activity);

        JsonObject transfer = new JsonObject();
        transfer.addProperty("bankCode", bank.get("code").getAsString());
        transfer.addProperty("bankName", bank.get("name").getAsString());
        transfer.addProperty("accountNumber", accountNumber);
        transfer.addProperty("firstName", firstName);
        transfer.addProperty("middleName", middleName);
        transfer.addProperty("lastName", lastName);
        transfer.addProperty("recipientMobileNumber", WalletBackend.optional(body, "recipientMobileNumber"));
        transfer.addProperty("purpose", WalletBackend.optional(body, "purpose"));
        transfer.addProperty("amount", amount.setScale(2).toPlainString());
        transfer.addProperty("fee", fee.setScale(2).toPlainString());
        transfer.addProperty("referenceId", filed.get("referenceId").getAsString());
        transfer.addProperty("updatedBalance", account.balance.toPlainString());
        JsonObject reply = new JsonObject();
        reply.add("transfer", transfer);
        return reply;
    }

    /** Names match whatever their case and spacing. */
    private static boolean sameName(String a, String b) {
        return a.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT)
                .equals(b.trim().replaceAll("\\s+", " ").toLowerCase(Locale.ROOT));
    }
}
