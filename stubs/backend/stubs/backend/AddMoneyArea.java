// Stand-in for the wallet backend's add money and online payment endpoints: the ways to add money
// (partners, 7-Eleven, cards, banks) and the account's incoming limit; saved cards; Western Union transfers found
// by MTCN and received into the wallet; cash-in codes and 7-Eleven
// references with their expiry, which the partner's counter pays in (POST /v1/partners/cash-in,
// as the partner's system would), crediting the wallet; and the online payment partner merchants of
// each category, in pages; pulls of money from a card or a bank, which the card issuer's 3-D Secure page
// or the bank's page (served here too, as the issuer's or bank's server would) approves or refuses,
// crediting the wallet. Seeded from stubs/backend/addmoney.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The add money and online payment endpoints, over the backend's accounts. */
final class AddMoneyArea extends WalletBackend.Area {

    private static final ZoneOffset MANILA = ZoneOffset.ofHours(8);

    /** A code or 7-Eleven reference the backend made: pending until the counter pays it in. */
    private static final class CashIn {
        final String id = UUID.randomUUID().toString();
        WalletBackend.Account account;
        JsonObject partner;
        String code;
        BigDecimal amount;
        BigDecimal fee;
        OffsetDateTime expiresAt;
        /** "pending", "paid" or "replaced" (a new code took its place). */
        String status = "pending";
    }

    private final SecureRandom random = new SecureRandom();
    /** The ways to add money, in the order the app lists them. */
    private final List<JsonObject> partners = new ArrayList<>();
    /** The most a basic and an upgraded account may add in a month. */
    private BigDecimal basicMonthlyLimit = BigDecimal.ZERO;
    private BigDecimal upgradedMonthlyLimit = BigDecimal.ZERO;
    private final Map<String, CashIn> cashIns = new HashMap<>();
    /** Each account's saved cards, by mobile number. */
    private final Map<String, List<JsonObject>> cards = new HashMap<>();
    /** Western Union transfers waiting for their receivers, by MTCN; "received" once credited. */
    private final Map<String, JsonObject> transfers = new LinkedHashMap<>();
    /** The partner merchants of each online payment category, in the order the app lists them. */
    private final Map<String, List<JsonObject>> onlinePartners = new LinkedHashMap<>();

    /** A pull of money from a card or a bank: "created", "pending" on its page, then "success" or "failed". */
    private static final class Pull {
        final String id = UUID.randomUUID().toString();
        WalletBackend.Account account;
        BigDecimal amount;
        BigDecimal fee;
        String fundSource;
        String scheme;
        String cardType;
        /** The new card to save once the pull goes through, or null. */
        JsonObject cardToSave;
        boolean declined;
        String referenceId;
        String status = "created";
    }

    /** The fees, limits and bank of the pulls, and the card numbers that issuers decline. */
    private JsonObject pullFunds = new JsonObject();
    private final Map<String, Pull> pulls = new HashMap<>();

    AddMoneyArea(WalletBackend backend) {
        super(backend, "addmoney");
    }

