// Stand-in for the IxmeMex backend's Upgrade Plus endpoints, part of WalletBackend: the filing of an application
// with its ID photo (the accepted ID types from upgrade.json), the application as kept, and its confirmation sent
// again.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class UpgradeArea extends WalletBackend.Area {

    private JsonObject lists = new JsonObject();
    /** Each account's filed application, by mobile number. */
    final Map<String, JsonObject> applications = new HashMap<>();
    private int sequence;

    UpgradeArea(WalletBackend backend) {
        super(backend, "upgrade");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/upgrade/application");
    }

    @Override
    void load(JsonObject seed) {
        lists = seed;
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/upgrade/applications": return submit(backend.signedIn(exchange), body);
            case "/v1/upgrade/application": return application(backend.signedIn(exchange));
            case "/v1/upgrade/application/resend": return resend(backend.signedIn(exchange));
            default: return null;
        }
    }

    /**
     * Files the application: names, birth date, present address and an accepted ID with its number are required,
     * and the ID photo must be a readable picture. One application per account.
     */
    private JsonObject submit(WalletBackend.Account account, JsonObject body) throws WalletBackend.ApiError {
        if (applications.containsKey(account.mobileNumber)) {
            throw new WalletBackend.ApiError(409, "application_exists", "You already have an application under review.");
        }
        WalletBackend.required(body, "firstName", "first name");
        WalletBackend.required(body, "lastName", "last name");
        WalletBackend.required(body, "birthDate", "date of birth");
        WalletBackend.required(body, "presentAddress", "present address");
        String idType = WalletBackend.required(body, "governmentIdType", "ID type");
        WalletBackend.required(body, "governmentIdNumber", "ID number");
        if (!accepted(idType)) {
            throw new WalletBackend.ApiError(400, "invalid_id_type", "We do not accept this ID.");
        }
        try {
            if (Base64.getDecoder().decode(WalletBackend.required(body, "governmentIdPhoto", "ID photo")).length == 0) {
                throw new IllegalArgumentException();
            }
        } catch (IllegalArgumentException e) {
            throw new WalletBackend.ApiError(400, "invalid_document", "We could not read your ID photo.");
        }
        JsonObject application = body.deepCopy();
        application.remove("governmentIdPhoto");
        application.addProperty("status", "submitted");
        application.addProperty("referenceId", "UPG-" + (100001 + sequence++));
        application.addProperty("governmentIdPhotoUrl", backend.url() + "v1/upgrade/documents/" + account.mobileNumber + "/id");
        application.addProperty("resends", 0);
        applications.put(account.mobileNumber, application);
        account.upgradeStatus = "verifying";
        return application.deepCopy();
    }

    private JsonObject application(WalletBackend.Account account) {
        JsonObject application = applications.get(account.mobileNumber);
        if (application == null) {
            JsonObject none = new JsonObject();
            none.addProperty("status", "none");
            return none;
        }
        return application.deepCopy();
    }

    private JsonObject resend(WalletBackend.Account account) throws WalletBackend.ApiError {
        JsonObject application = applications.get(account.mobileNumber);
        if (application == null) {
            throw new WalletBackend.ApiError(404, "no_application", "You have no application under review.");
        }
        application.addProperty("resends", application.get("resends").getAsInt() + 1);
        return application.deepCopy();
    }

    private boolean accepted(String type) {
        if (lists.has("idTypes")) {
            for (JsonElement accepted : lists.getAsJsonArray("idTypes")) {
                if (type.equals(accepted.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
