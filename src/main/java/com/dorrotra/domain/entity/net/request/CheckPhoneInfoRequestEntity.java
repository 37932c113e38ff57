package com.dorrotra.domain.entity.net.request;

/**
 * The phone that asks whether it still holds the account's login.
 */
public class CheckPhoneInfoRequestEntity {

    private String phoneId;

    private String id;

    public CheckPhoneInfoRequestEntity(String phoneId, String id) {
        this.phoneId = phoneId;
        this.id = id;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getId() {
        return id;
    }
}
