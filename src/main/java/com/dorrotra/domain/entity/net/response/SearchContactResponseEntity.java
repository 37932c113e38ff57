/*
 * Read-only result of a phone-number search: one matched account with its phone, portrait and two
 * display names. The class has getters only, with no setters and no constructor arguments.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * The account found for a phone number.
 */
public class SearchContactResponseEntity {

    private String accountGuid;

    private String phone;

    private String portrait;

    private String nameInAddressBook;

    private String nameInMystrace;

    public String getAccountGuid() {
        return accountGuid;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getNameInAddressBook() {
        return nameInAddressBook;
    }

    public String getNameInMystrace() {
        return nameInMystrace;
    }
}
