package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.HealthCloudServer.Call;
import stubs.server.HealthCloudServer.Fail;
import stubs.server.Store.Account;

/**
 * Stands in for the server side of each endpoint the app names (its Retrofit interfaces and its
 * request entities' getUrl()): what each path does with the account's data kept in {@link Store}.
 */
final class Routes {

    private Routes() {
    }

    static void register(HealthCloudServer server) {
        Store store = server.store;
        account(server, store);
        profile(server, store);
        MeasureRoutes.register(server, store);
        CareRoutes.register(server, store);
        config(server, store);
        files(server, store);
    }

    // --- profile and diseases

    /** The disease catalogue (AllDiseaseEntity): four groups of DiseaseBean {guid, isShow, name}. */
    private static final String[][] DISEASES = {
            {"diseaseHistory", "Hypertension", "Diabetes", "Coronary heart disease", "Stroke", "Hyperlipidemia"},
            {"organDamage", "Left ventricular hypertrophy", "Kidney damage", "Retinopathy", "Carotid plaque"},
            {"highBloodPressure", "Grade 1", "Grade 2", "Grade 3"},
            {"other", "Smoking", "Drinking", "Obesity", "Family history"},
    };

    private static void profile(HealthCloudServer server, Store store) {
        server.on("GET", "Account/GetAllDiseaseInfo", true, c -> {
            JsonObject all = new JsonObject();
            for (String[] group : DISEASES) {
                JsonArray beans = new JsonArray();
                for (int i = 1; i < group.length; i++) {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("guid", group[0] + "-" + i);
                    bean.addProperty("isShow", 1);
                    bean.addProperty("name", group[i]);
                    beans.add(bean);
                }
                all.add(group[0], beans);
            }
            return all;
        });
        server.on("GET", "Account/GetUserInfo", true, c -> {
            String guid = c.q("targetAccountGuid");
            Account target = guid == null ? c.account : store.byGuid(guid);
            if (target != c.account && !canSee(c.account, target)) {
                throw new Fail(40301, "no permission to see this user");
            }
            return target.profile;
        });
        server.on("POST", "Account/SaveUserInfo", true, c -> {
            for (java.util.Map.Entry<String, JsonElement> entry : c.body.entrySet()) {
                c.account.profile.add(entry.getKey(), entry.getValue());
            }
            c.account.profile.addProperty("accountGuid", c.account.guid);
            c.account.profile.addProperty("phone", c.account.phone);
            c.account.profile.addProperty("zone", c.account.zone);
            c.account.profile.addProperty("location", location(MeasureRoutes.str(c.account.profile, "countryId"),
                    MeasureRoutes.str(c.account.profile, "provinceId")));
            return c.account.profile;
        });
    }

    /** The region's name that the profile carries (location): the country's, then its province's. */
    private static String location(String countryId, String provinceId) {
        StringBuilder name = new StringBuilder();
        for (String[] country : COUNTRIES) {
            if (country[1].equals(countryId)) {
                name.append(country[0]);
            }
        }
        for (int i = 0; i < PROVINCES.length; i++) {
            if (("86-" + (i + 1)).equals(provinceId)) {
                name.append(' ').append(PROVINCES[i]);
            }
        }
        return name.toString();
    }

    // --- accounts: codes, registration, login by password and by SMS code, tokens

