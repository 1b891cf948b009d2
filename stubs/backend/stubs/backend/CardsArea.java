// Stand-in for the IxmeMex backend's card endpoints, part of WalletBackend: cards.json seeds the physical cards
// issued and not linked yet (number, expiry, CVV), the reasons to block a card, and each account's linked cards
// (a virtual card's expiry as days from today). Linking, PINs, blocking, the virtual card's activation and
// renewal change the cards kept per account.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CardsArea extends WalletBackend.Area {

    /** How long a virtual card is valid once issued or renewed. */
    static final int VIRTUAL_CARD_YEARS = 3;

    /** Physical cards issued and not linked yet, by number: {expiryMonth, expiryYear, cvv}. */
    private final Map<String, JsonObject> issued = new HashMap<>();
    private JsonArray reasons = new JsonArray();
    /** Each account's cards: {id, name, type, number, status, pin | cvv2, expiry}. */
    private final Map<String, List<JsonObject>> linked = new HashMap<>();
    private int sequence = 3000;

    CardsArea(WalletBackend backend) {
        super(backend, "cards");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/cards", "/v1/cards/block-reasons", "/v1/cards/virtual");
    }

    @Override
    void load(JsonObject seed) {
        if (seed.has("issued")) {
            for (JsonElement card : seed.getAsJsonArray("issued")) {
                issued.put(card.getAsJsonObject().get("number").getAsString(), card.getAsJsonObject());
            }
        }
        if (seed.has("reasons")) {
            reasons = seed.getAsJsonArray("reasons");
        }
        if (seed.has("linked")) {
            for (Map.Entry<String, JsonElement> account : seed.getAsJsonObject("linked").entrySet()) {
                List<JsonObject> cards = new ArrayList<>();
                for (JsonElement element : account.getValue().getAsJsonArray()) {
                    JsonObject card = element.getAsJsonObject().deepCopy();
                    if (card.has("expiresInDays")) {
                        card.addProperty("expiry", LocalDate.now().plusDays(card.remove("expiresInDays").getAsInt()).toString());
                    }
                    cards.add(card);
                }
                linked.put(account.getKey(), cards);
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/cards": return cards(backend.signedIn(exchange));
            case "/v1/cards/details": return masked(card(backend.signedIn(exchange), WalletBackend.required(body, "id", "card")));
            case "/v1/cards/physical/link": return link(backend.signedIn(exchange), body);
            case "/v1/cards/pin": return changePin(backend.signedIn(exchange), body);
            case "/v1/cards/block-reasons": return blockReasons();
            case "/v1/cards/block": return block(backend.signedIn(exchange), body);
            case "/v1/cards/virtual": return virtualCard(backend.signedIn(exchange));
            case "/v1/cards/virtual/activate": return activate(backend.signedIn(exchange));
            case "/v1/cards/virtual/renew": return renew(backend.signedIn(exchange));
            default: return null;
        }
    }

    private List<JsonObject> cardsOf(WalletBackend.Account account) {
        return linked.computeIfAbsent(account.mobileNumber, number -> new ArrayList<>());
    }

    private JsonObject card(WalletBackend.Account account, String id) throws WalletBackend.ApiError {
        for (JsonObject card : cardsOf(account)) {
            if (card.get("id").getAsString().equals(id)) {
                return card;
            }
        }
        throw new WalletBackend.ApiError(404, "card_not_found", "This card is not linked to your account.");
    }

    /** The card as the app lists it: all but the last four digits masked, and no secrets. */
    private static JsonObject masked(JsonObject card) {
        JsonObject reply = new JsonObject();
        for (String field : new String[] {"id", "name", "type", "status"}) {
            reply.add(field, card.get(field));
        }
        String number = card.get("number").getAsString();
        reply.addProperty("number", "•••• •••• •••• " + number.substring(number.length() - 4));
        return reply;
    }

    JsonObject cards(WalletBackend.Account account) {
        JsonArray cards = new JsonArray();
        for (JsonObject card : cardsOf(account)) {
            cards.add(masked(card));
        }
        JsonObject reply = new JsonObject();
        reply.add("cards", cards);
        return reply;
    }

    /** Links an issued card whose expiry and CVV match, with the PIN chosen; the reply says whether the account is verified. */
    private JsonObject link(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        String number = WalletBackend.required(body, "cardNumber", "card number");
        JsonObject card = issued.get(number);
        String year = WalletBackend.required(body, "expiryYear", "expiry year");
        if (card == null
                || !card.get("expiryMonth").getAsString().equals(WalletBackend.required(body, "expiryMonth", "expiry month"))
                || !card.get("expiryYear").getAsString().endsWith(year.length() == 2 ? year : year.substring(2))
                || !card.get("cvv").getAsString().equals(WalletBackend.required(body, "cvv", "CVV"))) {
            throw new WalletBackend.ApiError(400, "card_invalid", "We could not find a card with these details.");
        }
        String pin = WalletBackend.required(body, "pin", "PIN");
        if (!pin.matches("\\d{4}")) {
            throw new WalletBackend.ApiError(400, "pin_invalid", "Your PIN must have 4 digits.");
        }
        issued.remove(number);
        JsonObject linkedCard = new JsonObject();
        linkedCard.addProperty("id", "card-" + (++sequence));
        linkedCard.addProperty("name", "IxmeMex Card");
        linkedCard.addProperty("type", "physical");
        linkedCard.addProperty("number", number);
        linkedCard.addProperty("status", "active");
        linkedCard.addProperty("pin", pin);
        cardsOf(account).add(linkedCard);
        JsonObject reply = masked(linkedCard);
        reply.addProperty("kyc", account.verified);
        return reply;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", text);
        return reply;
    }

    /** A physical card's new PIN, once the account password is right. */
    private JsonObject changePin(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject card = card(account, WalletBackend.required(body, "id", "card"));
        if (!account.password.equals(WalletBackend.required(body, "password", "password"))) {
            throw new WalletBackend.ApiError(400, "wrong_password", "The password you entered is incorrect.");
        }
        String pin = WalletBackend.required(body, "pin", "PIN");
        if (!pin.matches("\\d{4}")) {
            throw new WalletBackend.ApiError(400, "pin_invalid", "Your PIN must have 4 digits.");
        }
        if ("blocked".equals(card.get("status").getAsString())) {
            throw new WalletBackend.ApiError(409, "card_blocked", "This card is blocked.");
        }
        card.addProperty("pin", pin);
        return message("Your card's PIN has been changed.");
    }

    private JsonObject blockReasons() {
        JsonObject reply = new JsonObject();
        reply.add("reasons", reasons.deepCopy());
        return reply;
    }

    /** Blocks the card for one of the listed reasons; a physical card's PIN confirms it (a virtual card has none). */
    private JsonObject block(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        JsonObject card = card(account, WalletBackend.required(body, "id", "card"));
        String reason = WalletBackend.required(body, "reason", "reason");
        boolean known = false;
        for (JsonElement listed : reasons) {
            known |= listed.getAsJsonObject().get("code").getAsString().equals(reason);
        }
        if (!known) {
            throw new WalletBackend.ApiError(400, "reason_invalid", "Please choose a reason.");
        }
        if (card.has("pin") && !card.get("pin").getAsString().equals(WalletBackend.optional(body, "pin"))) {
            throw new WalletBackend.ApiError(400, "wrong_pin", "The PIN you entered is incorrect.");
        }
        if ("blocked".equals(card.get("status").getAsString())) {
            throw new WalletBackend.ApiError(409, "card_blocked", "This card is already blocked.");
        }
        card.addProperty("status", "blocked");
        return message("Your card ending in " + card.get("number").getAsString().substring(12) + " has been blocked.");
    }

    private JsonObject virtual(WalletBackend.Account account) {
        for (JsonObject card : cardsOf(account)) {
            if ("virtual".equals(card.get("type").getAsString())) {
                return card;
            }
        }
        return null;
    }

    /** The virtual card in full, with the days left; an expired card says so in its status. */
    private JsonObject virtualCard(WalletBackend.Account account) {
        JsonObject card = virtual(account);
        if (card == null) {
            JsonObject none = new JsonObject();
            none.addProperty("status", "none");
            return none;
        }
        JsonObject reply = card.deepCopy();
        LocalDate expiry = LocalDate.parse(card.get("expiry").getAsString());
        long days = ChronoUnit.DAYS.between(LocalDate.now(), expiry);
        reply.remove("expiry");
        reply.addProperty("expiry", expiry.format(DateTimeFormatter.ofPattern("MM/yy")));
        reply.addProperty("daysBeforeExpiry", Math.max(0, days));
        if (days < 0 && "active".equals(card.get("status").getAsString())) {
            reply.addProperty("status", "expired");
        }
        reply.addProperty("holderName", account.firstName + " " + account.lastName);
        reply.addProperty("street", "1 Ayala Avenue");
        reply.addProperty("city", "Makati City");
        reply.addProperty("country", "Philippines");
        return reply;
    }

    /** Issues a virtual card to a verified account that has none. */
    private JsonObject activate(WalletBackend.Account account) throws WalletBackend.ApiError {
        if (!account.verified) {
            throw new WalletBackend.ApiError(403, "upgrade_required", "Upgrade your account to get a virtual card.");
        }
        if (virtual(account) != null) {
            throw new WalletBackend.ApiError(409, "card_exists", "You already have a virtual card.");
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "vcard-" + (++sequence));
        card.addProperty("name", "Virtual Card");
        card.addProperty("type", "virtual");
        card.addProperty("number", "4000" + (100000000000L + sequence));
        card.addProperty("status", "active");
        cardsOf(account).add(card);
        issue(card);
        return masked(card);
    }

    /** A new expiry and CVV2 for the account's virtual card. */
    private JsonObject renew(WalletBackend.Account account) throws WalletBackend.ApiError {
        JsonObject card = virtual(account);
        if (card == null) {
            throw new WalletBackend.ApiError(404, "card_not_found", "You have no virtual card.");
        }
        issue(card);
        return masked(card);
    }

    private void issue(JsonObject card) {
        card.addProperty("expiry", LocalDate.now().plusYears(VIRTUAL_CARD_YEARS).toString());
        card.addProperty("cvv2", String.valueOf(100 + (sequence * 37) % 900));
    }
}
