/*
 * Set once by the constructor and with no getters. page and pageSize pick which slice of the
 * friends list to ask for.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * Pages through a user's friends.
 */
public class GetRelationshipEntity {

    private String accountGuid;

    private int page;

    private int pageSize;

    private int type;

    public GetRelationshipEntity(String accountGuid, int page, int pageSize, int type) {
        this.accountGuid = accountGuid;
        this.page = page;
        this.pageSize = pageSize;
        this.type = type;
    }
}
