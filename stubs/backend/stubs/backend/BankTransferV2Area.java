// Stand-in for the IxmeMex backend's bank transfers of the new flow (v2), part of WalletBackend: a transfer of
// PHP 1,000.00 or more waits for the code sent by SMS; a smaller one is sent at once.
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * POST /v2/bank-transfers: without a code, a large transfer is held and answered with the
 * {"otpId"} of the code sent to the account's number; with otpId and code, the held transfer (not
 * the one resent) goes out. The transfer itself is the first flow's (/v1/bank-transfers): bank,
 * account holder, balance and fee checks, the debit and the history entry.
 */
final class BankTransferV2Area extends WalletBackend.Area {

    /** From this amount on, a transfer needs the code sent by SMS. */
    static final BigDecimal OTP_FROM = new BigDecimal("1000.00");

    /** The transfers waiting for their code, by otpId. */
    private final Map<String, JsonObject> held = new HashMap<>();

    /** The backend's areas, where the first flow's transfers are. */
    private final List<WalletBackend.Area> areas;

    BankTransferV2Area(WalletBackend backend, List<WalletBackend.Area> areas) {
        super(backend, "banktransferv2");
        this.areas = areas;
    }

    @Override
    void load(JsonObject seed) {
        held.clear();
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        if (!path.equals("/v2/bank-transfers")) {
            return null;
        }
        WalletBackend.Account account = backend.signedIn(exchange);
        if (body.has("otpId")) {
            JsonObject transfer = held.get(WalletBackend.required(body, "otpId", "code request"));
            backend.checkOtp(body, WalletBackend.Purpose.PAYMENT);
            if (transfer == null) {
                throw new WalletBackend.ApiError(400, "invalid_otp", "The code you entered is incorrect.");
            }
            held.remove(body.get("otpId").getAsString());
            return firstFlow(exchange, transfer);
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(WalletBackend.required(body, "amount", "amount").trim());
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.compareTo(OTP_FROM) < 0) {
            return firstFlow(exchange, body);
        }
        WalletBackend.Otp otp = backend.newOtp(WalletBackend.Purpose.PAYMENT, account.mobileNumber, null);
        held.put(otp.id, body);
        JsonObject reply = new JsonObject();
        reply.addProperty("otpId", otp.id);
        return reply;
    }

    /** Sends the transfer as /v1/bank-transfers does, without the name check. */
    private JsonObject firstFlow(HttpExchange exchange, JsonObject transfer) throws WalletBackend.ApiError {
        JsonObject request = transfer.deepCopy();
        request.remove("otpId");
        request.remove("code");
        request.addProperty("checkName", false);
        for (WalletBackend.Area area : areas) {
            if (area instanceof BankTransferArea) {
                return area.serve("/v1/bank-transfers", exchange, request);
            }
        }
        throw new WalletBackend.ApiError(404, "not_found", "Bank transfers are not available.");
    }
}
