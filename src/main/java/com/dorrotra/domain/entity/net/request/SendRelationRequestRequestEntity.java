/*
 * Builds a request to follow another account. getBody serializes message and the target id with
 * Gson under the keys message and targetAccountGuid, and getUrl returns a fixed endpoint. The
 * setters change the same fields, so the body reflects whatever values they hold when getBody is
 * called.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorrotra.domain.entity.net.RequestEntity;

/**
 * 请求  申请关注实体
 */
public class SendRelationRequestRequestEntity implements RequestEntity {

    /**
     * message : 详细说明
     * targetAccountGuid : 详细说明
     */

    @SerializedName(value = "message")
    private String message;
    /**
     * The field is named targetId but is serialized as targetAccountGuid.
     */
    @SerializedName(value = "targetAccountGuid")
    private String targetId;

    /**
     * The target id comes first, the reverse of the field order, so swapping the arguments
     * silently sends the message as the target.
     */
    public SendRelationRequestRequestEntity(String targetId, String message) {
        this.targetId = targetId;
        this.message = message;
    }

    @Override
    public String getBody() {
        // Under Gson's default settings, a null message is left out of the body rather than sent
        // as null.
        return new Gson().toJson(this);
    }

    public String getMessage() {
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Relation/SendRequest";
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public String toString() {
        return "SendRelationRequestRequestEntity{" +
                "message='" + message + '\'' +
                ", targetId='" + targetId + '\'' +
                '}';
    }
}
