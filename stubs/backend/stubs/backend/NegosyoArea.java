// Stand-in for the IxmeMex backend's negosyo (agent) endpoints, part of WalletBackend: negosyo.json seeds the
// agent accounts (an account of the main kind, tagged "agent", plus what the agent menu needs: the customer id,
// the account status and which features the agent may use) and their activities.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class NegosyoArea extends WalletBackend.Area {

    /** Per agent mobile number: {customerId, status, helpCenter, bankTransferLocked, details}. */
    private final Map<String, JsonObject> agents = new HashMap<>();
    /** Customers' add-money codes not used yet: {mobileNumber, amount}, by code. */
    private final Map<String, JsonObject> topUpCodes = new HashMap<>();
    /** Top-ups looked up and not sent yet, by token: {code, agent}. */
    private final Map<String, JsonObject> topUps = new HashMap<>();
    /** Registered padala customers, by mobile number: {id, firstName, middleName, lastName, birthDate, address}. */
    private final Map<String, JsonObject> customers = new HashMap<>();
    /** The number each customer SMS code request went to, by request id. */
    private final Map<String, String> codeNumbers = new HashMap<>();
    /** Remittances to pay out, by reference: {mobileNumber, lastName, amount}; paid ones are removed. */
    private final Map<String, JsonObject> remittances = new HashMap<>();
    /** The remittance each claim's SMS code request is for, by request id. */
    private final Map<String, String> codeClaims = new HashMap<>();
    /** Padala transfers quoted and not sent yet, by token. */
    private final Map<String, JsonObject> quotes = new HashMap<>();
    /** The most one padala may send. */
    static final BigDecimal PADALA_MAX = new BigDecimal("10000.00");
    /** The fee an agent pays per top-up. */
    static final BigDecimal TOP_UP_FEE = new BigDecimal("5.00");

    NegosyoArea(WalletBackend backend) {
        super(backend, "negosyo");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/negosyo/agent");
    }

    @Override
    void load(JsonObject seed) {
        if (seed.has("customers")) {
            for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("customers").entrySet()) {
                customers.put(customer.getKey(), customer.getValue().getAsJsonObject());
            }
        }
        if (seed.has("remittances")) {
            for (Map.Entry<String, JsonElement> remittance : seed.getAsJsonObject("remittances").entrySet()) {
                remittances.put(remittance.getKey(), remittance.getValue().getAsJsonObject());
            }
        }
        if (seed.has("topUpCodes")) {
            for (Map.Entry<String, JsonElement> code : seed.getAsJsonObject("topUpCodes").entrySet()) {
                topUpCodes.put(code.getKey(), code.getValue().getAsJsonObject());
            }
        }
        if (!seed.has("agents")) {
            return;
        }
        for (JsonElement element : seed.getAsJsonArray("agents")) {
            JsonObject o = element.getAsJsonObject();
            WalletBackend.Account account = new WalletBackend.Account();
            account.mobileNumber = o.get("mobileNumber").getAsString();
            account.password = o.get("password").getAsString();
            account.firstName = o.get("firstName").getAsString();
            account.lastName = o.get("lastName").getAsString();
            account.balance = new BigDecimal(o.get("balance").getAsString()).setScale(2, RoundingMode.UNNECESSARY);
            account.inviteCode = o.get("inviteCode").getAsString();
            account.verified = true;
            account.accountType = "agent";
            if (o.has("activities")) {
                for (JsonElement activity : o.getAsJsonArray("activities")) {
                    JsonObject filed = activity.getAsJsonObject().deepCopy();
                    filed.addProperty("read", false);
                    filed.addProperty("dismissed", false);
                    account.activities.add(filed);
                }
            }
            backend.accounts.put(account.mobileNumber, account);
            agents.put(account.mobileNumber, o.getAsJsonObject("agent"));
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/negosyo/agent": return agent(backend.signedIn(exchange));
            case "/v1/negosyo/top-up/lookup": return lookUpTopUp(agentOf(exchange), body);
            case "/v1/negosyo/top-up": return sendTopUp(agentOf(exchange), body);
            case "/v1/negosyo/padala/customer": return padalaCustomer(agentOf(exchange), body);
            case "/v1/negosyo/padala/customer/register": return registerCustomer(agentOf(exchange), body);
            case "/v1/negosyo/padala/otp/verify": return verifyCustomerOtp(agentOf(exchange), body);
            case "/v1/negosyo/claim/customer": return claimCustomer(agentOf(exchange), body);
            case "/v1/negosyo/padala/otp/resend": return resendCustomerOtp(agentOf(exchange), body);
            case "/v1/negosyo/padala/quote": return quotePadala(agentOf(exchange), body);
            case "/v1/negosyo/padala": return sendPadala(agentOf(exchange), body);
            default: return null;
        }
    }

    /** The signed-in agent's account as the agent menu shows it; other accounts are no agents. */
    private JsonObject agent(WalletBackend.Account account) throws WalletBackend.ApiError {
        JsonObject agent = agents.get(account.mobileNumber);
        if (agent == null) {
            throw new WalletBackend.ApiError(403, "not_agent", "This account is not a negosyo agent.");
        }
        JsonObject reply = agent.deepCopy();
        reply.addProperty("mobileNumber", account.mobileNumber);
        reply.addProperty("name", account.firstName + " " + account.lastName);
        return reply;
    }

    /** The signed-in account, which must be an agent's. */
    private WalletBackend.Account agentOf(HttpExchange exchange) throws WalletBackend.ApiError {
        WalletBackend.Account account = backend.signedIn(exchange);
        if (!agents.containsKey(account.mobileNumber)) {
            throw new WalletBackend.ApiError(403, "not_agent", "This account is not a negosyo agent.");
        }
        return account;
    }

    /**
     * What a customer's add-money code tops up. A code of a number that has no wallet here belongs to
     * a wallet agents cannot top up.
     */
    private JsonObject lookUpTopUp(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        String code = WalletBackend.required(body, "code", "add money code").trim().toUpperCase(java.util.Locale.ROOT);
        JsonObject topUp = topUpCodes.get(code);
        if (topUp == null) {
            throw new WalletBackend.ApiError(404, "invalid_code", "This add money code is not valid or was used.");
        }
        WalletBackend.Account customer = backend.accounts.get(topUp.get("mobileNumber").getAsString());
        if (customer == null) {
            throw new WalletBackend.ApiError(422, "wallet_not_supported", "This code is for a wallet that agents cannot top up.");
        }
        String token = "tu-" + java.util.UUID.randomUUID();
        JsonObject pending = new JsonObject();
        pending.addProperty("code", code);
        pending.addProperty("agent", agent.mobileNumber);
        topUps.put(token, pending);
        JsonObject reply = transaction(agent, customer, new BigDecimal(topUp.get("amount").getAsString()));
        reply.addProperty("token", token);
        return reply;
    }

    /** Sends a looked-up top-up: the amount and fee leave the agent's wallet, the amount reaches the customer's. */
    private JsonObject sendTopUp(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        JsonObject pending = topUps.get(WalletBackend.required(body, "token", "top-up"));
        if (pending == null || !agent.mobileNumber.equals(pending.get("agent").getAsString())
                || !topUpCodes.containsKey(pending.get("code").getAsString())) {
            throw new WalletBackend.ApiError(404, "invalid_code", "This add money code is not valid or was used.");
        }
        JsonObject topUp = topUpCodes.get(pending.get("code").getAsString());
        WalletBackend.Account customer = backend.accounts.get(topUp.get("mobileNumber").getAsString());
        BigDecimal amount = new BigDecimal(topUp.get("amount").getAsString());
        JsonObject debit = activity("Top Up", "NTOPUP", "Topped up", customer.mobileNumber);
        JsonObject filed = backend.post(agent, amount.add(TOP_UP_FEE), "TU", debit);
        backend.post(customer, amount.negate(), "TU", activity("Cash In", "MONEYINCR", "Cash in from", agent.mobileNumber));
        topUpCodes.remove(pending.get("code").getAsString());
        JsonObject reply = transaction(agent, customer, amount);
        reply.addProperty("reference", filed.get("referenceId").getAsString());
        reply.add("balance", money(agent.balance));
        return reply;
    }

    private static JsonObject transaction(WalletBackend.Account agent, WalletBackend.Account customer, BigDecimal amount) {
        JsonObject reply = new JsonObject();
        reply.addProperty("senderName", agent.firstName + " " + agent.lastName);
        reply.addProperty("senderMobileNumber", agent.mobileNumber);
        reply.addProperty("recipientName", customer.firstName + " " + customer.lastName);
        reply.addProperty("recipientMobileNumber", customer.mobileNumber);
        reply.add("amount", money(amount));
        reply.add("fee", money(TOP_UP_FEE));
        return reply;
    }

    static JsonObject money(BigDecimal value) {
        JsonObject money = new JsonObject();
        money.addProperty("value", value.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        money.addProperty("currency", "PHP");
        return money;
    }

    static JsonObject activity(String type, String code, String action, String target) {
        JsonObject activity = new JsonObject();
        activity.addProperty("type", type);
        activity.addProperty("code", code);
        JsonObject description = new JsonObject();
        description.addProperty("action", action);
        description.addProperty("target", target);
        activity.add("description", description);
        activity.addProperty("fundSource", "wallet");
        return activity;
    }

    /**
     * The sender of a padala, by mobile number and last name: a registered customer, or one to register. Either
     * way an SMS code goes to the customer's number, which the customer tells the agent to prove it is theirs.
     */
    private JsonObject padalaCustomer(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        String mobileNumber = WalletBackend.required(body, "mobileNumber", "customer's mobile number").trim();
        String lastName = WalletBackend.required(body, "lastName", "customer's last name").trim();
        JsonObject known = customers.get(mobileNumber);
        boolean registered = known != null && known.get("lastName").getAsString().equalsIgnoreCase(lastName);
        WalletBackend.Otp otp = backend.newOtp(WalletBackend.Purpose.PAYMENT, mobileNumber, null);
        codeNumbers.put(otp.id, mobileNumber);
        JsonObject customer = new JsonObject();
        customer.addProperty("id", registered ? known.get("id").getAsString() : "");
        customer.addProperty("firstName", registered ? known.get("firstName").getAsString() : "");
        customer.addProperty("middleName", registered ? known.get("middleName").getAsString() : null);
        customer.addProperty("lastName", registered ? known.get("lastName").getAsString() : lastName);
        customer.addProperty("mobileNumber", mobileNumber);
        JsonObject verification = new JsonObject();
        verification.addProperty("customerId", customer.get("id").getAsString());
        verification.addProperty("verificationCode", otp.id);
        if (registered) {
            verification.addProperty("birthDate", known.get("birthDate").getAsString());
            verification.addProperty("address", known.get("address").getAsString());
            verification.addProperty("firstName", known.get("firstName").getAsString());
            verification.addProperty("lastName", known.get("lastName").getAsString());
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("registered", registered);
        reply.add("customer", customer);
        reply.add("verification", verification);
        return reply;
    }

    /**
     * Registers the customer of an SMS code request, as the agent identified them: details, address, the ID and
     * the photos of it and of the customer. The customer is registered from then on (a lookup finds them).
     */
    private JsonObject registerCustomer(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        String mobileNumber = codeNumbers.get(WalletBackend.required(body, "verificationCode", "code request"));
        if (mobileNumber == null) {
            throw new WalletBackend.ApiError(404, "otp_not_found", "Please start again.");
        }
        JsonObject known = customers.get(mobileNumber);
        String lastName = WalletBackend.required(body, "lastName", "customer's last name");
        if (known != null && known.get("lastName").getAsString().equalsIgnoreCase(lastName)) {
            throw new WalletBackend.ApiError(409, "already_registered", "This customer is registered already.");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("id", String.format("CUS-%04d", customers.size() + 1));
        customer.addProperty("firstName", WalletBackend.required(body, "firstName", "customer's first name"));
        customer.addProperty("middleName", WalletBackend.optional(body, "middleName"));
        customer.addProperty("lastName", lastName);
        customer.addProperty("birthDate", WalletBackend.required(body, "birthDate", "customer's date of birth"));
        customer.addProperty("address", WalletBackend.required(body, "presentAddress", "customer's address"));
        for (String[] field : new String[][] {{"nationality", "customer's nationality"}, {"birthPlace", "place of birth"},
                {"idType", "ID type"}, {"idNumber", "ID number"}}) {
            customer.addProperty(field[0], WalletBackend.required(body, field[0], field[1]));
        }
        for (String[] photo : new String[][] {{"idPhoto", "photo of the ID"}, {"customerPhoto", "photo of the customer"}}) {
            byte[] jpeg;
            try {
                jpeg = java.util.Base64.getDecoder().decode(WalletBackend.required(body, photo[0], photo[1]));
            } catch (IllegalArgumentException e) {
                jpeg = new byte[0];
            }
            if (jpeg.length == 0) {
                throw new WalletBackend.ApiError(400, "invalid_photo", "Please take the " + photo[1] + " again.");
            }
        }
        customers.put(mobileNumber, customer);
        JsonObject reply = new JsonObject();
        reply.addProperty("customerId", customer.get("id").getAsString());
        reply.addProperty("mobileNumber", mobileNumber);
        for (String name : new String[] {"birthDate", "firstName", "middleName", "lastName"}) {
            reply.add(name, customer.get(name));
        }
        return reply;
    }

    /** The customer's SMS code, as the customer read it to the agent. */
    private JsonObject verifyCustomerOtp(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        String code = WalletBackend.required(body, "code", "code").trim();
        String otpId = WalletBackend.required(body, "otpId", "code request");
        String claim = codeClaims.get(otpId);
        if (claim != null && !remittances.containsKey(claim)) {
            throw new WalletBackend.ApiError(409, "remittance_claimed", "This padala was paid out already.");
        }
        backend.checkOtp(body, WalletBackend.Purpose.PAYMENT);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        if (claim != null) {
            // The code opens the claim: the agent pays the cash out and the wallet gets the amount.
            JsonObject remittance = remittances.remove(claim);
            codeClaims.remove(otpId);
            BigDecimal amount = new BigDecimal(remittance.get("amount").getAsString());
            backend.post(agent, amount.negate(), "CL", activity("Claim", "CLAIM", "Paid out padala to",
                    remittance.get("mobileNumber").getAsString()));
            reply.addProperty("referenceNumber", claim);
            reply.add("amount", money(amount));
        }
        return reply;
    }

    /**
     * A remittance to pay out, by the customer's number, last name and the reference: the customer as the
     * padala lookup gives it, with an SMS code request that opens the claim.
     */
    private JsonObject claimCustomer(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        String reference = WalletBackend.required(body, "reference", "reference number").trim().toUpperCase(java.util.Locale.ROOT);
        JsonObject remittance = remittances.get(reference);
        String mobileNumber = WalletBackend.required(body, "mobileNumber", "customer's mobile number").trim();
        String lastName = WalletBackend.required(body, "lastName", "customer's last name").trim();
        if (remittance == null || !remittance.get("mobileNumber").getAsString().equals(mobileNumber)
                || !remittance.get("lastName").getAsString().equalsIgnoreCase(lastName)) {
            throw new WalletBackend.ApiError(404, "remittance_not_found", "There is no padala to claim for these details.");
        }
        JsonObject reply = padalaCustomer(agent, body);
        codeClaims.put(reply.getAsJsonObject("verification").get("verificationCode").getAsString(), reference);
        return reply;
    }

    /** A new SMS code for the customer; the earlier one no longer works. */
    private JsonObject resendCustomerOtp(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        String mobileNumber = codeNumbers.get(WalletBackend.required(body, "otpId", "code request"));
        if (mobileNumber == null) {
            throw new WalletBackend.ApiError(404, "otp_not_found", "Please start again.");
        }
        WalletBackend.Otp otp = backend.newOtp(WalletBackend.Purpose.PAYMENT, mobileNumber, null);
        codeNumbers.put(otp.id, mobileNumber);
        String claim = codeClaims.remove(WalletBackend.required(body, "otpId", "code request"));
        if (claim != null) {
            codeClaims.put(otp.id, claim);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("otpId", otp.id);
        return reply;
    }

    /** What a padala costs: 1% fee (10.00 at least), half of which is the agent's commission. */
    private JsonObject quotePadala(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        BigDecimal amount;
        try {
            amount = new BigDecimal(WalletBackend.required(body, "amount", "amount")).setScale(2, RoundingMode.HALF_EVEN);
        } catch (NumberFormatException e) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "Please enter a valid amount.");
        }
        if (amount.signum() <= 0 || amount.compareTo(PADALA_MAX) > 0) {
            throw new WalletBackend.ApiError(400, "invalid_amount", "A padala sends 1.00 to 10,000.00.");
        }
        BigDecimal fee = amount.multiply(new BigDecimal("0.01")).max(new BigDecimal("10.00")).setScale(2, RoundingMode.HALF_EVEN);
        JsonObject quote = new JsonObject();
        quote.addProperty("customerId", WalletBackend.required(body, "customerId", "sender"));
        quote.addProperty("recipientMobileNumber", WalletBackend.required(body, "recipientMobileNumber", "recipient's mobile number"));
        quote.addProperty("recipientName", WalletBackend.required(body, "recipientFirstName", "recipient's first name") + " "
                + WalletBackend.required(body, "recipientLastName", "recipient's last name"));
        quote.addProperty("accountNumber", WalletBackend.required(body, "accountNumber", "receiving agent's account number"));
        quote.add("amount", money(amount));
        quote.add("fee", money(fee));
        quote.add("commission", money(fee.divide(new BigDecimal(2), 2, RoundingMode.HALF_EVEN)));
        quote.addProperty("agent", agent.mobileNumber);
        String token = "pd-" + java.util.UUID.randomUUID();
        quote.addProperty("token", token);
        quotes.put(token, quote);
        return quote;
    }

    /** Sends a quoted padala: the amount and fee leave the agent's wallet, the commission comes back to it. */
    private JsonObject sendPadala(WalletBackend.Account agent, JsonObject body) throws WalletBackend.ApiError {
        JsonObject quote = quotes.remove(WalletBackend.required(body, "token", "padala"));
        if (quote == null || !agent.mobileNumber.equals(quote.get("agent").getAsString())) {
            throw new WalletBackend.ApiError(404, "invalid_padala", "This padala was sent or has expired.");
        }
        BigDecimal amount = new BigDecimal(quote.getAsJsonObject("amount").get("value").getAsString());
        BigDecimal fee = new BigDecimal(quote.getAsJsonObject("fee").get("value").getAsString());
        BigDecimal commission = new BigDecimal(quote.getAsJsonObject("commission").get("value").getAsString());
        JsonObject filed = backend.post(agent, amount.add(fee).subtract(commission), "PD",
                activity("Padala", "PADALA", "Sent padala to", quote.get("recipientMobileNumber").getAsString()));
        JsonObject reply = quote.deepCopy();
        reply.addProperty("reference", filed.get("referenceId").getAsString());
        reply.add("balance", money(agent.balance));
        return reply;
    }
}
