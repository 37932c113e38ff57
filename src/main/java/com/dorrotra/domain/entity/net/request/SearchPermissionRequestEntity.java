/*
 * Carries an account GUID together with an int flag for being found by phone number, as a mutable
 * pair. It has no Gson annotations and implements no request interface here, so any serializer
 * would use the field names exactly as written.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * 查找权限
 */
public class SearchPermissionRequestEntity {

    /**
     * accountGuid : null
     * forbidFindByPhone : 0
     */

    private String accountGuid;
    /**
     * The flag is an int rather than a boolean, so any value the caller passes is kept unchanged.
     */
    private int forbidFindByPhone;

    public SearchPermissionRequestEntity(String accountGuid,int forbidFindByPhone) {
        this.accountGuid = accountGuid;
        this.forbidFindByPhone = forbidFindByPhone;
    }

    public String getAccountGuid() {
        return accountGuid;
    }

    public int getForbidFindByPhone() {
        return forbidFindByPhone;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setForbidFindByPhone(int forbidFindByPhone) {
        this.forbidFindByPhone = forbidFindByPhone;
    }

    @Override
    public String toString() {
        return "SearchPermissionRequestEntity{" +
                "accountGuid='" + accountGuid + '\'' +
                ", forbidFindByPhone=" + forbidFindByPhone +
                '}';
    }
}
