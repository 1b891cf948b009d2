// Stand-in for the IxmeMex backend's pay bills endpoints, part of WalletBackend: the biller categories, the
// billers with the form fields each asks for (bills.json), the check and pricing of a payment, and the payment,
// which debits the balance through WalletBackend.post and files it in the account's activity.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class BillsArea extends WalletBackend.Area {

    private JsonArray categories = new JsonArray();
    private JsonArray billers = new JsonArray();
    /** Priced payments not paid yet, by id. */
    private final Map<String, JsonObject> pending = new HashMap<>();
    private int sequence;

    BillsArea(WalletBackend backend) {
        super(backend, "bills");
    }

    @Override
    void load(JsonObject seed) {
        categories = seed.has("categories") ? seed.getAsJsonArray("categories") : new JsonArray();
        billers = seed.has("billers") ? seed.getAsJsonArray("billers") : new JsonArray();
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/bills/categories": backend.signedIn(exchange); return categories();
            case "/v1/bills/billers": backend.signedIn(exchange); return billers(body);
            case "/v1/bills/biller": backend.signedIn(exchange); return biller(WalletBackend.required(body, "billerId", "biller")).deepCopy();
            case "/v1/bills/validate": return validate(backend.signedIn(exchange), body);
            case "/v1/bills/pay": return pay(backend.signedIn(exchange), body);
            default: return null;
        }
    }

    private JsonObject categories() {
        JsonObject reply = new JsonObject();
        reply.add("categories", categories.deepCopy());
        return reply;
    }

    /** The billers of a category, or those whose name holds the query, or all; without their form fields. */
    private JsonObject billers(JsonObject body) {
        String category = WalletBackend.optional(body, "category");
        String query = WalletBackend.optional(body, "query");
        JsonArray list = new JsonArray();
        for (JsonElement element : billers) {
            JsonObject b = element.getAsJsonObject();
            // A hidden biller (a lender) is paid only from its own flow, never picked from the lists.
            if (b.has("hidden") && b.get("hidden").getAsBoolean()) {
                continue;
            }
            if ((category == null || category.equals(b.get("category").getAsString()))
                    && (query == null || b.get("name").getAsString().toLowerCase(Locale.ROOT)
                    .contains(query.trim().toLowerCase(Locale.ROOT)))) {
                JsonObject o = new JsonObject();
                for (String key : new String[] {"id", "name", "logo", "category"}) {
                    o.add(key, b.get(key));
                }
                o.addProperty("tax", b.has("tax") && b.get("tax").getAsBoolean());
                list.add(o);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("billers", list);
        return reply;
    }

    private JsonObject biller(String id) throws WalletBackend.ApiError {
        for (JsonElement element : billers) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new WalletBackend.ApiError(404, "unknown_biller", "This biller is no longer available.");
    }

    /**
     * Checks a payment against the biller's rules (account number, amount up to the biller's limit, every
     * field filled, the tax form's codes) and prices it: the amount plus the biller's fee. Kept by id until paid.
     */
    private JsonObject validate(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject biller = biller(WalletBackend.required(body, "billerId", "biller"));
        String label = biller.get("accountLabel").getAsString();
        String accountNumber = WalletBackend.required(body, "accountNumber", label).trim();
        if (!accountNumber.matches(biller.get("accountPattern").getAsString())) {
            throw new WalletBackend.ApiError(400, "invalid_account_number", "The " + label + " you entered is invalid.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(WalletBackend.required(body, "amount", "amount").replace(",", "")).setScale(2, RoundingMode.HALF_EVEN);
        } catch (NumberFormatException e) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "Please enter a valid amount.");
        }
        BigDecimal max = new BigDecimal(biller.get("maxAmount").getAsString());
        if (amount.signum() <= 0 || amount.compareTo(max) > 0) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "You can pay up to PHP " + max.toPlainString() + " to " + biller.get("name").getAsString() + ".");
        }
        JsonObject fields = body.has("fields") && body.get("fields").isJsonObject() ? body.getAsJsonObject("fields") : new JsonObject();
        for (JsonElement f : biller.getAsJsonArray("fields")) {
            JsonObject field = f.getAsJsonObject();
            if (WalletBackend.optional(fields, field.get("key").getAsString()) == null) {
                throw new WalletBackend.ApiError(400, "missing_field", "Please enter your " + field.get("label").getAsString() + ".");
            }
        }
        if (biller.has("taxTypes")) {
            checkTaxForm(biller, fields);
        }
        BigDecimal fee = new BigDecimal(biller.get("fee").getAsString());
        JsonObject t = new JsonObject();
        t.addProperty("id", "BT-" + (100000 + ++sequence));
        t.addProperty("billerId", biller.get("id").getAsString());
        t.addProperty("billerName", biller.get("name").getAsString());
        t.addProperty("logo", biller.get("logo").getAsString());
        t.addProperty("tax", biller.has("tax") && biller.get("tax").getAsBoolean());
        t.addProperty("accountLabel", label);
        t.addProperty("accountNumber", accountNumber);
        t.addProperty("amount", amount.toPlainString());
        t.addProperty("fee", fee.setScale(2, RoundingMode.UNNECESSARY).toPlainString());
        t.addProperty("total", amount.add(fee).toPlainString());
        t.addProperty("currency", "PHP");
        t.add("fields", fields.deepCopy());
        pending.put(t.get("id").getAsString(), t);
        return t.deepCopy();
    }

    /** A tax payment names a tax type and one of its forms and series, one of the biller's RDOs and a 5-digit branch code. */
    private static void checkTaxForm(JsonObject biller, JsonObject fields) throws WalletBackend.ApiError {
        JsonObject taxTypes = biller.getAsJsonObject("taxTypes");
        String type = WalletBackend.required(fields, "tax_type", "tax type");
        String form = WalletBackend.required(fields, "form_type", "form type");
        String series = WalletBackend.required(fields, "form_series", "form series");
        if (!taxTypes.has(type) || !taxTypes.getAsJsonObject(type).getAsJsonObject("forms").has(form)
                || !taxTypes.getAsJsonObject(type).getAsJsonObject("forms").getAsJsonArray(form).toString().contains("\"" + series + "\"")) {
            throw new WalletBackend.ApiError(400, "invalid_tax_form", "Please choose a form of this tax type.");
        }
        if (!biller.getAsJsonArray("rdoCodes").toString().contains("\"" + WalletBackend.required(fields, "rdo_code", "RDO code") + "\"")) {
            throw new WalletBackend.ApiError(400, "invalid_rdo_code", "Please choose one of the RDO codes.");
        }
        if (!WalletBackend.required(fields, "branch_code", "branch code").matches("\\d{5}")) {
            throw new WalletBackend.ApiError(400, "invalid_branch_code", "The branch code has 5 digits.");
        }
    }

    /** Pays a priced payment: its total leaves the balance; the answer is the receipt, with the new balance. */
    private JsonObject pay(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject t = pending.get(WalletBackend.required(body, "transactionId", "payment"));
        if (t == null) {
            throw new WalletBackend.ApiError(400, "unknown_transaction", "This payment has expired. Please start again.");
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "bills");
        activity.addProperty("code", "BILLS_PAYMENT");
        activity.addProperty("description", t.get("billerName").getAsString());
        JsonObject filed = backend.post(account, new BigDecimal(t.get("total").getAsString()), "BP", activity);
        pending.remove(t.get("id").getAsString());
        JsonObject receipt = t.deepCopy();
        receipt.addProperty("referenceId", filed.get("referenceId").getAsString());
        receipt.addProperty("status", "posted");
        receipt.addProperty("date", OffsetDateTime.now(ZoneOffset.ofHours(8)).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        receipt.addProperty("balance", account.balance.toPlainString());
        return receipt;
    }
}
