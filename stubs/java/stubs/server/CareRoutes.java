/*
 * Registers care routes on a HealthCloudServer: register calls four groups in turn, and each group
 * binds method and path pairs to handlers. A handler reads the request through Call, keeps its
 * state as JSON objects in the caller's Store account tables, and answers a JSON value or null, or
 * throws Fail with a code and a message. Medication reminders are not stored: each request
 * rebuilds them from every plan's dosage map, under a guid made of plan, day and time, and
 * remindState keeps only the taken or ignored state per guid. An accepted friend request writes a
 * relation into both accounts' friend tables under one shared relation guid, and RemoveRelation
 * clears both sides.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubs.server.HealthCloudServer.Call;
import stubs.server.HealthCloudServer.Fail;
import stubs.server.Store.Account;

/**
 * Stands in for the server's care endpoints: medicines and medication plans with their reminders
 * (Data/...), moxibustion plans (points/...), friends with their requests and permissions
 * (Relation/...), steps, weekly reports, health knowledge, service companies and the small
 * account settings under Account/....
 */
final class CareRoutes {

    private CareRoutes() {
    }

    static void register(HealthCloudServer server, Store store) {
        medication(server, store);
        moxibustion(server, store);
        relations(server, store);
        others(server, store);
    }

    // --- medicines, medication plans and reminders

    /** The drug library (MedicineResponseEntity): guid, name, specs, dosage, metering. */
    private static final String[][] DRUGS = {
            {"drug-1", "Amlodipine", "5 mg x 28", "5", "mg"},
            {"drug-2", "Nifedipine", "30 mg x 7", "30", "mg"},
            {"drug-3", "Valsartan", "80 mg x 7", "80", "mg"},
            {"drug-4", "Metoprolol", "25 mg x 20", "25", "mg"},
            {"drug-5", "Metformin", "0.5 g x 20", "0.5", "g"},
            {"drug-6", "Aspirin", "100 mg x 30", "100", "mg"},
    };

    private static void medication(HealthCloudServer server, Store store) {
        // The library grouped by the first letter of the names.
        server.on("GET", "Medicine/GetMedicineLibrary", true, c -> {
            JsonObject groups = new JsonObject();
            for (String[] drug : DRUGS) {
                String letter = drug[1].substring(0, 1);
                if (!groups.has(letter)) {
                    groups.add(letter, new JsonArray());
                }
                JsonObject medicine = new JsonObject();
                medicine.addProperty("drugGuid", drug[0]);
                medicine.addProperty("name", drug[1]);
                medicine.addProperty("specs", drug[2]);
                medicine.addProperty("dosage", drug[3]);
                medicine.addProperty("metering", drug[4]);
                groups.getAsJsonArray(letter).add(medicine);
            }
            return groups;
        });
        server.on("GET", "Medicine/GetCustomMedicineList", true, c -> Routes.array(c.account.list("medicine")));
        server.on("POST", "Medicine/AddCustomMedicine", true, c -> {
            String name = c.needB("name");
            for (JsonObject medicine : c.account.list("medicine")) {
                if (medicine.get("name").getAsString().equals(name)) {
                    throw new Fail(40901, "this medicine is already in the list");
                }
            }
            JsonObject medicine = new JsonObject();
            medicine.addProperty("guid", Store.newId());
            medicine.addProperty("name", name);
            c.account.table("medicine").put(medicine.get("guid").getAsString(), medicine);
            return medicine;
        });
        // MedicineDeleteRequestEntity names the medicine; DeleteMedicineEntity sends {ACcountsID, RowGuid}.
        server.on("POST", "Medicine/DeleteCustomMedicine", true, c -> deleteMedicine(c, c.needB("name")));
        server.on("POST", "Data/DeleteMedicine", true, c -> deleteMedicine(c, c.needB("RowGuid")));
        server.on("POST", "Medicine/AddMedicationPlan", true, c -> savePlan(c, Store.newId()));
        server.on("POST", "Medicine/UpdateMedicationPlan", true, c -> {
            String guid = c.needB("planGuid");
            MeasureRoutes.record(c.account, "medicationPlan", guid);
            return savePlan(c, guid);
        });
        server.on("GET", "Medicine/GetMedicationPlanList", true, c -> plans(c.account, false));
        server.on("GET", "Medicine/GetCompletedMedicationPlanList", true, c -> plans(c.account, true));
        server.on("GET", "Medicine/DeleteMedicationPlan", true, c -> MeasureRoutes.deleteRecord(c.account, "medicationPlan", c.need("planGuid")));
        server.on("GET", "Medicine/StopMedicationPlan", true, c -> {
            // A stopped plan ends on the day and at the time it is stopped: it is listed with the
            // completed ones, and reminds no more.
            JsonObject plan = MeasureRoutes.record(c.account, "medicationPlan", c.need("planGuid"));
            plan.addProperty("endDate", MeasureRoutes.day(System.currentTimeMillis()));
            plan.addProperty("stoppedAt", System.currentTimeMillis());
            return null;
        });
        server.on("GET", "Medicine/GetMedicationRemindList", true, c -> {
            int days = c.intQ("days", 3);
            long today = MeasureRoutes.startOfDay(System.currentTimeMillis());
            JsonObject reply = new JsonObject();
            reply.add("todayRemind", Routes.array(reminds(c.account, today, today)));
            reply.add("futureRemind", Routes.array(reminds(c.account, today + MeasureRoutes.DAY, today + days * MeasureRoutes.DAY)));
            return reply;
        });
        // state: 1 taken, 2 ignored (0 = not yet).
        server.on("POST", "Medicine/SetMedicationRemind", true, c -> {
            String remind = c.needB("remindGuid");
            JsonObject state = new JsonObject();
            state.addProperty("remindGuid", remind);
            state.addProperty("state", (int) MeasureRoutes.number(c.b("state"), 1));
            c.account.table("remindState").put(remind, state);
            return null;
        });
    }

