/*
 * Converts incoming relation requests into FriendRequestModel items, one for each request in the
 * same order. It takes the sender's id, name and avatar along with the message, the result and the
 * request id.
 */
package app.mapper;

import app.model.FriendRequestModel;
import com.dorrotra.domain.entity.net.response.RelationRequestResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class RelationRequestMapper {

    /**
     * The list must not be null. targetUserId holds the sender's account guid, and id holds the
     * request's guid.
     */
    public static List<FriendRequestModel> toRelationRequests(List<RelationRequestResponseEntity> relationRequestResponseEntities) {
        List<FriendRequestModel> items = new ArrayList<>();
        for (RelationRequestResponseEntity e: relationRequestResponseEntities){
            FriendRequestModel friendRequestModel = new FriendRequestModel();
            friendRequestModel.targetUserId = e.getSenderAccountGuid();
            friendRequestModel.name = e.getSenderName();
            friendRequestModel.avatarUri = e.getSenderAvatarUrl();
            friendRequestModel.message = e.getMessage();
            friendRequestModel.result = e.getResult();
            friendRequestModel.id = e.getRequestGuid();
            items.add(friendRequestModel);
        }
        return items;
    }
}
