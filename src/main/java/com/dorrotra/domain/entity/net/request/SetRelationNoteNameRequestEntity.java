/*
 * Carries both accounts, the relation type, four int sharing switches and the note name; all eight
 * values are set once in the constructor.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * What a user shares with a friend, and the name the user gives the friend.
 */
public class SetRelationNoteNameRequestEntity {

    private String accountGuid;

    private String targetAccountGuid;

    private int type;

    /**
     * getTargetPush is a plain int field, not a method, despite its name.
     */
    private int getTargetPush;

    private int allowPushToTarget;

    private int allowTargetRead;

    private int readTarget;

    private String targetNoteName;

    /**
     * The four switches are passed in the same order as the fields are declared, so arguments
     * swapped at a call site compile without error.
     */
    public SetRelationNoteNameRequestEntity(String accountGuid, String targetAccountGuid, int type, int getTargetPush, int allowPushToTarget, int allowTargetRead, int readTarget, String targetNoteName) {
        this.accountGuid = accountGuid;
        this.targetAccountGuid = targetAccountGuid;
        this.type = type;
        this.getTargetPush = getTargetPush;
        this.allowPushToTarget = allowPushToTarget;
        this.allowTargetRead = allowTargetRead;
        this.readTarget = readTarget;
        this.targetNoteName = targetNoteName;
    }
}
