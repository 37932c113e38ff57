/*
 * Maps relationship response entities into FriendModel objects. toFriends applies toFriend to each
 * entity in order. toFriend copies names, ids, avatar, phone, sex and unread counts, and turns
 * four permission ints into booleans that are true only for 1. It fills heart rate and the two
 * pressures from the last result's data items according to their item type.
 */
package app.mapper;

import com.dorrotra.domain.entity.net.response.RelationshipResponseEntity;
import com.dorrotra.maiganapp.data.model.FriendModel;

import java.util.ArrayList;
import java.util.List;

public class FriendMapper {

    /**
     * The list itself must not be null. A null element still adds a FriendModel, an empty one,
     * because toFriend returns a blank model for null.
     */
    public static List<FriendModel> toFriends(List<RelationshipResponseEntity> relationshipResponseEntityList) {
        List<FriendModel> ms = new ArrayList<>();
        for (RelationshipResponseEntity entity: relationshipResponseEntityList){
            ms.add(FriendMapper.toFriend(entity));
        }
        return ms;
    }

    /**
     * A null entity gives a FriendModel with nothing set, never null.
     */
    public static FriendModel toFriend(RelationshipResponseEntity relationshipResponseEntity) {
        FriendModel friendModel = new FriendModel();
        if (relationshipResponseEntity == null){
            return friendModel;
        }
        friendModel.setName(relationshipResponseEntity.getTargetName());
        friendModel.setNoteName(relationshipResponseEntity.getTargetNoteName());
        friendModel.setRelationId(relationshipResponseEntity.getRelationGuid());
        friendModel.setRelationType(relationshipResponseEntity.getType());
        friendModel.setReadHisData(relationshipResponseEntity.getReadTarget() == 1);
        friendModel.setGetHisPushData(relationshipResponseEntity.getGetTargetPush() == 1);
        friendModel.setAllowHimReadData(relationshipResponseEntity.getAllowTargetRead() == 1);
        friendModel.setAllowPushData(relationshipResponseEntity.getAllowPushToTarget() == 1);
        friendModel.setAvatarUrl(relationshipResponseEntity.getTargetAvatarUrl());
        friendModel.setPwUnreadNumber(relationshipResponseEntity.getPwDataUnread());
        friendModel.setAbnormalUnreadNumber(relationshipResponseEntity.getPwAbnormalDataUnread());
        friendModel.setPhone(relationshipResponseEntity.getPhone());
        friendModel.setTargetUserId(relationshipResponseEntity.getTargetAccountGuid());
        friendModel.setSex(relationshipResponseEntity.getSex());
        RelationshipResponseEntity.LastResultBean lastResultBean = relationshipResponseEntity.getLastResult();
        if (lastResultBean != null){
            List<RelationshipResponseEntity.DataBean> dataBeans = lastResultBean.getData();
            // haveData and lastMeasureTime are set only when a data list exists. An empty list
            // sets haveData to false but still copies the measure time.
            if (dataBeans != null){
                friendModel.setHaveData(!dataBeans.isEmpty());
                friendModel.setLastMeasureTime(lastResultBean.getMeasureTime());
                for (RelationshipResponseEntity.DataBean dataBean : dataBeans) {
                    // Type 0 goes to heart rate, 1 to systolic and 2 to diastolic, and any other
                    // type is ignored. If a type appears twice, the later item overwrites the
                    // earlier one.
                    switch (dataBean.getPwDataItemType()){
                        case 0:
                            friendModel.setHeartRate(dataBean.getValue());
                            break;
                        case 1:
                            friendModel.setSystolicPressure(dataBean.getValue());
                            break;
                        case 2:
                            friendModel.setDiastolicPressure(dataBean.getValue());
                            break;
                    }
                }
            }
        }
        return friendModel;
    }
}
