package com.dorrotra.domain.entity.net.response;

/**
 * forbidFindByPhone 1: others may not find the user by phone number.
 */
public class SearchPermissionsResponseEntity {

    private int forbidFindByPhone;

    public int getForbidFindByPhone() {
        return forbidFindByPhone;
    }
}
