/*
 * Holds one friend request as plain public fields and compares requests by all six of them.
 */
package app.model;

import java.util.Objects;

public class FriendRequestModel {
    public String id;
    public String targetUserId;
    public String message;
    public String avatarUri;
    public String name;
    public int result;

    /**
     * Every field takes part, including avatarUri and result, so changing result makes the request
     * unequal to an earlier copy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FriendRequestModel model = (FriendRequestModel) o;
        return result == model.result
                && Objects.equals(id, model.id)
                && Objects.equals(targetUserId, model.targetUserId)
                && Objects.equals(message, model.message)
                && Objects.equals(avatarUri, model.avatarUri)
                && Objects.equals(name, model.name);
    }

    /**
     * Built from the same six fields as equals, so equal requests hash alike. Changing a field
     * while the object is a hash-set element or map key leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, targetUserId, message, avatarUri, name, result);
    }


    @Override
    public String toString() {
        return "FriendRequestModel{" +
                "id='" + id + '\'' +
                ", targetUserId='" + targetUserId + '\'' +
                ", message='" + message + '\'' +
                ", avatarUri='" + avatarUri + '\'' +
                ", name='" + name + '\'' +
                ", result=" + result +
                '}';
    }

}
