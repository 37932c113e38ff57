package com.dorrotra.domain.entity.net.response;

/**
 * An abnormal measurement the server noticed, with the measurement itself.
 */
public class ExceptionResponseEntity {

    private String abnormalNoticeGuid;

    private String accountGuid;

    private PwDataResponseEntity pwData;

    public String getAbnormalNoticeGuid() {
        return abnormalNoticeGuid;
    }

    public String getAccountGuid() {
        return accountGuid;
    }

    public PwDataResponseEntity getPwData() {
        return pwData;
    }
}
