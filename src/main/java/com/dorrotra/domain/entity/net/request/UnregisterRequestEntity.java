/*
 * Carries a phone and an account identifier for an account-cancel call. getBody serializes them
 * with Gson and getUrl names a fixed endpoint. The setters change either value in place, and the
 * JSON is rebuilt on every call, so it reflects the latest values.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorrotra.domain.entity.net.RequestEntity;

public class UnregisterRequestEntity implements RequestEntity {
    @SerializedName("phone")
    private String phone;
    @SerializedName("accountGuid")
    private String accountGuid;

    /**
     * The account identifier comes first and the phone second, the reverse of the field order, so
     * swapping the arguments sends each value under the wrong key.
     */
    public UnregisterRequestEntity(String accountGuid, String phone) {
        this.phone = phone;
        this.accountGuid = accountGuid;
    }

    public String getAccountGuid() {
        return accountGuid;
    }

    @Override
    public String getBody() {
        return new Gson().toJson(this);

    }

    public String getPhone() {
        return phone;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Account/CancelAccount";
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