    private static Object deleteMedicine(Call c, String guidOrName) {
        for (JsonObject medicine : c.account.list("medicine")) {
            if (guidOrName.equals(medicine.get("guid").getAsString()) || guidOrName.equals(medicine.get("name").getAsString())) {
                return MeasureRoutes.deleteRecord(c.account, "medicine", medicine.get("guid").getAsString());
            }
        }
        throw new Fail(HealthCloudServer.NOT_FOUND, "no such medicine");
    }

    private static Object savePlan(Call c, String guid) {
        JsonObject plan = c.body.deepCopy();
        plan.addProperty("planGuid", guid);
        plan.addProperty("accountGuid", c.account.guid);
        for (String date : new String[]{"startDate", "endDate"}) {
            parseDay(c.needB(date));
        }
        if (!plan.has("dosage") || !plan.get("dosage").isJsonObject()) {
            throw new Fail(HealthCloudServer.BAD_REQUEST, "dosage is missing");
        }
        c.account.table("medicationPlan").put(guid, plan);
        return plan;
    }

    /** The plans still running (or the completed ones), each with its counts of doses. */
    private static JsonArray plans(Account account, boolean completed) {
        long today = MeasureRoutes.startOfDay(System.currentTimeMillis());
        JsonArray list = new JsonArray();
        for (JsonObject plan : account.list("medicationPlan")) {
            long end = parseDay(plan.get("endDate").getAsString());
            if ((end < today || plan.has("stoppedAt")) == completed) {
                JsonObject item = plan.deepCopy();
                int total = 0;
                int taken = 0;
                int ignored = 0;
                int forgotten = 0;
                for (JsonObject remind : reminds(account, plan, parseDay(plan.get("startDate").getAsString()), end)) {
                    total++;
                    int state = remind.get("state").getAsInt();
                    boolean past = remind.get("remindTime").getAsLong() < System.currentTimeMillis();
                    taken += state == 1 ? 1 : 0;
                    ignored += state == 2 ? 1 : 0;
                    forgotten += state == 0 && past ? 1 : 0;
                }
                item.addProperty("totalNumber", total);
                item.addProperty("completedNumber", taken);
                item.addProperty("ignoreNumber", ignored);
                item.addProperty("forgetNumber", forgotten);
                list.add(item);
            }
        }
        return list;
    }

