/*
 * Returns the new account's guid with the phone and zone it was registered under; the fields have
 * getters only.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * The account a registration created.
 */
public class RegisterResponseEntity {

    private String accountGuid;

    private String phone;

    private String zone;

    public String getAccountGuid() {
        return accountGuid;
    }

    public String getPhone() {
        return phone;
    }

    public String getZone() {
        return zone;
    }
}
