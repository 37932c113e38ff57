/*
 * Builds a request string shaped as a JSON array from user profile values, sample data and extra
 * metadata. The constructor stores the parts and then calls modify. modify inserts a seven-element
 * user header at the front of the Data list in place and updates both counts to match. getString
 * then assembles two objects, UserInfo and SourceData, converting Data and DataAdditional with
 * Gson under their annotated keys. The Data, User and DataAdditional objects are shared by
 * reference with the caller. As a result, the caller's list also gains the header, and building
 * two entities from one Data inserts the header twice.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.dorrotra.domain.entity.net.RequestString;

import java.util.ArrayList;
import java.util.List;

public class SendAutoPwDataRequestEntity implements RequestString {

    /**
     * Written as the Async property of the account object in SourceData.Additional.
     */
    private static final int ASYNC = 1;

    private String id;

    private Data data;

    private DataAdditional additional;

    private User user;

    private String phone;



    /**
     * data must be non-null, and when its list is non-null, user and additional must be too,
     * because modify dereferences them. The header is inserted only here, so calling getString
     * repeatedly never adds it again.
     */
    public SendAutoPwDataRequestEntity(String id, String phone, User user, Data data, DataAdditional additional) {
        this.id = id;
        this.phone = phone;
        this.user = user;
        this.data = data;
        this.additional = additional;
        modify(data, user, additional);
    }

    private void modify(Data data, User user, DataAdditional additional) {
        List<Object> mData = data.getData();
        // With a null list, Data.count stays "" from its constructor and additional's totalCount
        // stays null, which Gson omits.
        if (mData == null) {
            return;
        }
        List<Object> aboutUser = new ArrayList<>();
        aboutUser.add(1);
        aboutUser.add(65535);
        aboutUser.add(user.getSex());
        aboutUser.add(user.getAge());
        aboutUser.add(user.getHeight());
        aboutUser.add(user.getWeight());
        aboutUser.add(65535);
        // The header goes in at index 0 of the caller's own list, so that list must support
        // insertion; a fixed-size list such as one from Arrays.asList throws
        // UnsupportedOperationException.
        mData.addAll(0, aboutUser);
        // Both counts include the header: 100 samples become 107 entries, so TotalCount and Count
        // are both "107".
        additional.setTotalCount(String. valueOf(mData.size()));
        data.setCount(String. valueOf(mData.size()));
    }



    @Override
    public String getString() {
        Gson gson = new Gson();
        //请求的Json对象,json数组,根为数组.
        JsonArray main = new JsonArray();
        //UserInfo
        JsonObject userInfo = new JsonObject();
        // UserInfo gets Header and Flag first; JsonObject keeps insertion order, so they lead this
        // object in the output.
        userInfo.addProperty("Header", "UserInfo");
        userInfo.addProperty("Flag", "Insert");
        {//UserInfo.Body
            JsonArray body = new JsonArray();
            JsonObject bodyDetail = new JsonObject();
            // The keys are written here explicitly from getters, so User's own annotations
            // (Height, Weight) do not apply; the output uses BodyHeight and BodyWeight.
            bodyDetail.addProperty("Frequency", user.getFrequency());
            bodyDetail.addProperty("Sex", user.getSex());
            bodyDetail.addProperty("Age", user.getAge());
            bodyDetail.addProperty("BodyHeight", user.getHeight());
            bodyDetail.addProperty("BodyWeight", user.getWeight());
            body.add(bodyDetail);
            userInfo.add("Body", body);
        }
        {//UserInfo.Additional
            // UserInfo always carries an empty Additional array.
            userInfo.add("Additional", new JsonArray());
        }
        JsonObject sourceData = new JsonObject();
        {//SourceData.Additional
            JsonArray additionalArray = new JsonArray();
            JsonObject account = new JsonObject();
            // The key is sent with exactly this spelling and capitalisation.
            account.addProperty("ACcountsID", id);
            account.addProperty("Phone", phone);
            account.addProperty("Async", ASYNC);
            additionalArray.add(account);// 添加上面account对象
            {
                // toJsonTree uses DataAdditional's annotated keys RequestDate, TotalCount,
                // TargetUserGuid and MacAddress; null fields are dropped. This makes the array
                // [account, additional].
                additionalArray.add(gson.toJsonTree(additional));
            }
            sourceData.add("Additional", additionalArray);
        }
        {//SourceData.Body
            JsonArray body = new JsonArray();
            // Data becomes an object with DataDetail (header plus samples) and Count.
            body.add(gson.toJsonTree(data));
            sourceData.add("Body", body);
        }
        // These are added after the arrays, so in SourceData they appear last, the reverse of the
        // UserInfo order.
        sourceData.addProperty("Flag", "Insert");
        sourceData.addProperty("Header", "SourceData");

        main.add(userInfo);
        main.add(sourceData);
        // The result looks like
        // [{"Header":"UserInfo","Flag":"Insert","Body":[{...}],"Additional":[]},{"Additional":[{...},{...}],"Body":[{"DataDetail":[...],"Count":"..."}],"Flag":"Insert","Header":"SourceData"}].
        return main.toString();
    }

    /**
     * Profile values that modify puts into the sample header and getString puts into
     * UserInfo.Body.
     */
    public static class User {

        /**
         * These annotated names matter only if a User is handed to Gson directly; getString reads
         * the values through getters instead.
         */
        @SerializedName(value = "Frequency")
        private int frequency;

        @SerializedName(value = "Sex")
        private int sex;

        @SerializedName(value = "Height")
        private int height;

        @SerializedName(value = "Weight")
        private int weight;

        @SerializedName(value = "Age")
        private int age;

        public User(int frequency, int sex, int height, int weight, int age) {
            this.frequency = frequency;
            this.sex = sex;
            this.height = height;
            this.weight = weight;
            this.age = age;
        }

        public int getAge() {
            return age;
        }

        public int getFrequency() {
            return frequency;
        }

        public int getHeight() {
            return height;
        }

        public int getSex() {
            return sex;
        }

        public int getWeight() {
            return weight;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            return "User{" +
                    "frequency='" + frequency + '\'' +
                    ", sex='" + sex + '\'' +
                    ", height='" + height + '\'' +
                    ", weight='" + weight + '\'' +
                    ", age='" + age + '\'' +
                    '}';
        }
    }


    /**
     * Sample list plus its count as a string; the constructor and setData keep the count in step
     * with the list size.
     */
    public static class Data {

        @SerializedName(value = "DataDetail")
        private List<Object> data;

        @SerializedName(value = "Count")
        private String count;


        /**
         * A null list gives a count of "" rather than "0".
         */
        public Data(List<Object> accelData) {
            this.data = accelData;
            if (this.data != null) {
                count = String. valueOf(data.size());
            } else {
                count = "";
            }
        }


        public String getCount() {
            return count;
        }

        public List<Object> getData() {
            return data;
        }

        /**
         * No check against the list size, so this can leave Count out of step with DataDetail.
         */
        public void setCount(String count) {
            this.count = count;
        }

        public void setData(List<Object> data) {
            this.data = data;
            if (this.data != null) {
                count = String. valueOf(data.size());
            } else {
                count = "";
            }
        }

        @Override
        public String toString() {
            return "Data{" +
                    "data='" + data + '\'' +
                    ", count='" + count + '\'' +
                    '}';
        }
    }

    /**
     * Metadata placed in SourceData.Additional; totalCount is not set by the constructor and is
     * filled in by modify.
     */
    public static class DataAdditional {

        @SerializedName(value = "RequestDate")
        private String requestDate;

        @SerializedName(value = "TotalCount")
        private String totalCount;

        @SerializedName(value = "TargetUserGuid")
        private String targetUserId;

        @SerializedName(value = "MacAddress")
        private String mac;

        public DataAdditional(String requestDate, String targetUserId, String mac) {
            this.requestDate = requestDate;
            this.targetUserId = targetUserId;
            this.mac = mac;
        }

        public String getMac() {
            return mac;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getTargetUserId() {
            return targetUserId;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public void setTargetUserId(String targetUserId) {
            this.targetUserId = targetUserId;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            return "DataAdditional{" +
                    "requestDate='" + requestDate + '\'' +
                    ", totalCount='" + totalCount + '\'' +
                    ", targetUserId='" + targetUserId + '\'' +
                    ", mac='" + mac + '\'' +
                    '}';
        }
    }



}
