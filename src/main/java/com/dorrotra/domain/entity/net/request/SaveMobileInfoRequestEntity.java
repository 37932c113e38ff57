package com.dorrotra.domain.entity.net.request;

/**
 * Records the phone an account logged in on.
 */
public class SaveMobileInfoRequestEntity {

    private String accountGuid;

    private String phoneId;

    public SaveMobileInfoRequestEntity(String accountGuid, String phoneId) {
        this.accountGuid = accountGuid;
        this.phoneId = phoneId;
    }
}