    @Override
    void load(JsonObject seed) {
        partners.clear();
        cashIns.clear();
        onlinePartners.clear();
        if (seed.has("partners")) {
            seed.getAsJsonArray("partners").forEach(p -> partners.add(p.getAsJsonObject()));
        }
        if (seed.has("monthlyLimit")) {
            JsonObject limit = seed.getAsJsonObject("monthlyLimit");
            basicMonthlyLimit = new BigDecimal(limit.get("basic").getAsString());
            upgradedMonthlyLimit = new BigDecimal(limit.get("upgraded").getAsString());
        }
        pulls.clear();
        pullFunds = seed.has("pullFunds") ? seed.getAsJsonObject("pullFunds") : new JsonObject();
        cards.clear();
        if (seed.has("cards")) {
            for (Map.Entry<String, JsonElement> owner : seed.getAsJsonObject("cards").entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                owner.getValue().getAsJsonArray().forEach(card -> list.add(card.getAsJsonObject()));
                cards.put(owner.getKey(), list);
            }
        }
        transfers.clear();
        if (seed.has("westernUnion")) {
            for (JsonElement transfer : seed.getAsJsonArray("westernUnion")) {
                JsonObject t = transfer.getAsJsonObject().deepCopy();
                t.addProperty("id", UUID.randomUUID().toString());
                transfers.put(t.get("mtcn").getAsString(), t);
            }
        }
        if (seed.has("onlinePartners")) {
            for (Map.Entry<String, JsonElement> category : seed.getAsJsonObject("onlinePartners").entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement partner : category.getValue().getAsJsonArray()) {
                    list.add(partner.getAsJsonObject());
                }
                onlinePartners.put(category.getKey(), list);
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/add-money/partners": return partners(backend.signedIn(exchange));
            case "/v1/add-money/codes": return createCode(backend.signedIn(exchange), body);
            case "/v1/add-money/codes/regenerate": return regenerate(backend.signedIn(exchange), body, "code");
            case "/v1/add-money/seven-eleven": return createPayId(backend.signedIn(exchange), body);
            case "/v1/add-money/seven-eleven/regenerate": return regenerate(backend.signedIn(exchange), body, "payId");
            case "/v1/add-money/seven-eleven/status": return payIdJson(owned(backend.signedIn(exchange), body));
            case "/v1/partners/cash-in": return payIn(body);
            case "/v1/add-money/cards": return cards(backend.signedIn(exchange));
            case "/v1/add-money/cards/delete": return deleteCard(backend.signedIn(exchange), body);
            case "/v1/add-money/western-union/lookup": return lookUp(backend.signedIn(exchange), body);
            case "/v1/add-money/western-union/receive": return receive(backend.signedIn(exchange), body);
            case "/v1/add-money/pull-funds": return createPull(backend.signedIn(exchange), body);
            case "/v1/add-money/pull-funds/execute": return executePull(backend.signedIn(exchange), body);
            // The issuer's or bank's page and its answer: the user's browser reaches them, not the app.
            case "/v1/add-money/pull-funds/page": return page(exchange.getRequestURI().getQuery());
            case "/v1/add-money/pull-funds/approve": return approve(body);
            case "/v1/online-payment/partners":
                backend.signedIn(exchange);
                return onlinePartners(body);
            default:
                return null;
        }
    }

    // ---- the ways to add money ------------------------------------------------------------------

    private JsonObject partners(WalletBackend.Account account) {
        JsonArray list = new JsonArray();
        for (JsonObject partner : partners) {
            JsonObject p = partner.deepCopy();
            // What only the backend needs stays with it.
            for (String internal : new String[] {"codeType", "fee", "validMinutes", "validSeconds"}) {
                p.remove(internal);
            }
            list.add(p);
        }
        JsonObject reply = new JsonObject();
        reply.add("partners", list);
        reply.addProperty("upgraded", account.verified);
        JsonObject limit = new JsonObject();
        limit.addProperty("header", "Your monthly add money limit");
        limit.addProperty("text", "You can still add PHP " + format(remainingLimit(account)) + " this month.");
        reply.add("limit", limit);
        return reply;
    }

    /** The account's monthly limit less what was paid in this month. */
    private BigDecimal remainingLimit(WalletBackend.Account account) {
        BigDecimal used = BigDecimal.ZERO;
        OffsetDateTime monthStart = OffsetDateTime.now(MANILA).withDayOfMonth(1).toLocalDate().atStartOfDay()
                .atOffset(MANILA);
        for (CashIn cashIn : cashIns.values()) {
            if (cashIn.account == account && "paid".equals(cashIn.status) && cashIn.expiresAt.isAfter(monthStart)) {
                used = used.add(cashIn.amount);
            }
        }
        BigDecimal limit = account.verified ? upgradedMonthlyLimit : basicMonthlyLimit;
        return limit.subtract(used).max(BigDecimal.ZERO);
    }

