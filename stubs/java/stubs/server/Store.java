package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's server-side storage: accounts, SMS codes, access tokens, uploaded files
 * and each account's records, all in memory while {@link HealthCloudServer} runs.
 */
final class Store {

    /** How long an access token stays valid (the login reply's expiresTime says when it ends). */
    static final long TOKEN_LIFETIME_MILLIS = 2 * 60 * 60 * 1000L;
    /** The code of a login refused because another phone holds it (unless the login forces). */
    static final int OTHER_PHONE = 40902;
    private static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000L;

    static final class Account {
        final String guid = UUID.randomUUID().toString();
        String phone;
        String zone;
        String password;
        String email;
        /** The phone (its MAC) that holds the login. */
        String loginMac;
        /** The profile as the app saved it (PersonalInfoEntity's fields). */
        JsonObject profile = new JsonObject();
        /** Third-party accounts bound to this one: login type -> open id. */
        final Map<String, String> bound = new ConcurrentHashMap<>();
        /** Records by kind ("pw", "ecg", "plan", ...), each by its id, in the order they came. */
        final Map<String, Map<String, JsonObject>> tables = new ConcurrentHashMap<>();

        synchronized Map<String, JsonObject> table(String kind) {
            return tables.computeIfAbsent(kind, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
        }

        synchronized List<JsonObject> list(String kind) {
            synchronized (table(kind)) {
                return new ArrayList<>(table(kind).values());
            }
        }
    }

    private static final class Token {
        final Account account;
        final String refreshToken = UUID.randomUUID().toString().replace("-", "");
        volatile long expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS;

        Token(Account account) {
            this.account = account;
        }
    }

    private static final class Code {
        final String code;
        final long sentAt = System.currentTimeMillis();

        Code(String code) {
            this.code = code;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final long startTime = System.currentTimeMillis();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger numbers = new java.util.concurrent.atomic.AtomicInteger();

    /** When this server started (the date of the articles it serves). */
    long startTime() {
        return startTime;
    }

    /** The next number id (plans and the like that the app counts by int). */
    int nextNumber() {
        return numbers.incrementAndGet();
    }

    // --- accounts

    Account byGuid(String guid) {
        Account account = guid == null ? null : accounts.get(guid);
        if (account == null) {
            throw new HealthCloudServer.Fail(HealthCloudServer.NOT_FOUND, "no such account");
        }
        return account;
    }

    Account byPhone(String phone) {
        String key = digits(phone);
        for (Account account : accounts.values()) {
            if (key.equals(digits(account.phone))) {
                return account;
            }
        }
        return null;
    }

    List<Account> all() {
        return new ArrayList<>(accounts.values());
    }

    Account create(String phone, String zone, String password) {
        if (byPhone(phone) != null) {
            throw new HealthCloudServer.Fail(40901, "this phone number is already registered");
        }
        Account account = new Account();
        account.phone = phone;
        account.zone = zone;
        account.password = password;
        account.profile.addProperty("accountGuid", account.guid);
        account.profile.addProperty("phone", phone);
        account.profile.addProperty("zone", zone);
        accounts.put(account.guid, account);
        return account;
    }

    void remove(Account account) {
        accounts.remove(account.guid);
        tokens.values().removeIf(token -> token.account == account);
    }

    // --- SMS (and e-mail) codes

    /** Sends a fresh six-digit code to the number: here it is written to the log. */
    String sendCode(String phoneOrEmail) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(digitsOrText(phoneOrEmail), new Code(code));
        HealthCloudServer.log("verification code for " + phoneOrEmail + ": " + code);
        return code;
    }

    String smsCode(String phone) {
        Code code = codes.get(digitsOrText(phone));
        return code == null ? null : code.code;
    }

