package com.dorrotra.domain.entity.net.request;

/**
 * Asks for the user's data to be exported, confirmed by code and password.
 */
public class ExportDataRequestEntity {

    private String accountGuid;

    private String verificationCode;

    private String password;

    public ExportDataRequestEntity(String accountGuid, String verificationCode, String password) {
        this.accountGuid = accountGuid;
        this.verificationCode = verificationCode;
        this.password = password;
    }
}
