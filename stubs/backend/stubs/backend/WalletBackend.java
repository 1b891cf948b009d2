// Stand-in for the IxmeMex wallet backend, which cannot be had here: a small HTTP server that does the
// backend's work for the app's endpoints (login, OTP, registration, invite codes) and keeps all its state in memory,
// starting from the accounts in a seed file (system property ixmemex.backend.seed, default
// stubs/backend/seed.json). The "SMS" it sends is only remembered: lastOtp(number) reads it back.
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public final class WalletBackend {

    public static final String SEED_PROPERTY = "ixmemex.backend.seed";
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    /** Wrong codes an OTP takes before it is burnt. */
    static final int MAX_WRONG_TRIES = 3;
    /** How long a code stays good after it was (re)sent. */
    static final long OTP_TTL_MILLIS = 5 * 60 * 1000L;

    private static final Pattern MOBILE_NUMBER = Pattern.compile("09\\d{9}");
    private static final Gson GSON = new Gson();

    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;
    private volatile boolean logSms;

    // All state below is guarded by "this".
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> lastOtpByNumber = new HashMap<>();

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

    public static void main(String[] args) {
        WalletBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        backend.logSms = true;
        System.out.println(backend.url());
    }

    // ---- state ------------------------------------------------------------------------------------

    private static final class Account {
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
    }

    private enum Purpose { LOGIN, REGISTRATION }

    private static final class Otp {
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
                accounts.put(a.mobileNumber, a);
            }
        }
    }

    // ---- HTTP -------------------------------------------------------------------------------------

    /** A 4xx answer: the status and the {"code","message"} body. */
    private static final class ApiError extends Exception {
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
            if (!"POST".equals(exchange.getRequestMethod())) {
                throw new ApiError(405, "method_not_allowed", "Only POST is served here.");
            }
            JsonObject body = readBody(exchange);
            synchronized (this) {
                switch (path) {
                    case "/v1/auth/login": reply = login(body); break;
                    case "/v1/auth/otp/verify": reply = verify(body, Purpose.LOGIN); break;
                    case "/v1/auth/otp/resend": reply = resend(body, Purpose.LOGIN); break;
                    case "/v1/registration": reply = register(body); break;
                    case "/v1/registration/verify": reply = verify(body, Purpose.REGISTRATION); break;
                    case "/v1/registration/resend": reply = resend(body, Purpose.REGISTRATION); break;
                    case "/v1/referral/code": reply = referralCode(signedIn(exchange)); break;
                    case "/v1/referral/invite-code": reply = enterInviteCode(signedIn(exchange), body); break;
                    default: throw new ApiError(404, "not_found", "There is no " + path + " here.");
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
    private static String optional(JsonObject body, String name) {
        JsonElement e = body.get(name);
        if (e == null || !e.isJsonPrimitive() || !((JsonPrimitive) e).isString()) {
            return null;
        }
        String s = e.getAsString();
        return s.isBlank() ? null : s;
    }

    private static String required(JsonObject body, String name, String label) throws ApiError {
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
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionToken", token);
        reply.add("account", accountJson);
        return reply;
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
    private Account signedIn(HttpExchange exchange) throws ApiError {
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

    // ---- OTPs -------------------------------------------------------------------------------------

    private Otp newOtp(Purpose purpose, String mobileNumber, Account pending) {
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

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder(bytes * 2);
        for (byte x : b) {
            sb.append(Character.forDigit((x >> 4) & 0xf, 16)).append(Character.forDigit(x & 0xf, 16));
        }
        return sb.toString();
    }
}
