/*
 * Holds the relation and the account acting on it; both are set once in the constructor, and no
 * getter exposes them.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * Ends a friendship.
 */
public class RemoveRelationRequestEntity {

    private String relationGuid;

    private String accountGuid;

    public RemoveRelationRequestEntity(String relationGuid, String accountGuid) {
        this.relationGuid = relationGuid;
        this.accountGuid = accountGuid;
    }
}
