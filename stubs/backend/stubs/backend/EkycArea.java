// Stand-in for the IxmeMex backend's eKYC (account verification) endpoints, part of WalletBackend: the forms'
// choice lists and accepted ID types from ekyc.json, the filing of an application with its photos and video,
// the application's status, and new validation codes for its video call.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

final class EkycArea extends WalletBackend.Area {

    private JsonObject lists = new JsonObject();
    /** Each account's filed application, by mobile number. */
    final Map<String, JsonObject> applications = new HashMap<>();
    private int sequence;
    /** The session each pending application was filed in: its documents are checked by the next sign-in. */
    private final Map<String, String> filedIn = new HashMap<>();

    EkycArea(WalletBackend backend) {
        super(backend, "ekyc");
    }

    @Override
    Set<String> reads() {
        return Set.of("/v1/ekyc/options", "/v1/ekyc/id-types", "/v1/ekyc/application");
    }

    @Override
    void load(JsonObject seed) {
        lists = seed;
    }

    @Override
    JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws WalletBackend.ApiError {
        switch (path) {
            case "/v1/ekyc/options": return options(backend.signedIn(exchange));
            case "/v1/ekyc/id-types": return idTypes(backend.signedIn(exchange));
            case "/v1/ekyc/applications": return submit(backend.signedIn(exchange), body, session(exchange));
            case "/v1/ekyc/application": return application(backend.signedIn(exchange), session(exchange));
            case "/v1/ekyc/application/validation-code": return newCode(backend.signedIn(exchange));
            default: return null;
        }
    }

    private JsonObject options(WalletBackend.Account account) {
        JsonObject reply = new JsonObject();
        for (String list : new String[] {"nationalities", "countries", "incomeSources", "workNatures"}) {
            reply.add(list, lists.has(list) ? lists.get(list).deepCopy() : new JsonArray());
        }
        return reply;
    }

    private JsonObject idTypes(WalletBackend.Account account) {
        JsonObject reply = new JsonObject();
        reply.add("idTypes", lists.has("idTypes") ? lists.get("idTypes").deepCopy() : new JsonArray());
        return reply;
    }

    /**
     * Files the application: the names, birth date, present address and first ID are required, the ID's
     * front photo and the liveness video must be readable files. One application per account.
     */
    private JsonObject submit(WalletBackend.Account account, JsonObject body, String session) throws WalletBackend.ApiError {
        if (applications.containsKey(account.mobileNumber)) {
            throw new WalletBackend.ApiError(409, "application_exists", "You already have an application under review.");
        }
        JsonObject fields = body.has("fields") && body.get("fields").isJsonObject()
                ? body.getAsJsonObject("fields") : new JsonObject();
        WalletBackend.required(fields, "firstName", "first name");
        WalletBackend.required(fields, "lastName", "last name");
        WalletBackend.required(fields, "birthDate", "date of birth");
        WalletBackend.required(fields, "presentAddress", "present address");
        String idType = WalletBackend.required(fields, "firstIdType", "ID type");
        WalletBackend.required(fields, "firstIdNumber", "ID number");
        if (!knownIdType(idType)) {
            throw new WalletBackend.ApiError(400, "invalid_id_type", "We do not accept this ID.");
        }
        JsonObject documents = body.has("documents") && body.get("documents").isJsonObject()
                ? body.getAsJsonObject("documents") : new JsonObject();
        JsonObject links = new JsonObject();
        for (Map.Entry<String, JsonElement> document : documents.entrySet()) {
            try {
                if (Base64.getDecoder().decode(document.getValue().getAsString()).length == 0) {
                    throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                throw new WalletBackend.ApiError(400, "invalid_document", "We could not read your " + document.getKey() + ".");
            }
            links.addProperty(document.getKey(), backend.url() + "v1/ekyc/documents/" + account.mobileNumber + "/" + document.getKey());
        }
        for (String needed : new String[] {"firstIdFront", "livenessVideo"}) {
            if (!links.has(needed)) {
                throw new WalletBackend.ApiError(400, "missing_document", "Please add your " + needed + ".");
            }
        }
        JsonObject application = new JsonObject();
        application.addProperty("status", "pending");
        application.addProperty("referenceNumber", "EKYC-" + (100001 + sequence++));
        application.addProperty("validationCode", code());
        application.add("fields", fields.deepCopy());
        application.add("documents", links);
        applications.put(account.mobileNumber, application);
        filedIn.put(account.mobileNumber, session);
        account.upgradeStatus = "verifying";
        return application.deepCopy();
    }

    /**
     * The account's application; a pending one read from a later session than it was filed in has had its
     * documents checked, and its video call is due.
     */
    private JsonObject application(WalletBackend.Account account, String session) {
        JsonObject application = applications.get(account.mobileNumber);
        if (application != null && "pending".equals(application.get("status").getAsString())
                && !session.equals(filedIn.get(account.mobileNumber))) {
            application.addProperty("status", "for_video_call");
        }
        if (application == null) {
            JsonObject none = new JsonObject();
            none.addProperty("status", "none");
            return none;
        }
        return application.deepCopy();
    }

    private JsonObject newCode(WalletBackend.Account account) throws WalletBackend.ApiError {
        JsonObject application = applications.get(account.mobileNumber);
        if (application == null) {
            throw new WalletBackend.ApiError(404, "no_application", "You have no application under review.");
        }
        application.addProperty("validationCode", code());
        return application.deepCopy();
    }

    private static String session(HttpExchange exchange) {
        return exchange.getRequestHeaders().getFirst("Authorization");
    }

    private boolean knownIdType(String code) {
        if (lists.has("idTypes")) {
            for (JsonElement type : lists.getAsJsonArray("idTypes")) {
                if (code.equals(type.getAsJsonObject().get("code").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A six-digit code for the video call. */
    private String code() {
        return String.valueOf(100000 + (int) (Math.random() * 900000));
    }
}