    private JsonObject partner(String id, String type) throws WalletBackend.ApiError {
        for (JsonObject partner : partners) {
            if (partner.get("id").getAsString().equals(id) && partner.get("type").getAsString().equals(type)) {
                return partner;
            }
        }
        throw new WalletBackend.ApiError(404, "partner_not_found", "This partner does not take cash-ins.");
    }

    // ---- codes and references -------------------------------------------------------------------

    /** A new code or reference of the amount at the partner, within the partner's and the account's limits. */
    private CashIn newCashIn(WalletBackend.Account account, JsonObject partner, String amountText)
            throws WalletBackend.ApiError {
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText).setScale(2, RoundingMode.UNNECESSARY);
        } catch (NumberFormatException | ArithmeticException e) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "Please enter a valid amount.");
        }
        BigDecimal min = new BigDecimal(partner.get("minAmount").getAsString());
        BigDecimal max = new BigDecimal(partner.get("maxAmount").getAsString());
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            throw new WalletBackend.ApiError(400, "invalid_amount",
                    "Please enter an amount from PHP " + format(min) + " to PHP " + format(max) + ".");
        }
        if (amount.compareTo(remainingLimit(account)) > 0) {
            throw new WalletBackend.ApiError(400, "limit_reached",
                    "This is more than you can still add this month (PHP " + format(remainingLimit(account)) + ").");
        }
        CashIn cashIn = new CashIn();
        cashIn.account = account;
        cashIn.partner = partner;
        cashIn.amount = amount;
        cashIn.fee = partner.has("fee") ? new BigDecimal(partner.get("fee").getAsString()) : BigDecimal.ZERO;
        renew(cashIn);
        cashIns.put(cashIn.id, cashIn);
        return cashIn;
    }

    /** A fresh code and expiry. */
    private void renew(CashIn cashIn) {
        boolean sevenEleven = "seven_eleven".equals(cashIn.partner.get("type").getAsString());
        StringBuilder code = new StringBuilder(sevenEleven ? "711" : "");
        while (code.length() < (sevenEleven ? 13 : 10)) {
            code.append(random.nextInt(10));
        }
        cashIn.code = code.toString();
        // A partner's codes last its validMinutes (an hour if it names none), or validSeconds where it says so.
        int seconds = cashIn.partner.has("validSeconds") ? cashIn.partner.get("validSeconds").getAsInt()
                : 60 * (cashIn.partner.has("validMinutes") ? cashIn.partner.get("validMinutes").getAsInt() : 60);
        cashIn.expiresAt = OffsetDateTime.now(MANILA).withNano(0).plusSeconds(seconds + 1);
    }

    private JsonObject createCode(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject partner = partner(WalletBackend.required(body, "partnerId", "partner"), "money_in");
        return codeJson(newCashIn(account, partner, WalletBackend.required(body, "amount", "amount")));
    }

    private JsonObject createPayId(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject partner = partner(WalletBackend.required(body, "partnerId", "partner"), "seven_eleven");
        return payIdJson(newCashIn(account, partner, WalletBackend.required(body, "amount", "amount")));
    }

    /** The account's pending code {@code id}. */
    private CashIn owned(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        CashIn cashIn = cashIns.get(WalletBackend.required(body, "id", "code"));
        if (cashIn == null || cashIn.account != account) {
            throw new WalletBackend.ApiError(404, "code_not_found", "We could not find this code.");
        }
        return cashIn;
    }

    /** A new code for the amount of the old one, which stops being valid. */
    private JsonObject regenerate(WalletBackend.Account account, JsonObject body, String kind)
            throws WalletBackend.ApiError {
        CashIn old = owned(account, body);
        if (!"pending".equals(old.status)) {
            throw new WalletBackend.ApiError(409, "code_used", "This code was already used.");
        }
        old.status = "replaced";
        CashIn cashIn = new CashIn();
        cashIn.account = account;
        cashIn.partner = old.partner;
        cashIn.amount = old.amount;
        cashIn.fee = old.fee;
        renew(cashIn);
        cashIns.put(cashIn.id, cashIn);
        return "payId".equals(kind) ? payIdJson(cashIn) : codeJson(cashIn);
    }

    /** The partner's counter takes the money for a pending, unexpired code: the wallet gets the amount less the fee. */
    private JsonObject payIn(JsonObject body) throws WalletBackend.ApiError {
        String code = WalletBackend.required(body, "code", "code");
        for (CashIn cashIn : cashIns.values()) {
            if (cashIn.code.equals(code) && "pending".equals(cashIn.status)) {
                if (cashIn.expiresAt.isBefore(OffsetDateTime.now(MANILA))) {
                    throw new WalletBackend.ApiError(410, "code_expired", "This code has expired.");
                }
                JsonObject activity = new JsonObject();
                activity.addProperty("type", "Add Money");
                activity.addProperty("code", "ADDMONEY");
                JsonObject description = new JsonObject();
                description.addProperty("action", "Added money at");
                description.addProperty("target", cashIn.partner.get("name").getAsString());
                activity.add("description", description);
                backend.post(cashIn.account, cashIn.amount.subtract(cashIn.fee).negate(), "CI", activity);
                cashIn.status = "paid";
                JsonObject reply = new JsonObject();
                reply.addProperty("status", cashIn.status);
                return reply;
            }
        }
        throw new WalletBackend.ApiError(404, "code_not_found", "There is no pending code " + code + ".");
    }

    private JsonObject codeJson(CashIn cashIn) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", cashIn.id);
        reply.addProperty("type", cashIn.partner.get("codeType").getAsString());
        reply.addProperty("code", cashIn.code);
        reply.addProperty("amount", format(cashIn.amount));
        reply.addProperty("fee", format(cashIn.fee));
        reply.addProperty("total", format(cashIn.amount.subtract(cashIn.fee)));
        reply.addProperty("expiresAt", cashIn.expiresAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        reply.addProperty("barcode", cashIn.partner.has("barcode") && cashIn.partner.get("barcode").getAsBoolean());
        reply.addProperty("padala", cashIn.partner.has("padala") && cashIn.partner.get("padala").getAsBoolean());
        return reply;
    }

    private JsonObject payIdJson(CashIn cashIn) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", cashIn.id);
        reply.addProperty("reference", cashIn.code);
        reply.addProperty("amount", format(cashIn.amount));
        reply.addProperty("fee", format(cashIn.fee));
        reply.addProperty("total", format(cashIn.amount.subtract(cashIn.fee)));
        reply.addProperty("expiresAt", cashIn.expiresAt.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        reply.addProperty("status", "pending".equals(cashIn.status) && cashIn.expiresAt.isBefore(OffsetDateTime.now(MANILA))
                ? "expired" : cashIn.status);
        return reply;
    }

    private static String format(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_EVEN).toPlainString();
    }

    // ---- saved cards ----------------------------------------------------------------------------

    private JsonObject cards(WalletBackend.Account account) {
        JsonArray list = new JsonArray();
        cards.getOrDefault(account.mobileNumber, List.of()).forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("cards", list);
        return reply;
    }

    private JsonObject deleteCard(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        String tokenId = WalletBackend.required(body, "id", "card");
        List<JsonObject> own = cards.getOrDefault(account.mobileNumber, new ArrayList<>());
        if (!own.removeIf(card -> card.get("tokenId").getAsString().equals(tokenId))) {
            throw new WalletBackend.ApiError(404, "card_not_found", "We could not find this card.");
        }
        return cards(account);
    }

    // ---- Western Union -------------------------------------------------------------------------

    /** The transfer to this account with the MTCN, while not yet received. */
    private JsonObject lookUp(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject transfer = transfers.get(WalletBackend.required(body, "mtcn", "MTCN"));
        if (transfer == null || !transfer.get("receiver").getAsString().equals(account.mobileNumber)) {
            throw new WalletBackend.ApiError(404, "mtcn_not_found", "We could not find a transfer to you with this MTCN.");
        }
        if (transfer.has("received")) {
            throw new WalletBackend.ApiError(409, "already_received", "This transfer was already received.");
        }
        return transferJson(transfer);
    }

    /** Credits the transfer to the wallet: the answer has the reference and the new balance. */
    private JsonObject receive(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        String id = WalletBackend.required(body, "id", "transfer");
        for (JsonObject transfer : transfers.values()) {
            if (transfer.get("id").getAsString().equals(id)
                    && transfer.get("receiver").getAsString().equals(account.mobileNumber)) {
                if (transfer.has("received")) {
                    throw new WalletBackend.ApiError(409, "already_received", "This transfer was already received.");
                }
                JsonObject activity = new JsonObject();
                activity.addProperty("type", "Add Money");
                activity.addProperty("code", "WESTERNUNION");
                JsonObject description = new JsonObject();
                description.addProperty("action", "Received Western Union from");
                description.addProperty("target", transfer.get("sender").getAsString());
                activity.add("description", description);
                JsonObject filed = backend.post(account, new BigDecimal(transfer.get("amount").getAsString()).negate(),
                        "WU", activity);
                transfer.addProperty("received", true);
                JsonObject reply = transferJson(transfer);
                reply.addProperty("referenceId", filed.get("referenceId").getAsString());
                reply.addProperty("balance", format(account.balance));
                return reply;
            }
        }
        throw new WalletBackend.ApiError(404, "mtcn_not_found", "We could not find this transfer.");
    }

    private static JsonObject transferJson(JsonObject transfer) {
        JsonObject reply = new JsonObject();
        for (String field : new String[] {"id", "mtcn", "sender", "amount"}) {
            reply.add(field, transfer.get(field));
        }
        return reply;
    }

    // ---- pulls from cards and banks ------------------------------------------------------------

    @Override
    java.util.Set<String> reads() {
        return java.util.Set.of("/v1/add-money/pull-funds/page");
    }

    /** A pull of the amount from a bank partner, a saved card or a new card, checked as its issuer would. */
    private JsonObject createPull(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        BigDecimal amount;
        try {
            amount = new BigDecimal(WalletBackend.required(body, "amount", "amount")).setScale(2, RoundingMode.UNNECESSARY);
        } catch (NumberFormatException | ArithmeticException e) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "Please enter a valid amount.");
        }
        BigDecimal min = new BigDecimal(pullFunds.get("minAmount").getAsString());
        BigDecimal max = new BigDecimal(pullFunds.get("maxAmount").getAsString());
        if (amount.compareTo(min) < 0 || amount.compareTo(max) > 0) {
            throw new WalletBackend.ApiError(400, "invalid_amount",
                    "Please enter an amount from PHP " + format(min) + " to PHP " + format(max) + ".");
        }
        Pull pull = new Pull();
        pull.account = account;
        pull.amount = amount;
        if (body.has("partnerId")) {
            // Only a bank that takes pulls: partner(...) refuses any other.
            partner(body.get("partnerId").getAsString(), "bank_pull");
            pull.fundSource = pullFunds.get("bankName").getAsString();
            pull.fee = new BigDecimal(pullFunds.get("bankFee").getAsString());
            // The bank has its own limit per pull, lower than the wallet's: above it, it refuses once confirmed.
            pull.declined = amount.compareTo(new BigDecimal(pullFunds.get("bankMaxAmount").getAsString())) > 0;
        } else if (body.has("tokenId")) {
            String tokenId = body.get("tokenId").getAsString();
            JsonObject card = cards.getOrDefault(account.mobileNumber, List.of()).stream()
                    .filter(c -> c.get("tokenId").getAsString().equals(tokenId)).findFirst()
                    .orElseThrow(() -> new WalletBackend.ApiError(404, "card_not_found", "We could not find this card."));
            pull.scheme = card.get("scheme").getAsString();
            pull.fundSource = schemeName(pull.scheme) + " " + card.get("maskedNumber").getAsString();
            pull.cardType = "visa".equals(pull.scheme) ? "debit" : "credit";
            pull.fee = new BigDecimal(pullFunds.get("cardFee").getAsString());
        } else {
            String number = WalletBackend.required(body, "cardNumber", "card number");
            if (!luhn(number)) {
                throw new WalletBackend.ApiError(400, "invalid_card", "Please check your card number.");
            }
            int month = Integer.parseInt(WalletBackend.required(body, "expiryMonth", "expiry month"));
            int year = Integer.parseInt(WalletBackend.required(body, "expiryYear", "expiry year"));
            OffsetDateTime now = OffsetDateTime.now(MANILA);
            if (month < 1 || month > 12 || year < now.getYear() || (year == now.getYear() && month < now.getMonthValue())) {
                throw new WalletBackend.ApiError(400, "card_expired", "This card has expired.");
            }
            if (!WalletBackend.required(body, "cvv", "CVV").matches("\\d{3,4}")) {
                throw new WalletBackend.ApiError(400, "invalid_cvv", "Please check your card's CVV.");
            }
            pull.scheme = number.startsWith("4") ? "visa" : number.matches("^(5[1-5]|2[2-7]).*") ? "mastercard" : "card";
            String masked = "•••• " + number.substring(number.length() - 4);
            pull.fundSource = schemeName(pull.scheme) + " " + masked;
            pull.cardType = "visa".equals(pull.scheme) ? "debit" : "credit";
            pull.fee = new BigDecimal(pullFunds.get("cardFee").getAsString());
            for (JsonElement declined : pullFunds.getAsJsonArray("declinedCards")) {
                pull.declined |= declined.getAsString().equals(number);
            }
            if (body.has("saveCard") && body.get("saveCard").getAsBoolean()) {
                pull.cardToSave = new JsonObject();
                pull.cardToSave.addProperty("tokenId", "tok-" + UUID.randomUUID().toString().substring(0, 8));
                pull.cardToSave.addProperty("name", schemeName(pull.scheme) + " " + number.substring(number.length() - 4));
                pull.cardToSave.addProperty("maskedNumber", masked);
                pull.cardToSave.addProperty("scheme", pull.scheme);
            }
        }
        pulls.put(pull.id, pull);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", pull.id);
        reply.addProperty("amount", format(pull.amount));
        reply.addProperty("fee", format(pull.fee));
        reply.addProperty("total", format(pull.amount.add(pull.fee)));
        reply.addProperty("currency", "PHP");
        reply.addProperty("fundSource", pull.fundSource);
        reply.addProperty("scheme", pull.scheme);
        return reply;
    }

    /** The user confirmed: a declined card or a pull over the bank's limit fails at once, any other waits on its page. */
    private JsonObject executePull(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        Pull pull = pulls.get(WalletBackend.required(body, "id", "pull"));
        if (pull == null || pull.account != account) {
            throw new WalletBackend.ApiError(404, "pull_not_found", "We could not find this transaction.");
        }
        if (!"created".equals(pull.status)) {
            throw new WalletBackend.ApiError(409, "pull_used", "This transaction was already confirmed.");
        }
        pull.status = pull.declined ? "failed" : "pending";
        pull.referenceId = "PF-" + (100000 + random.nextInt(900000));
        return pullJson(pull);
    }

    /** The issuer's or bank's page: what the user approves there. */
    private JsonObject page(String query) throws WalletBackend.ApiError {
        Pull pull = query != null && query.startsWith("id=") ? pulls.get(query.substring(3).split("&")[0]) : null;
        if (pull == null || !"pending".equals(pull.status)) {
            throw new WalletBackend.ApiError(404, "pull_not_found", "There is no payment to approve here.");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", pull.id);
        reply.addProperty("merchant", "Wallet top-up");
        reply.addProperty("amount", format(pull.amount.add(pull.fee)));
        reply.addProperty("fundSource", pull.fundSource);
        reply.addProperty("approve", "POST /v1/add-money/pull-funds/approve {id, approve}");
        return reply;
    }

    /**
     * The user approves (the wallet gets the amount, a new card is saved) or refuses on the page,
     * which then goes to the pull's success or failure address.
     */
    private JsonObject approve(JsonObject body) throws WalletBackend.ApiError {
        Pull pull = pulls.get(WalletBackend.required(body, "id", "pull"));
        if (pull == null || !"pending".equals(pull.status)) {
            throw new WalletBackend.ApiError(404, "pull_not_found", "There is no payment to approve here.");
        }
        boolean approved = body.has("approve") && body.get("approve").getAsBoolean();
        if (approved) {
            JsonObject activity = new JsonObject();
            activity.addProperty("type", "Add Money");
            activity.addProperty("code", "ADDMONEY");
            JsonObject description = new JsonObject();
            description.addProperty("action", "Added money from");
            description.addProperty("target", pull.fundSource);
            activity.add("description", description);
            backend.post(pull.account, pull.amount.negate(), "PF", activity);
            if (pull.cardToSave != null) {
                cards.computeIfAbsent(pull.account.mobileNumber, n -> new ArrayList<>()).add(pull.cardToSave);
            }
        }
        pull.status = approved ? "success" : "failed";
        JsonObject reply = new JsonObject();
        reply.addProperty("redirectUrl", redirect(pull, approved ? "success" : "failure"));
        return reply;
    }

    private JsonObject pullJson(Pull pull) {
        JsonObject reply = new JsonObject();
        reply.addProperty("id", pull.id);
        reply.addProperty("referenceId", pull.referenceId);
        reply.addProperty("amount", format(pull.amount));
        reply.addProperty("fee", format(pull.fee));
        reply.addProperty("currency", "PHP");
        reply.addProperty("status", pull.status);
        reply.addProperty("fundSource", pull.fundSource);
        reply.addProperty("cardType", pull.cardType);
        if ("pending".equals(pull.status)) {
            reply.addProperty("pageUrl", backend.url() + "v1/add-money/pull-funds/page?id=" + pull.id);
            JsonObject urls = new JsonObject();
            urls.addProperty("successUrl", redirect(pull, "success"));
            urls.addProperty("failureUrl", redirect(pull, "failure"));
            urls.addProperty("cancelUrl", redirect(pull, "cancel"));
            reply.add("redirectUrls", urls);
        }
        return reply;
    }

    /** Where the page sends the browser back: the wallet's own addresses, which the app watches for. */
    private static String redirect(Pull pull, String outcome) {
        return "https://pay.wallet.example/add-money/" + outcome + "?id=" + pull.id;
    }

    private static String schemeName(String scheme) {
        return "visa".equals(scheme) ? "Visa" : "mastercard".equals(scheme) ? "Mastercard" : "Card";
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    // ---- online payment -------------------------------------------------------------------------

    /** Page {@code page} of {@code size} partners of the category (all of them for size 0). */
    private JsonObject onlinePartners(JsonObject body) throws WalletBackend.ApiError {
        String category = WalletBackend.required(body, "category", "category");
        List<JsonObject> list = onlinePartners.getOrDefault(category, List.of());
        int page = body.has("page") ? body.get("page").getAsInt() : 0;
        int size = body.has("size") ? body.get("size").getAsInt() : 0;
        int from = size == 0 ? 0 : Math.min(list.size(), page * size);
        int to = size == 0 ? list.size() : Math.min(list.size(), from + size);
        JsonArray partnersJson = new JsonArray();
        list.subList(from, to).forEach(partnersJson::add);
        JsonObject reply = new JsonObject();
        reply.add("partners", partnersJson);
        reply.addProperty("hasMore", to < list.size());
        return reply;
    }
}
