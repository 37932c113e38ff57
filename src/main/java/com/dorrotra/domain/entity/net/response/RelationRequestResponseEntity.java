/*
 * Carries a request guid, the sender's guid, name and avatar, the attached message and an int
 * result.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * A friend request sent to the user.
 */
public class RelationRequestResponseEntity {

    private String requestGuid;

    private String senderAccountGuid;

    private String senderName;

    private String senderAvatarUrl;

    private String message;

    /**
     * result is an int code whose values this class does not define, and it stays 0 when the reply
     * leaves it out.
     */
    private int result;

    public String getRequestGuid() {
        return requestGuid;
    }

    public String getSenderAccountGuid() {
        return senderAccountGuid;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderAvatarUrl() {
        return senderAvatarUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getResult() {
        return result;
    }
}
