/*
 * Holds an account identifier and a push registration id that Gson writes under the JSON keys
 * accountGuid and registrationId. The Java field names are not used as keys, and the class itself
 * only stores and returns the two values.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.annotations.SerializedName;

/**
 * 保存推送的registrationId到网络
 */
public class SavePushIdRequestEntity {

    /**
     * The key differs from the field name, so renaming the field leaves the JSON unchanged, but
     * changing this annotation changes what is sent.
     */
    @SerializedName(value = "accountGuid")
    private String userId;

    @SerializedName(value = "registrationId")
    private String pushRegisterId;

    public SavePushIdRequestEntity(String userId, String pushRegisterId) {
        this.userId = userId;
        this.pushRegisterId = pushRegisterId;
    }

    public String getPushRegisterId() {
        return pushRegisterId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "SavePushIdRequestEntity{" +
                "userId='" + userId + '\'' +
                ", pushRegisterId='" + pushRegisterId + '\'' +
                '}';
    }
}
