/*
 * Wraps a single account identifier string with a getter and setter. It stays null until set.
 */
package com.dorrotra.domain.entity.net.response;

public class BindAccountResponseEntity {
    private String accountGuid;

    public String getAccountGuid() {
        return accountGuid;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }
}