    /** Checks a code sent to the number; a used code stays valid until it times out or is replaced. */
    void checkCode(String phoneOrEmail, String code) {
        Code sent = codes.get(digitsOrText(phoneOrEmail));
        if (sent == null || code == null || !sent.code.equals(code.trim())) {
            throw new HealthCloudServer.Fail(40002, "wrong verification code");
        }
        if (System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MILLIS) {
            throw new HealthCloudServer.Fail(40003, "verification code expired");
        }
    }

    void useCode(String phoneOrEmail) {
        codes.remove(digitsOrText(phoneOrEmail));
    }

    // --- tokens

    /**
     * Logs in from the phone with this MAC: refused while another phone holds a live login,
     * unless forced, which ends the other phone's tokens.
     */
    JsonObject login(Account account, String mac, boolean force) {
        boolean otherPhone = mac != null && account.loginMac != null && !mac.equals(account.loginMac);
        if (otherPhone) {
            boolean live = false;
            for (Token token : tokens.values()) {
                live |= token.account == account && System.currentTimeMillis() < token.expiresAt;
            }
            if (live && !force) {
                throw new HealthCloudServer.Fail(OTHER_PHONE, "this account is logged in on another phone");
            }
            tokens.values().removeIf(token -> token.account == account);
        }
        if (mac != null) {
            account.loginMac = mac;
        }
        return login(account);
    }

    /** A login reply (LoginResponseEntity): the tokens, when the access token ends, the profile. */
    private JsonObject login(Account account) {
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        Token token = new Token(account);
        tokens.put(accessToken, token);
        JsonObject reply = new JsonObject();
        reply.addProperty("accessToken", accessToken);
        reply.addProperty("refreshToken", token.refreshToken);
        reply.addProperty("expiresTime", token.expiresAt);
        reply.addProperty("accountGuid", account.guid);
        reply.add("userInfo", account.profile.deepCopy());
        return reply;
    }

    Account accountOfToken(String accessToken) {
        Token token = accessToken == null ? null : tokens.get(accessToken);
        if (token == null || System.currentTimeMillis() >= token.expiresAt) {
            throw new HealthCloudServer.Fail(HealthCloudServer.TOKEN_EXPIRED, "no valid access token (expired or missing), log in again");
        }
        return token.account;
    }

    void expireToken(String accessToken) {
        Token token = tokens.get(accessToken);
        if (token != null) {
            token.expiresAt = 0;
        }
    }

    void expireAllTokens() {
        for (Token token : tokens.values()) {
            token.expiresAt = 0;
        }
    }

    // --- settings and secrets

    private final byte[] secret = UUID.randomUUID().toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    private final Map<String, JsonObject> config = new ConcurrentHashMap<>();

    byte[] secret() {
        return secret.clone();
    }

    /** The settings under a key: those set, else the first version of the app and its pages. */
    JsonObject config(String key) {
        return config.computeIfAbsent(key, k -> {
            JsonObject settings = new JsonObject();
            settings.addProperty("appUrl", "https://cdn.example/app/" + k + ".apk");
            settings.addProperty("version", 1);
            settings.addProperty("questionnaireUrl", "https://cdn.example/questionnaire.html");
            settings.addProperty("weeklyReportShareGuideUrl", "https://cdn.example/weekly-report-share.html");
            return settings;
        });
    }

    void setConfig(String key, String name, String value) {
        config(key).addProperty(name, value);
    }

    // --- files

    String saveFile(byte[] bytes) {
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, bytes);
        return id;
    }

    byte[] file(String id) {
        byte[] bytes = id == null ? null : files.get(id);
        if (bytes == null) {
            throw new HealthCloudServer.Fail(HealthCloudServer.NOT_FOUND, "no such file");
        }
        return bytes;
    }

    // --- helpers

    static String newId() {
        return UUID.randomUUID().toString();
    }

    private static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    private static String digitsOrText(String key) {
        return key != null && key.contains("@") ? key.trim().toLowerCase() : digits(key);
    }

    /** The member of the object under any of the names, case ignored; null when absent. */
    static JsonElement field(JsonObject object, String... names) {
        for (String name : names) {
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isJsonNull()) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
