// Stand-in for the IxmeMex wallet backend, which cannot be had here: a small HTTP server that does the
// backend's work for the app's endpoints (login, OTP, registration, invite codes, the services list, the account, vouchers, the activity history and balance, the profile and the settings) and keeps all its
// state in memory, starting from the accounts and services in a seed file (system property ixmemex.backend.seed, default
// stubs/backend/seed.json). The "SMS" it sends is only remembered: lastOtp(number) reads it back.
// The app's config.json (maintenance) and updates.json (app versions) come from its state too, which
// setMaintenance and setAppVersions change as the backend's operators would.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WalletBackend {

    public static final String SEED_PROPERTY = "ixmemex.backend.seed";
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    /** Wrong codes an OTP takes before it is burnt. */
    static final int MAX_WRONG_TRIES = 3;
    /** How long a code stays good after it was (re)sent. */
    static final long OTP_TTL_MILLIS = 5 * 60 * 1000L;

    private static final Pattern MOBILE_NUMBER = Pattern.compile("09\\d{9}");
    /** Paths read with GET; every other path takes a POST with a JSON body. */
    private static final Set<String> READS = Set.of("/v1/services", "/v1/shop/products", "/v1/account", "/config.json", "/updates.json", "/v1/activities", "/v1/balance");
    static final Gson GSON = new Gson();

    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private volatile boolean logSms;

    // All state below is guarded by "this".
    final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> lastOtpByNumber = new HashMap<>();
    /** Open changes of mobile number: request id to the number of the account that opened it. */
    private final Map<String, String> mobileNumberChanges = new HashMap<>();
    private final List<String> recoveryEmailsSent = new ArrayList<>();
    private final List<Service> services = new ArrayList<>();
    /** The shop's products as seeded: id, category, name, description, image, price, previousPrice, available, deepLink. */
    final JsonArray products = new JsonArray();
    /** What the backend tells the app while it is under maintenance; null while it is not. */
    private String maintenanceMessage;
    /** Why the app is blocked, when the security team blocked it; null while it is not. */
    private String blockedMessage;
    /** The app's versions that updates.json gives: the newest, the oldest still allowed, the store link. */
    private JsonObject updates = new JsonObject();

    private WalletBackend(HttpServer server) {
        this.server = server;
    }

    /** Loads the seed and starts serving on 127.0.0.1:port (0 = any free port). */
    public static WalletBackend start(int port) {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
        WalletBackend backend = new WalletBackend(server);
        // The areas' endpoints, one file each beside this one.
        backend.areas.add(new BankTransferArea(backend));
        backend.areas.add(new BankTransferV2Area(backend, backend.areas));
        backend.areas.add(new AddMoneyArea(backend));
        backend.areas.add(new SendMoneyArea(backend));
        backend.areas.add(new MerchantArea(backend));
        backend.areas.add(new ShopArea(backend));
        backend.areas.add(new EkycArea(backend));
        backend.areas.add(new BillsArea(backend));
        backend.areas.add(new FavoritesArea(backend));
        backend.areas.add(new LoansArea(backend));
        backend.areas.add(new NegosyoArea(backend));
        backend.areas.add(new NegosyoShopArea(backend));
        backend.areas.add(new CardsArea(backend));
        backend.areas.add(new TravelArea(backend));
        backend.areas.add(new UpgradeArea(backend));
        backend.loadSeed(Path.of(System.getProperty(SEED_PROPERTY, DEFAULT_SEED)));
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    /** Base URL with a trailing slash, e.g. {@code http://127.0.0.1:PORT/}. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code "sent by SMS" to that number, or null if none was. */
    public synchronized String lastOtp(String mobileNumber) {
        return lastOtpByNumber.get(mobileNumber);
    }

    /**
     * Money that reaches the account from outside the app, as a cash-in at a partner outlet does:
     * the balance grows by {@code amount} (a decimal string).
     */
    public synchronized void credit(String mobileNumber, String amount) {
        Account account = accounts.get(mobileNumber);
        account.balance = account.balance.add(new BigDecimal(amount)).setScale(2, RoundingMode.HALF_EVEN);
    }

    /** Puts the backend under maintenance with that message, or ends it with null, as its operators would. */
    public synchronized void setMaintenance(String message) {
        maintenanceMessage = message;
    }

    /** Blocks the app with that message, or lifts the block with null, as the security team would. */
    public synchronized void setBlocked(String message) {
        blockedMessage = message;
    }

    /** Publishes an app release: its version code, and the oldest version code still allowed to run. */
    public synchronized void setAppVersions(int latestVersionCode, int minimumVersionCode) {
        updates.addProperty("latestVersionCode", latestVersionCode);
        updates.addProperty("minimumVersionCode", minimumVersionCode);
    }

    public static void main(String[] args) {
        WalletBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.logSms = true;
        System.out.println(backend.url());
    }

    // ---- state ------------------------------------------------------------------------------------

    static final class Account {
        String mobileNumber;
        String password;
        String firstName;
        String lastName;
        BigDecimal balance;
        String backupMobileNumber;
        List<Consent> consents = new ArrayList<>();
        /** The code friends enter when they sign up; unique across accounts. */
        String inviteCode;
        /** The mobile number of the account whose invite code this account entered, if any. */
        String referredBy;
        /** The account's activity, newest first: the seed's entries as the app receives them, with read/dismissed. */
        List<JsonObject> activities = new ArrayList<>();
        /** How far the upgrade got while not verified: null (not asked), "verifying" or "needs_action". */
        String upgradeStatus;
        /** Tagged as a second account of the same person. */
        boolean duplicate;
        /** The account holder opted out of tracking. */
        boolean optedOut;
        /** The backup email for account recovery, and whether its owner verified it. */
        String recoveryEmail;
        boolean recoveryEmailVerified;
        boolean publicNameVisible;
        /** The app asks for the screen lock when it opens. */
        boolean lockScreen;
        /** Whether the account passed the identity check (shown as a verified badge). */
        boolean verified;
        /** Which upgrade the app walks the account through: "v2" is the eKYC flow; null the plus upgrade. */
        String upgradeFlowVersion;
        /** The most this account may borrow without applying, or null: a pre-approved loan. */
        BigDecimal loanOffer;
        /** "agent" for a negosyo (agent) account, which the app opens on the agent dashboard; null otherwise. */
        String accountType;
    }

    /** A service the app lists: a tap on it opens its deep link. */
    private static final class Service {
        String id;
        String name;
        String deepLink;
        /** The name of the app's drawable that shows the service. */
        String icon;
    }

    enum Purpose { LOGIN, REGISTRATION, CHANGE_MOBILE_NUMBER, PAYMENT }

    static final class Otp {
        final String id = UUID.randomUUID().toString();
        final Purpose purpose;
        final String mobileNumber;
        /** For a registration: the account that verifying creates. */
        final Account pending;
        String code;
        long sentAt;
        int wrongTries;

        Otp(Purpose purpose, String mobileNumber, Account pending) {
            this.purpose = purpose;
            this.mobileNumber = mobileNumber;
            this.pending = pending;
        }
    }

    private static final class Consent {
        final String name;
        final boolean accepted;

        Consent(String name, boolean accepted) {
            this.name = name;
            this.accepted = accepted;
        }
    }

    private void loadSeed(Path seed) {
        JsonObject root;
        try {
            root = JsonParser.parseString(Files.readString(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read the backend seed " + seed.toAbsolutePath()
                    + " (set -D" + SEED_PROPERTY + "=...)", e);
        }
        synchronized (this) {
            for (JsonElement element : root.getAsJsonArray("accounts")) {
                JsonObject o = element.getAsJsonObject();
                Account a = new Account();
                a.mobileNumber = o.get("mobileNumber").getAsString();
                a.password = o.get("password").getAsString();
                a.firstName = o.get("firstName").getAsString();
                a.lastName = o.get("lastName").getAsString();
                a.balance = new BigDecimal(o.get("balance").getAsString()).setScale(2, RoundingMode.UNNECESSARY);
                a.backupMobileNumber = o.has("backupMobileNumber") && !o.get("backupMobileNumber").isJsonNull()
                        ? o.get("backupMobileNumber").getAsString() : null;
                a.inviteCode = o.has("inviteCode") ? o.get("inviteCode").getAsString() : newInviteCode(a);
                a.upgradeStatus = o.has("upgradeStatus") ? o.get("upgradeStatus").getAsString() : null;
                a.duplicate = o.has("duplicate") && o.get("duplicate").getAsBoolean();
                a.recoveryEmail = o.has("recoveryEmail") ? o.get("recoveryEmail").getAsString() : null;
                a.verified = o.has("verified") && o.get("verified").getAsBoolean();
                a.upgradeFlowVersion = o.has("upgradeFlowVersion") ? o.get("upgradeFlowVersion").getAsString() : null;
                a.loanOffer = o.has("loanOffer")
                        ? new BigDecimal(o.get("loanOffer").getAsString()).setScale(2, RoundingMode.UNNECESSARY) : null;
                accounts.put(a.mobileNumber, a);
            }
            if (root.has("updates")) {
                updates = root.getAsJsonObject("updates");
            }
            if (root.has("services")) {
                for (JsonElement element : root.getAsJsonArray("services")) {
                    JsonObject o = element.getAsJsonObject();
                    Service service = new Service();
                    service.id = o.get("id").getAsString();
                    service.name = o.get("name").getAsString();
                    service.deepLink = o.get("deepLink").getAsString();
                    service.icon = o.get("icon").getAsString();
                    services.add(service);
                }
            }
            if (root.has("products")) {
                products.addAll(root.getAsJsonArray("products"));
            }
            loadVouchers(root);
            loadActivities(root);
            loadLimitsAndMissions(root);
            for (Area area : areas) {
                Path file = seed.resolveSibling(area.name + ".json");
                try {
                    area.load(Files.exists(file)
                            ? JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject()
                            : new JsonObject());
                } catch (IOException e) {
                    throw new UncheckedIOException("cannot read the backend seed " + file.toAbsolutePath(), e);
                }
            }
        }
    }

    // ---- areas ------------------------------------------------------------------------------------

    private final List<Area> areas = new ArrayList<>();

    /**
     * The endpoints of one of the app's areas (send money, bills, ...), in a file of its own beside this one,
     * seeded from {@code <name>.json} beside the main seed. Called under the backend's lock.
     */
    abstract static class Area {
        final WalletBackend backend;
        final String name;

        Area(WalletBackend backend, String name) {
            this.backend = backend;
            this.name = name;
        }

        /** The area's paths that are read with GET; the others take a POST with a JSON body. */
        Set<String> reads() {
            return Set.of();
        }

        /** Reads the area's seed: the root object of its file, or an empty one when there is none. */
        void load(JsonObject seed) {
        }

        /** The reply for one of the area's paths, or null when the path is not the area's. */
        abstract JsonObject serve(String path, HttpExchange exchange, JsonObject body) throws ApiError;
    }

    /**
     * Moves {@code amount} out of the account (into it when negative), refusing what the balance does not
     * cover, and files the activity in the account's history, newest first, as GET /v1/activities gives it:
     * the caller's fields (type, code, description, ...) with a new id and reference, the amount, the date
     * and the status. Returns the filed activity.
     */
    JsonObject post(Account account, BigDecimal amount, String referencePrefix, JsonObject activity) throws ApiError {
        if (amount.signum() > 0 && account.balance.compareTo(amount) < 0) {
            throw new ApiError(400, "insufficient_balance", "You do not have enough balance for this transaction.");
        }
        account.balance = account.balance.subtract(amount).setScale(2, RoundingMode.HALF_EVEN);
        JsonObject value = new JsonObject();
        value.addProperty("value", amount.abs().setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        value.addProperty("currency", "PHP");
        activity.addProperty("id", "act-" + randomHex(6));
        activity.addProperty("referenceId", referencePrefix + "-" + (100000 + random.nextInt(900000)));
        activity.add("amount", value);
        activity.addProperty("status", "posted");
        activity.addProperty("date", OffsetDateTime.now(ZoneOffset.ofHours(8)).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        activity.addProperty("read", false);
        activity.addProperty("dismissed", false);
        account.activities.add(0, activity);
        return activity;
    }

    /** The account's balance as a decimal string; for tests, as lastOtp is. */
    public synchronized String balanceOf(String mobileNumber) {
        return accounts.get(mobileNumber).balance.toPlainString();
    }

    // ---- HTTP -------------------------------------------------------------------------------------

    /** A 4xx answer: the status and the {"code","message"} body. */
    static final class ApiError extends Exception {
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message, null, false, false);
            this.status = status;
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            boolean read = READS.contains(path);
            for (Area area : areas) {
                read |= area.reads().contains(path);
            }
            String method = read ? "GET" : "POST";
            if (!method.equals(exchange.getRequestMethod())) {
                throw new ApiError(405, "method_not_allowed", "Only " + method + " is served here.");
            }
            JsonObject body = readBody(exchange);
            synchronized (this) {
                // Under maintenance only the app's config and updates files are still served.
                if (maintenanceMessage != null && !path.endsWith(".json")) {
                    throw new ApiError(503, "maintenance", maintenanceMessage);
                }
                if (blockedMessage != null && !path.endsWith(".json")) {
                    throw new ApiError(403, "app_blocked", blockedMessage);
                }
                Matcher activityAction = ACTIVITY_ACTION.matcher(path);
                if (activityAction.matches()) {
                    reply = activityAction(signedIn(exchange), activityAction.group(1), activityAction.group(2));
                } else switch (path) {
                    case "/v1/activities": reply = activities(signedIn(exchange), exchange.getRequestURI().getQuery()); break;
                    case "/v1/balance": reply = balance(signedIn(exchange)); break;
                    case "/v1/auth/login": reply = login(body); break;
                    case "/v1/auth/otp/verify": reply = verify(body, Purpose.LOGIN); break;
                    case "/v1/auth/otp/resend": reply = resend(body, Purpose.LOGIN); break;
                    case "/v1/registration": reply = register(body); break;
                    case "/v1/registration/verify": reply = verify(body, Purpose.REGISTRATION); break;
                    case "/v1/registration/resend": reply = resend(body, Purpose.REGISTRATION); break;
                    case "/v1/referral/code": reply = referralCode(signedIn(exchange)); break;
                    case "/v1/referral/invite-code": reply = enterInviteCode(signedIn(exchange), body); break;
                    case "/v1/profile": reply = profile(signedIn(exchange)); break;
                    case "/v1/auth/logout": reply = logout(exchange); break;
                    case "/v1/account/password": reply = changePassword(signedIn(exchange), body); break;
                    case "/v1/account/recovery-email": reply = setRecoveryEmail(signedIn(exchange), body); break;
                    case "/v1/account/recovery-email/status": reply = recoveryEmail(signedIn(exchange)); break;
                    case "/v1/account/recovery-email/resend": reply = resendRecoveryEmail(signedIn(exchange)); break;
                    case "/v1/settings": reply = settings(signedIn(exchange)); break;
                    case "/v1/settings/lock-screen": reply = setLockScreen(signedIn(exchange), body); break;
                    case "/v1/settings/public-name": reply = setPublicName(signedIn(exchange), body); break;
                    case "/v1/settings/consents": reply = setConsents(signedIn(exchange), body); break;
                    case "/v1/account/mobile-number/password": reply = startMobileNumberChange(signedIn(exchange), body); break;
                    case "/v1/account/mobile-number": reply = requestMobileNumberChange(signedIn(exchange), body); break;
                    case "/v1/account/mobile-number/verify": reply = verifyMobileNumberChange(signedIn(exchange), body); break;
                    case "/v1/account/mobile-number/resend": reply = resendMobileNumberChange(signedIn(exchange), body); break;
                    case "/v1/services": reply = services(signedIn(exchange)); break;
                    case "/v1/shop/products": reply = products(signedIn(exchange), exchange.getRequestURI().getQuery()); break;
                    case "/v1/account/limits": reply = accountLimits(signedIn(exchange)); break;
                    case "/v1/missions": reply = missions(signedIn(exchange)); break;
                    case "/v1/account": reply = account(signedIn(exchange)); break;
                    case "/v1/auth/relogin": reply = relogin(signedIn(exchange), exchange, body); break;
                    case "/config.json": reply = config(); break;
                    case "/updates.json": reply = updates(exchange.getRequestURI().getQuery()); break;
                    case "/v1/vouchers": reply = vouchers(signedIn(exchange), body); break;
                    case "/v1/vouchers/details": reply = voucher(signedIn(exchange), body); break;
                    case "/v1/vouchers/claim": reply = claimVoucher(signedIn(exchange), body); break;
                    case "/v1/vouchers/maintenance": reply = vouchersMaintenance(signedIn(exchange)); break;
                    default:
                        reply = null;
                        for (Area area : areas) {
                            reply = reply != null ? reply : area.serve(path, exchange, body);
                        }
                        if (reply == null) {
                            throw new ApiError(404, "not_found", "There is no " + path + " here.");
                        }
                }
            }
            status = 200;
        } catch (ApiError e) {
            status = e.status;
            reply = new JsonObject();
            reply.addProperty("code", e.code);
            reply.addProperty("message", e.getMessage());
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException, ApiError {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        if (text.isBlank()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw new ApiError(400, "bad_request", "The request body must be a JSON object.");
    }

    /** A string field, or null when absent, null, not a string or blank. */
    static String optional(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonPrimitive() || !((JsonPrimitive) e).isString()) {
            return null;
        }
        String s = e.getAsString();
        return s.isBlank() ? null : s;
    }

    static String required(JsonObject body, String name, String label) throws ApiError {
        String s = optional(body, name);
        if (s == null) {
            throw new ApiError(400, "missing_field", "Please enter your " + label + ".");
        }
        return s;
    }

    // ---- endpoints --------------------------------------------------------------------------------

    private JsonObject login(JsonObject body) throws ApiError {
        String mobileNumber = required(body, "mobileNumber", "mobile number").trim();
        String password = required(body, "password", "password");
        Account account = accounts.get(mobileNumber);
        if (account == null || !account.password.equals(password)) {
            throw new ApiError(401, "invalid_credentials",
                    "The mobile number or password you entered is incorrect.");
        }
        Otp otp = newOtp(Purpose.LOGIN, mobileNumber, null);
        JsonObject reply = new JsonObject();
        reply.addProperty("otpId", otp.id);
        reply.addProperty("mobileNumber", mobileNumber);
        return reply;
    }

    private JsonObject register(JsonObject body) throws ApiError {
        String firstName = required(body, "firstName", "first name").trim();
        String lastName = required(body, "lastName", "last name").trim();
        String mobileNumber = required(body, "mobileNumber", "mobile number").trim();
        String password = required(body, "password", "password");
        String backup = optional(body, "backupMobileNumber");
        backup = backup == null ? null : backup.trim();
        if (!MOBILE_NUMBER.matcher(mobileNumber).matches()) {
            throw new ApiError(400, "invalid_mobile_number",
                    "Please enter an 11-digit mobile number starting with 09.");
        }
        if (backup != null && !MOBILE_NUMBER.matcher(backup).matches()) {
            throw new ApiError(400, "invalid_mobile_number",
                    "Please enter an 11-digit backup mobile number starting with 09.");
        }
        if (mobileNumber.equals(backup)) {
            throw new ApiError(400, "invalid_mobile_number",
                    "Your backup mobile number must differ from your mobile number.");
        }
        if (accounts.containsKey(mobileNumber)) {
            throw new ApiError(409, "mobile_number_taken", "This mobile number is already registered.");
        }
        if (!strong(password)) {
            throw new ApiError(400, "weak_password", "Your password must have at least 8 characters,"
                    + " with an uppercase letter, a lowercase letter and a number.");
        }
        List<Consent> consents = new ArrayList<>();
        JsonElement given = body.get("consents");
        if (given != null && given.isJsonArray()) {
            for (JsonElement c : (JsonArray) given) {
                if (c.isJsonObject()) {
                    JsonObject o = c.getAsJsonObject();
                    String name = optional(o, "name");
                    JsonElement accepted = o.get("accepted");
                    if (name != null) {
                        consents.add(new Consent(name, accepted != null && accepted.isJsonPrimitive()
                                && accepted.getAsJsonPrimitive().isBoolean() && accepted.getAsBoolean()));
                    }
                }
            }
        }
        Account pending = new Account();
        pending.mobileNumber = mobileNumber;
        pending.password = password;
        pending.firstName = firstName;
        pending.lastName = lastName;
        pending.balance = new BigDecimal("0.00");
        pending.backupMobileNumber = backup;
        pending.consents = consents;
        Otp otp = newOtp(Purpose.REGISTRATION, mobileNumber, pending);
        JsonObject reply = new JsonObject();
        reply.addProperty("otpId", otp.id);
        return reply;
    }

    private static boolean strong(String password) {
        return password.length() >= 8
                && password.chars().anyMatch(Character::isUpperCase)
                && password.chars().anyMatch(Character::isLowerCase)
                && password.chars().anyMatch(Character::isDigit);
    }

    private JsonObject verify(JsonObject body, Purpose purpose) throws ApiError {
        Otp otp = checkOtp(body, purpose);
        Account account;
        if (purpose == Purpose.REGISTRATION) {
            if (accounts.containsKey(otp.mobileNumber)) {
                throw new ApiError(409, "mobile_number_taken", "This mobile number is already registered.");
            }
            account = otp.pending;
            account.inviteCode = newInviteCode(account);
            accounts.put(account.mobileNumber, account);
        } else {
            account = accounts.get(otp.mobileNumber);
        }
        String token = randomHex(32);
        sessions.put(token, account.mobileNumber);

        JsonObject accountJson = new JsonObject();
        accountJson.addProperty("mobileNumber", account.mobileNumber);
        accountJson.addProperty("firstName", account.firstName);
        accountJson.addProperty("lastName", account.lastName);
        accountJson.addProperty("balance", account.balance.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        accountJson.addProperty("upgradeFlowVersion", account.upgradeFlowVersion);
        accountJson.addProperty("accountType", account.accountType);
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionToken", token);
        reply.add("account", accountJson);
        return reply;
    }

    /** The body's otpId and code checked and used up; a wrong code counts against the OTP's tries. */
    Otp checkOtp(JsonObject body, Purpose purpose) throws ApiError {
        String otpId = required(body, "otpId", "code request");
        String code = required(body, "code", "code").trim();
        Otp otp = liveOtp(otpId, purpose);
        if (!otp.code.equals(code)) {
            if (++otp.wrongTries >= MAX_WRONG_TRIES) {
                otps.remove(otp.id);
            }
            throw new ApiError(400, "invalid_otp", "The code you entered is incorrect.");
        }
        otps.remove(otp.id);
        return otp;
    }

    private JsonObject resend(JsonObject body, Purpose purpose) throws ApiError {
        Otp otp = liveOtp(required(body, "otpId", "code request"), purpose);
        send(otp);
        JsonObject reply = new JsonObject();
        reply.addProperty("otpId", otp.id);
        return reply;
    }

    // ---- invite codes -----------------------------------------------------------------------------

    /** The account of the session in the "Authorization: Bearer <sessionToken>" header. */
    Account signedIn(HttpExchange exchange) throws ApiError {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String number = header != null && header.startsWith("Bearer ")
                ? sessions.get(header.substring("Bearer ".length()).trim()) : null;
        Account account = number != null ? accounts.get(number) : null;
        if (account == null) {
            throw new ApiError(401, "session_expired", "Your session has expired. Please log in again.");
        }
        return account;
    }

    private JsonObject referralCode(Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("inviteCode", account.inviteCode);
        return reply;
    }

    /** A friend's invite code: another account's code, entered once per account. */
    private JsonObject enterInviteCode(Account account, JsonObject body) throws ApiError {
        String code = required(body, "inviteCode", "invite code").trim().toUpperCase(Locale.ROOT);
        if (account.referredBy != null) {
            throw new ApiError(409, "invite_code_already_entered", "You have already entered an invite code.");
        }
        if (code.equals(account.inviteCode)) {
            throw new ApiError(400, "own_invite_code", "You cannot enter your own invite code.");
        }
        Account referrer = null;
        for (Account a : accounts.values()) {
            if (code.equals(a.inviteCode)) {
                referrer = a;
            }
        }
        if (referrer == null) {
            throw new ApiError(404, "invalid_invite_code", "The invite code you entered does not exist.");
        }
        account.referredBy = referrer.mobileNumber;
        JsonObject reply = new JsonObject();
        reply.addProperty("referrerName", referrer.firstName + " " + referrer.lastName);
        return reply;
    }

    /** Up to five letters of the first name and the number's last four digits, made unique. */
    private String newInviteCode(Account account) {
        String letters = account.firstName.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
        String base = letters.substring(0, Math.min(5, letters.length()))
                + account.mobileNumber.substring(Math.max(0, account.mobileNumber.length() - 4));
        String code = base;
        for (int n = 2; inviteCodeTaken(code); n++) {
            code = base + n;
        }
        return code;
    }

    private boolean inviteCodeTaken(String code) {
        for (Account a : accounts.values()) {
            if (code.equals(a.inviteCode)) {
                return true;
            }
        }
        return false;
    }

    // ---- account ----------------------------------------------------------------------------------

    /** The signed-in account's profile and wallet balance, as the home screen shows them. */
    private JsonObject account(Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("mobileNumber", account.mobileNumber);
        reply.addProperty("firstName", account.firstName);
        reply.addProperty("lastName", account.lastName);
        reply.addProperty("balance", account.balance.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        reply.addProperty("currency", "PHP");
        reply.addProperty("verified", account.verified);
        if (account.loanOffer != null) {
            JsonObject loan = new JsonObject();
            loan.addProperty("productKey", "salary_loan");
            loan.addProperty("maxAmount", account.loanOffer.toPlainString());
            reply.add("loanOffer", loan);
        }
        return reply;
    }

    // ---- activity ---------------------------------------------------------------------------------

    /** POST /v1/activities/{id}/dismiss or /read. */
    private static final Pattern ACTIVITY_ACTION = Pattern.compile("/v1/activities/([^/]+)/(dismiss|read)");
    private static final int MAX_PAGE_SIZE = 50;

    /** The seed's "activities": per mobile number, entries in the form GET /v1/activities gives them. */
    private void loadActivities(JsonObject root) {
        if (!root.has("activities")) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : root.getAsJsonObject("activities").entrySet()) {
            Account account = accounts.get(entry.getKey());
            if (account == null) {
                continue;
            }
            for (JsonElement element : entry.getValue().getAsJsonArray()) {
                JsonObject activity = element.getAsJsonObject().deepCopy();
                activity.addProperty("read", false);
                activity.addProperty("dismissed", false);
                account.activities.add(activity);
            }
            // Newest first; ISO-8601 dates in one offset sort as text.
            account.activities.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        }
    }

    /**
     * A page (from 1) of the account's activity, newest first: {items, page, hasMore}. With
     * dismissed=false the activities dismissed from the home screen's recent list are left out.
     */
    private JsonObject activities(Account account, String query) throws ApiError {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        int page;
        int size;
        try {
            page = Integer.parseInt(params.getOrDefault("page", "1"));
            size = Integer.parseInt(params.getOrDefault("size", "20"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad_request", "page and size must be numbers.");
        }
        if (page < 1 || size < 1 || size > MAX_PAGE_SIZE) {
            throw new ApiError(400, "bad_request", "page starts at 1, and size is 1 to " + MAX_PAGE_SIZE + ".");
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject activity : account.activities) {
            if (!"false".equals(params.get("dismissed")) || !activity.get("dismissed").getAsBoolean()) {
                shown.add(activity);
            }
        }
        int from = Math.min((page - 1) * size, shown.size());
        int to = Math.min(from + size, shown.size());
        JsonArray items = new JsonArray();
        for (JsonObject activity : shown.subList(from, to)) {
            items.add(activity.deepCopy());
        }
        JsonObject reply = new JsonObject();
        reply.add("items", items);
        reply.addProperty("page", page);
        reply.addProperty("hasMore", to < shown.size());
        return reply;
    }

    /** Marks one of the account's activities read, or dismissed from the home screen's recent list. */
    private JsonObject activityAction(Account account, String id, String action) throws ApiError {
        for (JsonObject activity : account.activities) {
            if (id.equals(activity.get("id").getAsString())) {
                activity.addProperty("read".equals(action) ? "read" : "dismissed", true);
                return new JsonObject();
            }
        }
        throw new ApiError(404, "activity_not_found", "This activity does not exist.");
    }

    /** Whether the account's activity of that id was marked read; for tests, as lastOtp is. */
    public synchronized boolean isActivityRead(String mobileNumber, String id) {
        for (JsonObject activity : accounts.get(mobileNumber).activities) {
            if (id.equals(activity.get("id").getAsString())) {
                return activity.get("read").getAsBoolean();
            }
        }
        return false;
    }

    /** The wallet balance, and the fund sources the account pays from: the wallet itself and the cards linked to it. */
    private JsonObject balance(Account account) {
        JsonObject amount = new JsonObject();
        amount.addProperty("value", account.balance.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        amount.addProperty("currency", "PHP");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("id", "wallet");
        wallet.addProperty("name", "IxmeMex Wallet");
        JsonArray fundSources = new JsonArray();
        // An empty wallet is nothing to pay from: an account without money has no fund source yet.
        if (account.balance.signum() > 0) {
            fundSources.add(wallet);
        }
        // The account's linked cards, as the cards endpoint keeps them (each with its kind).
        for (Area area : areas) {
            if (area instanceof CardsArea) {
                fundSources.addAll(((CardsArea) area).cards(account).getAsJsonArray("cards"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("balance", amount);
        reply.add("fundSources", fundSources);
        return reply;
    }

    // ---- services ---------------------------------------------------------------------------------

    /** The services, in the seed's order; every signed-in account gets the same list. */
    private JsonObject services(Account account) {
        JsonArray list = new JsonArray();
        for (Service service : services) {
            JsonObject o = new JsonObject();
            o.addProperty("id", service.id);
            o.addProperty("name", service.name);
            o.addProperty("deepLink", service.deepLink);
            o.addProperty("icon", service.icon);
            list.add(o);
        }
        JsonObject reply = new JsonObject();
        reply.add("services", list);
        return reply;
    }

    /** The shop's products of one category ({@code category=Load}), or all of them without one. */
    private JsonObject products(Account account, String query) {
        String category = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("category=")) {
                    category = URLDecoder.decode(pair.substring("category=".length()), StandardCharsets.UTF_8);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : products) {
            if (category == null || category.equalsIgnoreCase(element.getAsJsonObject().get("category").getAsString())) {
                list.add(element.deepCopy());
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("products", list);
        return reply;
    }

    // ---- re-login, maintenance, app updates -------------------------------------------------------

    /**
     * The password again for a session the app locked after the user left it idle: a fresh session
     * replaces the locked one.
     */
    private JsonObject relogin(Account account, HttpExchange exchange, JsonObject body) throws ApiError {
        String mobileNumber = required(body, "mobileNumber", "mobile number").trim();
        String password = required(body, "password", "password");
        if (!account.mobileNumber.equals(mobileNumber)) {
            throw new ApiError(403, "wrong_account", "This session belongs to another account.");
        }
        if (!account.password.equals(password)) {
            throw new ApiError(401, "invalid_credentials", "The password you entered is incorrect.");
        }
        sessions.remove(exchange.getRequestHeaders().getFirst("Authorization").substring("Bearer ".length()).trim());
        String token = randomHex(32);
        sessions.put(token, account.mobileNumber);
        JsonObject accountJson = new JsonObject();
        accountJson.addProperty("mobileNumber", account.mobileNumber);
        accountJson.addProperty("firstName", account.firstName);
        accountJson.addProperty("lastName", account.lastName);
        accountJson.addProperty("balance", account.balance.setScale(2, RoundingMode.HALF_EVEN).toPlainString());
        accountJson.addProperty("upgradeFlowVersion", account.upgradeFlowVersion);
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionToken", token);
        reply.add("account", accountJson);
        return reply;
    }

    /** The app's remote config: whether the backend is under maintenance, and what to tell the user. */
    private JsonObject config() {
        JsonObject reply = new JsonObject();
        reply.addProperty("maintenance", maintenanceMessage != null);
        reply.addProperty("maintenanceMessage", maintenanceMessage);
        return reply;
    }

    /** The versions of the app that asks ("os" and "package_name" in the query), from the seed's "updates". */
    private JsonObject updates(String query) throws ApiError {
        Map<String, String> params = new HashMap<>();
        for (String pair : query != null ? query.split("&") : new String[0]) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonElement packageName = updates.get("packageName");
        if (!"android".equals(params.get("os")) || packageName == null
                || !packageName.getAsString().equals(params.get("package_name"))) {
            throw new ApiError(404, "not_found", "There are no updates for " + params.get("package_name") + " on "
                    + params.get("os") + ".");
        }
        return updates.deepCopy();
    }

    // ---- profile and settings ---------------------------------------------------------------------

    /** The menu's view of the account: who it is, how far its upgrade got, and what it may still do. */
    private JsonObject profile(Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("mobileNumber", account.mobileNumber);
        reply.addProperty("firstName", account.firstName);
        reply.addProperty("lastName", account.lastName);
        reply.addProperty("accountStatus", account.verified ? "verified"
                : account.upgradeStatus != null ? account.upgradeStatus : "basic");
        reply.addProperty("duplicate", account.duplicate);
        reply.addProperty("inviteCode", account.inviteCode);
        reply.addProperty("inviteCodeEntered", account.referredBy != null);
        reply.addProperty("optedOut", account.optedOut);
        return reply;
    }

    /** Ends the session of the "Authorization" header: its token opens nothing from now on. */
    private JsonObject logout(HttpExchange exchange) throws ApiError {
        signedIn(exchange);
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        sessions.remove(header.substring("Bearer ".length()).trim());
        return new JsonObject();
    }

    /** The current password must match; the new one must be strong and differ from it. */
    private JsonObject changePassword(Account account, JsonObject body) throws ApiError {
        String current = required(body, "currentPassword", "current password");
        String next = required(body, "newPassword", "new password");
        if (!account.password.equals(current)) {
            throw new ApiError(401, "invalid_password", "The current password you entered is incorrect.");
        }
        if (next.equals(current)) {
            throw new ApiError(400, "same_password", "Your new password must differ from your current password.");
        }
        if (!strong(next)) {
            throw new ApiError(400, "weak_password", "Your password must have at least 8 characters,"
                    + " with an uppercase letter, a lowercase letter and a number.");
        }
        account.password = next;
        JsonObject reply = new JsonObject();
        reply.addProperty("message", "Your password has been changed.");
        return reply;
    }

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");

    private static JsonObject recoveryEmailJson(Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("email", account.recoveryEmail);
        reply.addProperty("verified", account.recoveryEmailVerified);
        return reply;
    }

    /** Records the backup email (unverified until its owner opens the mail the backend "sent"). */
    private JsonObject setRecoveryEmail(Account account, JsonObject body) throws ApiError {
        String email = required(body, "email", "email address").trim().toLowerCase(Locale.ROOT);
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiError(400, "invalid_email", "Please enter a valid email address.");
        }
        for (Account other : accounts.values()) {
            if (other != account && email.equals(other.recoveryEmail)) {
                throw new ApiError(409, "email_taken", "This email address is already used by another account.");
            }
        }
        if (!email.equals(account.recoveryEmail)) {
            account.recoveryEmail = email;
            account.recoveryEmailVerified = false;
        }
        recoveryEmailsSent.add(email);
        return recoveryEmailJson(account);
    }

    private JsonObject recoveryEmail(Account account) throws ApiError {
        if (account.recoveryEmail == null) {
            throw new ApiError(404, "no_recovery_email", "You have not added a backup email address yet.");
        }
        return recoveryEmailJson(account);
    }

    /** Sends the verification mail again. */
    private JsonObject resendRecoveryEmail(Account account) throws ApiError {
        recoveryEmail(account);
        recoveryEmailsSent.add(account.recoveryEmail);
        return recoveryEmailJson(account);
    }

    /** The emails the backend "sent" a verification mail to, oldest first. */
    public synchronized List<String> recoveryEmailsSent() {
        return new ArrayList<>(recoveryEmailsSent);
    }

    private JsonObject settings(Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("mobileNumber", account.mobileNumber);
        reply.addProperty("publicName", account.firstName + " " + account.lastName.charAt(0) + ".");
        reply.addProperty("publicNameVisible", account.publicNameVisible);
        reply.addProperty("lockScreen", account.lockScreen);
        reply.addProperty("recoveryEmail", account.recoveryEmail);
        reply.addProperty("verified", account.verified);
        JsonArray consents = new JsonArray();
        for (Consent c : account.consents) {
            JsonObject o = new JsonObject();
            o.addProperty("name", c.name);
            o.addProperty("accepted", c.accepted);
            consents.add(o);
        }
        reply.add("consents", consents);
        return reply;
    }

    private static boolean flag(JsonObject body, String name) throws ApiError {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonPrimitive() || !e.getAsJsonPrimitive().isBoolean()) {
            throw new ApiError(400, "missing_field", "The request needs " + name + " (true or false).");
        }
        return e.getAsBoolean();
    }

    private JsonObject setLockScreen(Account account, JsonObject body) throws ApiError {
        account.lockScreen = flag(body, "enabled");
        return settings(account);
    }

    /** Showing or hiding the public name takes the account's password. */
    private JsonObject setPublicName(Account account, JsonObject body) throws ApiError {
        String password = required(body, "password", "password");
        boolean visible = flag(body, "visible");
        if (!account.password.equals(password)) {
            throw new ApiError(401, "invalid_password", "The password you entered is incorrect.");
        }
        account.publicNameVisible = visible;
        return settings(account);
    }

    /** The consents as the data-privacy screen returned them; each replaces the one of its name. */
    private JsonObject setConsents(Account account, JsonObject body) throws ApiError {
        JsonElement given = body.get("consents");
        if (given == null || !given.isJsonArray()) {
            throw new ApiError(400, "missing_field", "The request needs the consents.");
        }
        for (JsonElement c : (JsonArray) given) {
            String name = c.isJsonObject() ? optional(c.getAsJsonObject(), "name") : null;
            if (name == null) {
                continue;
            }
            JsonElement accepted = c.getAsJsonObject().get("accepted");
            account.consents.removeIf(old -> old.name.equals(name));
            account.consents.add(new Consent(name, accepted != null && accepted.isJsonPrimitive()
                    && accepted.getAsJsonPrimitive().isBoolean() && accepted.getAsBoolean()));
        }
        return settings(account);
    }

    // ---- change of mobile number ------------------------------------------------------------------

    /** The password check that opens a change of number; the request it answers with names the change. */
    private JsonObject startMobileNumberChange(Account account, JsonObject body) throws ApiError {
        String password = required(body, "password", "password");
        if (!account.password.equals(password)) {
            throw new ApiError(401, "invalid_password", "The password you entered is incorrect.");
        }
        String requestId = UUID.randomUUID().toString();
        mobileNumberChanges.put(requestId, account.mobileNumber);
        JsonObject reply = new JsonObject();
        reply.addProperty("requestId", requestId);
        return reply;
    }

    /** The new number of a change the password check opened: a code goes to it by SMS. */
    private JsonObject requestMobileNumberChange(Account account, JsonObject body) throws ApiError {
        String requestId = required(body, "requestId", "change request");
        String number = required(body, "mobileNumber", "new mobile number").trim();
        if (!account.mobileNumber.equals(mobileNumberChanges.get(requestId))) {
            throw new ApiError(404, "change_expired", "Please enter your password again to change your number.");
        }
        if (!MOBILE_NUMBER.matcher(number).matches()) {
            throw new ApiError(400, "invalid_mobile_number",
                    "Please enter an 11-digit mobile number starting with 09.");
        }
        if (number.equals(account.mobileNumber)) {
            throw new ApiError(400, "same_mobile_number", "This is already your mobile number.");
        }
        if (accounts.containsKey(number)) {
            throw new ApiError(409, "mobile_number_taken", "This mobile number is already registered.");
        }
        Otp otp = newOtp(Purpose.CHANGE_MOBILE_NUMBER, number, account);
        JsonObject reply = new JsonObject();
        reply.addProperty("otpId", otp.id);
        reply.addProperty("mobileNumber", number);
        return reply;
    }

    /** The right code moves the account, its sessions and its change request to the new number. */
    private JsonObject verifyMobileNumberChange(Account account, JsonObject body) throws ApiError {
        String otpId = required(body, "otpId", "code request");
        String code = required(body, "code", "code").trim();
        Otp otp = liveOtp(otpId, Purpose.CHANGE_MOBILE_NUMBER);
        if (otp.pending != account) {
            throw new ApiError(404, "otp_expired", "This code has expired. Please request a new one.");
        }
        if (!otp.code.equals(code)) {
            if (++otp.wrongTries >= MAX_WRONG_TRIES) {
                otps.remove(otp.id);
            }
            throw new ApiError(400, "invalid_otp", "The code you entered is incorrect.");
        }
        otps.remove(otp.id);
        if (accounts.containsKey(otp.mobileNumber)) {
            throw new ApiError(409, "mobile_number_taken", "This mobile number is already registered.");
        }
        String old = account.mobileNumber;
        accounts.remove(old);
        account.mobileNumber = otp.mobileNumber;
        accounts.put(account.mobileNumber, account);
        sessions.replaceAll((token, number) -> number.equals(old) ? account.mobileNumber : number);
        mobileNumberChanges.values().removeIf(old::equals);
        JsonObject reply = new JsonObject();
        reply.addProperty("mobileNumber", account.mobileNumber);
        return reply;
    }

    private JsonObject resendMobileNumberChange(Account account, JsonObject body) throws ApiError {
        Otp otp = liveOtp(required(body, "otpId", "code request"), Purpose.CHANGE_MOBILE_NUMBER);
        if (otp.pending != account) {
            throw new ApiError(404, "otp_expired", "This code has expired. Please request a new one.");
        }
        send(otp);
        JsonObject reply = new JsonObject();
        reply.addProperty("otpId", otp.id);
        reply.addProperty("mobileNumber", otp.mobileNumber);
        return reply;
    }

    // ---- OTPs -------------------------------------------------------------------------------------

    Otp newOtp(Purpose purpose, String mobileNumber, Account pending) {
        Otp otp = new Otp(purpose, mobileNumber, pending);
        otps.put(otp.id, otp);
        send(otp);
        return otp;
    }

    /** A fresh code for the OTP, "sent by SMS": tries start over. */
    private void send(Otp otp) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1_000_000));
        } while (code.equals(otp.code));
        otp.code = code;
        otp.sentAt = System.currentTimeMillis();
        otp.wrongTries = 0;
        lastOtpByNumber.put(otp.mobileNumber, code);
        if (logSms) {
            System.out.println("SMS to " + otp.mobileNumber + ": your IxmeMex code is " + code);
        }
    }

    /** The OTP of that id for that flow, if it is neither unknown, burnt nor expired. */
    private Otp liveOtp(String otpId, Purpose purpose) throws ApiError {
        Otp otp = otps.get(otpId);
        if (otp != null && otp.purpose == purpose
                && System.currentTimeMillis() - otp.sentAt > OTP_TTL_MILLIS) {
            otps.remove(otpId);
            otp = null;
        }
        if (otp == null || otp.purpose != purpose) {
            throw new ApiError(404, "otp_expired", "This code has expired. Please request a new one.");
        }
        return otp;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(bytes * 2);
        for (byte x : b) {
            sb.append(Character.forDigit((x >> 4) & 0xf, 16)).append(Character.forDigit(x & 0xf, 16));
        }
        return sb.toString();
    }

    // ---- vouchers ---------------------------------------------------------------------------------

    /** A voucher of one account: monetary (credits its amount when claimed) or promo (gives a promo code). */
    private static final class StoredVoucher {
        int id;
        String owner;
        String code;
        String campaignName;
        String type;
        BigDecimal amount;
        String promoCode;
        String mechanics;
        String iconUrl;
        String bannerUrl;
        long expiresAt;
        long claimedAt;
        String referenceId;

        String status(long now) {
            return claimedAt > 0 ? "claimed" : now >= expiresAt ? "expired" : "available";
        }
    }

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private final List<StoredVoucher> vouchers = new ArrayList<>();
    /** The message the vouchers service shows while it is down for maintenance; null while it is up. */
    private String vouchersMaintenanceMessage;

    /** Takes the vouchers service down for maintenance with that message, or (null) brings it back. */
    public synchronized void setVouchersMaintenance(String message) {
        vouchersMaintenanceMessage = message;
    }

    /** Seed vouchers: validity and claim times count in days from the backend's start. */
    private void loadVouchers(JsonObject root) {
        long now = System.currentTimeMillis();
        if (root.has("vouchersMaintenance") && !root.get("vouchersMaintenance").isJsonNull()) {
            vouchersMaintenanceMessage = root.get("vouchersMaintenance").getAsString();
        }
        if (!root.has("vouchers")) {
            return;
        }
        for (JsonElement element : root.getAsJsonArray("vouchers")) {
            JsonObject o = element.getAsJsonObject();
            StoredVoucher v = new StoredVoucher();
            v.id = o.get("id").getAsInt();
            v.owner = o.get("owner").getAsString();
            v.code = o.get("code").getAsString();
            v.campaignName = o.get("campaignName").getAsString();
            v.type = o.get("type").getAsString();
            v.amount = o.has("amount") ? new BigDecimal(o.get("amount").getAsString()).setScale(2, RoundingMode.UNNECESSARY) : null;
            v.promoCode = o.has("promoCode") ? o.get("promoCode").getAsString() : null;
            v.mechanics = o.has("mechanics") ? o.get("mechanics").getAsString() : null;
            v.iconUrl = o.has("iconUrl") ? o.get("iconUrl").getAsString() : null;
            v.bannerUrl = o.has("bannerUrl") ? o.get("bannerUrl").getAsString() : null;
            v.expiresAt = now + Math.round(o.get("validDays").getAsDouble() * DAY_MILLIS);
            if (o.has("claimedDaysAgo")) {
                v.claimedAt = now - Math.round(o.get("claimedDaysAgo").getAsDouble() * DAY_MILLIS);
                v.referenceId = "VR" + randomHex(5).toUpperCase(Locale.ROOT);
            }
            vouchers.add(v);
        }
    }

    /** A page of the account's vouchers: "all", "available" or "used" (claimed), in the seed's order. */
    private JsonObject vouchers(Account account, JsonObject body) throws ApiError {
        String status = optional(body, "status");
        status = status == null ? "all" : status;
        if (!Set.of("all", "available", "used").contains(status)) {
            throw new ApiError(400, "bad_request", "There are no " + status + " vouchers.");
        }
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        int size = body.has("size") ? body.get("size").getAsInt() : 10;
        if (page < 1 || size < 1) {
            throw new ApiError(400, "bad_request", "Pages count from 1 and hold at least one voucher.");
        }
        long now = System.currentTimeMillis();
        List<StoredVoucher> matching = new ArrayList<>();
        for (StoredVoucher v : vouchers) {
            String s = v.status(now);
            if (v.owner.equals(account.mobileNumber) && (status.equals("all")
                    || status.equals("available") && s.equals("available") || status.equals("used") && s.equals("claimed"))) {
                matching.add(v);
            }
        }
        JsonArray list = new JsonArray();
        int from = (page - 1) * size;
        for (int i = from; i < Math.min(from + size, matching.size()); i++) {
            list.add(voucherJson(matching.get(i), now));
        }
        JsonObject reply = new JsonObject();
        reply.add("vouchers", list);
        reply.addProperty("page", page);
        reply.addProperty("hasMore", from + size < matching.size());
        return reply;
    }

    private JsonObject voucher(Account account, JsonObject body) throws ApiError {
        return voucherJson(ownVoucher(account, body), System.currentTimeMillis());
    }

    /** Claims an available voucher: a monetary one credits the account; a promo one reveals its code. */
    private JsonObject claimVoucher(Account account, JsonObject body) throws ApiError {
        StoredVoucher v = ownVoucher(account, body);
        long now = System.currentTimeMillis();
        String status = v.status(now);
        if (status.equals("claimed")) {
            throw new ApiError(409, "voucher_already_claimed", "You have already claimed this voucher.");
        }
        if (status.equals("expired")) {
            throw new ApiError(410, "voucher_expired", "This voucher has expired.");
        }
        v.claimedAt = now;
        v.referenceId = "VR" + randomHex(5).toUpperCase(Locale.ROOT);
        if (v.amount != null) {
            account.balance = account.balance.add(v.amount);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("referenceId", v.referenceId);
        reply.addProperty("voucherId", v.id);
        reply.addProperty("campaignName", v.campaignName);
        reply.addProperty("type", v.type);
        if (v.amount != null) {
            reply.addProperty("amount", v.amount.toPlainString());
            reply.addProperty("currency", "PHP");
        }
        reply.addProperty("code", "promo".equals(v.type) ? v.promoCode : v.code);
        reply.addProperty("claimedAt", v.claimedAt);
        return reply;
    }

    private JsonObject vouchersMaintenance(Account account) {
        JsonObject reply = new JsonObject();
        reply.addProperty("underMaintenance", vouchersMaintenanceMessage != null);
        reply.addProperty("message", vouchersMaintenanceMessage);
        return reply;
    }

    private StoredVoucher ownVoucher(Account account, JsonObject body) throws ApiError {
        JsonElement id = body.get("voucherId");
        if (id == null || !id.isJsonPrimitive() || !id.getAsJsonPrimitive().isNumber()) {
            throw new ApiError(400, "missing_field", "Please choose a voucher.");
        }
        for (StoredVoucher v : vouchers) {
            if (v.id == id.getAsInt() && v.owner.equals(account.mobileNumber)) {
                return v;
            }
        }
        throw new ApiError(404, "voucher_not_found", "This voucher does not exist.");
    }

    /** A voucher as the app reads it; its reminder shows the day before it expires. */
    private static JsonObject voucherJson(StoredVoucher v, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("code", v.code);
        o.addProperty("campaignName", v.campaignName);
        o.addProperty("type", v.type);
        o.addProperty("status", v.status(now));
        if (v.amount != null) {
            o.addProperty("amount", v.amount.toPlainString());
            o.addProperty("currency", "PHP");
        }
        // A promo code is the voucher's value: it shows only once the voucher is claimed.
        if (v.claimedAt > 0) {
            o.addProperty("promoCode", v.promoCode);
        }
        o.addProperty("mechanics", v.mechanics);
        o.addProperty("iconUrl", v.iconUrl);
        o.addProperty("bannerUrl", v.bannerUrl);
        o.addProperty("expiresAt", v.expiresAt);
        o.addProperty("claimedAt", v.claimedAt);
        JsonObject reminder = new JsonObject();
        reminder.addProperty("message", "Your " + v.campaignName + " voucher expires tomorrow. Use it before it's gone!");
        reminder.addProperty("time", v.expiresAt - DAY_MILLIS);
        o.add("reminder", reminder);
        return o;
    }

    // ---- account limits and missions ------------------------------------------------------------

    /** The limits of each account level ("basic", "upgraded"), as the seed sets them. */
    private JsonObject accountLimitLevels = new JsonObject();
    /** When each period's usage starts over, as the user reads it, by period. */
    private JsonObject limitRefreshNotes = new JsonObject();
    /** The activity codes that bring money in; every other posted activity takes money out. */
    private final Set<String> moneyInCodes = new HashSet<>();
    private final List<JsonObject> missionDefinitions = new ArrayList<>();
    /** Set once the operators ended the missions: none is listed from then on. */
    private boolean missionsEnded;

    /** Ends every running mission, as the operators would when the campaigns close. */
    public synchronized void endMissions() {
        missionsEnded = true;
    }

    private void loadLimitsAndMissions(JsonObject root) {
        if (root.has("accountLimits")) {
            JsonObject limits = root.getAsJsonObject("accountLimits");
            accountLimitLevels = limits.getAsJsonObject("levels");
            limitRefreshNotes = limits.getAsJsonObject("refreshNotes");
            for (JsonElement code : limits.getAsJsonArray("moneyInCodes")) {
                moneyInCodes.add(code.getAsString());
            }
        }
        if (root.has("missions")) {
            for (JsonElement element : root.getAsJsonArray("missions")) {
                missionDefinitions.add(element.getAsJsonObject());
            }
        }
    }

    /**
     * The account's limits for its level, daily and monthly, each with what the account's posted
     * activity of the current day or month (Philippine time) used of it.
     */
    private JsonObject accountLimits(Account account) {
        String level = account.verified ? "upgraded" : "basic";
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.ofHours(8));
        JsonArray periods = new JsonArray();
        for (String mode : new String[] {"daily", "monthly"}) {
            JsonArray limits = new JsonArray();
            for (JsonElement element : accountLimitLevels.getAsJsonArray(level)) {
                JsonObject definition = element.getAsJsonObject();
                BigDecimal limit = new BigDecimal(definition.get(mode).getAsString()).setScale(2, RoundingMode.UNNECESSARY);
                BigDecimal used = usage(account, "in".equals(definition.get("direction").getAsString()), mode, now);
                JsonObject o = new JsonObject();
                o.addProperty("id", definition.get("id").getAsString());
                o.addProperty("title", definition.get("title").getAsString());
                o.addProperty("description", definition.get("description").getAsString());
                o.addProperty("limit", limit.toPlainString());
                o.addProperty("used", used.toPlainString());
                o.addProperty("remaining", limit.subtract(used).max(BigDecimal.ZERO).setScale(2, RoundingMode.UNNECESSARY).toPlainString());
                limits.add(o);
            }
            JsonObject period = new JsonObject();
            period.addProperty("mode", mode);
            period.addProperty("refreshNote", limitRefreshNotes.get(mode).getAsString());
            period.add("limits", limits);
            periods.add(period);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("accountLevel", level);
        reply.addProperty("upgradable", !account.verified);
        reply.addProperty("currency", "PHP");
        reply.add("periods", periods);
        return reply;
    }

    /** What the account's posted activity in or out added up to, this day or this month. */
    private BigDecimal usage(Account account, boolean moneyIn, String mode, OffsetDateTime now) {
        BigDecimal total = BigDecimal.ZERO.setScale(2, RoundingMode.UNNECESSARY);
        for (JsonObject activity : account.activities) {
            if (!activity.has("amount") || !"posted".equals(activity.get("status").getAsString())
                    || moneyInCodes.contains(activity.get("code").getAsString()) != moneyIn) {
                continue;
            }
            OffsetDateTime date = OffsetDateTime.parse(activity.get("date").getAsString())
                    .withOffsetSameInstant(now.getOffset());
            boolean inPeriod = "daily".equals(mode) ? date.toLocalDate().equals(now.toLocalDate())
                    : date.getYear() == now.getYear() && date.getMonth() == now.getMonth();
            if (inPeriod) {
                total = total.add(new BigDecimal(activity.getAsJsonObject("amount").get("value").getAsString()));
            }
        }
        return total;
    }

    /**
     * The running missions, each with the account's progress: the share of its actions the
     * account's state meets.
     */
    private JsonObject missions(Account account) {
        JsonArray list = new JsonArray();
        if (!missionsEnded) {
            for (JsonObject definition : missionDefinitions) {
                JsonObject mission = definition.deepCopy();
                JsonArray actions = new JsonArray();
                int done = 0;
                for (JsonElement element : definition.getAsJsonArray("actions")) {
                    JsonObject action = element.getAsJsonObject();
                    boolean met = meets(account, action.get("check").getAsString());
                    done += met ? 1 : 0;
                    JsonObject o = new JsonObject();
                    o.addProperty("name", action.get("name").getAsString());
                    o.addProperty("done", met);
                    actions.add(o);
                }
                mission.add("actions", actions);
                mission.addProperty("progress", actions.size() == 0 ? 0 : done * 100 / actions.size());
                mission.addProperty("completed", actions.size() > 0 && done == actions.size());
                list.add(mission);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("missions", list);
        return reply;
    }

    /** A mission action's check: "invite_code_entered", "verified" or "balance_at_least:AMOUNT". */
    private static boolean meets(Account account, String check) {
        if (check.equals("invite_code_entered")) {
            return account.referredBy != null;
        }
        if (check.equals("verified")) {
            return account.verified;
        }
        if (check.startsWith("balance_at_least:")) {
            return account.balance.compareTo(new BigDecimal(check.substring("balance_at_least:".length()))) >= 0;
        }
        throw new IllegalStateException("Unknown mission check in the seed: " + check);
    }
}
