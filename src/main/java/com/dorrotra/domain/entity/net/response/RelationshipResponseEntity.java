/*
 * Describes one friendship from the user's side: the friend's identity and display fields, the
 * relation type, four sharing switches, two unread counters and the latest result. The four
 * switches and targetNoteName have the same names and types as fields of
 * SetRelationNoteNameRequestEntity, so values read here can be passed straight into that request.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * A friend of the user, what each side shares, and the friend's last measurement.
 */
public class RelationshipResponseEntity {

    private String relationGuid;

    private String targetAccountGuid;

    private String targetName;

    /**
     * targetNoteName matches the field that SetRelationNoteNameRequestEntity sends; targetName is
     * a separate field that this class never changes.
     */
    private String targetNoteName;

    private String targetAvatarUrl;

    private String phone;

    private int sex;

    private int type;

    private int readTarget;

    private int getTargetPush;

    private int allowTargetRead;

    private int allowPushToTarget;

    private int pwDataUnread;

    private int pwAbnormalDataUnread;

    private LastResultBean lastResult;

    public String getRelationGuid() {
        return relationGuid;
    }

    public String getTargetAccountGuid() {
        return targetAccountGuid;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getTargetNoteName() {
        return targetNoteName;
    }

    public String getTargetAvatarUrl() {
        return targetAvatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public int getType() {
        return type;
    }

    public int getReadTarget() {
        return readTarget;
    }

    /**
     * getGetTargetPush reads the field getTargetPush, and the doubled prefix comes from that
     * field's name.
     */
    public int getGetTargetPush() {
        return getTargetPush;
    }

    public int getAllowTargetRead() {
        return allowTargetRead;
    }

    public int getAllowPushToTarget() {
        return allowPushToTarget;
    }

    public int getPwDataUnread() {
        return pwDataUnread;
    }

    public int getPwAbnormalDataUnread() {
        return pwAbnormalDataUnread;
    }

    public LastResultBean getLastResult() {
        return lastResult;
    }

    /**
     * The friend's last measurement: a long time and a list of typed values, either of which may
     * be absent.
     */
    public static class LastResultBean {

        private long measureTime;

        private List<DataBean> data;

        public long getMeasureTime() {
            return measureTime;
        }

        public List<DataBean> getData() {
            return data;
        }
    }

    /**
     * Holds only a type and a value; unlike PwDataResponseEntity.DataBean it has no analysis
     * result, score or unit.
     */
    public static class DataBean {

        private int pwDataItemType;

        private float value;

        public int getPwDataItemType() {
            return pwDataItemType;
        }

        public float getValue() {
            return value;
        }
    }
}
