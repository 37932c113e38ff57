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
            return c.account.profile;
        });
    }

    // --- accounts: codes, registration, login by password and by SMS code, tokens

    private static void account(HealthCloudServer server, Store store) {
        server.on("POST", "Account/GetVerificationCode", false, c -> {
            store.sendCode(c.needB("phone", "phoneNumber", "mobile"));
            return null;
        });
        server.on("POST", "Account/GetEmailVerificationCode", true, c -> {
            store.sendCode(c.needB("email", "mail"));
            return null;
        });
        server.on("POST", "Account/Register", false, c -> {
            String phone = c.needB("phone", "phoneNumber", "mobile");
            store.checkCode(phone, c.needB("verificationCode", "code", "verifyCode"));
            Account account = store.create(phone, zone(c), c.needB("password", "pw", "pwd"));
            store.useCode(phone);
            JsonObject reply = new JsonObject();
            reply.addProperty("accountGuid", account.guid);
            reply.addProperty("phone", account.phone);
            reply.addProperty("zone", account.zone);
            return reply;
        });
        server.on("POST", "Account/Login", false, c -> {
            Account account = store.byPhone(c.needB("phone", "phoneNumber", "mobile"));
            if (account == null || !account.password.equals(c.b("password", "pw", "pwd"))) {
                throw new Fail(40004, "wrong phone number or password");
            }
            return store.login(account);
        });
        server.on("POST", "Account/LoginByCode", false, c -> {
            String phone = c.needB("phone", "phoneNumber", "mobile");
            store.checkCode(phone, c.needB("verificationCode", "code", "verifyCode"));
            store.useCode(phone);
            Account account = store.byPhone(phone);
            if (account == null) {
                account = store.create(phone, zone(c), null);
            }
            bindThirdParty(account, c);
            return store.login(account);
        });
        server.on("POST", "Account/RefreshToken", false, c -> store.refresh(c.needB("refreshToken", "refresh_token")));
        server.on("POST", "Account/ResetPassword", false, c -> {
            String phone = c.needB("phone", "phoneNumber", "mobile");
            Account account = store.byPhone(phone);
            if (account == null) {
                throw new Fail(HealthCloudServer.NOT_FOUND, "this phone number is not registered");
            }
            store.checkCode(phone, c.needB("verificationCode", "code", "verifyCode"));
            store.useCode(phone);
            account.password = c.needB("password", "newPassword", "pw", "pwd");
            return null;
        });
        server.on("POST", "Account/UserAuth", false, c -> {
            Account account = store.byPhone(c.needB("phone", "phoneNumber", "mobile"));
            if (account == null || !account.password.equals(c.b("password", "pw", "pwd"))) {
                throw new Fail(40004, "wrong phone number or password");
            }
            return null;
        });
        // Two entities post here: VerifyVerificationCodeEntity (an SMS code) and VerifyCaptchaEntity
        // (a slide captcha, whose service is not here: a complete answer passes).
        server.on("POST", "Account/VerifyVerificationCode", false, c -> {
            if (c.b("lotNumber") != null) {
                c.needB("captchaOutput");
                c.needB("passToken");
                return null;
            }
            store.checkCode(c.needB("phone", "email"), c.needB("verificationCode", "code"));
            return null;
        });
        server.on("POST", "Register/MessageValidate", false, c -> {
            store.checkCode(c.needB("Phone"), c.needB("Code"));
            return null;
        });
        server.on("POST", "Account/ChangePhone", true, c -> {
            String phone = c.needB("phone");
            store.checkCode(phone, c.needB("verificationCode", "code"));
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

    /** Remembers a WeChat/QQ account sent along a login, and its nickname and avatar. */
    private static void bindThirdParty(Account account, Call c) {
        String openId = c.b("openId", "unionId");
        if (openId == null) {
            return;
        }
        String type = c.b("loginType", "bindAccountType");
        account.bound.put(type == null ? "0" : type, openId);
        String prefix = "2".equals(type) ? "qq" : "wx";
        if (c.b("nickName") != null) {
            account.profile.addProperty(prefix + "NickName", c.b("nickName"));
        }
        if (c.b("avatarUrl") != null) {
            account.profile.addProperty(prefix + "AvatarUrl", c.b("avatarUrl"));
        }
    }

    /** A user sees a friend's data when the friend has this user among its friends. */
    static boolean canSee(Account me, Account target) {
        return me == target || target.table("friend").containsKey(me.guid);
    }

    private static String zone(Call c) {
        String zone = c.b("zone", "countryCode", "Zone");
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
