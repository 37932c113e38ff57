package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.HealthCloudServer.Call;
import stubs.server.HealthCloudServer.Fail;
import stubs.server.Store.Account;

/**
 * Stands in for the server's measurement endpoints (PW/..., ECG/..., Abnormal/..., the
 * ambulatory blood-pressure plans under Account/...): measurements are calculated from the samples
 * sent, stored per account and returned by measurement, by day and by date range; values outside
 * the account's thresholds make abnormal records.
 */
final class MeasureRoutes {

    private MeasureRoutes() {
    }

    static void register(HealthCloudServer server, Store store) {
        pw(server, store);
        ecg(server, store);
        abnormal(server, store);
        plans(server, store);
    }

    // --- pulse wave

    private static void pw(HealthCloudServer server, Store store) {
        server.on("POST", "PW/SavePWRawData", true, c -> savePw(store, c));
        server.on("GET", "PW/GetPWDataByMeasureGuid", true, c -> record(target(store, c), "pw", c.need("measureGuid")));
        server.on("GET", "PW/GetLastPWData", true, c -> last(records(target(store, c), "pw", 0, Long.MAX_VALUE)));
        server.on("GET", "PW/DeletePWData", true, c -> deleteRecord(c.account, "pw", c.need("measureGuid")));
        server.on("POST", "PW/DeletePWData", true, c -> deleteRecord(c.account, "pw", c.needB("measureGuid")));
        server.on("POST", "PW/AddPWRemark", true, c -> {
            JsonObject record = record(c.account, "pw", c.needB("measureGuid"));
            for (Map.Entry<String, JsonElement> entry : c.body.entrySet()) {
                if (!entry.getKey().equalsIgnoreCase("accountGuid") && !entry.getKey().equalsIgnoreCase("measureGuid")) {
                    record.add(entry.getKey(), entry.getValue());
                }
            }
            changed(c.account, record, 1);
            return null;
        });
        server.on("GET", "PW/GetPWCalculateDataByDate", true, c -> Routes.array(
                records(target(store, c), "pw", c.longQ("startDate", 0), c.longQ("endDate", Long.MAX_VALUE))));
        server.on("GET", "PW/getHasDataMeasureTime", true, c -> {
            JsonArray times = new JsonArray();
            for (JsonObject record : records(target(store, c), "pw", c.longQ("startTime", 0), c.longQ("endTime", Long.MAX_VALUE))) {
                JsonObject time = new JsonObject();
                time.add("measureTime", record.get("measureTime"));
                times.add(time);
            }
            return times;
        });
        server.on("GET", "PW/GetPWDataByDate", true, c -> {
            long date = c.longQ("date", System.currentTimeMillis());
            long start = startOfDay(date);
            return statistic(records(target(store, c), "pw", start, start + DAY - 1), items(c), false);
        });
        server.on("GET", "PW/GetPWAvgDataByDate", true, c -> statistic(
                records(target(store, c), "pw", c.longQ("startDate", 0), c.longQ("endDate", Long.MAX_VALUE)), items(c), true));
        server.on("GET", "PW/GetHealthManagementData", true, c -> {
            Account target = target(store, c);
            JsonObject stats = statistic(records(target, "pw", c.longQ("startDate", 0), c.longQ("endDate", Long.MAX_VALUE)), new int[]{1, 2}, true);
            JsonObject pwData = new JsonObject();
            int normal = 0;
            int abnormal = 0;
            for (JsonElement item : stats.getAsJsonArray("items")) {
                JsonArray values = item.getAsJsonObject().getAsJsonArray("values");
                pwData.add(item.getAsJsonObject().get("pwDataItemType").getAsInt() == 1 ? "ps" : "pd", values);
            }
            JsonArray ps = pwData.has("ps") ? pwData.getAsJsonArray("ps") : new JsonArray();
            JsonArray pd = pwData.has("pd") ? pwData.getAsJsonArray("pd") : new JsonArray();
            for (int i = 0; i < ps.size(); i++) {
                boolean high = ps.get(i).getAsJsonObject().get("value").getAsDouble() > 139
                        || pd.get(i).getAsJsonObject().get("value").getAsDouble() > 89;
                if (high) {
                    abnormal++;
                } else {
                    normal++;
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("pwData", pwData);
            reply.addProperty("normalDayCount", normal);
            reply.addProperty("abnormalDayCount", abnormal);
            reply.addProperty("psGoal", 139);
            reply.addProperty("pdGoal", 89);
            reply.addProperty("suggest", abnormal > normal
                    ? "Your blood pressure was high on most days: measure daily and see your doctor."
                    : "Your blood pressure was mostly in range: keep measuring regularly.");
            return reply;
        });
        server.on("GET", "PW/GetHomeData", true, c -> home(store, c.account, target(store, c)));
        server.on("GET", "PW/GetMeasureDataUpdateRecords", true, c -> {
            Account target = target(store, c);
            String device = c.q("deviceId");
            List<JsonObject> changes = new ArrayList<>();
            for (JsonObject change : target.list("change")) {
                if (device == null || !device.equals(change.get("deviceId").getAsString())) {
                    changes.add(change);
                }
            }
            return Routes.array(changes);
        });
        // Each item's normal range, for the detailed (type 1) and the short (type 2) explanation.
        server.on("GET", "PW/GetParameterExplain", true, c -> {
            JsonArray list = new JsonArray();
            for (Object[] item : PulseWave.ITEMS) {
                for (int type = 1; type <= 2; type++) {
                    JsonObject explain = new JsonObject();
                    explain.addProperty("pwDataItemType", (Integer) item[0]);
                    explain.addProperty("type", type);
                    explain.addProperty("lowerLimit", (Double) item[3]);
                    explain.addProperty("upperLimit", (Double) item[4]);
                    list.add(explain);
                }
            }
            return list;
        });
        server.on("GET", "PW/isRead", true, c -> {
            for (JsonObject record : target(store, c).list("pw")) {
                record.addProperty("isRead", 1);
            }
            return null;
        });
        server.on("GET", "PW/isExistMeasureData", true, c -> {
            // 1 when the account has measured since the moxibustion plan (dataGuid, else the one
            // it started) began.
            JsonObject plan = target(store, c).table("moxibustion").get(String.valueOf(c.q("dataGuid")));
            plan = plan != null ? plan : CareRoutes.started(target(store, c));
            long since = plan == null ? 0 : plan.get("time").getAsLong();
            return records(target(store, c), "pw", since, Long.MAX_VALUE).isEmpty() ? 0 : 1;
        });
        server.on("GET", "ECG/GetECGDataDistributionByDate", true, c -> {
            Map<String, List<String>> days = new LinkedHashMap<>();
            for (JsonObject record : records(target(store, c), "ecg", c.longQ("startDate", 0), c.longQ("endDate", Long.MAX_VALUE))) {
                days.computeIfAbsent(day(record.get("measureTime").getAsLong()), d -> new ArrayList<>())
                        .add(record.get("measureGuid").getAsString());
            }
            return days;
        });
    }

    private static JsonObject savePw(Store store, Call c) {
        Account account = c.account;
        JsonElement raw = Store.field(c.body, "rawData");
        if (raw == null || !raw.isJsonArray()) {
            throw new Fail(HealthCloudServer.BAD_REQUEST, "rawData is missing");
        }
        List<Double> samples = new ArrayList<>();
        for (JsonElement sample : raw.getAsJsonArray()) {
            samples.add(sample.getAsDouble());
        }
        // A calibration measurement starts with the header 1, 65535, four pressures, 65535.
        boolean calibration = samples.size() > 7 && samples.get(1) == 65535 && samples.get(6) == 65535;
        List<Double> wave = calibration ? samples.subList(7, samples.size()) : samples;
        String rate = c.b("sampleRate");
        double hr = PulseWave.heartRate(wave, rate == null ? 128 : Double.parseDouble(rate));
        if (hr < 0) {
            throw new Fail(42201, "no pulse found in the samples: measure again");
        }
        JsonObject profile = account.profile;
        JsonObject calibrated = account.table("calibration").get("offset");
        JsonObject record = new JsonObject();
        String measureTime = c.b("measureTime");
        record.addProperty("measureGuid", Store.newId());
        record.addProperty("accountGuid", account.guid);
        record.addProperty("measureTime", measureTime == null ? System.currentTimeMillis() : Long.parseLong(measureTime));
        record.addProperty("pwDataType", (int) number(c.b("pwDataType"), 0));
        record.addProperty("isAutoSampling", (int) number(c.b("isAutomaticSampling"), 0) == 0 ? 0 : 1);
        record.addProperty("isCalibration", calibration ? 1 : 0);
        record.addProperty("isRead", 0);
        // The glucose state the user picked before measuring (sampleMode: -2 fasting .. -5, 0 none), which
        // the result screen shows (PwDataResponseEntity.bloodSugarStatus, read as a number).
        record.addProperty("bloodSugarStatus", (int) number(c.b("sampleMode"), 0));
        JsonElement device = Store.field(c.body, "userDeviceLog");
        String mac = device != null && device.isJsonObject() ? str(device.getAsJsonObject(), "macAddress") : c.b("mac");
        record.addProperty("deviceId", mac == null ? "" : mac);
        record.addProperty("rawDataFileId", store.saveFile(raw.toString().getBytes(StandardCharsets.UTF_8)));
        record.add("data", PulseWave.calculate(hr,
                (int) number(c.b("sex"), number(str(profile, "sex"), 1)),
                number(c.b("height"), number(str(profile, "height"), 170)),
                number(c.b("weight"), number(str(profile, "weight"), 65)),
                number(c.b("age"), age(profile)),
                calibrated == null ? 0 : calibrated.get("ps").getAsDouble(),
                calibrated == null ? 0 : calibrated.get("pd").getAsDouble()));
        account.table("pw").put(record.get("measureGuid").getAsString(), record);
        changed(account, record, 0);
        checkThresholds(account, record);
        return record;
    }

    /** PwStatisticDataResponseEntity: per item the values of each measurement, or each day's average (dated by the day's start). */
    private static JsonObject statistic(List<JsonObject> records, int[] items, boolean byDay) {
        JsonArray result = new JsonArray();
        for (int type : items) {
            Map<Long, double[]> groups = new LinkedHashMap<>();
            for (JsonObject record : records) {
                JsonObject item = item(record, type);
                if (item != null) {
                    long time = record.get("measureTime").getAsLong();
                    double[] sum = groups.computeIfAbsent(byDay ? startOfDay(time) : time, k -> new double[2]);
                    sum[0] += item.get("value").getAsDouble();
                    sum[1]++;
                }
            }
            JsonArray values = new JsonArray();
            for (Map.Entry<Long, double[]> group : groups.entrySet()) {
                JsonObject point = new JsonObject();
                point.addProperty("date", group.getKey());
                point.addProperty("value", Math.round(group.getValue()[0] / group.getValue()[1] * 10) / 10.0);
                values.add(point);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("pwDataItemType", type);
            entry.add("values", values);
            result.add(entry);
        }
        JsonObject reply = new JsonObject();
        reply.add("items", result);
        return reply;
    }

    /** GetHomeDataResponseEntity: the last measured day, the last measurement, the last ECG, medication and friend state. */
    private static JsonObject home(Store store, Account me, Account target) {
        JsonObject reply = new JsonObject();
        List<JsonObject> pw = records(target, "pw", 0, Long.MAX_VALUE);
        JsonObject last = last(pw);
        if (last != null) {
            long dayStart = startOfDay(last.get("measureTime").getAsLong());
            JsonObject stats = statistic(records(target, "pw", dayStart, dayStart + DAY - 1), new int[]{1, 2}, false);
            JsonObject params = new JsonObject();
            params.add("ps", stats.getAsJsonArray("items").get(0).getAsJsonObject().get("values"));
            params.add("pd", stats.getAsJsonArray("items").get(1).getAsJsonObject().get("values"));
            JsonObject lastDay = new JsonObject();
            lastDay.addProperty("date", dayStart);
            lastDay.add("paramInfos", params);
            reply.add("lastDayPWData", lastDay);
            JsonObject lastTime = new JsonObject();
            lastTime.add("measureTime", last.get("measureTime"));
            lastTime.add("data", last.get("data"));
            reply.add("lastTimePWData", lastTime);
            reply.add("lastMeasureTime", last.get("measureTime"));
        }
        JsonObject ecg = last(records(target, "ecg", 0, Long.MAX_VALUE));
        if (ecg != null) {
            JsonObject lastEcg = new JsonObject();
            lastEcg.add("measureTime", ecg.get("measureTime"));
            JsonArray rawData = new JsonArray();
            rawData.add(ecg.has("sampleRate") ? ecg.get("sampleRate").getAsDouble() : 512);
            rawData.addAll(ecg.getAsJsonArray("rawData"));
            lastEcg.add("rawData", rawData);
            reply.add("lastTimeECGData", lastEcg);
        }
        reply.add("medicationRemind", CareRoutes.nextMedication(target));
        int unread = 0;
        int abnormalUnread = 0;
        for (JsonObject record : pw) {
            unread += record.get("isRead").getAsInt() == 0 ? 1 : 0;
        }
        JsonObject lastAbnormal = null;
        for (JsonObject record : target.list("abnormal")) {
            abnormalUnread += record.get("isRead").getAsInt() == 0 ? 1 : 0;
            lastAbnormal = record;
        }
        reply.addProperty("pwDataUnread", unread);
        reply.addProperty("pwAbnormalDataUnread", abnormalUnread);
        reply.add("lastTimeAbnormalRecord", lastAbnormal);
        if (lastAbnormal != null) {
            reply.add("lastRemindTime", lastAbnormal.get("measureTime"));
        }
        JsonObject friend = target.table("friend").get(me.guid);
        reply.addProperty("hasDataPermission", Routes.canSee(me, target) ? 1 : 0);
        reply.addProperty("hasNotificationPermission", friend != null && friend.get("allowPushToTarget").getAsInt() == 1 ? 1 : 0);
        return reply;
    }

    // --- ECG

    private static void ecg(HealthCloudServer server, Store store) {
        server.on("POST", "ECG/SaveEcgRawData", true, c -> {
            JsonElement raw = Store.field(c.body, "rawData");
            if (raw == null || !raw.isJsonArray()) {
                throw new Fail(HealthCloudServer.BAD_REQUEST, "rawData is missing");
            }
            List<Double> samples = new ArrayList<>();
            for (JsonElement sample : raw.getAsJsonArray()) {
                samples.add(sample.getAsDouble());
            }
            double rate = number(c.b("sampleRate"), 512);
            double hr = PulseWave.heartRate(samples, rate);
            JsonObject result = new JsonObject();
            result.addProperty("hrValue", hr < 0 ? 0 : Math.round(hr));
            result.addProperty("resultOfHr", hr < 0 ? 0 : hr > 100 ? 1 : hr < 60 ? -1 : 0);
            result.addProperty("resultOfEcg", PulseWave.irregular(samples, rate) ? 1 : 0);
            String measureTime = c.b("measureTime");
            JsonObject record = new JsonObject();
            record.addProperty("measureGuid", Store.newId());
            record.addProperty("accountGuid", c.account.guid);
            record.addProperty("measureTime", measureTime == null ? System.currentTimeMillis() : Long.parseLong(measureTime));
            record.addProperty("sampleRate", rate);
            record.add("result", result);
            record.addProperty("isRead", 0);
            record.add("rawData", raw);
            c.account.table("ecg").put(record.get("measureGuid").getAsString(), record);
            changed(c.account, record, 0);
            return record;
        });
        server.on("GET", "ECG/GetECGDataByDate", true, c -> Routes.array(
                records(target(store, c), "ecg", c.longQ("startTime", 0), c.longQ("endTime", Long.MAX_VALUE))));
        server.on("GET", "ECG/GetECGDataBymeasureGuid", true, c -> record(target(store, c), "ecg", c.need("measureGuid")));
        server.on("GET", "ECG/DeleteECGData", true, c -> deleteRecord(c.account, "ecg", c.need("measureGuid")));
        server.on("POST", "ECG/DeleteECGData", true, c -> deleteRecord(c.account, "ecg", c.needB("measureGuid")));
    }

    // --- thresholds and abnormal records

    private static void abnormal(HealthCloudServer server, Store store) {
        server.on("GET", "Abnormal/GetAbnormalRemindThreshold", true, c -> threshold(target(store, c)));
        server.on("POST", "Abnormal/SetAbnormalRemindThreshold", true, c -> {
            JsonObject threshold = threshold(c.account);
            for (Map.Entry<String, JsonElement> entry : c.body.entrySet()) {
                threshold.add(entry.getKey(), entry.getValue());
            }
            threshold.addProperty("accountGuid", c.account.guid);
            return threshold;
        });
        server.on("GET", "Abnormal/GetUserAbnormalRemindList", true, c ->
                page(target(store, c).list("abnormal"), c));
        server.on("GET", "Abnormal/GetUserAndFriendsAbnormalRemindList", true, c -> {
            Account me = target(store, c);
            List<JsonObject> all = new ArrayList<>(me.list("abnormal"));
            for (Account other : store.all()) {
                JsonObject friend = other.table("friend").get(me.guid);
                if (friend != null && friend.get("allowPushToTarget").getAsInt() == 1) {
                    all.addAll(other.list("abnormal"));
                }
            }
            all.sort((a, b) -> Long.compare(b.get("measureTime").getAsLong(), a.get("measureTime").getAsLong()));
            return page(all, c);
        });
        server.on("GET", "Abnormal/AbnormalRemindMarkRead", true, c -> {
            Account owner = target(store, c, "targetAccountGuid");
            record(owner, "abnormal", c.need("abnormalNoticeGuid")).addProperty("isRead", 1);
            return null;
        });
        server.on("GET", "Abnormal/DeleteAbnormalRemind", true, c -> deleteRecord(c.account, "abnormal", c.need("abnormalNoticeGuid")));
    }

    /** The account's thresholds (ThresholdRequestEntity), by default the normal range of ps and pd, pushed. */
    private static JsonObject threshold(Account account) {
        return account.table("threshold").computeIfAbsent("threshold", k -> {
            JsonObject threshold = new JsonObject();
            threshold.addProperty("accountGuid", account.guid);
            threshold.addProperty("psMax", 139);
            threshold.addProperty("psMin", 90);
            threshold.addProperty("pdMax", 89);
            threshold.addProperty("pdMin", 60);
            threshold.addProperty("openPushPS", 1);
            threshold.addProperty("openPushPD", 1);
            return threshold;
        });
    }

    /** A ps or pd above its Max or below its Min, with its openPush on, makes an unread abnormal record (ExceptionResponseEntity). */
    private static void checkThresholds(Account account, JsonObject record) {
        JsonObject threshold = threshold(account);
        StringBuilder content = new StringBuilder();
        for (String name : new String[]{"ps", "pd"}) {
            JsonElement open = Store.field(threshold, "openPush" + name);
            JsonObject item = item(record, name.equals("ps") ? 1 : 2);
            if (open == null || open.getAsInt() != 1 || item == null) {
                continue;
            }
            double value = item.get("value").getAsDouble();
            JsonElement max = Store.field(threshold, name + "Max");
            JsonElement min = Store.field(threshold, name + "Min");
            if (max != null && value > max.getAsDouble()) {
                content.append(name).append(' ').append(value).append(" > ").append(max.getAsInt()).append(' ');
            } else if (min != null && value < min.getAsDouble()) {
                content.append(name).append(' ').append(value).append(" < ").append(min.getAsInt()).append(' ');
            }
        }
        if (content.length() > 0) {
            JsonObject abnormal = new JsonObject();
            abnormal.addProperty("abnormalNoticeGuid", Store.newId());
            abnormal.addProperty("accountGuid", account.guid);
            abnormal.add("pwData", record);
            abnormal.add("measureTime", record.get("measureTime"));
            abnormal.addProperty("content", content.toString().trim());
            abnormal.addProperty("isRead", 0);
            account.table("abnormal").put(abnormal.get("abnormalNoticeGuid").getAsString(), abnormal);
        }
    }

    // --- ambulatory blood-pressure plans (their results come from the measurements in the plan's time)

    private static void plans(HealthCloudServer server, Store store) {
        server.on("POST", "Account/savePlan", true, c -> {
            JsonObject plan = c.body.deepCopy();
            int id = plan.has("id") && plan.get("id").getAsInt() != 0 ? plan.get("id").getAsInt() : store.nextNumber();
            plan.addProperty("id", id);
            plan.addProperty("accountGuid", c.account.guid);
            plan.addProperty("userGuid", c.account.guid);
            if (!plan.has("bloodRecordStatus")) {
                plan.addProperty("bloodRecordStatus", 0);
            }
            c.account.table("plan").put(String.valueOf(id), plan);
            return null;
        });
        server.on("GET", "Account/listPlan", true, c -> {
            List<JsonObject> plans = new ArrayList<>();
            for (JsonObject plan : target(store, c).list("plan")) {
                plans.add(summary(target(store, c), plan));
            }
            JsonObject reply = new JsonObject();
            reply.add("bloodPlans", page(plans, c));
            reply.addProperty("pageNum", c.intQ("page", 1));
            reply.addProperty("total", plans.size());
            return reply;
        });
        server.on("GET", "Account/detailPlan", true, c -> {
            JsonObject plan = record(c.account, "plan", c.need("id"));
            JsonObject detail = summary(c.account, plan);
            detail.add("bloodPlanDetail", plan);
            detail.add("analysisDataModelList", analysis(c.account, plan));
            return detail;
        });
        server.on("GET", "Account/updatePlan", true, c -> {
            record(c.account, "plan", c.need("id")).addProperty("bloodRecordStatus", c.intQ("status", 0));
            return null;
        });
        server.on("GET", "Account/deletePlan", true, c -> deleteRecord(c.account, "plan", c.need("id")));
    }

    /** A plan with the averages of the blood pressures measured in it, by day and by night (sleep time). */
    private static JsonObject summary(Account account, JsonObject plan) {
        JsonObject summary = plan.deepCopy();
        List<JsonObject> records = records(account, "pw", plan.get("bloodStart").getAsLong(), plan.get("bloodEnd").getAsLong());
        long sleepStart = plan.has("sleepStart") ? timeOfDay(plan.get("sleepStart").getAsLong()) : 0;
        long sleepEnd = plan.has("sleepEnd") ? timeOfDay(plan.get("sleepEnd").getAsLong()) : 0;
        String[] names = {"systolic", "diastolic"};
        JsonArray trend = new JsonArray();
        for (int index = 1; index <= 2; index++) {
            double all = 0;
            double day = 0;
            double night = 0;
            int dayCount = 0;
            int nightCount = 0;
            for (JsonObject record : records) {
                double value = item(record, index).get("value").getAsDouble();
                long timeOfDay = timeOfDay(record.get("measureTime").getAsLong());
                boolean asleep = sleepStart <= sleepEnd ? timeOfDay >= sleepStart && timeOfDay < sleepEnd
                        : timeOfDay >= sleepStart || timeOfDay < sleepEnd;
                all += value;
                if (asleep) {
                    night += value;
                    nightCount++;
                } else {
                    day += value;
                    dayCount++;
                }
            }
            double limit = index == 1 ? 135 : 85;
            String name = names[index - 1];
            summary.addProperty(name + "Avg", records.isEmpty() ? 0 : Math.round(all / records.size()));
            summary.addProperty(name + "DayAvg", dayCount == 0 ? 0 : Math.round(day / dayCount));
            summary.addProperty(name + "NightAvg", nightCount == 0 ? 0 : Math.round(night / nightCount));
            summary.addProperty(name + "AvgStatus", !records.isEmpty() && all / records.size() > limit ? 1 : 0);
            summary.addProperty(name + "DayAvgStatus", dayCount > 0 && day / dayCount > limit ? 1 : 0);
            summary.addProperty(name + "NightAvgStatus", nightCount > 0 && night / nightCount > limit - 15 ? 1 : 0);
            double dropRate = dayCount == 0 || nightCount == 0 ? 0 : (day / dayCount - night / nightCount) / (day / dayCount) * 100;
            summary.addProperty(name + "DropRate", String.format(java.util.Locale.ROOT, "%.1f", dropRate));
            summary.addProperty(name + "DropRateType", dropRate >= 10 ? 0 : 1);
        }
        for (JsonObject record : records) {
            JsonObject point = new JsonObject();
            point.add("measureTime", record.get("measureTime"));
            point.addProperty("systolicTrendValue", Math.round(item(record, 1).get("value").getAsDouble()));
            point.addProperty("diastolicTrendValue", Math.round(item(record, 2).get("value").getAsDouble()));
            trend.add(point);
        }
        summary.addProperty("measureCount", records.size());
        summary.add("trendList", trend);
        return summary;
    }

    /**
     * The plan's measurements by period (type 1, 2 and 3: its first 24, 48 and 72 hours; 4 and 5: its
     * day and night), each with the maximum (1), minimum (2) and mean (3) of the systolic (ps),
     * diastolic (pd) and heart rate (hr); a status of 1 marks a value above the normal range.
     */
    private static JsonArray analysis(Account account, JsonObject plan) {
        long start = plan.get("bloodStart").getAsLong();
        List<JsonObject> records = records(account, "pw", start, plan.get("bloodEnd").getAsLong());
        long sleepStart = plan.has("sleepStart") ? timeOfDay(plan.get("sleepStart").getAsLong()) : 0;
        long sleepEnd = plan.has("sleepEnd") ? timeOfDay(plan.get("sleepEnd").getAsLong()) : 0;
        JsonArray groups = new JsonArray();
        for (int type = 1; type <= 5; type++) {
            List<JsonObject> group = new ArrayList<>();
            for (JsonObject record : records) {
                long time = record.get("measureTime").getAsLong();
                long timeOfDay = timeOfDay(time);
                boolean asleep = sleepStart <= sleepEnd ? timeOfDay >= sleepStart && timeOfDay < sleepEnd
                        : timeOfDay >= sleepStart || timeOfDay < sleepEnd;
                if (type <= 3 ? time < start + type * DAY : asleep == (type == 5)) {
                    group.add(record);
                }
            }
            JsonArray rows = new JsonArray();
            for (int row = 1; row <= 3 && !group.isEmpty(); row++) {
                JsonObject values = new JsonObject();
                values.addProperty("type", row);
                String[] names = {"hr", "ps", "pd"};
                for (int index = 0; index <= 2; index++) {
                    double value = row == 1 ? -Double.MAX_VALUE : row == 2 ? Double.MAX_VALUE : 0;
                    for (JsonObject record : group) {
                        double measured = item(record, index).get("value").getAsDouble();
                        value = row == 1 ? Math.max(value, measured) : row == 2 ? Math.min(value, measured) : value + measured / group.size();
                    }
                    values.addProperty(names[index], String.format(java.util.Locale.ROOT, "%.1f", value));
                    values.addProperty(names[index] + "Status", value > (Double) PulseWave.ITEMS[index][4] ? 1 : 0);
                }
                rows.add(values);
            }
            JsonObject model = new JsonObject();
            model.addProperty("type", type);
            model.addProperty("measureCount", String.valueOf(group.size()));
            model.add("analysisData", rows);
            groups.add(model);
        }
        return groups;
    }

    // --- helpers

    static final long DAY = 24 * 60 * 60 * 1000L;

    /** The account a guid parameter names: the caller's own, or a friend's who lets the caller see it. */
    static Account target(Store store, Call c, String... parameter) {
        String guid = c.q(parameter.length > 0 ? parameter[0] : "accountGuid");
        if (guid == null || guid.isEmpty() || guid.equalsIgnoreCase(c.account.guid)) {
            return c.account;
        }
        Account target = store.byGuid(guid);
        if (!Routes.canSee(c.account, target)) {
            throw new Fail(40301, "no permission to see this user's data");
        }
        return target;
    }

    static JsonObject record(Account account, String kind, String id) {
        JsonObject record = account.table(kind).get(id);
        if (record == null) {
            throw new Fail(HealthCloudServer.NOT_FOUND, "no such record");
        }
        return record;
    }

    static Object deleteRecord(Account account, String kind, String id) {
        JsonObject record = record(account, kind, id);
        account.table(kind).remove(id);
        if (record.has("measureGuid")) {
            changed(account, record, 2);
        }
        return null;
    }

    static Object deleteRecordIfAny(Account account, String kind, String id) {
        account.table(kind).remove(id);
        return null;
    }

    /** Records of the kind whose measureTime is in [start, end], oldest first. */
    static List<JsonObject> records(Account account, String kind, long start, long end) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : account.list(kind)) {
            long time = record.get("measureTime").getAsLong();
            if (time >= start && time <= end) {
                list.add(record);
            }
        }
        list.sort((a, b) -> Long.compare(a.get("measureTime").getAsLong(), b.get("measureTime").getAsLong()));
        return list;
    }

    static JsonArray page(List<JsonObject> list, Call c) {
        return page(list, c.intQ("page", 1), c.intQ("pageSize", list.size()));
    }

    /** The page (counted from 1; 0 is taken as the first too) of the list. */
    static JsonArray page(List<JsonObject> list, int page, int size) {
        int from = Math.max(0, (page <= 0 ? page : page - 1) * size);
        return Routes.array(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** Remembers a change (DataUpdateRecordResponse: updateType 0 created, 1 updated, 2 deleted) for other devices to sync. */
    private static void changed(Account account, JsonObject record, int updateType) {
        JsonObject change = new JsonObject();
        change.addProperty("guid", Store.newId());
        change.addProperty("accountGuid", account.guid);
        change.addProperty("deviceId", record.has("deviceId") ? record.get("deviceId").getAsString() : "");
        change.add("dataGuid", record.get("measureGuid"));
        change.addProperty("dataType", record.has("result") ? 1 : 0);
        change.addProperty("updateType", updateType);
        account.table("change").put(change.get("guid").getAsString(), change);
    }

    private static JsonObject last(List<JsonObject> records) {
        return records.isEmpty() ? null : records.get(records.size() - 1);
    }

    private static JsonObject item(JsonObject record, int type) {
        for (JsonElement item : record.getAsJsonArray("data")) {
            if (item.getAsJsonObject().get("pwDataItemType").getAsInt() == type) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static int[] items(Call c) {
        List<String> items = c.all("items");
        int[] types = new int[items.isEmpty() ? PulseWave.ITEMS.length : items.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = items.isEmpty() ? (Integer) PulseWave.ITEMS[i][0] : Integer.parseInt(items.get(i));
        }
        return types;
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static long startOfDay(long millis) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private static long timeOfDay(long millis) {
        return millis - startOfDay(millis);
    }

    static double number(String text, double otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The age from the profile's birthday (yyyy-MM-dd or milliseconds), 40 without one. */
    static double age(JsonObject profile) {
        String birthday = str(profile, "birthday");
        if (birthday == null || birthday.isEmpty()) {
            return 40;
        }
        try {
            long born = birthday.matches("-?\\d+") ? Long.parseLong(birthday)
                    : new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime();
            return Math.floor((System.currentTimeMillis() - born) / (365.25 * DAY));
        } catch (java.text.ParseException e) {
            return 40;
        }
    }

    static String str(JsonObject object, String name) {
        JsonElement e = Store.field(object, name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }
}