    private static void account(HealthCloudServer server, Store store) {
        server.on("POST", "Account/GetVerificationCode", false, c -> {
            store.sendCode(c.needB("phone"));
            return null;
        });
        server.on("POST", "Account/GetEmailVerificationCode", true, c -> {
            c.account.email = c.needB("email");
            store.sendCode(c.account.email);
            return null;
        });
        server.on("POST", "Account/Register", false, c -> {
            String phone = c.needB("phone");
            store.checkCode(phone, c.needB("verificationCode"));
            Account account = store.create(phone, zone(c), c.needB("password"));
            store.useCode(phone);
            JsonObject reply = new JsonObject();
            reply.addProperty("accountGuid", account.guid);
            reply.addProperty("phone", account.phone);
            reply.addProperty("zone", account.zone);
            return reply;
        });
        server.on("POST", "Account/Login", false, c -> {
            Account account = store.byPhone(c.needB("phone"));
            if (account == null || !account.password.equals(c.b("password"))) {
                throw new Fail(40004, "wrong phone number or password");
            }
            return store.login(account, c.b("mac"), "1".equals(c.b("force")));
        });
        server.on("POST", "Account/LoginByCode", false, c -> {
            if (c.b("phone") == null) {
                // A QQ or WeChat identity alone logs in the account that a code login joined it to.
                String openId = c.needB("openId", "unionId");
                for (Account account : store.all()) {
                    if (openId.equals(account.bound.get(platform(c)))) {
                        return store.login(account, c.b("mac"), "1".equals(c.b("force")));
                    }
                }
                throw new Fail(HealthCloudServer.NOT_FOUND, "this account has no phone number yet");
            }
            String phone = c.needB("phone");
            store.checkCode(phone, c.needB("verificationCode"));
            store.useCode(phone);
            Account account = store.byPhone(phone);
            if (account == null) {
                account = store.create(phone, zone(c), null);
            }
            bindThirdParty(account, c);
            return store.login(account, c.b("mac"), "1".equals(c.b("force")));
        });
        server.on("POST", "Account/ResetPassword", false, c -> {
            String phone = c.needB("phone");
            Account account = store.byPhone(phone);
            if (account == null) {
                throw new Fail(HealthCloudServer.NOT_FOUND, "this phone number is not registered");
            }
            store.checkCode(phone, c.needB("verificationCode"));
            store.useCode(phone);
            account.password = c.needB("password");
            return null;
        });
        server.on("POST", "Account/UserAuth", false, c -> {
            Account account = store.byPhone(c.needB("phone"));
            if (account == null || !account.password.equals(c.b("password"))) {
                throw new Fail(40004, "wrong phone number or password");
            }
            return null;
        });
        // VerifyCaptchaEntity's getUrl() names VerifyVerificationCode too. The slide captcha's own
        // service is not here: a complete answer passes.
        server.on("POST", "Account/VerifyVerificationCode", false, c -> {
            if (c.b("lotNumber") != null) {
                return verifyCaptcha(c);
            }
            store.checkCode(c.needB("phone"), c.needB("verificationCode"));
            return null;
        });
        server.on("POST", "Account/VerifyCaptcha", false, Routes::verifyCaptcha);
        server.on("POST", "Register/MessageValidate", false, c -> {
            store.checkCode(c.needB("Phone"), c.needB("Code"));
            return null;
        });
        server.on("POST", "Account/ChangePhone", true, c -> {
            String phone = c.needB("phone");
            store.checkCode(phone, c.needB("verificationCode"));
            if (store.byPhone(phone) != null) {
                throw new Fail(40901, "this phone number is already registered");
            }
            store.useCode(phone);
            c.account.phone = phone;
            c.account.zone = zone(c);
            c.account.profile.addProperty("phone", phone);
            c.account.profile.addProperty("zone", c.account.zone);
            return null;
        });
        server.on("POST", "Account/BindAccount", false, c -> {
            String phone = c.needB("phone");
            Account account = store.byPhone(phone);
            String password = c.b("password");
            if (c.b("verificationCode") != null) {
                store.checkCode(phone, c.b("verificationCode"));
                store.useCode(phone);
            } else if (account == null || password == null || !password.equals(account.password)) {
                throw new Fail(40004, "wrong phone number or password");
            }
            if (account == null) {
                account = store.create(phone, zone(c), password);
            }
            bindThirdParty(account, c);
            JsonObject reply = new JsonObject();
            reply.addProperty("accountGuid", account.guid);
            return reply;
        });
        server.on("POST", "Account/CancelAccount", true, c -> {
            store.remove(c.account);
            return null;
        });
    }

    // --- configuration, calibration, single sign-on, bracelets

    /** Countries (CountryCodeEntity, grouped by the first letter): name, dialling code as guid, has provinces. */
    private static final String[][] COUNTRIES = {
            {"China", "86", "1"}, {"Hong Kong", "852", "0"}, {"Singapore", "65", "0"},
            {"United Kingdom", "44", "0"}, {"United States", "1", "0"},
    };
    private static final String[] PROVINCES = {"Beijing", "Guangdong", "Jiangsu", "Shanghai", "Sichuan", "Zhejiang"};