    private static List<JsonObject> reminds(Account account, long from, long to) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject plan : account.list("medicationPlan")) {
            all.addAll(reminds(account, plan, from, to));
        }
        all.sort((a, b) -> Long.compare(a.get("remindTime").getAsLong(), b.get("remindTime").getAsLong()));
        return all;
    }

    /**
     * The doses of a plan on the days from..to (day starts). The dosage map's key is the day:
     * repeatType 1 by weekday ("1" = Monday .. "7"), otherwise the day of a cycle of repeatPeriod
     * days counted from the start date (the plan editor sends repeatType 0 and its cycle's length;
     * a cycle of one day is every day, "1").
     */
    private static List<JsonObject> reminds(Account account, JsonObject plan, long from, long to) {
        List<JsonObject> list = new ArrayList<>();
        long start = parseDay(plan.get("startDate").getAsString());
        long end = parseDay(plan.get("endDate").getAsString());
        int repeatType = plan.has("repeatType") ? plan.get("repeatType").getAsInt() : 0;
        int period = plan.has("repeatPeriod") ? Math.max(1, plan.get("repeatPeriod").getAsInt()) : 1;
        JsonObject dosage = plan.getAsJsonObject("dosage");
        Calendar day = Calendar.getInstance();
        for (long d = Math.max(from, start); d <= Math.min(to, end); d += MeasureRoutes.DAY) {
            day.setTimeInMillis(d);
            int key = repeatType == 1 ? (day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
                    : (int) ((d - start) / MeasureRoutes.DAY % period) + 1;
            JsonElement doses = dosage.get(String.valueOf(key));
            if (doses == null || !doses.isJsonArray()) {
                continue;
            }
            for (JsonElement dose : doses.getAsJsonArray()) {
                String time = dose.getAsJsonObject().get("time").getAsString();
                String guid = plan.get("planGuid").getAsString() + "_" + MeasureRoutes.day(d) + "_" + time;
                JsonObject state = account.table("remindState").get(guid);
                String[] hm = time.split(":");
                long remindTime = d + (Integer.parseInt(hm[0]) * 60L + Integer.parseInt(hm[1])) * 60_000L;
                if (plan.has("stoppedAt") && remindTime > plan.get("stoppedAt").getAsLong()) {
                    continue;
                }
                JsonObject remind = new JsonObject();
                remind.addProperty("remindGuid", guid);
                remind.add("planGuid", plan.get("planGuid"));
                remind.add("drugName", plan.get("drugName"));
                remind.addProperty("remindTime", remindTime);
                remind.addProperty("state", state == null ? 0 : state.get("state").getAsInt());
                remind.add("dosage", dose);
                list.add(remind);
            }
        }
        return list;
    }

    /** The next reminders not yet taken (GetHomeDataResponseEntity.MedicationReminder): when, how many drugs. */
    static JsonObject nextMedication(Account account) {
        long now = System.currentTimeMillis();
        long today = MeasureRoutes.startOfDay(now);
        JsonObject reply = new JsonObject();
        long next = Long.MAX_VALUE;
        int varieties = 0;
        int future = 0;
        int forgotten = 0;
        for (JsonObject remind : reminds(account, today - 6 * MeasureRoutes.DAY, today + 6 * MeasureRoutes.DAY)) {
            boolean open = remind.get("state").getAsInt() == 0;
            long time = remind.get("remindTime").getAsLong();
            if (open && time >= now) {
                future++;
                varieties = time < next ? 1 : time == next ? varieties + 1 : varieties;
                next = Math.min(next, time);
            }
            forgotten += open && time < now ? 1 : 0;
        }
        reply.addProperty("nextTime", next == Long.MAX_VALUE ? 0 : next);
        reply.addProperty("nextTimeDrugVariety", varieties);
        reply.addProperty("futureRemindCount", future);
        reply.addProperty("forgetRemindCount", forgotten);
        return reply;
    }

    private static long parseDay(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new Fail(HealthCloudServer.BAD_REQUEST, "dates are yyyy-MM-dd");
        }
    }

    // --- moxibustion

    /** Acupoints: id, name, place, symmetric (1) or not, what it is for. */
    private static final String[][] ACUPOINTS = {
            {"1", "Zusanli", "Four finger widths below the kneecap, one finger width outside the shin", "1", "Strengthens the stomach and spleen"},
            {"2", "Guanyuan", "Four finger widths below the navel", "0", "Warms and tonifies"},
            {"3", "Qihai", "Two finger widths below the navel", "0", "Regulates qi"},
            {"4", "Shenque", "The navel", "0", "Warms the middle"},
            {"5", "Sanyinjiao", "Four finger widths above the inner ankle", "1", "Regulates blood"},
            {"6", "Yongquan", "The sole, in the hollow when the toes curl", "1", "Calms and lowers blood pressure"},
            {"7", "Quchi", "The outer end of the elbow crease", "1", "Clears heat, lowers blood pressure"},
    };

    /** Plans offered (MoxibustionTempPlanResponse): the acupoint ids and what the plan is for. */
    private static final String[][] TEMPLATES = {
            {"1,2,3", "Strengthen the body"},
            {"6,7,5", "Blood pressure care"},
            {"4,1,5", "Warm and regulate"},
    };

    private static void moxibustion(HealthCloudServer server, Store store) {
        server.on("GET", "points/getTempPlan", true, c -> {
            JsonArray list = new JsonArray();
            for (String[] template : TEMPLATES) {
                JsonObject plan = new JsonObject();
                plan.addProperty("plan", template[0]);
                plan.addProperty("desc", template[1]);
                list.add(plan);
            }
            return list;
        });
        server.on("POST", "points/add", true, c -> {
            JsonObject plan = weekPlan(c.account, c.need("plan"), 1);
            c.account.table("moxibustion").put(plan.get("guid").getAsString(), plan);
            return null;
        });
        server.on("GET", "points/getStarted", true, c -> {
            if (started(c.account) != null) {
                return started(c.account);
            }
            JsonObject plan = weekPlan(c.account, TEMPLATES[0][0], 0);
            plan.addProperty("isFirst", 1);
            c.account.table("moxibustion").put(plan.get("guid").getAsString(), plan);
            return plan;
        });
        server.on("GET", "points/isPointsStarted", true, c -> c.account.list("moxibustion").isEmpty() ? 0 : 1);
        server.on("GET", "points/list", true, c -> {
            List<JsonObject> plans = c.account.list("moxibustion");
            java.util.Collections.reverse(plans);
            return MeasureRoutes.page(withWeek(plans), c);
        });
        server.on("GET", "points/detail", true, c -> withWeek(MeasureRoutes.record(c.account, "moxibustion", c.need("matchPointGuid"))));
        // The week plan of a plan's guid; the app also asks with a measurement's guid or none: then the
        // plan the account started, if any.
        server.on("GET", "points/getWeekPlan", true, c -> {
            JsonObject plan = c.account.table("moxibustion").get(String.valueOf(c.q("dataGuid")));
            plan = plan != null ? plan : started(c.account);
            return plan == null ? null : withWeek(plan);
        });
        server.on("GET", "points/pointPlanDetail", true, c -> {
            JsonObject plan = c.account.table("moxibustion").get(c.need("matchPointPlan"));
            return plan != null ? withWeek(plan) : weekPlan(c.account, c.need("matchPointPlan"), 1);
        });
        server.on("GET", "points/getCustomWeekPlan", true, c -> {
            JsonObject last = null;
            for (JsonObject plan : c.account.list("moxibustion")) {
                if (plan.get("isCustom").getAsInt() == 1) {
                    last = plan;
                }
            }
            return last == null ? null : withWeek(last);
        });
        server.on("GET", "points/delete", true, c -> MeasureRoutes.deleteRecord(c.account, "moxibustion", c.need("matchPointGuid")));
        server.on("GET", "points/isRead", true, c -> {
            MeasureRoutes.record(c.account, "moxibustion", c.need("matchPointGuid")).addProperty("isRead", 1);
            return null;
        });
        // A moxibustion stand's code is its serial: letters and digits, bound to one account at a time.
        server.on("POST", "points/scanMoxibusStandCode", true, c -> {
            String code = c.need("code").trim();
            if (!code.matches("[A-Za-z0-9-]{6,64}")) {
                throw new Fail(HealthCloudServer.BAD_REQUEST, "not a moxibustion stand code");
            }
            for (Account other : store.all()) {
                if (other != c.account && other.table("stand").containsKey(code)) {
                    throw new Fail(40901, "this stand is bound to another account");
                }
            }
            JsonObject stand = new JsonObject();
            stand.addProperty("code", code);
            c.account.table("stand").put(code, stand);
            return null;
        });
        server.on("GET", "points/hasMoxibus", true, c -> c.account.table("stand").isEmpty() ? 0 : 1);
    }

    /** The plan the account got when it started using moxibustion (not one it added), or null. */
    static JsonObject started(Account account) {
        for (JsonObject plan : account.list("moxibustion")) {
            if (plan.get("isCustom").getAsInt() == 0) {
                return plan;
            }
        }
        return null;
    }

    /** A week plan (MoxibustionWeekPlanResponse) on the acupoints listed by id. */
    private static JsonObject weekPlan(Account account, String acupointIds, int custom) {
        JsonArray acupoints = new JsonArray();
        StringBuilder desc = new StringBuilder();
        for (String id : acupointIds.split(",")) {
            String[] point = null;
            for (String[] candidate : ACUPOINTS) {
                point = candidate[0].equals(id.trim()) ? candidate : point;
            }
            if (point == null) {
                throw new Fail(HealthCloudServer.BAD_REQUEST, "no acupoint " + id);
            }
            JsonObject acupoint = new JsonObject();
            acupoint.addProperty("name", point[1]);
            acupoint.addProperty("place", point[2]);
            acupoint.addProperty("isSymmetry", Integer.parseInt(point[3]));
            acupoint.addProperty("desc", point[4]);
            // No acupoint videos are shipped: each has its own address, where this server serves
            // the app's placeholder.
            acupoint.addProperty("video", HealthCloudServer.video("acupoint_" + point[0]));
            acupoints.add(acupoint);
            desc.append(desc.length() == 0 ? "" : ", ").append(point[1]);
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("guid", Store.newId());
        plan.addProperty("accountGuid", account.guid);
        plan.addProperty("acupointIds", acupointIds);
        plan.add("acupoints", acupoints);
        plan.addProperty("desc", desc.toString());
        plan.addProperty("weekPlan", acupointIds);
        plan.addProperty("isCustom", custom);
        plan.addProperty("isFirst", 0);
        plan.addProperty("isFollow", 0);
        plan.addProperty("isRead", 0);
        plan.addProperty("time", System.currentTimeMillis());
        plan.addProperty("whichWeek", 1);
        return plan;
    }

    /** The plan with whichWeek counted from its start to now. */
    private static JsonObject withWeek(JsonObject plan) {
        plan.addProperty("whichWeek", (System.currentTimeMillis() - plan.get("time").getAsLong()) / (7 * MeasureRoutes.DAY) + 1);
        return plan;
    }

    private static List<JsonObject> withWeek(List<JsonObject> plans) {
        for (JsonObject plan : plans) {
            withWeek(plan);
        }
        return plans;
    }

    // --- friends: requests, relations and their permissions, search

    private static void relations(HealthCloudServer server, Store store) {
        server.on("POST", "Relation/SendRequest", true, c -> {
            Account target = store.byGuid(c.needB("targetAccountGuid"));
            if (target == c.account || target.table("friend").containsKey(c.account.guid)) {
                throw new Fail(40901, "already friends");
            }
            JsonObject request = new JsonObject();
            request.addProperty("requestGuid", Store.newId());
            request.addProperty("senderAccountGuid", c.account.guid);
            request.add("senderName", c.account.profile.get("displayName"));
            request.add("senderAvatarUrl", c.account.profile.get("avatarUrl"));
            request.addProperty("message", c.b("message"));
            request.addProperty("result", 2);
            target.table("request").put(request.get("requestGuid").getAsString(), request);
            return null;
        });
        // The requests sent to the account (RelationRequestResponseEntity); result 2 is unanswered.
        server.on("GET", "Relation/GetRequestList", true, c -> Routes.array(c.account.list("request")));
        // result: 1 accepted (both become friends), 0 refused; a request waits with result 2.
        server.on("POST", "Relation/DealRequest", true, c -> {
            JsonObject request = MeasureRoutes.record(c.account, "request", c.needB("requestGuid"));
            if (request.get("result").getAsInt() != 2) {
                throw new Fail(40901, "this request is already answered");
            }
            int result = (int) MeasureRoutes.number(c.b("result"), 0);
            request.addProperty("result", result);
            if (result == 1) {
                Account sender = store.byGuid(request.get("senderAccountGuid").getAsString());
                String relationGuid = Store.newId();
                c.account.table("friend").put(sender.guid, relation(relationGuid, sender));
                sender.table("friend").put(c.account.guid, relation(relationGuid, c.account));
            }
            return null;
        });
        server.on("POST", "Relation/GetRelationship", true, c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject relation : c.account.list("friend")) {
                list.add(relationship(store, c.account, relation));
            }
            return MeasureRoutes.page(list, (int) MeasureRoutes.number(c.b("page"), 1), (int) MeasureRoutes.number(c.b("pageSize"), list.size()));
        });
        server.on("GET", "Relation/GetFriendInfo", true, c -> {
            JsonObject relation = c.account.table("friend").get(c.need("targetAccountGuid"));
            if (relation == null) {
                throw new Fail(HealthCloudServer.NOT_FOUND, "not a friend");
            }
            return relationship(store, c.account, relation);
        });
        server.on("POST", "Relation/SetAuthority", true, c -> {
            JsonObject relation = friend(c.account, c.needB("targetAccountGuid"));
            for (String flag : new String[]{"allowTargetRead", "allowPushToTarget", "readTarget", "getTargetPush", "type"}) {
                if (c.b(flag) != null) {
                    relation.addProperty(flag, (int) MeasureRoutes.number(c.b(flag), 0));
                }
            }
            if (c.b("targetNoteName") != null) {
                relation.addProperty("targetNoteName", c.b("targetNoteName"));
            }
            return null;
        });
        server.on("POST", "Relation/RemoveRelation", true, c -> {
            String relationGuid = c.needB("relationGuid");
            for (JsonObject relation : c.account.list("friend")) {
                if (relationGuid.equals(relation.get("relationGuid").getAsString())) {
                    Account other = store.byGuid(relation.get("targetAccountGuid").getAsString());
                    c.account.table("friend").remove(other.guid);
                    other.table("friend").remove(c.account.guid);
                    return null;
                }
            }
            throw new Fail(HealthCloudServer.NOT_FOUND, "no such relation");
        });
        server.on("GET", "Relation/GetSearchPermission", true, c -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("forbidFindByPhone", c.account.profile.has("forbidFindByPhone") ? c.account.profile.get("forbidFindByPhone").getAsInt() : 0);
            return reply;
        });
        server.on("POST", "Relation/SetSearchPermission", true, c -> {
            c.account.profile.addProperty("forbidFindByPhone", (int) MeasureRoutes.number(c.b("forbidFindByPhone"), 0));
            return null;
        });
        // By the whole phone number, unless that user forbids it.
        server.on("GET", "Relation/SearchContact", true, c -> {
            Account other = store.byPhone(c.need("keyword").trim());
            if (other == null || other == c.account
                    || other.profile.has("forbidFindByPhone") && other.profile.get("forbidFindByPhone").getAsInt() == 1) {
                throw new Fail(HealthCloudServer.NOT_FOUND, "no user with this phone number");
            }
            JsonObject contact = new JsonObject();
            contact.addProperty("accountGuid", other.guid);
            contact.addProperty("phone", other.phone);
            contact.add("nameInMystrace", other.profile.get("displayName"));
            contact.add("portrait", other.profile.get("avatarUrl"));
            return contact;
        });
    }

    /**
     * The caller's side of a friendship: it lets the friend read its data and pushes it no alerts;
     * the caller's own switches read the friend's data and take no pushes from the friend.
     */
    private static JsonObject relation(String relationGuid, Account friend) {
        JsonObject relation = new JsonObject();
        relation.addProperty("relationGuid", relationGuid);
        relation.addProperty("targetAccountGuid", friend.guid);
        relation.addProperty("type", 0);
        relation.addProperty("allowTargetRead", 1);
        relation.addProperty("allowPushToTarget", 0);
        relation.addProperty("readTarget", 1);
        relation.addProperty("getTargetPush", 0);
        return relation;
    }

    private static JsonObject friend(Account account, String guid) {
        JsonObject relation = account.table("friend").get(guid);
        if (relation == null) {
            throw new Fail(HealthCloudServer.NOT_FOUND, "not a friend");
        }
        return relation;
    }

    /** RelationshipResponseEntity: the relation with the user's switches as set, the friend, and the friend's last result if readable. */
    private static JsonObject relationship(Store store, Account me, JsonObject relation) {
        Account friend = store.byGuid(relation.get("targetAccountGuid").getAsString());
        JsonObject reply = relation.deepCopy();
        reply.addProperty("phone", friend.phone);
        reply.add("targetName", friend.profile.get("displayName"));
        reply.add("targetAvatarUrl", friend.profile.get("avatarUrl"));
        reply.add("sex", friend.profile.get("sex"));
        if (Routes.canSee(me, friend)) {
            List<JsonObject> pw = MeasureRoutes.records(friend, "pw", 0, Long.MAX_VALUE);
            int unread = 0;
            for (JsonObject record : pw) {
                unread += record.get("isRead").getAsInt() == 0 ? 1 : 0;
            }
            int abnormal = 0;
            for (JsonObject record : friend.list("abnormal")) {
                abnormal += record.get("isRead").getAsInt() == 0 ? 1 : 0;
            }
            reply.addProperty("pwDataUnread", unread);
            reply.addProperty("pwAbnormalDataUnread", abnormal);
            if (!pw.isEmpty()) {
                JsonObject last = new JsonObject();
                last.add("measureTime", pw.get(pw.size() - 1).get("measureTime"));
                last.add("data", pw.get(pw.size() - 1).get("data"));
                reply.add("lastResult", last);
            }
        }
        return reply;
    }

    // --- steps, weekly reports, health knowledge, services, account settings

    /** Health knowledge articles: title, sub title. */
    private static final String[][] KNOWLEDGE = {
            {"Measuring blood pressure at home", "Sit still for five minutes, then measure at the same hour each day"},
            {"Salt and blood pressure", "Less than five grams of salt a day lowers blood pressure"},
            {"Walking every day", "Thirty minutes of brisk walking helps the heart and vessels"},
    };

    private static void others(HealthCloudServer server, Store store) {
        // The steps the account's bracelet counted in the time asked: distance from the steps and
        // the height (a step is 0.415 x height), heat from the distance and the weight.
        server.on("POST", "Step/GetStepDetail", true, c -> {
            Account target = store.byGuid(c.needB("accountGuid"));
            if (!Routes.canSee(c.account, target)) {
                throw new Fail(40301, "no permission to see this user's data");
            }
            List<JsonObject> steps = MeasureRoutes.records(target, "step",
                    (long) MeasureRoutes.number(c.b("startTime"), 0), (long) MeasureRoutes.number(c.b("endTime"), Long.MAX_VALUE));
            double height = MeasureRoutes.number(MeasureRoutes.str(target.profile, "height"), 170);
            double weight = MeasureRoutes.number(MeasureRoutes.str(target.profile, "weight"), 65);
            JsonArray details = new JsonArray();
            double totalSteps = 0;
            double totalDistance = 0;
            double totalHeat = 0;
            long totalActive = 0;
            for (JsonObject step : steps) {
                double count = step.get("stepCount").getAsDouble();
                double distance = Math.round(count * 0.415 * height / 100.0) / 1000.0;
                double heat = Math.round(weight * distance * 1.036 * 10) / 10.0;
                long active = (step.get("endTime").getAsLong() - step.get("startTime").getAsLong()) / 60_000L;
                JsonObject detail = new JsonObject();
                detail.add("startTime", step.get("startTime"));
                detail.add("endTime", step.get("endTime"));
                detail.addProperty("stepCount", count);
                detail.addProperty("distance", distance);
                detail.addProperty("heat", heat);
                detail.addProperty("duration", active);
                detail.addProperty("dateTime", MeasureRoutes.day(step.get("startTime").getAsLong()));
                detail.addProperty("numFormatDateTime", new SimpleDateFormat("yyyyMMddHHmm").format(step.get("startTime").getAsLong()));
                details.add(detail);
                totalSteps += count;
                totalDistance += distance;
                totalHeat += heat;
                totalActive += active;
            }
            int n = Math.max(1, steps.size());
            JsonObject reply = new JsonObject();
            reply.addProperty("accountGuid", target.guid);
            reply.addProperty("avgStepCount", totalSteps / n);
            reply.addProperty("avgHeat", totalHeat / n);
            reply.addProperty("avgActiveDuration", totalActive / n);
            reply.addProperty("totalDistance", totalDistance);
            reply.addProperty("distanceUnit", "km");
            reply.add("details", details);
            return reply;
        });
        server.on("GET", "HealthManagement/GetWeeklyReportList", true, c -> weeklyReports(MeasureRoutes.target(store, c)));
        server.on("GET", "HealthManagement/WeeklyReportIsRead", true, c -> read(c.account, c.need("weekReportGuid")));
        server.on("GET", "HealthManagement/GetHealthKnowledgeList", true, c -> {
            JsonArray list = new JsonArray();
            for (int i = 0; i < KNOWLEDGE.length; i++) {
                String guid = "knowledge-" + (i + 1);
                JsonObject article = new JsonObject();
                article.addProperty("healthKnowledgeGuid", guid);
                article.addProperty("title", KNOWLEDGE[i][0]);
                article.addProperty("subTitle", KNOWLEDGE[i][1]);
                article.addProperty("imageUrl", "https://cdn.example/knowledge/" + (i + 1) + ".png");
                article.addProperty("detailUrl", "https://cdn.example/knowledge/" + (i + 1) + ".html");
                article.addProperty("date", store.startTime());
                article.addProperty("isRead", c.account.table("read").containsKey(guid) ? 1 : 0);
                list.add(article);
            }
            return list;
        });
        server.on("GET", "HealthManagement/HealthKnowledgeIsRead", true, c -> read(c.account, c.need("healthKnowledgeGuid")));
        server.on("POST", "Notification/SaveRegistrationId", true, c -> {
            c.account.profile.addProperty("registrationId", c.needB("registrationId"));
            return null;
        });
        // The sleep (night) time of an ambulatory blood-pressure plan (id).
        server.on("POST", "Account/saveSleep", true, c -> {
            JsonObject plan = MeasureRoutes.record(c.account, "plan", c.body.get("id").getAsString());
            plan.add("sleepStart", c.body.get("sleepStart"));
            plan.add("sleepEnd", c.body.get("sleepEnd"));
            return null;
        });
        // No paid features here: no blood-sugar power is granted, and joining the feedback only records it.
        server.on("GET", "Account/UserPowers", true, c -> {
            Account target = MeasureRoutes.target(store, c);
            List<JsonObject> glucose = target.list("bloodSugarCalibration");
            JsonObject powers = glucose.isEmpty() ? new JsonObject() : glucose.get(glucose.size() - 1).deepCopy();
            powers.remove("id");
            powers.addProperty("isPoints", target.list("moxibustion").isEmpty() ? 0 : 1);
            powers.addProperty("isBloodSugar", 0);
            powers.addProperty("isWarn", target.list("abnormal").isEmpty() ? 0 : 1);
            powers.addProperty("isJoinBloodSugarFeedback", target.profile.has("joinBloodSugarFeedback") ? 1 : 0);
            powers.addProperty("bloodSugarEndTime", 0);
            return powers;
        });
        server.on("GET", "PW/isBloodSugarPower", true, c -> {
            JsonObject power = new JsonObject();
            power.addProperty("accountGuid", MeasureRoutes.target(store, c).guid);
            return power;
        });
        server.on("GET", "Account/JoinBloodSugarFeedback", true, c -> {
            c.account.profile.addProperty("joinBloodSugarFeedback", System.currentTimeMillis());
            return null;
        });
        // The fasting glucose values (RequestData) the user measured with a meter; the reply is the
        // calibration's time, which the app keeps as the last calibration's date.
        server.on("POST", "PW/BloodSugarCalibration", true, c -> {
            int id = store.nextNumber();
            long time = System.currentTimeMillis();
            JsonObject calibration = c.body.deepCopy();
            calibration.addProperty("id", id);
            calibration.addProperty("updateBloodTime", time);
            c.account.table("bloodSugarCalibration").put(String.valueOf(id), calibration);
            return time;
        });
        // Reminds (1) to calibrate the blood sugar while it never was.
        server.on("POST", "PW/bloodSugarCalibrationRemind", true, c -> c.account.list("bloodSugarCalibration").isEmpty() ? 1 : 0);
        // The wearing guide's videos (the prepare page's, and steps 4 to 6 of the two-line method):
        // the app's placeholders, on this server.
        server.on("GET", "Account/UserGuideVideo", true, c -> {
            JsonObject video = new JsonObject();
            video.addProperty("videoUrl", HealthCloudServer.video("video_finetuning"));
            video.addProperty("videoUrl4", HealthCloudServer.video("video_two_line_finetuning"));
            video.addProperty("videoUrl5", HealthCloudServer.video("video_two_line_step5"));
            video.addProperty("videoUrl6", HealthCloudServer.video("video_two_line_step6"));
            return video;
        });
        // Service companies. Services are bought through the app's payment, which is not here:
        // nothing is bought, so no first-aid phone is given and no company gets authorized.
        server.on("GET", "Serve/GetCompanies", true, c -> companies(c.account, false));
        server.on("GET", "Serve/GetAuthorizedCompanies", true, c -> companies(c.account, true));
        server.on("GET", "Serve/GetBoughtServices", true, c -> new JsonArray());
        server.on("GET", "Serve/GetFirstAidPhone", true, c -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("isBought", 0);
            reply.add("phones", new JsonArray());
            return reply;
        });
        // The code a company shows to be let in: it stays the same for the account and the company.
        server.on("GET", "Serve/CheckServiceAuthority", true, c -> {
            String company = company(c.need("companyGuid")).get("companyGuid").getAsString();
            JsonObject reply = new JsonObject();
            reply.addProperty("authStatus", c.account.table("company").containsKey(company) ? 1 : 0);
            reply.addProperty("authCode", Integer.toString(Math.abs((c.account.guid + company).hashCode()) % 1_000_000 + 1_000_000).substring(1));
            return reply;
        });
        server.on("GET", "Serve/CancelServiceAuthority", true, c -> MeasureRoutes.deleteRecord(c.account, "company", c.need("companyGuid")));
    }

    private static Object read(Account account, String guid) {
        JsonObject read = new JsonObject();
        read.addProperty("guid", guid);
        account.table("read").put(guid, read);
        return null;
    }

    /** One report (WeeklyReportResponseEntity) for each week, Monday to Sunday, with measurements. */
    private static JsonArray weeklyReports(Account account) {
        JsonArray reports = new JsonArray();
        Map<Long, List<JsonObject>> weeks = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject record : MeasureRoutes.records(account, "pw", 0, Long.MAX_VALUE)) {
            long day = MeasureRoutes.startOfDay(record.get("measureTime").getAsLong());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(day);
            long monday = day - ((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7) * MeasureRoutes.DAY;
            weeks.computeIfAbsent(monday, k -> new ArrayList<>()).add(record);
        }
        for (Map.Entry<Long, List<JsonObject>> week : weeks.entrySet()) {
            String guid = account.guid + "_" + MeasureRoutes.day(week.getKey());
            double[] sums = new double[3];
            for (JsonObject record : week.getValue()) {
                for (int type = 0; type < 3; type++) {
                    sums[type] += record.getAsJsonArray("data").get(type).getAsJsonObject().get("value").getAsDouble();
                }
            }
            int n = week.getValue().size();
            JsonObject report = new JsonObject();
            report.addProperty("weekReportGuid", guid);
            report.addProperty("weekReportDetailUrl", "https://cdn.example/weekly-report/" + guid + ".html");
            report.addProperty("startTime", week.getKey());
            report.addProperty("endTime", week.getKey() + 7 * MeasureRoutes.DAY - 1);
            report.addProperty("shareTitle", "Weekly report " + MeasureRoutes.day(week.getKey()));
            report.addProperty("shareContent", String.format(java.util.Locale.ROOT,
                    "%d measurements, average pulse %.0f bpm, blood pressure %.0f/%.0f mmHg", n, sums[0] / n, sums[1] / n, sums[2] / n));
            report.addProperty("isRead", account.table("read").containsKey(guid) ? 1 : 0);
            reports.add(report);
        }
        return reports;
    }

    /** Companies (ServiceCompanyResponseEntity): guid, name, promotion title and sub title. */
    private static final String[][] COMPANIES = {
            {"company-1", "Community Health Centre", "Family doctor", "Blood pressure follow-up by your family doctor"},
            {"company-2", "Heart Care Clinic", "Heart check", "A cardiologist reads your pulse-wave results"},
    };

    private static JsonObject company(String guid) {
        for (String[] company : COMPANIES) {
            if (company[0].equals(guid)) {
                JsonObject reply = new JsonObject();
                reply.addProperty("companyGuid", company[0]);
                reply.addProperty("companyName", company[1]);
                reply.addProperty("promotionTitle", company[2]);
                reply.addProperty("promotionSubtitle", company[3]);
                reply.addProperty("promotionImageUrl", "https://cdn.example/company/" + company[0] + ".png");
                reply.addProperty("pageUrl", "https://cdn.example/company/" + company[0] + ".html");
                return reply;
            }
        }
        throw new Fail(HealthCloudServer.NOT_FOUND, "no such company");
    }

    private static JsonArray companies(Account account, boolean authorizedOnly) {
        JsonArray list = new JsonArray();
        for (String[] company : COMPANIES) {
            if (!authorizedOnly || account.table("company").containsKey(company[0])) {
                list.add(company(company[0]));
            }
        }
        return list;
    }
}
