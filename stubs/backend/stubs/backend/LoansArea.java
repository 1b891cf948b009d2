// Stand-in for the IxmeMex backend's loans endpoints, part of WalletBackend: the account's pre-approved offer (the
// main seed's loanOffer) and its loans (loans.json), an offer's terms computed from the lending product, and the
// application: an SMS code, then the loan, whose amount less the service fee is credited through WalletBackend.post.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class LoansArea extends WalletBackend.Area {

    private JsonObject products = new JsonObject();
    /** Each account's loans, newest first. */
    private final Map<String, List<JsonObject>> instances = new HashMap<>();
    /** Applications waiting for their SMS code: code request id to product key. */
    private final Map<String, String> applications = new HashMap<>();
    private int sequence = 500100;

    LoansArea(WalletBackend backend) {
        super(backend, "loans");
    }

    @Override
    void load(JsonObject seed) {
        products = seed.has("products") ? seed.getAsJsonObject("products") : new JsonObject();
        if (seed.has("instances")) {
            for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("instances").entrySet()) {
                for (JsonElement e : entry.getValue().getAsJsonArray()) {
                    instances.computeIfAbsent(entry.getKey(), k -> new ArrayList<>()).add(e.getAsJsonObject());
                }
            }
        }
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/loans": return loans(backend.signedIn(exchange));
            case "/v1/loans/product": return product(backend.signedIn(exchange), WalletBackend.required(body, "productKey", "loan"));
            case "/v1/loans/apply": return apply(backend.signedIn(exchange), body);
            case "/v1/loans/verify": return verify(backend.signedIn(exchange), body);
            default: return null;
        }
    }

    /** The account's offer (while it has one) and its loans, each with the product's provider. */
    private JsonObject loans(WalletBackend.Account account) {
        JsonArray offers = new JsonArray();
        if (account.loanOffer != null) {
            JsonObject offer = new JsonObject();
            offer.addProperty("productKey", "salary_loan");
            JsonObject max = new JsonObject();
            max.addProperty("value", account.loanOffer.toPlainString());
            max.addProperty("currency", "PHP");
            offer.add("maxAmount", max);
            offers.add(offer);
        }
        JsonArray list = new JsonArray();
        for (JsonObject loan : instances.getOrDefault(account.mobileNumber, List.of())) {
            JsonObject o = loan.deepCopy();
            JsonObject product = products.getAsJsonObject(loan.get("productKey").getAsString());
            o.addProperty("providerName", product.get("billerName").getAsString());
            o.addProperty("providerLogo", product.get("billerLogo").getAsString());
            o.addProperty("billerId", product.get("billerId").getAsString());
            o.addProperty("interestPercent", product.get("interestPercent").getAsString());
            list.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("offers", offers);
        reply.add("instances", list);
        return reply;
    }

    /** An offer's terms: the whole offered amount, its interest over the term, the fee and what reaches the wallet. */
    private JsonObject product(WalletBackend.Account account, String productKey) throws WalletBackend.ApiError {
        if (account.loanOffer == null || !products.has(productKey)) {
            throw new WalletBackend.ApiError(404, "no_loan_offer", "This loan offer is no longer available.");
        }
        JsonObject p = products.getAsJsonObject(productKey);
        BigDecimal amount = account.loanOffer;
        BigDecimal interest = amount.multiply(new BigDecimal(p.get("interestPercent").getAsString()))
                .divide(new BigDecimal("100"), 2, RoundingMode.HALF_EVEN);
        BigDecimal fee = new BigDecimal(p.get("serviceFee").getAsString());
        JsonObject reply = p.deepCopy();
        reply.addProperty("productKey", productKey);
        reply.addProperty("currency", "PHP");
        reply.addProperty("amount", amount.toPlainString());
        reply.addProperty("interest", interest.toPlainString());
        reply.addProperty("repaymentAmount", amount.add(interest).toPlainString());
        reply.addProperty("netAmount", amount.subtract(fee).toPlainString());
        reply.addProperty("customerName", account.firstName + " " + account.lastName);
        reply.addProperty("mobileNumber", account.mobileNumber);
        return reply;
    }

    /** Applies for the offer: the account gets an SMS code, which verify takes with the answer's reference. */
    private JsonObject apply(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        String productKey = WalletBackend.required(body, "productKey", "loan");
        product(account, productKey);
        WalletBackend.Otp otp = backend.newOtp(WalletBackend.Purpose.PAYMENT, account.mobileNumber, null);
        applications.put(otp.id, productKey);
        JsonObject reply = new JsonObject();
        reply.addProperty("referenceId", otp.id);
        return reply;
    }

    /** The right code makes the loan: the wallet receives the amount less the fee, and the offer is used up. */
    private JsonObject verify(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        String productKey = applications.get(WalletBackend.required(body, "otpId", "code request"));
        if (productKey == null) {
            throw new WalletBackend.ApiError(400, "unknown_application", "This application has expired. Please apply again.");
        }
        JsonObject terms = product(account, productKey);
        WalletBackend.Otp otp = backend.checkOtp(body, WalletBackend.Purpose.PAYMENT);
        applications.remove(otp.id);
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "loan");
        activity.addProperty("code", "LOAN_DISBURSEMENT");
        activity.addProperty("description", terms.get("productName").getAsString());
        BigDecimal net = new BigDecimal(terms.get("netAmount").getAsString());
        JsonObject filed = backend.post(account, net.negate(), "LN", activity);
        account.loanOffer = null;
        LocalDate today = LocalDate.now(ZoneOffset.ofHours(8));
        int term = terms.get("termDays").getAsInt();
        JsonObject loan = new JsonObject();
        loan.addProperty("id", "LN-" + ++sequence);
        loan.addProperty("productKey", productKey);
        loan.addProperty("type", "salary");
        loan.addProperty("status", "active");
        loan.addProperty("amount", terms.get("amount").getAsString());
        loan.addProperty("repaymentAmount", terms.get("repaymentAmount").getAsString());
        loan.addProperty("dateApplied", today.toString());
        loan.addProperty("repaymentDate", today.plusDays(term).toString());
        loan.addProperty("termDays", term);
        loan.addProperty("daysRemaining", term);
        instances.computeIfAbsent(account.mobileNumber, k -> new ArrayList<>()).add(0, loan);
        JsonObject reply = new JsonObject();
        reply.addProperty("loanId", loan.get("id").getAsString());
        reply.addProperty("referenceId", filed.get("referenceId").getAsString());
        reply.addProperty("amount", terms.get("amount").getAsString());
        reply.addProperty("netAmount", net.toPlainString());
        reply.addProperty("status", "active");
        return reply;
    }
}