    private static void config(HealthCloudServer server, Store store) {
        server.on("GET", "Others/GetCountryList", false, c -> grouped(COUNTRIES, 0));
        server.on("GET", "Others/GetProvinceList", false, c -> {
            if (!"86".equals(c.need("countryCode").replace("+", ""))) {
                return new JsonObject();
            }
            String[][] provinces = new String[PROVINCES.length][];
            for (int i = 0; i < PROVINCES.length; i++) {
                provinces[i] = new String[]{PROVINCES[i], "86-" + (i + 1), "0"};
            }
            return grouped(provinces, 0);
        });
        // The app's settings under a key (GetAppConfigResponseEntity): the latest app and its version, pages it opens.
        server.on("GET", "Others/GetAppConfig", false, c -> store.config(c.need("key")));
        // The page where a product is sold (NetworkUrlResponse {url}); buying there is not part of this server.
        server.on("GET", "Others/GetNetworkUrl", false, c -> {
            JsonObject reply = new JsonObject();
            String serial = c.q("serialNum");
            reply.addProperty("url", "https://cdn.example/shop/" + c.need("productKey") + ".html" + (serial == null ? "" : "?serialNum=" + serial));
            return reply;
        });
        // Calibration: the offsets between the reference (mercury) pressures and the measured ones.
        server.on("POST", "Calibration/PerformCalibration", true, c -> {
            JsonElement data = Store.field(c.body, "calibrationData");
            if (data == null || !data.isJsonArray() || data.getAsJsonArray().size() == 0) {
                throw new Fail(HealthCloudServer.BAD_REQUEST, "calibrationData is missing");
            }
            double ps = 0;
            double pd = 0;
            for (JsonElement element : data.getAsJsonArray()) {
                JsonObject item = element.getAsJsonObject();
                ps += item.get("mercuryPs").getAsDouble() - item.get("ps").getAsDouble();
                pd += item.get("mercuryPd").getAsDouble() - item.get("pd").getAsDouble();
            }
            JsonObject old = c.account.table("calibration").get("offset");
            int n = data.getAsJsonArray().size();
            JsonObject offset = new JsonObject();
            offset.addProperty("ps", ps / n + (old == null ? 0 : old.get("ps").getAsDouble()));
            offset.addProperty("pd", pd / n + (old == null ? 0 : old.get("pd").getAsDouble()));
            offset.addProperty("time", System.currentTimeMillis());
            offset.addProperty("remind", true);
            c.account.table("calibration").put("offset", offset);
            return null;
        });
        server.on("GET", "Calibration/GetCalibrateStatus", true, c -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("calibrated", c.account.table("calibration").containsKey("offset"));
            return reply;
        });
        // Calibrating again is due 30 days after the last calibration.
        server.on("GET", "Calibration/GetCalibrationRemind", true, c -> {
            JsonObject offset = c.account.table("calibration").get("offset");
            boolean overdue = offset == null || System.currentTimeMillis() - offset.get("time").getAsLong() > 30 * MeasureRoutes.DAY;
            JsonObject reply = new JsonObject();
            reply.addProperty("overdue", overdue);
            reply.addProperty("remind", overdue && (offset == null || offset.get("remind").getAsBoolean()));
            return reply;
        });
        server.on("GET", "Calibration/CloseRemind", true, c -> {
            JsonObject offset = c.account.table("calibration").get("offset");
            if (offset != null) {
                offset.addProperty("remind", false);
            }
            return null;
        });
        server.on("GET", "Calibration/RevokeCalibrate", true, c -> {
            c.account.table("calibration").remove("offset");
            return null;
        });
        // Single sign-on: the phone an account last logged in on; another phone is told so.
        server.on("POST", "Account/SavePhoneInfo", true, c -> {
            c.account.profile.addProperty("phoneId", c.needB("phoneId"));
            return null;
        });
        server.on("GET", "Account/CheckPhoneInfo", true, c -> {
            String saved = MeasureRoutes.str(c.account.profile, "phoneId");
            if (saved != null && !saved.equals(c.need("phoneId"))) {
                throw new Fail(Store.OTHER_PHONE, "this account is logged in on another phone");
            }
            return new JsonObject();
        });
        // Checking a bracelet's copyright is a licence check, which this stand-in always refuses.
        server.on("POST", "Bracelet/CheckCopyright", true, c -> {
            throw new Fail(40302, "bracelet licence not confirmed");
        });
        server.on("POST", "Bracelet/SetBraceletInformation", true, c -> {
            JsonObject bracelet = c.body.deepCopy();
            c.account.table("bracelet").put(c.needB("macAddress"), bracelet);
            return null;
        });
        server.on("POST", "Bracelet/UnBind", true, c -> MeasureRoutes.deleteRecordIfAny(c.account, "bracelet", c.needB("mac")));
    }

    private static JsonObject grouped(String[][] places, int nameIndex) {
        JsonObject groups = new JsonObject();
        for (String[] place : places) {
            String letter = place[nameIndex].substring(0, 1).toUpperCase();
            if (!groups.has(letter)) {
                groups.add(letter, new JsonArray());
            }
            JsonObject item = new JsonObject();
            item.addProperty("name", place[0]);
            item.addProperty("guid", place[1]);
            item.addProperty("containsCity", Integer.parseInt(place[2]));
            groups.getAsJsonArray(letter).add(item);
        }
        return groups;
    }

    // --- files, export

    private static void files(HealthCloudServer server, Store store) {
        server.on("POST", "upload/file", true, c -> {
            if (c.file == null) {
                throw new Fail(HealthCloudServer.BAD_REQUEST, "no file");
            }
            return store.saveFile(c.file);
        });
        server.on("GET", "download/img", true, c -> new HealthCloudServer.Raw(store.file(c.need("fileId")), "application/octet-stream"));
        // A bare string: the signature (HMAC-SHA1, Base64) of the request for the file store.
        server.on("POST", "ufile/auth", true, c -> {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(store.secret(), "HmacSHA1"));
            byte[] signature = mac.doFinal(String.valueOf(c.json).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new HealthCloudServer.Raw(HealthCloudServer.GSON.toJson(java.util.Base64.getEncoder().encodeToString(signature))
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8), "application/json");
        });
        server.on("GET", "Account/CanExportData", true, c -> {
            if (c.account.list("pw").isEmpty() && c.account.list("ecg").isEmpty()) {
                throw new Fail(HealthCloudServer.NOT_FOUND, "no data to export");
            }
            return null;
        });
        // The measurements as CSV, kept as a file and sent to the e-mail address the code went to.
        server.on("POST", "Account/ExportData", true, c -> {
            if (c.account.email == null) {
                throw new Fail(HealthCloudServer.BAD_REQUEST, "ask for an e-mail code first");
            }
            store.checkCode(c.account.email, c.needB("verificationCode"));
            if (c.account.password != null && !c.account.password.equals(c.b("password"))) {
                throw new Fail(40004, "wrong password");
            }
            store.useCode(c.account.email);
            StringBuilder csv = new StringBuilder("measureTime");
            for (Object[] item : PulseWave.ITEMS) {
                csv.append(',').append(item[1]);
            }
            csv.append('\n');
            for (JsonObject record : MeasureRoutes.records(c.account, "pw", 0, Long.MAX_VALUE)) {
                csv.append(record.get("measureTime").getAsLong());
                for (JsonElement item : record.getAsJsonArray("data")) {
                    csv.append(',').append(item.getAsJsonObject().get("value").getAsDouble());
                }
                csv.append('\n');
            }
            String fileId = store.saveFile(csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            HealthCloudServer.log("export " + fileId + " sent to " + c.account.email);
            return fileId;
        });
    }

    private static Object verifyCaptcha(Call c) {
        c.needB("lotNumber");
        c.needB("captchaOutput");
        c.needB("passToken");
        c.needB("genTime");
        return null;
    }

    /** Remembers a WeChat/QQ account sent along a login, and its nickname and avatar. */
    private static void bindThirdParty(Account account, Call c) {
        String openId = c.b("openId", "unionId");
        if (openId == null) {
            return;
        }
        String prefix = platform(c);
        account.bound.put(prefix, openId);
        if (c.b("nickName") != null) {
            account.profile.addProperty(prefix + "NickName", c.b("nickName"));
        }
        if (c.b("avatarUrl") != null) {
            account.profile.addProperty(prefix + "AvatarUrl", c.b("avatarUrl"));
        }
    }

    /**
     * The platform of the identity ("qq" or "wx"): a bind names it by bindAccountType (1 QQ, 2
     * WeChat; its loginType is the user's own login), a login by loginType (2 QQ).
     */
    private static String platform(Call c) {
        String bound = c.b("bindAccountType");
        if (bound != null && !"0".equals(bound)) {
            return "1".equals(bound) ? "qq" : "wx";
        }
        return "2".equals(c.b("loginType")) ? "qq" : "wx";
    }

    /**
     * A user sees a friend's data when the friend allows it (allowTargetRead in the friend's relation
     * to the user) and the user reads it (readTarget in the user's relation to the friend).
     */
    static boolean canSee(Account me, Account target) {
        JsonObject relation = target.table("friend").get(me.guid);
        return me == target || relation != null && relation.get("allowTargetRead").getAsInt() == 1
                && me.table("friend").get(target.guid).get("readTarget").getAsInt() == 1;
    }

    private static String zone(Call c) {
        String zone = c.b("zone", "Zone");
        return zone == null ? "86" : zone.replace("+", "");
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(item);
        }
        return array;
    }
}
